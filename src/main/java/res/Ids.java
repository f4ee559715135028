/*
 * View ids held as fixed numbers in public static, non-final fields, read where a generated R
 * reference would be. A lookup with one finds a view only if the inflated layout's view carries
 * that same number.
 */
package res;

public final class Ids {
    public static int audio_view_container = 2131297024;
    public static int audioview = 2131297025;
    public static int audioviewtext = 2131297026;
    public static int camera_view = 2131297027;
    public static int cameraview = 2131297028;
    public static int continue_btn = 2131297029;
    public static int device_alert_dialog_close_tv = 2131297030;
    public static int device_alert_dialog_message_tv = 2131297031;
    public static int fileexplorer_view_container = 2131297032;
    public static int fileexplorerview = 2131297033;
    public static int gallery_view_container = 2131297034;
    public static int galleryview = 2131297035;
    public static int getting_ready_text = 2131297036;
    public static int group_sync_dialog_lottie_view = 2131297037;
    public static int run_in_background = 2131297038;
    public static int sync_complete_count = 2131297039;
    public static int video_view_container = 2131297040;
    public static int videoview = 2131297041;
    public static int videoviewtext = 2131297042;

    private Ids() {
    }
}
