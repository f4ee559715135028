package com.elvonia.niit;

import androidx.core.content.FileProvider;

import com.airbnb.lottie.LottieTask;
import com.elvonia.core.webshell.CustomWebView;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.HashMap;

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

    /** Drops the singletons, caches and the open database, as a new process would; Lottie loads at
     * once. */
    public static void newProcess() {
        LottieTask.EXECUTOR = Runnable::run;
        CustomWebView.mUploadMessageArray = null;
        clear(GroupSyncManager.class, null, "instance");
        clear(AppConfig.class, null, "instance");
        clear(LoadingDialogManager.class, null, "instance");
        clear(ProgressDialogManager.class, null, "instance");
        if (Platform.getInstance().getDatabase() != null) {
            Platform.getInstance().getDatabase().close();
        }
        clear(Platform.class, Platform.getInstance(), "database");
        set(FileProvider.class, null, "sCache", new HashMap<>());
    }

    private static void clear(Class<?> type, Object owner, String name) {
        set(type, owner, name, null);
    }

    private static void set(Class<?> type, Object owner, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
