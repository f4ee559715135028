/*
 * Shows a caller-supplied message in a bottom sheet that back presses and outside taps cannot
 * close; the caller attaches the close action through setCloseListener after construction.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elvonia.core.CoreApplication;

import res.Ids;
import res.Layouts;

import util.ExtendedPermissions;

public class DeviceAlertDialog extends BottomSheetDialog {
    private final String message;
    private final Context context;
    private TextView messageView;

    private TextView closeView;

    public DeviceAlertDialog(@NonNull Context context, String message) {
        super(context);
        this.context = context;
        this.message = message;
        initViews();
    }

    private void initViews() {
        setContentView(Layouts.device_alert_dialog_view);

        ExtendedPermissions.apply(CoreApplication.getActivity());

        messageView = findViewById(Ids.device_alert_dialog_message_tv);

        closeView = findViewById(Ids.device_alert_dialog_close_tv);

        messageView.setText(message);

        setCancelable(false);
    }


    /**
     * A null listener is ignored and leaves any earlier one in place. The listener has to dismiss
     * the dialog itself, since nothing else is attached to the close view.
     */
    public void setCloseListener(View.OnClickListener closeListener) {

        if (closeListener != null) {
            closeView.setOnClickListener(closeListener);
        }
    }
}
