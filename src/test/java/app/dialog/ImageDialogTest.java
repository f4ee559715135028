/*
 * Tests for ImageDialog, which shows an image in a TouchImageView from a data URL, a file URL or
 * an http URL. Setup locks the activity to portrait, shows the dialog and keeps the image view. A
 * data URL is decoded on the spot, while file and http sources load in the background and post
 * their bitmap to the main looper, which loadedWidth polls for. The other tests cover a malformed
 * source, which is logged and closes the dialog, and orientation: the dialog requests sensor
 * orientation while open, resets the zoom on a configuration change and restores the earlier
 * orientation on close.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.Base64;

import com.elvonia.core.views.TouchImageView;
import com.elvonia.niit.Launch;
import com.elvonia.niit.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import logging.Logger;
import resources.Id;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageDialogTest {
    private MainActivity activity;
    private ImageDialog dialog;
    private TouchImageView image;

    @Before
    public void start() {
        activity = Launch.mainActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        dialog = new ImageDialog(activity);
        dialog.show();
        image = dialog.findViewById(Id.image_dialog_touch_image_view);
    }

    /**
     * Encodes a blank PNG of the given size; the distinct widths 7, 9 and 11 tell the three
     * sources apart.
     */
    private static byte[] png(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private int shownWidth() {
        // Each read also checks that the view's background is white.
        assertEquals(Color.WHITE, ((ColorDrawable) image.getBackground()).getColor());
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth();
    }

    /** Lets the background load finish and its result reach the main thread. */
    private int loadedWidth(int before) throws InterruptedException {
        // Polls until the shown width differs from the previous one, up to 200 rounds of 25 ms
        // (about five seconds), idling the main looper so the posted result can be applied.
        for (int i = 0; i < 200 && shownWidth() == before; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shownWidth();
    }

    @Test
    public void showsADataUrlAFileUrlOrAnHttpUrl() throws Exception {
        // A data URL is shown at once, so its width of 7 is checked without waiting.
        dialog.setImageSource("data:image/png;base64," + Base64.encodeToString(png(7, 5), Base64.NO_WRAP));
        assertEquals(7, shownWidth());

        File file = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png(9, 4));
        }
        dialog.setImageSource("file://" + file.getAbsolutePath());
        assertEquals(9, loadedWidth(7));

        byte[] body = png(11, 3);
        // Binding to port 0 on loopback lets the system pick a free port, which the URL then reads
        // back.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/photo.png", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            dialog.setImageSource("http://" + server.getAddress().getAddress().getHostAddress() + ":"
                    + server.getAddress().getPort() + "/photo.png");
            // the network read runs off the main thread, which stays free meanwhile
            assertEquals(9, shownWidth());
            // Polling from the file image's width of 9 waits until the downloaded width of 11
            // appears.
            assertEquals(11, loadedWidth(9));
        } finally {
            server.stop(0);
        }
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aBadSourceIsLoggedAndCloses() {
        // A data URL with no comma gives a single part, so reading the second part fails. The
        // exception message is logged under the class and method names, and the dialog is
        // dismissed.
        dialog.setImageSource("data:image/png;base64");
        assertFalse(dialog.isShowing());
        assertTrue(Logger.getInstance().getLogged().endsWith("ImageDialog setImageSource Index 1 out of bounds for length 1"));
    }

    @Test
    public void rotationResetsTheZoomAndClosingRestoresTheOrientation() {
        // Showing the dialog replaced the portrait request from setup with
        // SCREEN_ORIENTATION_SENSOR.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());
        image.setImageScale(3f);
        // While the dialog is open, a configuration change resets the zoom to 1.
        activity.onConfigurationChanged(new Configuration(activity.getResources().getConfiguration()));
        assertEquals(1f, image.getScaleX(), 0f);

        dialog.findViewById(Id.image_dialog_close_btn).performClick();
        assertFalse(dialog.isShowing());
        // Closing restores the portrait request, and later configuration changes leave a zoom of 3
        // untouched.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        image.setImageScale(3f);
        activity.onConfigurationChanged(new Configuration(activity.getResources().getConfiguration()));
        assertEquals(3f, image.getScaleX(), 0f);
    }
}
