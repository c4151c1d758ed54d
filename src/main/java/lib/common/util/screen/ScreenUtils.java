package lib.common.util.screen;

import android.content.res.Resources;

/**
 * Conversions between dp and pixels on this screen.
 */
public class ScreenUtils {
    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int px2dp(float px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }
}
