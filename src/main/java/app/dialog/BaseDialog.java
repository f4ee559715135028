/*
 * Abstract Dialog base whose no-argument constructor hands a null context to Dialog.
 */
package app.dialog;

import android.app.Dialog;

public abstract class BaseDialog extends Dialog {
    protected BaseDialog() {
        super(null);
    }
}
