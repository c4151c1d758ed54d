package p.a.y.e.a.s.e.net;

import android.content.Context;

import com.lanrafen.chat.TioApplication;

/**
 * The login name: the one last signed in with, kept to prefill the login page.
 */
public class LoginName {
    private static final String PREFS = "login_name";

    /** The login name last signed in with, or null. */
    public static String last() {
        return TioApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("name", null);
    }

    /** The signed-in user's login name. */
    public static String current() {
        return UserSession.getAccount();
    }

    static void save(String loginName) {
        TioApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("name", loginName).apply();
    }
}
