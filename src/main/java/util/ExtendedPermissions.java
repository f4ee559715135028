package util;

import android.app.Activity;
import android.view.WindowManager;

import config.Settings;

/**
 * Applies the setting allow_trainer_to_screen_capture to an activity's window: screen capture is
 * blocked unless it is "true".
 */
public final class ExtendedPermissions {

    private ExtendedPermissions() {
    }

    public static void apply(Activity activity) {
        if ("true".equals(Settings.getInstance().getString("allow_trainer_to_screen_capture"))) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
