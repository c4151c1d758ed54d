package lib.common.util;

import p.a.y.e.a.s.e.net.ServerConfig;

/**
 * Server resource addresses: a path the server gives is resolved against the server's address.
 */
public class UrlUtils {
    public static String resolve(String url) {
        if (url == null || url.isEmpty() || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return ServerConfig.baseUrl() + (url.startsWith("/") ? url : "/" + url);
    }
}
