/*
 * Layout ids as fixed numbers in public static fields, read in place of R references.
 */
package res;

public final class Layouts {
    public static int device_alert_dialog_view = 2131493040;
    public static int fileexplorerdialog = 2131493041;
    public static int group_sync_progress_layout = 2131493042;

    private Layouts() {
    }
}
