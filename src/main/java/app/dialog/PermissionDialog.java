/*
 * Dialog that asks the user to allow one permission, filling its title, icon and description from
 * the given PermissionInfo. Accept dismisses the dialog and then calls the listener's onAccepted.
 * "Not now" only dismisses, so no callback reports a refusal. Set the listener before the user can
 * tap accept, because it is read at click time.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvonia.core.CoreApplication;

import permissions.PermissionInfo;

import resources.Id;
import resources.Layout;

import util.ActivityUtils;

public class PermissionDialog extends Dialog {
    private final Activity activity;
    private final PermissionInfo permission;
    private PermissionListener listener;

    public PermissionDialog(Activity activity, PermissionInfo permission) {
        super(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.activity = activity;
        this.permission = permission;
        this.setup();
    }

    private void setup() {
        // This is requested before setContentView, because Android refuses window features once
        // content has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(Layout.permission_request_dialog);

        ActivityUtils.prepare(CoreApplication.getActivity());

        ImageView permissionImage = this.findViewById(Id.permission_dialog_image);
        TextView permissionText = this.findViewById(Id.permission_dialog_text);
        TextView permissionTitle = this.findViewById(Id.permission_dialog_title);
        Button acceptButton = this.findViewById(Id.permission_dialog_accept);
        TextView notNowButton = this.findViewById(Id.permission_dialog_notnow);

        // toUpperCase uses the device's default locale, so the casing of the title follows the
        // device language.
        permissionTitle.setText(permission.getTitle().toUpperCase());
        // getDrawable throws Resources.NotFoundException for an icon id that doesn't exist, and
        // that exception propagates out of the constructor.
        permissionImage.setImageDrawable(this.activity.getDrawable(permission.getIconResId()));
        permissionText.setText(permission.getDescription());

        acceptButton.setOnClickListener(this::onAccept);
        notNowButton.setOnClickListener(this::onNotNow);

    }

    private void onAccept(View v) {
        this.dismiss();
        if (listener != null) {
            listener.onAccepted();
        }
    }

    private void onNotNow(View v) {
        this.dismiss();
    }

    public void setListener(PermissionDialog.PermissionListener listener) {
        this.listener = listener;
    }

    public interface PermissionListener {
        void onAccepted();
    }


}
