/*
 * Runs its own MediaRecorder from onCreate and shows a single Stop button. The recording ends
 * through stopRecording, which sets the FileProvider Uri as the result and finishes the activity.
 * A failed prepare, or a destroy before any stop, finishes without setting a result, so the caller
 * gets the default cancel.
 */
package com.elvonia.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import java.io.File;
import java.io.IOException;

import logging.Logger;

import util.FileUtils;

/**
 * Records audio into a file until its stop button is tapped, or until the "duration" extra (in
 * milliseconds) has passed when one is given, then returns the file's Uri as its result.
 */
public class VoiceRecorder extends Activity {
    /**
     * The timed stop is posted on the main looper, so it runs on the same thread as the button's
     * stop.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button stop = new Button(this);
        stop.setText("Stop");
        stop.setOnClickListener(v -> stopRecording());
        setContentView(stop);

        // The millisecond timestamp in the name keeps each recording in the cache directory from
        // overwriting the last one.
        file = new File(getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(file.getAbsolutePath());
        try {
            recorder.prepare();
        } catch (IOException e) {
            Logger.getInstance().getDefault().error("VoiceRecorder " + e.getMessage());
            finish();
            return;
        }
        recorder.start();

        // An absent or non-positive extra means no limit; for example 30000 stops the recording
        // after 30 seconds.
        int duration = getIntent().getIntExtra("duration", 0);
        if (duration > 0) {
            handler.postDelayed(this::stopRecording, duration);
        }
    }

    private void stopRecording() {
        // stopRecording can be reached twice, for example by a tap and then the timer. The null
        // recorder makes the second call return.
        if (recorder == null) {
            return;
        }
        // Drops the pending timed stop so that it cannot fire after a tap has already stopped the
        // recording.
        handler.removeCallbacksAndMessages(null);
        recorder.stop();
        recorder.release();
        recorder = null;
        setResult(RESULT_OK, new Intent().setData(FileUtils.getUriForPath(file.getAbsolutePath()))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        finish();
    }

    @Override
    protected void onDestroy() {
        // The activity can go away without a stop. The recorder is still released, but no result
        // is set.
        handler.removeCallbacksAndMessages(null);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }
}
