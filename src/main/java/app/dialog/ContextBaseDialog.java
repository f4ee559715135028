/*
 * Abstract Dialog base that holds one static Context shared by every subclass; each setContext
 * call replaces it, and the constructor passes null to Dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

public abstract class ContextBaseDialog extends Dialog {
    private static final String TAG = ContextBaseDialog.class.getSimpleName();
    private static Context context;
    private static boolean initialized = false;

    protected ContextBaseDialog() {
        super(null);
    }

    public static void setContext(Context _context) {
        context = _context;
    }
}
