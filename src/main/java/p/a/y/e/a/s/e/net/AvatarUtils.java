package p.a.y.e.a.s.e.net;

import android.net.Uri;

import lib.common.util.UrlUtils;

/**
 * Urls of pictures as the server gives them (often a path on the server) made loadable.
 */
public class AvatarUtils {
    public static String resolveUrl(String url) {
        return UrlUtils.resolve(url);
    }

    /** As resolveUrl, with the characters that a url can't hold (spaces, CJK) percent-encoded. */
    public static String encode(String url) {
        if (url == null || url.isEmpty()) {
            return url;
        }
        return resolveUrl(Uri.encode(url, ":/?&=%#@"));
    }
}
