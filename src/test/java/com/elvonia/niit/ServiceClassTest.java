/*
 * Checks that ServiceClass, started with the very intent MainActivity sends, opens the platform
 * database itself and runs in the foreground with an ongoing notification carrying the app's small
 * icon and a large icon.
 */
package com.elvonia.niit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import platform.Platform;

@RunWith(RobolectricTestRunner.class)
public class ServiceClassTest {

    @Test
    public void startCommandStartsThePlatformAndRunsInTheForeground() {
        Intent started = shadowOf(Launch.mainActivity()).getNextStartedService();
        // Resetting here drops the database MainActivity opened, so an open database seen later
        // must come from the service's own start.
        Launch.newProcess();
        ServiceClass service = Robolectric.buildService(ServiceClass.class, started).create().get();

        // START_STICKY asks the system to recreate the service if it is killed.
        assertEquals(Service.START_STICKY, service.onStartCommand(started, 0, 1));

        assertTrue(Platform.getInstance().getDatabase().isOpen());
        assertEquals(10, Platform.getInstance().getDatabase().getVersion());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(R.drawable.ic_stat_notification, notification.getSmallIcon().getResId());
        assertNotNull(notification.getLargeIcon());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // A null binder means the service can only be started, not bound.
        assertNull(service.onBind(started));
    }
}
