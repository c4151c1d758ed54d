package com.lanrafen.chat;

import android.app.Application;

/**
 * The app's Application: the process-wide accessor for the application context.
 */
public class TioApplication extends Application {
    private static TioApplication instance;
    private final AuthInfo authInfo = new AuthInfo();

    public static TioApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** The signed-in account's details that screens fall back on. */
    public AuthInfo getAuthInfo() {
        return authInfo;
    }

    public static class AuthInfo {
        private String address;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
