/*
 * Tests for the attachment picker that the activity's web view opens when a page's file input asks
 * for a file. The chooseFile helper passes the given accept types to the web chrome client's
 * onShowFileChooser, with received::add as the page callback, and returns the dialog that call
 * showed. Clicking a row either starts an activity for result with a fixed request code or, when a
 * permission is missing, asks for that permission first. Results sent back through receiveResult
 * then reach received as a Uri array, or as null for back presses and cancellations. After
 * delivery, the static upload callbacks are set to null.
 */
package app.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebChromeClient;

import com.elvonia.core.activity.CustomWebViewActivity;
import com.elvonia.core.activity.VoiceRecorder;
import com.elvonia.core.webshell.BrowserShell;
import com.elvonia.core.webshell.CustomWebView;
import com.elvonia.niit.Launch;
import com.elvonia.niit.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import res.Ids;

@RunWith(RobolectricTestRunner.class)
public class AttachmentPickerDialogTest {
    private MainActivity activity;
    /**
     * Every array handed to the page callback, in arrival order; a null entry stands for a
     * cancelled or abandoned choice.
     */
    private final List<Uri[]> received = new ArrayList<>();

    @Before
    public void start() {
        activity = Launch.mainActivity();
    }

    /** A page's file input with these accept types, as the web view reports it. */
    private AttachmentPickerDialog chooseFile(String... acceptTypes) {
        // Only the accept types vary: the mode is open, capture is off, and the title, filename
        // hint and intent are null.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return acceptTypes; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
        // onShowFileChooser must return true, meaning the app took the request; the dialog it
        // opened is then the latest dialog Robolectric saw.
        assertTrue(shadowOf(activity.getWebview()).getWebChromeClient()
                .onShowFileChooser(activity.getWebview(), received::add, params));
        return (AttachmentPickerDialog) ShadowDialog.getLatestDialog();
    }

    private int visibility(AttachmentPickerDialog dialog, int id) {
        return dialog.findViewById(id).getVisibility();
    }

    @Test
    public void aPickedFileReachesThePagesCallback() {
        AttachmentPickerDialog dialog = chooseFile("image", "document");
        assertTrue(dialog.isShowing());

        dialog.findViewById(Ids.fileexplorerview).performClick();
        IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(13, picker.requestCode);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        assertEquals(7, picker.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES).length);
        // Launching the picker dismisses the dialog.
        assertFalse(dialog.isShowing());

        Uri file = Uri.parse("content://documents/1");
        // The result's data Uri is passed on as a one-element array, and the stored callback is
        // then null, so it cannot be called a second time.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, received.get(0));
        assertNull(CustomWebView.mUploadMessageArray);
    }

    @Test
    public void theCameraWritesToAFileProviderUriThatComesBack() {
        // Granting CAMERA skips the permission request, and registering a handler for
        // ACTION_IMAGE_CAPTURE lets the capture intent resolve.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // public folders such as DCIM lie in external storage, as on a device
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());

        chooseFile("image").findViewById(Ids.cameraview).performClick();
        IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        // The camera uses request code 18, and its EXTRA_OUTPUT is the static cameraImageUri,
        // issued under the app's fileprovider authority.
        assertEquals(18, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(AttachmentPickerDialog.cameraImageUri, output);
        assertEquals("com.elvonia.niit.fileprovider", output.getAuthority());

        // A camera result carries no data intent, so the page receives the output Uri that was
        // stored before launch.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{output}, received.get(0));
    }

    @Test
    public void theGalleryOpensThePhotoPicker() {
        chooseFile("image").findViewById(Ids.gallery_view_container).performClick();
        IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The gallery row uses BrowserShell.PHOTO_PICKER_REQUEST with ACTION_PICK_IMAGES rather
        // than a numeric code of its own.
        assertEquals(BrowserShell.PHOTO_PICKER_REQUEST, picker.requestCode);
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.intent.getAction());
    }

    @Test
    public void backOrACancelledPickerGivesNull() {
        // A second static callback is installed. The back press sends null to both, which yields
        // two null entries, and both static fields are then cleared.
        CustomWebViewActivity.uploadMessageArray = received::add;
        chooseFile("image").onBackPressed();
        assertEquals(2, received.size());
        assertNull(received.get(0));
        assertNull(received.get(1));
        assertNull(CustomWebView.mUploadMessageArray);
        assertNull(CustomWebViewActivity.uploadMessageArray);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With CAMERA granted, the video row starts its capture with request code 17, and a
        // cancelled result sends null to the page.
        chooseFile("video").findViewById(Ids.videoview).performClick();
        IntentForResult video = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(17, video.requestCode);
        shadowOf(activity).receiveResult(video.intent, Activity.RESULT_CANCELED, null);
        assertEquals(3, received.size());
        assertNull(received.get(2));
    }

    @Test
    public void aMissingPermissionIsAskedForFirst() {
        AttachmentPickerDialog dialog = chooseFile("audio");
        // Without RECORD_AUDIO, the click requests that permission, only one activity for result
        // is started (with code 1), no recorder runs, and the dialog stays open.
        dialog.findViewById(Ids.audioview).performClick();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(dialog.isShowing());

        // Once the permission is granted, the same click starts VoiceRecorder with request code
        // 16.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        dialog.findViewById(Ids.audioview).performClick();
        IntentForResult recorder = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(16, recorder.requestCode);
        assertEquals(VoiceRecorder.class.getName(), recorder.intent.getComponent().getClassName());

        // Android 13 never grants write storage, so the camera asks for the camera alone
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.TIRAMISU);
        // On this SDK level, the camera's permission request lists CAMERA and nothing else.
        chooseFile("image").findViewById(Ids.cameraview).performClick();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void rowsFollowTheAcceptTypes() {
        // Rows follow the accept type. Audio shows the audio and file explorer rows, video shows
        // the video row, and document hides audio and video but shows the gallery and the
        // camera_view row.
        AttachmentPickerDialog audio = chooseFile("audio");
        assertEquals(View.VISIBLE, visibility(audio, Ids.audio_view_container));
        assertEquals(View.VISIBLE, visibility(audio, Ids.fileexplorer_view_container));
        for (int id : new int[]{Ids.video_view_container, Ids.gallery_view_container, Ids.camera_view}) {
            assertEquals(View.GONE, visibility(audio, id));
        }
        AttachmentPickerDialog video = chooseFile("video");
        assertEquals(View.VISIBLE, visibility(video, Ids.video_view_container));
        for (int id : new int[]{Ids.audio_view_container, Ids.gallery_view_container, Ids.camera_view}) {
            assertEquals(View.GONE, visibility(video, id));
        }
        AttachmentPickerDialog document = chooseFile("document");
        assertEquals(View.GONE, visibility(document, Ids.audio_view_container));
        assertEquals(View.GONE, visibility(document, Ids.video_view_container));
        assertEquals(View.VISIBLE, visibility(document, Ids.gallery_view_container));
        assertEquals(View.VISIBLE, visibility(document, Ids.camera_view));
    }

    @Test
    public void mimeTypesPerAcceptType() {
        assertArrayEquals(new String[]{"image/*", "video/*", "audio/*"},
                new AttachmentPickerDialog(activity, "Image,video,audio").getMimeTypes());
        assertArrayEquals(new String[]{
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/msword", "application/pdf", "text/plain", "application/vnd.ms-excel",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
                new AttachmentPickerDialog(activity, "document").getMimeTypes());
        assertEquals(0, new AttachmentPickerDialog(activity, "*/*").getMimeTypes().length);
    }
}
