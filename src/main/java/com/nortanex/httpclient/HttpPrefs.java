package com.nortanex.httpclient;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chat server's address, a setting kept in the app's preferences, and the session cookie that
 * the server hands out at login.
 */
public class HttpPrefs {
    private static final String NAME = "tio_http";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getBaseUrl(Context context) {
        return prefs(context).getString("base_url", "");
    }

    public static void setBaseUrl(Context context, String baseUrl) {
        prefs(context).edit().putString("base_url", baseUrl).apply();
    }

    public static String getCookie(Context context) {
        return prefs(context).getString("cookie", null);
    }

    public static void setCookie(Context context, String cookie) {
        prefs(context).edit().putString("cookie", cookie).apply();
    }
}
