package com.elvonia.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.elvonia.core.webshell.BrowserShell;

/**
 * A BrowserShell that also records video for the page.
 */
public class WebViewActivity extends BrowserShell {

    /**
     * The live shell, the same activity as BrowserShell.getBrowserShellActivity().
     */
    public static Activity getCurrentActivity() {
        return getBrowserShellActivity();
    }

    /**
     * Video capture limited to duration seconds; the video comes back as result 17.
     */
    public void startVideoRecording(int duration) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, duration);
        startActivityForResult(intent, 17);
    }
}
