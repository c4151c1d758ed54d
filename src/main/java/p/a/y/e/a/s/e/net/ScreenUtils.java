package p.a.y.e.a.s.e.net;

import android.content.res.Resources;

/**
 * Screen metrics that need no context.
 */
public class ScreenUtils {
    /** The screen height in pixels. */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
