package storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import platform.Platform;

/**
 * Content kept under a key in the platform's database, so that it survives a restart.
 */
public final class ContentStore {

    private ContentStore() {
    }

    /**
     * Stores content under key, replacing what was there; the other arguments are kept with it.
     */
    public static void saveContent(String key, String name, String type, String content, boolean flag, String extra) {
        ContentValues values = new ContentValues();
        values.put("content_key", key);
        values.put("name", name);
        values.put("type", type);
        values.put("content", content);
        values.put("flag", flag ? 1 : 0);
        values.put("extra", extra);
        Platform.getInstance().getDatabase().insertWithOnConflict("content_store", null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The content saved under key, or null when none was.
     */
    public static String readContent(String key) {
        try (Cursor cursor = Platform.getInstance().getDatabase().rawQuery(
                "SELECT content FROM content_store WHERE content_key = ?", new String[]{key})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
