package services;

import config.Settings;

import logging.Logger;

/**
 * The platform's services as the dialogs reach them: the app's one logger and the preferences,
 * which are the key-value Settings that MainActivity.initializeconfig writes.
 */
public class AppServices {
    private static final AppServices instance = new AppServices();

    private AppServices() {
    }

    public static AppServices getInstance() {
        return instance;
    }

    public Logger getLogger() {
        return Logger.getInstance().getDefault();
    }

    public Settings getPreferences() {
        return Settings.getInstance();
    }
}
