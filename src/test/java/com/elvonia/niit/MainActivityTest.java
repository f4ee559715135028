/*
 * Drives a full MainActivity start, once with a usable database and once with its path blocked by
 * a folder. The success test checks the splash is up, CoreApplication and Settings hold the app's
 * values, the web view has the "Client" bridge and loads the bundled index page, the training
 * database is open at version 10, and ServiceClass is started; ending the page load then hides the
 * splash. The failure test checks the splash stays, no service starts, the log names the database,
 * and the report button shares that log.
 */
package com.elvonia.niit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;


import com.elvonia.core.CoreApplication;
import com.elvonia.core.activity.CoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import config.Settings;
import logging.Logger;
import platform.Platform;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheSplashThenTheWebViewOverAStartedPlatform() {
        MainActivity activity = Launch.mainActivity();
        View splash = activity.findViewById(R.id.landing_splash_screen);
        // Before the page loads, each of the four splash children must be visible.
        for (int id : new int[]{R.id.splash_screen_image, R.id.progress_bar, R.id.ui_text, R.id.reportBtn}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, splash.getVisibility());

        assertEquals(10, CoreApplication.getDatabaseVersion());
        assertSame(activity, CoreApplication.getActivity());
        assertEquals(R.drawable.ic_stat_notification, CoreApplication.getNotifIcon());
        assertEquals(R.drawable.ic_launcher, CoreApplication.getLauncherIcon());
        Settings settings = Settings.getInstance();
        // Settings returns strings, so the database version reads back as "10" where
        // CoreApplication gives the int 10.
        assertEquals("com.elvonia.niit", settings.getString("package"));
        assertEquals("10", settings.getString("database_version"));
        assertEquals("false", settings.getString("regexternaldrive"));
        assertEquals("true", settings.getString("allow_trainer_to_screen_capture"));

        ShadowWebView webView = shadowOf(activity.getWebview());
        assertTrue(webView.getJavascriptInterface("Client") instanceof CoreActivity.ClientBridge);
        SQLiteDatabase database = Platform.getInstance().getDatabase();
        assertTrue(database.isOpen());
        assertTrue(database.getPath().endsWith("/training.db"));
        assertEquals(10, database.getVersion());
        // Robolectric records started services instead of running them, so this checks only the
        // target class of the intent the activity sent.
        assertEquals(ServiceClass.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

        assertEquals("file:///android_asset/index.html", webView.getLastLoadedUrl());
        // Robolectric's web view loads nothing, so the test calls the client's onPageFinished
        // itself with the last URL to play the end of the load.
        webView.getWebViewClient().onPageFinished(activity.getWebview(), webView.getLastLoadedUrl());
        assertEquals(View.GONE, splash.getVisibility());
        // The splash and the web view share one parent view.
        assertSame(splash.getParent(), activity.getWebview().getParent());
    }

    @Test
    public void aFailedStartIsLoggedAndTheSplashReportsIt() {
        // a folder where the database belongs: the platform cannot open it
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("training.db").mkdirs());
        MainActivity activity = Launch.mainActivity();

        // A failed start neither finishes the activity nor starts the service.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedService());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.landing_splash_screen).getVisibility());
        // The whole log is kept, since it must both name the database file and be sent unchanged
        // by the report.
        String logged = Logger.getInstance().getLogged();
        assertTrue(logged, logged.contains("training.db"));

        activity.findViewById(R.id.reportBtn).performClick();
        // The report button opens a share chooser wrapping an ACTION_SEND whose text equals the
        // log read above.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent report = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, report.getAction());
        assertEquals(logged, report.getStringExtra(Intent.EXTRA_TEXT));
    }
}
