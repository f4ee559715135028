/*
 * Presents a bottom-anchored chooser that turns one tap into an action on the host Activity:
 * recording audio, capturing video, taking a photo, picking a document, or opening the shell's
 * photo picker. The acceptTypes string given to the constructor decides which rows stay visible.
 * Through getMimeTypes, it also decides which MIME types the document picker offers. The camera,
 * video, audio and document actions first check the permissions needed on the running Android
 * version. If one is missing, the action requests it and leaves the dialog open; otherwise it
 * starts an activity for a result (request codes 18, 17, 16 and 13) and dismisses the dialog.
 */
package app.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elvonia.core.CoreApplication;
import com.elvonia.core.activity.CustomWebViewActivity;
import com.elvonia.core.activity.VoiceRecorder;
import com.elvonia.core.activity.WebViewActivity;
import com.elvonia.core.webshell.BrowserShell;
import com.elvonia.core.webshell.CustomWebView;

import java.io.File;
import java.util.ArrayList;

import res.Ids;
import res.Layouts;

import services.AppServices;

import util.ExtendedPermissions;
import util.FileUtils;

/**
 * The context must be an Activity, because launches and permission requests cast it; the gallery
 * action also casts it to BrowserShell.
 */
public class AttachmentPickerDialog extends Dialog {
    private final Context context;
    private ImageView videoView, audioView, fileExplorerView, galleryView, cameraView;
    /**
     * Set just before each photo capture to the file the camera app is asked to write. It is
     * static, so code handling request 18 can reach it without holding this dialog.
     */
    public static Uri cameraImageUri;

    /**
     * MIME patterns used both as the single picker type and in the list that getMimeTypes builds
     * for EXTRA_MIME_TYPES.
     */
    public final String imageMimeType = "image/*";
    public final String audioMimeType = "audio/*";
    public final String videoMimeType = "video/*";
    public final String pdfMimeType = "application/pdf";
    public final String docMimeType = "application/msword";
    public final String docxMimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
    public final String textMimeType = "text/plain";
    public final String xlsMimeType = "application/vnd.ms-excel";
    public final String xlsxMimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";

    /**
     * Comma-separated kinds such as "image,document". An exact "audio", "video" or "image" also
     * selects the single base type in onFileExplorerClick.
     */
    private String acceptTypes = "";

    private static final String TAG = "AttachmentPickerDialog";

    /**
     * Views are built at once, so acceptTypes must not be null, since initViews calls equals on
     * it.
     */
    public AttachmentPickerDialog(@NonNull Context context, String acceptTypes) {
        super(context, android.R.style.Theme_Material_Dialog_Alert);
        this.context = context;
        this.acceptTypes = acceptTypes;
        initViews();
    }


