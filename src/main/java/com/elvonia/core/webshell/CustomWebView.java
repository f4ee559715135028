package com.elvonia.core.webshell;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.dialog.AttachmentPickerDialog;

/**
 * The app's web view: JavaScript on, and a page's file input opens the attachment picker. The
 * pending callback waits here until BrowserShell hands it what was picked.
 */
public class CustomWebView extends WebView {
    public static ValueCallback<Uri[]> mUploadMessageArray;
    public static ValueCallback<Uri> mUploadMessage;

    @SuppressLint("SetJavaScriptEnabled")
    public CustomWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                mUploadMessageArray = filePathCallback;
                new AttachmentPickerDialog(getContext(), String.join(",", fileChooserParams.getAcceptTypes())).show();
                return true;
            }
        });
    }
}
