package p.a.y.e.a.s.e.net;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * Window looks of the screens: style 1 is a white status bar with dark icons; any other style
 * leaves the theme's status bar.
 */
public class WindowStyleHelper {
    public static final int STYLE_LIGHT = 1;

    public static void apply(Activity activity, int style) {
        if (style != STYLE_LIGHT) {
            return;
        }
        activity.getWindow().setStatusBarColor(Color.WHITE);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
