package com.nortanex.androidutils.widget;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lanrafen.chat.TioApplication;

/**
 * Short toasts from any thread, shown on the main thread with the application context.
 */
public final class TioToast {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TioToast() {
    }

    public static void showShort(final String text) {
        Runnable show = () -> Toast.makeText(TioApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }
}
