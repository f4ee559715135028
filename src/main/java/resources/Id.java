/*
 * View ids held as fixed numbers in public static, non-final fields, read where a generated R
 * reference would be. Any code may reassign them, and a view lookup succeeds only when the
 * layout's view carries the same number.
 */
package resources;

public final class Id {
    public static int image_dialog_close_btn = 2131297043;
    public static int image_dialog_touch_image_view = 2131297044;
    public static int image_dialog_view_holder = 2131297045;
    public static int permission_dialog_accept = 2131297046;
    public static int permission_dialog_image = 2131297047;
    public static int permission_dialog_notnow = 2131297048;
    public static int permission_dialog_text = 2131297049;
    public static int permission_dialog_title = 2131297050;
    public static int progress_dialog_layout_lottieview = 2131297051;
    public static int progress_dialog_message = 2131297052;
    public static int progress_dialog_submessage = 2131297053;
    public static int skeleton_dialog_layout_gifview = 2131297054;

    private Id() {
    }
}