    private void initViews() {

        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(Layouts.fileexplorerdialog);

        ExtendedPermissions.apply(CoreApplication.getActivity());

        audioView = findViewById(Ids.audioview);
        videoView = findViewById(Ids.videoview);
        fileExplorerView = findViewById(Ids.fileexplorerview);
        galleryView = findViewById(Ids.galleryview);
        cameraView = findViewById(Ids.cameraview);


        LinearLayout audioContainer = findViewById(Ids.audio_view_container);
        LinearLayout videoContainer = findViewById(Ids.video_view_container);
        LinearLayout fileExplorerContainer = findViewById(Ids.fileexplorer_view_container);

        LinearLayout galleryContainer = findViewById(Ids.gallery_view_container);
        LinearLayout cameraContainer = findViewById(Ids.camera_view);

        TextView videoViewText = findViewById(Ids.videoviewtext);

        TextView audioViewText = findViewById(Ids.audioviewtext);

        // Traced rules: "audio" hides video, gallery and camera, and "video" hides audio, gallery
        // and camera. Any value containing "image" or "document", such as "image,document", hides
        // audio and video. "audio,video" matches none of these and leaves every row visible. The
        // file explorer row is not hidden by any rule.
        if (acceptTypes.equals("audio")) {
            videoContainer.setVisibility(View.GONE);
            galleryContainer.setVisibility(View.GONE);
            cameraContainer.setVisibility(View.GONE);
        }

        if (acceptTypes.equals("video")) {
            audioContainer.setVisibility(View.GONE);
            galleryContainer.setVisibility(View.GONE);
            cameraContainer.setVisibility(View.GONE);
        }

        if (acceptTypes.equals("image")) {
            audioContainer.setVisibility(View.GONE);
            videoContainer.setVisibility(View.GONE);
        }

        // Uses contains, so it also covers lists; for exactly "image" it repeats the previous
        // block.
        if (acceptTypes.contains("image") || acceptTypes.contains("document")) {
            audioContainer.setVisibility(View.GONE);
            videoContainer.setVisibility(View.GONE);
        }

        setCanceledOnTouchOutside(false);

        audioView.setOnClickListener(this::onAudioClick);

        videoView.setOnClickListener(this::onVideoClick);

        fileExplorerView.setOnClickListener(this::onFileExplorerClick);

        // The listener sits on the whole gallery row, whereas the other four options listen on
        // their icons.
        galleryContainer.setOnClickListener(this::onGalleryClick);

        cameraView.setOnClickListener(this::onCameraClick);

        //configure this dialog to appear as a bottom sheet
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        // Clearing FLAG_DIM_BEHIND keeps the screen behind the sheet at full brightness.
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(layoutParams);
    }

    private void onAudioClick(View view) {
        // A duration of 0 fails the duration > 0 check, so no duration extra is added.
        startAudioRecording(view, 0);  //no duration limit
    }


