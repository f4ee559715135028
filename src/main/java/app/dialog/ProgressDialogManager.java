/*
 * Keeps one app-wide progress dialog and shows or hides it on the UI thread of a chosen Activity.
 * resolveActivity, or a direct assignment to the public activity field, must run first. Without an
 * activity, show calls fail inside a logged catch and hide calls simply return. The dialog is
 * built lazily on the first show: a GIF loader when the app supplies a loader drawable, otherwise
 * a ProgressDialog. It is then reused until resetDialog drops it.
 */
package app.dialog;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;

import com.elvonia.core.CoreApplication;
import com.elvonia.core.activity.WebViewActivity;

import res.Styles;

import services.AppServices;

public class ProgressDialogManager {

    private static ProgressDialogManager instance;
    private Dialog dialog;
    public Activity activity;

    private ProgressDialogManager() {
        // private constructor to prevent instantiation
    }

    public static ProgressDialogManager getInstance() {
        // Double-checked locking: the class lock is taken only while no instance exists yet.
        if (instance == null) {
            synchronized (ProgressDialogManager.class) {
                if (instance == null) {
                    instance = new ProgressDialogManager();
                }
            }
        }
        return instance;
    }

    private void hideDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            AppServices.getInstance().getLogger().error("hideDialog " + e.getMessage());
        }
    }

    private void showDialog(String message) {

        try {

            if (dialog == null) {

                // A nonzero drawable id selects the GIF loader, which is built without the
                // message.
                if (CoreApplication.getLoaderResourceDrawable() != 0) {
                    dialog = createLoaderDialog(activity, CoreApplication.getLoaderResourceDrawable());
                } else {
                    dialog = createProgressDialog(activity, message);
                }
            }

            // A reused ProgressDialog gets the new message on each show; the GIF loader variant is
            // not given it.
            if (dialog instanceof ProgressDialog) {
                ((ProgressDialog) dialog).setMessage(message);
            }

            if (!dialog.isShowing()) {
                dialog.show();
            }

        } catch (Exception e) {
            AppServices.getInstance().getLogger().error(e.getMessage());
        }
    }

    public Dialog createLoaderDialog(Context context, int drawable) {
        return new GifLoaderDialog(context, drawable);
    }

    public Dialog createProgressDialog(Context context, String message) {
        ProgressDialog pd = new ProgressDialog(context, Styles.MyTheme);
        pd.setMessage(message);
        pd.setCancelable(false);

        return pd;
    }

    public void hideDialogOnUiThread() {

        if (activity == null) {
            return;
        }

        activity.runOnUiThread(this::hideDialog);
    }


    public void resetDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // A kept dialog stays bound to the activity it was built with, so dropping it lets the
            // next show build one for the current activity.
            dialog = null;  //this instance is recreated every time
        } catch (Exception e) {
            AppServices.getInstance().getLogger().error("reset " + e.getMessage());
        }
    }


    /**
     * Inspects the top activity of the current task. A simple class name equal to WebViewActivity,
     * in any letter case, selects WebViewActivity.getCurrentActivity(); anything else selects
     * CoreApplication.getActivity(). For example, a.b.WebViewActivity yields the simple name
     * WebViewActivity.
     */
    public void resolveActivity(Activity activity) {

        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);

        ActivityManager.RunningTaskInfo taskInfo = am.getRunningTasks(1).get(0);
        ComponentName componentInfo = taskInfo.topActivity;

        // Parse the class name from the component
        String fullClassName = componentInfo.getClassName();
        String className = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

        if (className.equalsIgnoreCase("WebViewActivity")) {
            this.activity = WebViewActivity.getCurrentActivity();
        } else {
            this.activity = CoreApplication.getActivity();
        }
    }

    public void showDialogOnUiThread(String message) {
        try {
            activity.runOnUiThread(() -> showDialog(message));
        } catch (Exception e) {
            AppServices.getInstance().getLogger().error(e.getMessage());
        }
    }

}
