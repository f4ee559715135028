/*
 * Tests for two singleton managers that show and hide a shared loading dialog.
 * LoadingDialogManager must be given an activity before show. It keeps one dialog, reuses it for
 * later messages, and builds a GifLoaderDialog instead of a ProgressDialog when a GIF resource id
 * is set and no dialog exists yet. ProgressDialogManager takes its activity from the top running
 * task. It reuses its dialog across hide and show until resetDialog discards it.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;

import com.elvonia.niit.Launch;
import com.elvonia.niit.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import res.RawResources;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogsTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Launch.mainActivity();
    }

    /**
     * Reads the message through Robolectric's ProgressDialog shadow.
     */
    private static CharSequence message(Dialog dialog) {
        return shadowOf((ProgressDialog) dialog).getMessage();
    }

    @Test
    public void loadingDialogManagerShowsReusesAndHides() {
        LoadingDialogManager manager = LoadingDialogManager.getInstance();
        manager.setActivity(activity);
        manager.show("Loading course");
        Dialog dialog = manager.dialog;
        assertTrue(dialog.isShowing());
        assertEquals("Loading course", message(dialog));
        // A second show keeps the same dialog and only replaces its message.
        manager.show("Loading lesson");
        assertSame(dialog, manager.dialog);
        assertEquals("Loading lesson", message(dialog));
        manager.hide();
        assertFalse(dialog.isShowing());

        // Clearing the field makes the next show build a new dialog, and with a GIF id set that
        // dialog is a GifLoaderDialog.
        manager.dialog = null;
        manager.setGifResId(RawResources.group_sync_progress);
        manager.show("Loading");
        assertTrue(manager.dialog instanceof GifLoaderDialog);
        assertTrue(manager.dialog.isShowing());
    }

    @Test
    public void progressDialogManagerUsesTheTopTasksActivity() {
        // Fakes one running task whose top activity is MainActivity, so resolveActivity settles on
        // this activity.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(activity, MainActivity.class);
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(top));
        ProgressDialogManager manager = ProgressDialogManager.getInstance();
        manager.resolveActivity(activity);
        assertSame(activity, manager.activity);

        manager.showDialogOnUiThread("Syncing");
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Syncing", message(dialog));
        manager.hideDialogOnUiThread();
        assertFalse(dialog.isShowing());
        // After hide, the next show reuses the same ProgressDialog.
        manager.showDialogOnUiThread("Syncing again");
        assertSame(dialog, ShadowDialog.getLatestDialog());

        // resetDialog dismisses the dialog and drops it, so the following show creates a new
        // instance.
        manager.resetDialog();
        assertFalse(dialog.isShowing());
        manager.showDialogOnUiThread("Syncing");
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
    }
}
