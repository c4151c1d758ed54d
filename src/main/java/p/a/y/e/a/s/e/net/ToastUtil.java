/*
 * Every toast is built on the application context and posted to the main looper, so any thread may
 * call these methods.
 */
package p.a.y.e.a.s.e.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.lanrafen.chat.TioApplication;

/**
 * Short toasts on the main thread; an empty message shows nothing.
 */
public class ToastUtil {
    public static void show(String msg) {
        show(TioApplication.getInstance(), msg);
    }

    public static void show(Context context, String msg) {
        // A null or empty message returns before anything is posted.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, msg, Toast.LENGTH_SHORT).show());
    }

    public static void showError(Context context, String msg) {
        // The same as show; errors get no different look.
        show(context, msg);
    }
}
