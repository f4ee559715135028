/*
 * Brings the platform up from a background service: registers the database version, initializes
 * the platform with the application context, writes the settings, starts the platform, then defers
 * to the base service.
 */
package com.elvonia.niit;

import platform.Platform;

import android.content.Intent;

import com.elvonia.core.BackgroundService;
import com.elvonia.core.CoreApplication;

public class ServiceClass extends BackgroundService{

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CoreApplication.setDatabaseVersion(MainActivity.getDBVersion());
        Platform.getInstance().init(getApplicationContext());
        MainActivity.initializeconfig();
        Platform.getInstance().start();
        super.onStartCommand(intent, flags, startId);
        return START_STICKY;
    }

}
