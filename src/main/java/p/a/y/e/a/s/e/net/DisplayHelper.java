/*
 * Reads the screen height in pixels from the context's display metrics.
 */
package p.a.y.e.a.s.e.net;

import android.content.Context;

/**
 * Screen metrics.
 */
public class DisplayHelper {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
