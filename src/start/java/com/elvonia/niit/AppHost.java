package com.elvonia.niit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start under Robolectric, its host here (README: "Start"). It launches MainActivity as
 * Android would and writes what the screen shows to target/: first the splash, then the web view
 * once the start page has loaded (Robolectric's WebView loads no page, so the host reports the page
 * finished as the web engine would). Then it starts the background service that the activity
 * started, through Robolectric's service controller.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws IOException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        show(screen, "target/start-1-splash");

        WebView webView = activity.getWebview();
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        show(screen, "target/start-2-webview");
        System.out.println("web view: " + shadowOf(webView).getLastLoadedUrl()
                + ", Client: " + shadowOf(webView).getJavascriptInterface("Client"));

        Intent started = shadowOf(activity).getNextStartedService();
        System.out.println("started service: " + started);
        ServiceController<ServiceClass> controller = Robolectric.buildService(ServiceClass.class, started).create();
        int result = controller.get().onStartCommand(started, 0, 1);
        System.out.println("onStartCommand returned " + result
                + (result == Service.START_STICKY ? " (START_STICKY)" : ""));
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        System.out.println("notification: " + notification + ", title "
                + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + ", small icon "
                + activity.getResources().getResourceName(notification.getSmallIcon().getResId()));
    }

    /** Writes the screen as a PNG and the texts that are visible on it, and prints the texts. */
    private static void show(View screen, String name) throws IOException {
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getWidth(), screen.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        visibleTexts(screen, texts);
        try (PrintWriter out = new PrintWriter(name + ".txt", "UTF-8")) {
            texts.forEach(out::println);
        }
        System.out.println(name + ".png, visible texts: " + texts);
    }

    private static void visibleTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
