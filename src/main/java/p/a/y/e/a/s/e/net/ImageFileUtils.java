package p.a.y.e.a.s.e.net;

import java.util.Locale;

/** Tells picture formats apart by the file's name. */
public class ImageFileUtils {
    public static boolean isGif(String path) {
        return path != null && path.toLowerCase(Locale.ROOT).endsWith(".gif");
    }

    public static boolean isWebp(String path) {
        return path != null && path.toLowerCase(Locale.ROOT).endsWith(".webp");
    }
}
