/*
 * Layout ids as fixed numbers in public static fields, read in place of generated R references.
 */
package resources;

public final class Layout {
    public static int image_dialog_view = 2131493043;
    public static int permission_request_dialog = 2131493044;
    public static int progress_dialog_layout = 2131493045;
    public static int skeleton_gif_layout = 2131493046;

    private Layout() {
    }
}
