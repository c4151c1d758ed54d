package p.a.y.e.a.s.e.net;

import android.util.Log;

/**
 * Debug log of the app.
 */
public class LogUtils {
    private static final String TAG = "TioLog";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
