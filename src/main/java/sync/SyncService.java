package sync;

import android.os.SystemClock;

import app.dialog.GroupSyncManager;

/**
 * The platform's sync as the dialogs see it: how many items have synced, and a pause that holds
 * the sync back for a while.
 */
public class SyncService {
    private static final SyncService instance = new SyncService();
    private volatile long pausedUntil = 0;

    private SyncService() {
    }

    public static SyncService getInstance() {
        return instance;
    }

    /**
     * The group sync's count of synced items.
     */
    public int getSyncedCount() {
        return GroupSyncManager.getInstance().getCount();
    }

    public void pause(long millis) {
        pausedUntil = SystemClock.uptimeMillis() + millis;
    }

    public boolean isPaused() {
        return SystemClock.uptimeMillis() < pausedUntil;
    }
}
