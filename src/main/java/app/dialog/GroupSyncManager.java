/*
 * Process-wide singleton that counts group-sync items per key in a JSON object and keeps a running
 * total alongside it. The counts are loaded from the stored "group_sync" content when the instance
 * is first created, and they are written back only when save is called. showIfNeeded opens a
 * blocking ItemSyncDialog on the UI thread when the app config asks for it and no sync has
 * started. startSync, reset and setBlocked switch that behaviour, and reset also notifies the
 * registered callback.
 */
package app.dialog;

import android.content.Context;

import com.elvonia.core.webshell.BrowserShell;

import config.AppConfig;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import storage.ContentStore;

public class GroupSyncManager {
    private boolean syncing = false;
    private int count = 0;
    private boolean blocked = false;

    private ItemSyncDialog dialog;
    private JSONObject data = new JSONObject();
    private GroupSyncCallback listener;

    /**
     * Sums every value in data, and a value that isn't a number counts as 0 through optInt. For
     * example, {"a":2,"b":3} gives a total of 5.
     */
    private int countTotal() {
        JSONObject data = getData();
        Iterator<String> keys = data.keys();
        int total = 0;
        while (keys.hasNext()) {
            total += data.optInt(keys.next());
        }
        return total;
    }


    private static final String TAG = "GroupSyncManager";

    private static volatile GroupSyncManager instance;

    private GroupSyncManager() {
        try {
            String content = ContentStore.readContent("group_sync");
            if (content != null && content.length() > 0) {
                this.data = new JSONObject(content);
                this.count = this.countTotal();
            }
        } catch (JSONException e) {
            // Stored content that can't be parsed is only printed, which leaves data empty and
            // count at 0.
            e.printStackTrace();
        }

    }

    public static GroupSyncManager getInstance() {
        if (instance == null) {
            // Double-checked locking on the TAG string. Because instance is volatile, other
            // threads see the fully built object.
            synchronized (TAG) {
                if (instance == null) {
                    instance = new GroupSyncManager();
                }
            }
        }
        return instance;
    }

    private void showDialog(Context context) {
        // Checked again here, since calls from another thread may post several of these.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new ItemSyncDialog(context);
        dialog.show();
    }

    public void reset() {
        syncing = false;
        data = new JSONObject();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        if (listener != null) {
            listener.onSyncReset();
        }
    }

    public void save() {
        ContentStore.saveContent("group_sync", "group_sync", "content", data.toString(), false, "");
    }

    public int getCount() {
        return this.count;
    }

    public JSONObject getData() {
        return this.data;
    }


    public void setListener(GroupSyncCallback listener) {
        this.listener = listener;
    }

    public void increment(String key) {
        try {
            if (!data.has(key)) {
                // A new key starts at 0 so that it becomes 1 below. With {"a":2} and a total of 2,
                // increment("b") gives {"a":2,"b":1} and a total of 3.
                data.put(key, 0);
            }
            int current = data.getInt(key);
            current++;
            data.put(key, current);
            count++;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public boolean isSyncing() {
        return syncing;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void hideDialog() {
        try {
            // This doesn't dismiss the dialog; it tells the dialog to show its continue button. If
            // no dialog was ever shown, the resulting exception is caught and printed.
            this.dialog.showContinueButton();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public void showIfNeeded(Context context) {
        if (blocked) {
            return;
        }
        // Only the exact string "true" enables the dialog; a missing value or any other text
        // leaves the UI unblocked.
        boolean shouldBlock = "true".equals(AppConfig.getInstance().getValue("block_ui_during_group_sync"));
        if (shouldBlock && !isSyncing()) {
            if (!(dialog != null && dialog.isShowing())) {
                ((BrowserShell) context).runOnUiThread(() -> {
                    this.showDialog(context);
                });
            }
        }
    }

    public void startSync() {
        syncing = true;
    }

    public interface GroupSyncCallback {
        void onSyncReset();
    }

}
