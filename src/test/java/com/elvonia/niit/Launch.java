package com.elvonia.niit;

import com.airbnb.lottie.LottieTask;
import com.elvonia.core.webshell.CustomWebView;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import app.dialog.GroupSyncManager;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialogManager;
import config.AppConfig;
import platform.Platform;

/**
 * Test helper: starts MainActivity as Android does, in a fresh process as far as the app's
 * singletons go (the JVM outlives one test's Robolectric application).
 */
public final class Launch {

    private Launch() {
    }

    public static MainActivity mainActivity() {
        newProcess();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Drops the singletons and the open database, as a new process would; Lottie loads at once. */
    public static void newProcess() {
        LottieTask.EXECUTOR = Runnable::run;
        CustomWebView.mUploadMessageArray = null;
        clear(GroupSyncManager.class, null, "instance");
        clear(AppConfig.class, null, "instance");
        clear(LoadingDialogManager.class, null, "instance");
        clear(ProgressDialogManager.class, null, "instance");
        clear(Platform.class, Platform.getInstance(), "database");
    }

    private static void clear(Class<?> type, Object owner, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
