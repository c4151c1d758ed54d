package p.a.y.e.a.s.e.net;

import android.util.Log;

/** Debug log of the app, under the tag "tio". */
public class Logger {
    public static void log(String msg) {
        Log.d("tio", String.valueOf(msg));
    }
}
