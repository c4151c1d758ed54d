package p.a.y.e.a.s.e.net;

import android.app.Activity;
import android.view.WindowManager;

/** Keeps the screen on while the page shows (watching a video without touching the screen). */
public class ScreenHelper {
    public static void setup(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
