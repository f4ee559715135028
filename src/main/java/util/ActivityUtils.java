package util;

import android.app.Activity;

/**
 * Readies an activity's window for a dialog: the same rule as ExtendedPermissions.apply.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void prepare(Activity activity) {
        ExtendedPermissions.apply(activity);
    }
}
