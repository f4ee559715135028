/*
 * Singleton that shows and hides one shared loading dialog on the UI thread of the activity given
 * to setActivity. setActivity must be called before show or hide, since both post their work
 * through that activity's runOnUiThread. The dialog is created lazily on the first show: a
 * GifLoaderDialog when a non-zero gif resource id has been set, otherwise a ProgressDialog with
 * the message.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import logging.LogManager;

import resources.Style;

public class LoadingDialogManager {
    private static LoadingDialogManager instance;
    public Activity activity;
    public Dialog dialog;
    public int gifResId;

    private LoadingDialogManager() {
    }

    public static LoadingDialogManager getInstance() {
        if (instance == null) {
            synchronized (LoadingDialogManager.class) {
                if (instance == null) {
                    instance = new LoadingDialogManager();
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
            LogManager.getInstance().getLogger().log("hideDialog " + e.getMessage());
        }
    }

    private void showDialog(String message) {
        try {
            // Once created, the dialog is reused. Later setGifResId or setActivity calls don't
            // replace it unless the public dialog field is set back to null.
            if (dialog == null) {
                if (gifResId != 0) {
                    dialog = createGifDialog(activity, gifResId);
                } else {
                    dialog = createProgressDialog(activity, message);
                }
            }

            // Only a ProgressDialog shows text, so the message is ignored when the dialog is a GIF
            // dialog.
            if (dialog instanceof ProgressDialog) {
                ((ProgressDialog) dialog).setMessage(message);
            }

            // Calling show again while the dialog is visible only updates the message.
            if (!dialog.isShowing()) {
                dialog.show();
            }

        } catch (Exception e) {
            LogManager.getInstance().getLogger().log(e.getMessage());
        }
    }

    // Creates a GIF dialog
    public Dialog createGifDialog(Context context, int gifResId) {
        return new GifLoaderDialog(context, gifResId);
    }

    // Creates a ProgressDialog
    public Dialog createProgressDialog(Context context, String message) {
        ProgressDialog progressDialog = new ProgressDialog(context, Style.MyTheme);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false); // Prevent dismissing on back press
        return progressDialog;
    }

    public void hide() {
        activity.runOnUiThread(() -> hideDialog());
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    // Sets the GIF resource ID
    public void setGifResId(int gifResId) {
        this.gifResId = gifResId;
    }

    public void show(String message) {
        activity.runOnUiThread(() -> showDialog(message));
    }
}
