package com.lanrafen.chat;

import android.app.Application;
import android.text.TextUtils;

import com.lanrafen.chat.util.MultiLanguageService;
import com.nortanex.httpclient.ConfigManager;
import com.nortanex.httpclient.HttpPrefs;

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
        // The language saved under multi_language/language_type is in force from the start.
        MultiLanguageService.INSTANCE.install(this);
        if (!TextUtils.isEmpty(HttpPrefs.getBaseUrl(this))) {
            ConfigManager.getInstance().load(null);
        }
        com.kongzue.dialogx.DialogX.init(this);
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
