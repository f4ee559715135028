package com.elvonia.core.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvonia.core.BackgroundService;
import com.elvonia.core.webshell.CustomWebView;

import logging.Logger;

import platform.Platform;

/**
 * The shared core's activity. The app sets splashScreen (the splash layout), report_btn (its report
 * button) and splash_tag (the tag that marks the splash's root view) before onCreate. The splash
 * shows at once; after the platform starts, the web view loads its start page behind the splash,
 * which goes once the page has loaded. If the start fails, the splash and its report button stay.
 */
public class CoreActivity extends WebViewActivity {
    /** The page that the web view starts with, shipped in assets. */
    static final String START_PAGE = "file:///android_asset/index.html";

    protected int splashScreen;
    protected int report_btn;
    protected int splash_tag;
    private CustomWebView webview;

    /**
     * The object that the page reaches as "Client".
     */
    public static class ClientBridge {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(splashScreen);
        findViewById(report_btn).setOnClickListener(this::sendReport);
        webview = new CustomWebView(this);
    }

    /**
     * Sends what has been logged as a problem report through the system's share sheet.
     */
    private void sendReport(View view) {
        Intent report = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, getApplicationInfo().loadLabel(getPackageManager()) + " problem report")
                .putExtra(Intent.EXTRA_TEXT, Logger.getInstance().getDefault().getLogged());
        startActivity(Intent.createChooser(report, null));
    }

    /**
     * Initializes the platform with this app's context; true once that has run.
     */
    protected boolean initializePlatform() {
        Platform.getInstance().init(this);
        return true;
    }

    public CustomWebView getWebview() {
        return webview;
    }

    /**
     * Starts the platform and the app's background service (the service of this package that
     * extends BackgroundService), then brings up the web view with its start page in place of the
     * splash.
     */
    protected void doPostPlatformInitActions() throws PackageManager.NameNotFoundException, ClassNotFoundException {
        Platform.getInstance().start();
        for (ServiceInfo service : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SERVICES).services) {
            if (BackgroundService.class.isAssignableFrom(Class.forName(service.name))) {
                startService(new Intent().setClassName(this, service.name));
            }
        }
        View splash = getWindow().getDecorView().findViewWithTag(getString(splash_tag));
        ((ViewGroup) splash.getParent()).addView(webview, 0,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                splash.setVisibility(View.GONE);
            }
        });
        webview.loadUrl(START_PAGE);
    }

    @Override
    protected void onDestroy() {
        webview.destroy();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }
}
