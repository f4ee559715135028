package com.elvonia.core;

import android.app.Activity;

/**
 * What the app hands the shared core before its activity starts: the database version, the live
 * activity and the two icons. Each value is read where its name says: the version by the
 * platform's database, the icons by the background service's notification.
 */
public final class CoreApplication {
    private static int databaseVersion = 1;
    private static Activity activity;
    private static int notifIcon;
    private static int launcherIcon;
    /**
     * The loader drawable that ProgressDialogManager shows in place of a ProgressDialog. 0, as
     * here, means none.
     */
    private static int loaderResourceDrawable = 0;

    private CoreApplication() {
    }

    public static void setDatabaseVersion(int version) {
        databaseVersion = version;
    }

    public static int getDatabaseVersion() {
        return databaseVersion;
    }

    public static void setAppContext(Activity appActivity) {
        activity = appActivity;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static void setNotifIcon(int icon) {
        notifIcon = icon;
    }

    public static int getNotifIcon() {
        return notifIcon;
    }

    public static void setLauncherIcon(int icon) {
        launcherIcon = icon;
    }

    public static int getLauncherIcon() {
        return launcherIcon;
    }

    public static int getLoaderResourceDrawable() {
        return loaderResourceDrawable;
    }
}
