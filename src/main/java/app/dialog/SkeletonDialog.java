/*
 * Non-cancelable translucent dialog that plays a GIF raw resource through Glide, in an image view
 * sized to the width and height given to the constructor. All setup happens once in the
 * constructor. Any exception there is logged, and the dialog keeps whatever was configured before
 * it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.elvonia.core.CoreApplication;

import logging.LogManager;

import resources.Id;
import resources.Layout;

import util.ActivityUtils;

public class SkeletonDialog extends Dialog {
    private final int gifResId;
    private Context context;
    private int width;
    private int height;
    private static final String TAG = "SkeletonDialog";


    public SkeletonDialog(Context context, int gifResId, int width, int height) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.gifResId = gifResId;
        this.width = width;
        this.height = height;
        setup();
    }

    private void setup() {
        try {

            setContentView(Layout.skeleton_gif_layout);

            ActivityUtils.prepare(CoreApplication.getActivity());

            // Set the dialog's background to be transparent
            Window window = getWindow();
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // The theme is full screen, but clearing this flag keeps the status bar visible while
            // the dialog is open.
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Initialize ImageView and load the GIF
            ImageView gifImageView = findViewById(Id.skeleton_dialog_layout_gifview);

            // Sizes are in pixels or are the MATCH_PARENT and WRAP_CONTENT constants. These params
            // replace any size set in the layout file.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                width,
                height
            );

            gifImageView.setLayoutParams(layoutParams);

            // Load the GIF resource using Glide
            Glide.with(context)
                    .asGif()
                    .load(gifResId)
                    .into(gifImageView);

            // Disable cancel on outside touch
            setCancelable(false);

        } catch (Exception e) {
            LogManager.getInstance().getLogger().log(TAG + " init " + e.getMessage());
        }
    }


}
