package p.a.y.e.a.s.e.net;

import android.content.Context;

/**
 * Screen metrics.
 */
public class ScreenUtil {
    /** The screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
