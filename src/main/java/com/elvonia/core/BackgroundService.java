/*
 * Runs the app as a foreground service under an ongoing notification. Each start command creates
 * the channel on Android 8 and later, then builds a low-importance notification. The title is the
 * app's label and the icons are read from CoreApplication, so the app must set them before the
 * service starts. Binding is refused, so the service lives only through start commands.
 */
package com.elvonia.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

/**
 * The app's background service: runs in the foreground with the app's ongoing notification, whose
 * icons are the ones the app handed CoreApplication.
 */
public class BackgroundService extends Service {
    static final String CHANNEL_ID = "background";
    static final int NOTIFICATION_ID = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CharSequence appName = getApplicationInfo().loadLabel(getPackageManager());
        // Channels exist only from Android 8; on older versions NotificationCompat keeps the
        // channel id and the platform never reads it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(CoreApplication.getNotifIcon())
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), CoreApplication.getLauncherIcon()))
                .setContentTitle(appName)
                .setOngoing(true)
                .build();
        startForeground(NOTIFICATION_ID, notification);
        // After the process is killed, the system recreates the service and may call this again
        // with a null intent; the intent is never read here.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
