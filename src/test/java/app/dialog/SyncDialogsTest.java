/*
 * Tests for group-sync bookkeeping and the dialogs that report on it. GroupSyncManager counts
 * increments per key, persists them on save and, through showIfNeeded, shows at most one
 * ItemSyncDialog unless a sync in progress holds it back. ItemSyncDialog refreshes its count every
 * 3 seconds and SyncProgressDialog every 5 seconds. The continue button on the progress dialog
 * also pauses SyncService for 5 seconds. Time is driven by idling the main looper for a set span,
 * so these timings can be checked to the millisecond.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elvonia.niit.Launch;
import com.elvonia.niit.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import config.Settings;
import platform.Platform;
import res.Ids;
import sync.SyncService;

@RunWith(RobolectricTestRunner.class)
public class SyncDialogsTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Launch.mainActivity();
    }

    /**
     * Runs every main-looper task due within the given span; advance(0) runs only what is already
     * pending.
     */
    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void groupSyncCountsSurviveSaveAndANewProcess() {
        GroupSyncManager manager = GroupSyncManager.getInstance();
        // Counts are kept per key, here course-1 at 2 and course-2 at 1, for a total of 3; the
        // increment made after save is lost in the new process.
        manager.increment("course-1");
        manager.increment("course-1");
        manager.increment("course-2");
        manager.save();
        manager.increment("unsaved");

        // A new process followed by a platform start reloads only what was saved.
        Launch.newProcess();
        Platform.getInstance().start();
        GroupSyncManager restored = GroupSyncManager.getInstance();
        assertEquals(3, restored.getCount());
        assertEquals("{\"course-1\":2,\"course-2\":1}", restored.getData().toString());

        restored.reset();
        assertEquals(0, restored.getData().length());
    }

    @Test
    public void showIfNeededShowsOneDialogOnlyWhenNothingHoldsItBack() {
        GroupSyncManager manager = GroupSyncManager.getInstance();
        // While a sync is running, showIfNeeded shows nothing; reset lifts that block.
        manager.startSync();
        manager.showIfNeeded(activity);
        assertNull(ShadowDialog.getLatestDialog());
        manager.reset();

        manager.showIfNeeded(activity);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof ItemSyncDialog);
        // A second call while the dialog is up shows no new dialog.
        manager.showIfNeeded(activity);
        assertSame(shown, ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, shown.findViewById(Ids.continue_btn).getVisibility());
        // The continue button stays hidden until hideDialog reveals it.
        manager.hideDialog();
        assertEquals(View.VISIBLE, shown.findViewById(Ids.continue_btn).getVisibility());

        shown.findViewById(Ids.continue_btn).performClick();
        assertFalse(shown.isShowing());
        // After continue is clicked, the latest dialog is still the same instance, so no new one
        // appears.
        manager.showIfNeeded(activity);
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void twoCallsFromAnotherThreadShowOneDialogThatResetCloses() throws InterruptedException {
        GroupSyncManager manager = GroupSyncManager.getInstance();
        // Both calls come from a worker thread. The show is posted to the main looper, which
        // advance(0) then runs, and only one dialog results; reset dismisses it.
        Thread worker = new Thread(() -> {
            manager.showIfNeeded(activity);
            manager.showIfNeeded(activity);
        });
        worker.start();
        worker.join();
        advance(0);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        manager.reset();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void itemSyncDialogCountsEveryThreeSecondsUntilContinue() {
        GroupSyncManager.getInstance().increment("a");
        ItemSyncDialog dialog = new ItemSyncDialog(activity);
        dialog.show();
        // The first refresh runs at once and shows 1; after 3000 ms the refresh shows the second
        // increment.
        advance(0);
        assertEquals("Item synced so far: 1", text(dialog, Ids.sync_complete_count));
        GroupSyncManager.getInstance().increment("a");
        advance(3000);
        assertEquals("Item synced so far: 2", text(dialog, Ids.sync_complete_count));

        // The back press is ignored while the dialog is open.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.showContinueButton();
        dialog.findViewById(Ids.continue_btn).performClick();
        assertFalse(dialog.isShowing());
        // After continue, the refresh stops: a further increment and 3000 ms leave the count at 2.
        GroupSyncManager.getInstance().increment("a");
        advance(3000);
        assertEquals("Item synced so far: 2", text(dialog, Ids.sync_complete_count));
    }

    @Test
    public void gettingReadyTextIsLocalizedElseTheStringResource() {
        // With lang "fr" a French text is used; "de" has no such text and falls back to the
        // getting_ready string resource.
        Settings.getInstance().put("lang", "fr");
        assertEquals("Préparation en cours…", text(new ItemSyncDialog(activity), Ids.getting_ready_text));
        Settings.getInstance().put("lang", "de");
        assertEquals(activity.getString(res.Strings.getting_ready), text(new ItemSyncDialog(activity), Ids.getting_ready_text));
    }

    @Test
    public void syncProgressShowsTheSyncedCountEveryFiveSeconds() {
        GroupSyncManager.getInstance().increment("a");
        SyncProgressDialog dialog = new SyncProgressDialog(activity, SyncProgressDialog.SyncType.CONTENT_SYNC);
        dialog.show();
        assertEquals("Getting ready…", text(dialog, Ids.getting_ready_text));
        // At 4999 ms the count field is still empty; at 5000 ms it reads the total, with two
        // spaces before the label.
        advance(4999);
        assertEquals("", text(dialog, Ids.sync_complete_count));
        advance(1);
        assertEquals("1  course materials updated", text(dialog, Ids.sync_complete_count));

        // Continue closes the dialog and pauses SyncService, which resumes 5000 ms later; no
        // ItemSyncDialog appears afterwards.
        dialog.findViewById(Ids.continue_btn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SyncService.getInstance().isPaused());
        advance(5000);
        assertFalse(SyncService.getInstance().isPaused());
        GroupSyncManager.getInstance().showIfNeeded(activity);
        assertNotSame(ItemSyncDialog.class, ShadowDialog.getLatestDialog().getClass());

        SyncProgressDialog closing = new SyncProgressDialog(activity, SyncProgressDialog.SyncType.GROUP_SYNC);
        closing.show();
        // dismissAfterDelay clears the getting-ready text at once and closes the dialog after 2000
        // ms, not at 1999 ms.
        closing.dismissAfterDelay();
        assertEquals("", text(closing, Ids.getting_ready_text));
        advance(1999);
        assertTrue(closing.isShowing());
        advance(1);
        assertFalse(closing.isShowing());
    }
}
