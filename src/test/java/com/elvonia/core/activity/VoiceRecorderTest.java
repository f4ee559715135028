/*
 * Checks, under Robolectric, how the attachment picker hands audio and video recording to other
 * activities and how the voice recorder ends with a result. Each test starts from a freshly
 * launched MainActivity that already holds record-audio and camera permission. The audio tests
 * build a VoiceRecorder from an intent and move the main looper's paused clock to see when it
 * finishes. A shared check confirms the finished recorder returned OK with a file-provider URI
 * whose last segment starts with "voice_".
 */
package com.elvonia.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.elvonia.niit.Launch;
import com.elvonia.niit.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.time.Duration;

import app.dialog.AttachmentPickerDialog;

@RunWith(RobolectricTestRunner.class)
public class VoiceRecorderTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Launch.mainActivity();
        // Granting both permissions on the shadow application means the code under test finds them
        // already held.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    private VoiceRecorder recorder(Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views and
        // posted timers exist before the test advances the looper.
        return Robolectric.buildActivity(VoiceRecorder.class, intent).setup().get();
    }

    /**
     * The URI's path is the failure message of the last assertion, so a wrongly named file shows
     * in full.
     */
    private static void assertRecordedFile(Activity recorder) {
        assertTrue(recorder.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
        Uri file = shadowOf(recorder).getResultIntent().getData();
        assertEquals("com.elvonia.niit.fileprovider", file.getAuthority());
        assertTrue(file.getPath(), file.getLastPathSegment().startsWith("voice_"));
    }

    @Test
    public void recordsForTheDurationAsked() {
        // recordAudio takes seconds but the started intent carries milliseconds: 3 becomes 3000
        // under the "duration" extra.
        new AttachmentPickerDialog(activity, "audio").recordAudio(3);
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(16, started.requestCode);
        assertEquals(3000, started.intent.getIntExtra("duration", 0));

        VoiceRecorder recorder = recorder(started.intent);
        // At 2900 ms the 3000 ms limit has not passed, so the recorder must still be running; the
        // next 100 ms brings the clock to exactly 3000 and it must then have finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(recorder.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertRecordedFile(recorder);
    }

    @Test
    public void withoutADurationTheStopButtonEndsIt() {
        // Without a "duration" extra, five minutes of looper time must not end the recording; only
        // a click on the content view's first child does.
        VoiceRecorder recorder = recorder(new Intent(activity, VoiceRecorder.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertFalse(recorder.isFinishing());
        ((android.view.ViewGroup) recorder.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertRecordedFile(recorder);
    }

    @Test
    public void recordVideoAsksTheCameraForThatDuration() {
        // Video goes to the system camera through ACTION_VIDEO_CAPTURE and keeps the limit in
        // seconds, so 15 stays 15 under EXTRA_DURATION_LIMIT with no conversion to milliseconds.
        new AttachmentPickerDialog(activity, "video").recordVideo(15);
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(17, started.requestCode);
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, started.intent.getAction());
        assertEquals(15, started.intent.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
    }
}
