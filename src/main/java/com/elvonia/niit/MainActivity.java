/*
 * Starts the app's activity on top of the shared core activity. onCreate registers the database
 * version, context, icons and layout resources, then runs the inherited creation. It then
 * initializes the platform and, only when that reports success, attaches a JavaScript bridge named
 * Client, writes the app settings and runs the post-initialization steps. Failures inside that
 * sequence are logged rather than rethrown.
 */
package com.elvonia.niit;

import android.content.Intent;
import android.os.Bundle;

import com.elvonia.core.CoreApplication;
import com.elvonia.core.activity.CoreActivity;

import config.Settings;
import logging.Logger;

public class MainActivity extends CoreActivity {

    private static final String TAG = "MainActivity";

    //Every time when database version is updated change following DATABASE_VERSION
    static final int DATABASE_VERSION = 10;
    /**
     * Exposes the version so ServiceClass in this package can register the same number without
     * keeping its own copy.
     */
    protected static int getDBVersion() {
        return DATABASE_VERSION;
    }

    /**
     * Every value is stored as a string, so flags are "true"/"false" text and the version goes
     * through String.valueOf. The method is static so the background service can call it without
     * an activity.
     */
    protected static void initializeconfig() {
        Settings.getInstance().put("mail_db_password", "<MAIL_DB_PASSWORD>");
        Settings.getInstance().put("dump_db_password", "<DUMP_DB_PASSWORD>");
        Settings.getInstance().put("PATH_ENCODE", "true");
        Settings.getInstance().put("package", "com.elvonia.niit");
        Settings.getInstance().put("database_name", "training.db");
        Settings.getInstance().put("database_version", String.valueOf(DATABASE_VERSION));
        Settings.getInstance().put("regexternaldrive", "false");
        Settings.getInstance().put("allow_trainer_to_screen_capture", "true");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CoreApplication.setDatabaseVersion(DATABASE_VERSION);
        CoreApplication.setAppContext(this);
        // Resources handed to the shared core activity before it is created
        splashScreen = R.layout.splash_screen;
        report_btn = R.id.reportBtn;
        splash_tag = R.string.splash_tag;
        CoreApplication.setNotifIcon(R.drawable.ic_stat_notification);
        CoreApplication.setLauncherIcon(R.drawable.ic_launcher);

        super.onCreate(savedInstanceState);

        try{
            if( super.initializePlatform() ){
                getWebview().addJavascriptInterface(new CoreActivity.ClientBridge(), "Client");
                initializeconfig();

                super.doPostPlatformInitActions();
            }
        }catch (Exception ex){
            Logger.getInstance().getDefault().log(ex.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        try{
            super.onDestroy();
        }catch (Exception ex){
            ex.getMessage();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
