/*
 * Abstract AlertDialog base whose no-argument constructor hands a null context to AlertDialog.
 */
package app.dialog;

import android.app.AlertDialog;

public abstract class BaseAlertDialog extends AlertDialog {
    protected BaseAlertDialog() {
        super(null);
    }
}
