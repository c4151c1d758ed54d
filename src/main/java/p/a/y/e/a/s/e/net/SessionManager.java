package p.a.y.e.a.s.e.net;

import com.lanrafen.chat.TioApplication;
import com.nortanex.httpclient.HttpPrefs;

/**
 * Ends the session on this device: the signed-in user and the server's session cookie.
 */
public class SessionManager {
    public static void clear() {
        UserSession.clear();
        HttpPrefs.setCookie(TioApplication.getInstance(), null);
    }
}
