/*
 * Every accessor opens the "user_session" preferences through the application instance. Writes use
 * apply, which updates memory at once and writes to disk in the background. The uid is stored as a
 * long; the other values, the "0"/"1" flags included, are stored as strings.
 */
package p.a.y.e.a.s.e.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanrafen.chat.TioApplication;

/**
 * The signed-in user (uid, login name, phone, email) and their settings, kept in the app's
 * preferences across restarts.
 */
public class UserSession {
    private static SharedPreferences prefs() {
        return TioApplication.getInstance().getSharedPreferences("user_session", Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        return prefs().getString(key, null);
    }

    private static void set(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void signIn(long uid, String account, String phone, String email) {
        // All four values are written in one edit; a null string removes its key, so its getter
        // returns null.
        prefs().edit().putLong("uid", uid).putString("account", account).putString("phone", phone)
                .putString("email", email).apply();
    }

    public static void clear() {
        // Every key goes, the setting flags included, so they read their defaults again; the IM
        // message store is cleared as well.
        prefs().edit().clear().apply();
        com.nortanex.imclient.ImMessageStore.clear();
    }

    public static long getUid() {
        // 0 when nobody is signed in.
        return prefs().getLong("uid", 0);
    }

    public static String getAccount() {
        return get("account");
    }

    public static String getPhone() {
        return get("phone");
    }

    /**
     * Changes this one key and leaves the others.
     */
    public static void setPhone(String phone) {
        set("phone", phone);
    }

    public static String getEmail() {
        return get("email");
    }

    public static void setEmail(String email) {
        set("email", email);
    }

    /** "1" when do-not-disturb is on; "0" (off) when never set. */
    public static String getDoNotDisturb() {
        return prefs().getString("do_not_disturb", "0");
    }

    public static void setDoNotDisturb(String flag) {
        set("do_not_disturb", flag);
    }

    /** "1" when messages vibrate; "1" when never set. */
    public static String getVibrate() {
        return prefs().getString("vibrate", "1");
    }

    public static void setVibrate(String flag) {
        set("vibrate", flag);
    }

    /** "1" when messages ring; "1" when never set. */
    public static String getRingtone() {
        return prefs().getString("ringtone", "1");
    }

    public static void setRingtone(String flag) {
        set("ringtone", flag);
    }
}
