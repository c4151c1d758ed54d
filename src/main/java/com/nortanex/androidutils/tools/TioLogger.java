/*
 * Writes debug and error lines to the Android log under one tag; a null message is logged as the
 * text "null".
 */
package com.nortanex.androidutils.tools;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class TioLogger {
    private static final String TAG = "TioLogger";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
