package com.elvonia.core.webshell;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.AttachmentPickerDialog;

/**
 * The activity that shows the app's web view. It hands what the attachment picker's pickers return
 * to the page's pending file chooser callback, and tells a rotate listener of each configuration
 * change (the manifest lets the activity handle rotation itself).
 */
public class BrowserShell extends AppCompatActivity {
    /** Request code of the system's photo picker, beside the picker's 13, 16, 17 and 18. */
    public static final int PHOTO_PICKER_REQUEST = 19;
    private static Activity browserShellActivity;
    private OnRotateListener onRotateListener;

    public interface OnRotateListener {
        void onRotate(Configuration configuration);
    }

    public static Activity getBrowserShellActivity() {
        return browserShellActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        browserShellActivity = this;
    }

    public void setOnRotateListener(OnRotateListener listener) {
        this.onRotateListener = listener;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (onRotateListener != null) {
            onRotateListener.onRotate(newConfig);
        }
    }

    /**
     * Opens the system's photo picker; what is picked comes back to the page's callback.
     */
    public void openPhotoPicker() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
        startActivityForResult(intent, PHOTO_PICKER_REQUEST);
    }

    /**
     * Results of the attachment picker (13 files, 16 voice recorder, 17 video, 18 camera, and the
     * photo picker): what was picked goes to the pending callback, a cancel gives it null, and the
     * callback is then cleared.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 13:
            case 16:
            case 17:
            case 18:
            case PHOTO_PICKER_REQUEST:
                if (CustomWebView.mUploadMessageArray == null) {
                    return;
                }
                Uri[] results = null;
                if (resultCode == Activity.RESULT_OK) {
                    // The camera writes to the URI it was given, so its result carries no data.
                    Uri uri = requestCode == 18 ? AttachmentPickerDialog.cameraImageUri
                            : data == null ? null : data.getData();
                    if (uri != null) {
                        results = new Uri[]{uri};
                    }
                }
                CustomWebView.mUploadMessageArray.onReceiveValue(results);
                CustomWebView.mUploadMessageArray = null;
                break;
            default:
                break;
        }
    }
}
