/*
 * Full-screen dialog that shows one image in a zoomable TouchImageView with a close button; the
 * image can come from a data URL or from a file or network URL. Construction lets the shell
 * activity follow the sensor's orientation and registers a rotate listener that resets the zoom;
 * dismiss restores the saved orientation and removes that listener. The image is supplied
 * afterwards through setImageSource, which decodes data URLs at once and loads others on a
 * background thread, dismissing the dialog if loading fails.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvonia.core.CoreApplication;
import com.elvonia.core.views.TouchImageView;
import com.elvonia.core.webshell.BrowserShell;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import logging.LogManager;

import resources.Id;
import resources.Layout;

import util.ActivityUtils;

public class ImageDialog extends Dialog {
    private TouchImageView imageView;
    private ConstraintLayout holder;
    private int savedOrientation;
    private static final String TAG = "ImageDialog";


    public ImageDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setup();
    }

    /**
     * Does blocking I/O, so setImageSource calls it off the main thread. On Android, a network
     * read on the main thread throws NetworkOnMainThreadException.
     */
    private static Bitmap loadBitmap(String imageUrl) throws IOException {
        // Ensure imageUrl starts with a valid scheme
        if (!imageUrl.startsWith("file://") && !imageUrl.startsWith("http")) {
            imageUrl = "http:" + imageUrl;
        }

        URL url = new URL(imageUrl);
        URLConnection connection = url.openConnection();
        InputStream inputStream = connection.getInputStream();
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        // BitmapFactory returns null for data it can't decode. Each retry opens a new connection,
        // so at most six requests are made, and null is returned if all of them fail.
        if (bitmap == null) {
            // Retry decoding from a fresh connection, up to five times
            int count = 0;
            do {
                connection = url.openConnection();
                try (InputStream retryStream = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(retryStream);
                }
                count++;
            } while (bitmap == null && count < 5);
        }
        // The first stream stays open through the retries and is closed only here.
        if (inputStream != null) {
            inputStream.close();
        }
        return bitmap;
    }

    private void setup() {
        try {
            setContentView(Layout.image_dialog_view);

            ActivityUtils.prepare(CoreApplication.getActivity());

            ImageView closeButton = findViewById(Id.image_dialog_close_btn);
            imageView = findViewById(Id.image_dialog_touch_image_view);
            holder = findViewById(Id.image_dialog_view_holder);

            closeButton.setOnClickListener(this::onCloseClick);

            // The current orientation is saved before switching to sensor orientation so that
            // dismiss can restore it.
            savedOrientation = BrowserShell.getBrowserShellActivity().getRequestedOrientation();
            BrowserShell.getBrowserShellActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

            ((BrowserShell) BrowserShell.getBrowserShellActivity()).setOnRotateListener((e) -> this.onRotate(e));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onRotate(Configuration e) {
        // Resets the zoom to 1.0 whenever the screen rotates, so a zoom set in one orientation
        // doesn't carry over to the next.
        imageView.setImageScale(1.0f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        BrowserShell.getBrowserShellActivity().setRequestedOrientation(savedOrientation);
        ((BrowserShell) BrowserShell.getBrowserShellActivity()).setOnRotateListener(null);
    }

    public void setImageSource(String imageURL) {
        try {
            // Data URLs such as "data:image/png;base64,AAAA" are decoded from the base64 text
            // after the first comma. Other URLs go through loadBitmap on a background thread, and
            // the views are updated back on the main thread.
            if (!imageURL.startsWith("data")) {
                new Thread(() -> {
                    try {
                        Bitmap bitmap = loadBitmap(imageURL);
                        imageView.post(() -> {
                            int newColor = Color.parseColor("#FFFFFF");
                            imageView.setBackgroundColor(newColor);
                            imageView.setImageBitmap(bitmap);
                            holder.invalidate();
                        });
                    } catch (Exception e) {
                        LogManager.getInstance().getLogger().log(TAG + " setImageSource " + e.getMessage());
                        // dismiss touches views and the activity, so it is posted to the main
                        // thread instead of being run on this worker thread.
                        imageView.post(this::dismiss);
                    }
                }).start();
            } else {
                // A data URL with no comma makes parts[1] throw; the outer catch logs that error
                // and then dismisses the dialog.
                String[] parts = imageURL.split(",");
                String imageString = parts[1];
                byte[] imageBytes = Base64.decode(imageString, Base64.DEFAULT);
                // decodeByteArray returns null for bytes it can't decode, and in that case the
                // view is left without an image.
                Bitmap decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                int newColor = Color.parseColor("#FFFFFF");
                imageView.setBackgroundColor(newColor);
                imageView.setImageBitmap(decodedImage);
                holder.invalidate();
            }
        } catch (Exception e) {
            // Handles failures on the data-URL path only; errors on the background thread are
            // caught inside that thread.
            LogManager.getInstance().getLogger().log(TAG + " setImageSource " + e.getMessage());
            dismiss();
        }
    }
}
