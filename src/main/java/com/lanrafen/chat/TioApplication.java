package com.lanrafen.chat;

import android.app.Application;
import android.text.TextUtils;

import com.nortanex.httpclient.ConfigManager;
import com.nortanex.httpclient.HttpPrefs;

/**
 * The app's Application: the process-wide accessor for the application context.
 */
public class TioApplication extends Application {
    private static TioApplication instance;

    public static TioApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        if (!TextUtils.isEmpty(HttpPrefs.getBaseUrl(this))) {
            ConfigManager.getInstance().load(null);
        }
    }
}
