/*
 * Robolectric tests for the app's alert and loader dialogs, each run against the MainActivity that
 * the @Before method gets from Launch.mainActivity(). Each test builds a dialog, shows it, finds
 * its child views by resource id and drives them with clicks or back presses. The assertions cover
 * text, visibility, background colour and window attributes. The screen-capture test also relies
 * on order: the Settings value must be written before the PermissionDialog is constructed, because
 * the flag is checked on the activity's window right after construction.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.elvonia.niit.Launch;
import com.elvonia.niit.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import config.Settings;
import permissions.PermissionInfo;
import res.Ids;
import res.RawResources;
import resources.Id;
import resources.Raw;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogsTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Launch.mainActivity();
    }

    /**
     * Reads the FLAG_SECURE bit from the activity's own window rather than the dialog's window,
     * since that is the window the constructors below change.
     */
    private boolean screenCaptureBlocked() {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    @Test
    public void deviceAlertClosesOnlyThroughItsListener() {
        DeviceAlertDialog dialog = new DeviceAlertDialog(activity, "This device is rooted");
        dialog.show();
        assertEquals("This device is rooted", ((TextView) dialog.findViewById(Ids.device_alert_dialog_message_tv)).getText());
        // Neither the back press nor a click with a null close listener dismisses the dialog; the
        // single isShowing check that follows covers both.
        dialog.onBackPressed();
        dialog.setCloseListener(null);
        dialog.findViewById(Ids.device_alert_dialog_close_tv).performClick();
        assertTrue(dialog.isShowing());

        // Only once a listener is set does the close view end the dialog, so closing depends
        // entirely on what the caller supplies.
        dialog.setCloseListener(v -> dialog.dismiss());
        dialog.findViewById(Ids.device_alert_dialog_close_tv).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void screenCaptureIsBlockedUnlessTheSettingIsTrue() {
        // With no value stored yet, building a DeviceAlertDialog leaves the flag clear.
        new DeviceAlertDialog(activity, "");
        assertFalse(screenCaptureBlocked());
        Settings.getInstance().put("allow_trainer_to_screen_capture", "false");
        // Storing "false" makes the PermissionDialog constructor set FLAG_SECURE, and storing
        // "true" makes the next one clear it, so construction both sets and clears the bit.
        new PermissionDialog(activity, new PermissionInfo("", "", android.R.drawable.ic_menu_camera));
        assertTrue(screenCaptureBlocked());
        Settings.getInstance().put("allow_trainer_to_screen_capture", "true");
        new PermissionDialog(activity, new PermissionInfo("", "", android.R.drawable.ic_menu_camera));
        assertFalse(screenCaptureBlocked());
    }

    /**
     * Shows a GifLoaderDialog for the given raw resource and checks that the Lottie composition
     * loaded, that it plays and that the window spans the full width; it returns the animation
     * view so callers can inspect the layout around it.
     */
    private LottieAnimationView showGifLoader(int raw) {
        GifLoaderDialog dialog = new GifLoaderDialog(activity, raw);
        dialog.show();
        LottieAnimationView animation = dialog.findViewById(Id.progress_dialog_layout_lottieview);
        assertNotNull(animation.getComposition());
        // The drawable is marked visible by hand before the isAnimating check.
        animation.getDrawable().setVisible(true, false);
        assertTrue(animation.isAnimating());
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);
        return animation;
    }

    @Test
    public void gifLoaderPlaysItsAnimationFullScreen() {
        // The animation's parent is the container searched for the text views. The internet error
        // resource shows both message lines on a white root background.
        View errorScreen = (View) showGifLoader(Raw.internet_error_gif).getParent();
        assertEquals(View.VISIBLE, errorScreen.findViewById(Id.progress_dialog_message).getVisibility());
        assertEquals(View.VISIBLE, errorScreen.findViewById(Id.progress_dialog_submessage).getVisibility());
        assertEquals(Color.WHITE, ((ColorDrawable) errorScreen.getRootView().getBackground()).getColor());

        // The sync progress resource instead hides the message and leaves the root background
        // transparent, so the layout depends on which raw resource is passed.
        View loader = (View) showGifLoader(RawResources.group_sync_progress).getParent();
        assertEquals(View.GONE, loader.findViewById(Id.progress_dialog_message).getVisibility());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) loader.getRootView().getBackground()).getColor());
    }

    @Test
    public void permissionDialogExplainsThenTellsTheListener() {
        List<Boolean> accepted = new ArrayList<>();
        PermissionDialog dialog = new PermissionDialog(activity,
                new PermissionInfo("Camera", "To take photos of your work", android.R.drawable.ic_menu_camera));
        // Records whether the dialog was still showing when the listener ran; the final [false]
        // shows that the accept click dismisses the dialog before it calls the listener.
        dialog.setListener(() -> accepted.add(dialog.isShowing()));
        dialog.show();
        // The title is shown upper-cased: "Camera" becomes "CAMERA".
        assertEquals("CAMERA", ((TextView) dialog.findViewById(Id.permission_dialog_title)).getText());
        assertEquals("To take photos of your work", ((TextView) dialog.findViewById(Id.permission_dialog_text)).getText());
        assertNotNull(((ImageView) dialog.findViewById(Id.permission_dialog_image)).getDrawable());

        // "Not now" only dismisses; the listener is not called, so the list stays empty.
        dialog.findViewById(Id.permission_dialog_notnow).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(accepted.isEmpty());
        // The same instance can be shown again after a dismissal.
        dialog.show();
        dialog.findViewById(Id.permission_dialog_accept).performClick();
        assertEquals(List.of(false), accepted);
    }

    @Test
    public void skeletonShowsItsGifAtTheGivenSize() throws InterruptedException {
        // The resource is looked up by name at run time; getIdentifier returns 0 when no such raw
        // resource exists.
        int gif = activity.getResources().getIdentifier("skeleton_loader", "raw", activity.getPackageName());
        SkeletonDialog dialog = new SkeletonDialog(activity, gif, 120, 80);
        dialog.show();
        ImageView view = dialog.findViewById(Id.skeleton_dialog_layout_gifview);
        assertEquals(120, view.getLayoutParams().width);
        assertEquals(80, view.getLayoutParams().height);
        // Unlike the GIF loader, this dialog's window does not carry FLAG_FULLSCREEN.
        assertEquals(0, dialog.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Glide decodes in the background and hands the GIF over on the main looper
        for (int i = 0; i < 250 && !(view.getDrawable() instanceof GifDrawable); i++) {
            // At most 250 rounds of 20 ms, about five seconds, pass before the final assertion
            // decides.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(view.getDrawable() instanceof GifDrawable);
    }
}
