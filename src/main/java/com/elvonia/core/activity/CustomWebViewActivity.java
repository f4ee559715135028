package com.elvonia.core.activity;

import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * The second pair of pending upload callbacks, which AttachmentPickerDialog clears on back.
 */
public class CustomWebViewActivity {
    public static ValueCallback<Uri[]> uploadMessageArray;
    public static ValueCallback<Uri> uploadMessage;

    private CustomWebViewActivity() {
    }
}