    private void onCameraClick(View view) {

        try {
            // From Android 13 only camera permission is needed, since storage write is never
            // granted there. Below that, storage permission is asked first. Each tap requests at
            // most one missing permission and stops there, so the user must tap again after
            // granting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {   //android 13

                if (!hasPermission(Manifest.permission.CAMERA)) {
                    requestPermission(Manifest.permission.CAMERA);
                } else {

                    // resolveActivity is null when no app handles photo capture; then nothing
                    // launches, but the dialog is still dismissed below.
                    Intent in = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (in.resolveActivity(context.getPackageManager()) != null) {
                        // The target path is DCIM/Camera/IMG_<current millis>.jpg; mkdirs creates
                        // any missing parent folders first.
                        File photoDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
                        if (!photoDirectory.exists()) {
                            photoDirectory.mkdirs();
                        }

                        long timestamp = System.currentTimeMillis();

                        String imageName = "IMG_" + timestamp + ".jpg";
                        String imagePath = photoDirectory + File.separator + imageName;

                        File photoFile = new File(imagePath);

                        // Stored before the launch, so the URI the camera app writes to and the
                        // one kept for the result handler are the same value.
                        cameraImageUri = FileUtils.getUriForPath(photoFile.getAbsolutePath());

                        // The camera app writes the full image to this URI, and the result for
                        // request code 18 arrives at the host Activity.
                        in.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);

                        ((Activity) context).startActivityForResult(in, 18);
                    }
                    if (this.isShowing()) {
                        this.dismiss();
                    }

                }
            } else {

                if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else if (!hasPermission(Manifest.permission.CAMERA)) {
                    requestPermission(Manifest.permission.CAMERA);
                } else {

                    Intent in = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (in.resolveActivity(context.getPackageManager()) != null) {
                        File photoDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
                        if (!photoDirectory.exists()) {
                            photoDirectory.mkdirs();
                        }

                        long timestamp = System.currentTimeMillis();

                        String imageName = "IMG_" + timestamp + ".jpg";
                        String imagePath = photoDirectory + File.separator + imageName;

                        File photoFile = new File(imagePath);

                        cameraImageUri = FileUtils.getUriForPath(photoFile.getAbsolutePath());

                        in.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);

                        ((Activity) context).startActivityForResult(in, 18);
                    }
                    if (this.isShowing()) {
                        this.dismiss();
                    }

                }
            }

        } catch (Exception e) {
            // A failure before the launch, such as a context that is not an Activity, is logged,
            // and the dialog stays open because dismiss is not reached.
            AppServices.getInstance().getLogger().error(TAG + " onCameraClick " + e.getLocalizedMessage());
        }
    }


    private void onGalleryClick(View view) {

        try {

            // A context that is not a BrowserShell throws here; the catch discards the error and
            // the dialog stays open.
            BrowserShell browserShell = (BrowserShell) context;

            browserShell.openPhotoPicker();

            if (this.isShowing()) {
                this.dismiss();
            }


        } catch (Exception e) {
            e.getMessage();
        }
    }

    public String[] getMimeTypes() {


        ArrayList<String> list = new ArrayList<>();

        try {

            String[] split = acceptTypes.split(",");

            if (split.length > 0) {

                for (String it : split) {

                    String s = it.toLowerCase();

                    switch (s) {

                        case "image":
                            list.add(imageMimeType);
                            break;

                        case "video":
                            list.add(videoMimeType);
                            break;

                        case "audio":
                            list.add(audioMimeType);
                            break;
                        // Six types: Word in both formats, PDF, plain text, and Excel in both
                        // formats.
                        case "document":    //supported formats
                            list.add(docxMimeType);
                            list.add(docMimeType);
                            list.add(pdfMimeType);
                            list.add(textMimeType);
                            list.add(xlsMimeType);
                            list.add(xlsxMimeType);
                            break;

                    }
                }

            }

        } catch (Exception e) {
            AppServices.getInstance().getLogger().error(TAG + " getMimeTypes " + e.getLocalizedMessage());
        }

        return list.toArray(new String[]{});
    }


    /**
     * Any exception from the check counts as not granted.
     */
    public boolean hasPermission(String permission) {
        try {
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            e.getMessage();
        }

        return false;
    }

    /**
     * The view argument is not read. duration is in seconds and is sent in milliseconds, so 45
     * becomes 45000; zero or a negative value sends no extra.
     */
    public void startAudioRecording(View view, int duration) {

        // From Android 13 only RECORD_AUDIO is checked. Below that, storage is requested first and
        // then the microphone, one permission per call, so the caller must call again after each
        // grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {    //devices running on android version 13 and above

            if (!hasPermission(Manifest.permission.RECORD_AUDIO)) {
                requestPermission(Manifest.permission.RECORD_AUDIO);
            } else {
                Intent dialogIntent = new Intent(context, VoiceRecorder.class);
                dialogIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                dialogIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                if (duration > 0) {
                    dialogIntent.putExtra("duration", duration * 1000);
                }
                ((Activity) context).startActivityForResult(dialogIntent, 16);
                if (this.isShowing()) {
                    this.dismiss();
                }
            }


        } else {    //devices running on lower android version


            if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (!hasPermission(Manifest.permission.RECORD_AUDIO)) {
                requestPermission(Manifest.permission.RECORD_AUDIO);
            } else {
                Intent dialogIntent = new Intent(context, VoiceRecorder.class);
                dialogIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                dialogIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                if (duration > 0) {
                    dialogIntent.putExtra("duration", duration * 1000);
                }
                ((Activity) context).startActivityForResult(dialogIntent, 16);
                if (this.isShowing()) {
                    this.dismiss();
                }
            }


        }

    }

    /**
     * Below Android 13 storage permission is required; from 13 the document picker opens without
     * any permission check.
     */
    public void onFileExplorerClick(View view) {

        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) && !hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {

            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);

            if (acceptTypes.equalsIgnoreCase("audio")) {
                intent.setType(audioMimeType);
            } else if (acceptTypes.equalsIgnoreCase("video")) {
                intent.setType(videoMimeType);
            } else if (acceptTypes.equalsIgnoreCase("image")) {
                intent.setType(imageMimeType);
            } else {
                intent.setType("*/*");
            }

            String[] mimeTypes = getMimeTypes();


            // An empty list is left out, so the picker then filters only by the base type.
            if (mimeTypes.length > 0) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            }


            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // EXTRA_LOCAL_ONLY asks the picker for items already stored on the device.
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

            ((Activity) context).startActivityForResult(intent, 13);
            if (this.isShowing()) {
                this.dismiss();
            }
        }


    }


    public void onVideoClick(View view) {

        // Same permission order as audio recording, with CAMERA in place of RECORD_AUDIO.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {    //devices running on android version 13 and above

            if (!hasPermission(Manifest.permission.CAMERA)) {
                requestPermission(Manifest.permission.CAMERA);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // EXTRA_VIDEO_QUALITY 0 asks the capture app for low quality.
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);

                ((Activity) context).startActivityForResult(intent, 17);
                if (this.isShowing()) {
                    this.dismiss();
                }
            }


        } else {    //devices running on lower android version


            if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (!hasPermission(Manifest.permission.CAMERA)) {
                requestPermission(Manifest.permission.CAMERA);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);

                ((Activity) context).startActivityForResult(intent, 17);
                if (this.isShowing()) {
                    this.dismiss();
                }
            }


        }


    }

    /**
     * Runs the audio path with a throwaway View, since startAudioRecording does not read it;
     * duration is in seconds.
     */
    public void recordAudio(int duration){
        startAudioRecording(new View(context),duration);
    }

    /**
     * Uses the same permission steps as onVideoClick, but the current WebViewActivity starts the
     * recording, with duration passed unchanged, and this dialog is not dismissed. A current
     * activity that is not a WebViewActivity fails the cast, and the error is logged.
     */
    public void recordVideo(int duration){

        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {    //devices running on android version 13 and above

                if (!hasPermission(Manifest.permission.CAMERA)) {
                    requestPermission(Manifest.permission.CAMERA);
                } else {
                    WebViewActivity webViewActivity = (WebViewActivity) WebViewActivity.getCurrentActivity();
                    webViewActivity.startVideoRecording(duration);
                }

            } else {    //devices running on lower android version

                if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else if (!hasPermission(Manifest.permission.CAMERA)) {
                    requestPermission(Manifest.permission.CAMERA);
                } else {
                    WebViewActivity webViewActivity = (WebViewActivity) WebViewActivity.getCurrentActivity();
                    webViewActivity.startVideoRecording(duration);
                }

            }

        }catch (Exception e){
            AppServices.getInstance().getLogger().error(TAG + " recordVideo " + e.getLocalizedMessage());
        }


    }


    /**
     * Rechecks first, so a permission that is already granted is not requested again. It asks for
     * one permission with request code 1, whose answer goes to the host Activity. A context that
     * is not an Activity fails the cast, and the error is discarded.
     */
    public void requestPermission(String permission) {
        try {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, 1);
            }
        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Reports the pick as cancelled before closing. The current activity, or its parent when it is
     * embedded, gets RESULT_CANCELED. Each pending web upload callback receives null and is
     * cleared together with its mUploadMessage or uploadMessage field, so a later upload starts
     * from empty fields.
     */
    @Override
    public void onBackPressed() {

        Intent result = new Intent();

        if (CoreApplication.getActivity().getParent() == null) {
            CoreApplication.getActivity().setResult(Activity.RESULT_CANCELED, result);
        } else {
            CoreApplication.getActivity().getParent().setResult(Activity.RESULT_CANCELED, result);
        }

        if (CustomWebView.mUploadMessageArray != null) {
            CustomWebView.mUploadMessageArray.onReceiveValue(null);
            CustomWebView.mUploadMessageArray = null;
            CustomWebView.mUploadMessage = null;
        }

        if (CustomWebViewActivity.uploadMessageArray != null) {
            CustomWebViewActivity.uploadMessageArray.onReceiveValue(null);
            CustomWebViewActivity.uploadMessageArray = null;
            CustomWebViewActivity.uploadMessage = null;
        }

        super.onBackPressed();
    }
}
