/*
 * Keeps the application context from init, then opens one SQLite database in start. init must come
 * first, because start and AppConfig read that context.
 */
package platform;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elvonia.core.CoreApplication;

import config.Settings;

/**
 * The local platform: init keeps the context, start opens the database that the settings name
 * ("database_name") at the version that CoreApplication holds.
 */
public class Platform {
    private static final Platform instance = new Platform();
    private Context context;
    private SQLiteDatabase database;

    private Platform() {
    }

    public static Platform getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        // Only the application context is kept, so the activity passed in is not held by this
        // singleton.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Opens the database once; later calls keep the open one.
     */
    public synchronized void start() {
        // Reopens the database if a caller has closed it; otherwise repeated starts reuse the one
        // that is open.
        if (database == null || !database.isOpen()) {
            // database_name must be put in Settings before start. A null name gives
            // SQLiteOpenHelper an in-memory database that is lost when the process ends.
            String name = Settings.getInstance().getString("database_name");
            database = new Helper(context, name, CoreApplication.getDatabaseVersion()).getWritableDatabase();
        }
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context, String name, int version) {
            super(context, name, null, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS content_store (content_key TEXT PRIMARY KEY, name TEXT,"
                    + " type TEXT, content TEXT, flag INTEGER, extra TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Raising the version only reruns CREATE TABLE IF NOT EXISTS. An existing table and
            // its rows stay as they are, and its columns never change.
            onCreate(db);
        }
    }
}
