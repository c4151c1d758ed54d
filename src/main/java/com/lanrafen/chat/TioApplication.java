package com.lanrafen.chat;

import android.app.Application;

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
    }
}
