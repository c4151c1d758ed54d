package p.a.y.e.a.s.e.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanrafen.chat.TioApplication;

/**
 * The message-remind setting as the server last accepted it: one stored remind type (1 on, 2 off),
 * written by setRemindType and read by getNotify.
 */
public class NotifyPrefs {
    private static SharedPreferences prefs() {
        return TioApplication.getInstance().getSharedPreferences("notify_prefs", Context.MODE_PRIVATE);
    }

    public static void setRemindType(int remindType) {
        prefs().edit().putInt("remind_type", remindType).apply();
    }

    /** True when reminders are on; def when nothing is stored yet. */
    public static boolean getNotify(boolean def) {
        int type = prefs().getInt("remind_type", 0);
        return type == 0 ? def : type == 1;
    }
}
