package p.a.y.e.a.s.e.net;

import com.lanrafen.chat.TioApplication;
import com.nortanex.httpclient.HttpPrefs;

/**
 * The chat server's base address, from the app's server setting.
 */
public class ServerConfig {
    public static String baseUrl() {
        return HttpPrefs.getBaseUrl(TioApplication.getInstance());
    }
}
