/*
 * Adds a global-layout listener to the activity's decor view. On each layout pass it measures the
 * gap between the view's height and the bottom of the visible window frame, and calls the listener
 * only when the shown or hidden state flips.
 */
package p.a.y.e.a.s.e.net;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Reports the soft keyboard showing and hiding, judged from how much of the window's height the
 * visible frame loses.
 */
public class KeyboardStateHelper {
    public interface Listener {
        void onKeyboardHidden(int height);

        void onKeyboardShown(int height);
    }

    public static void observe(Activity activity, Listener listener) {
        final View root = activity.getWindow().getDecorView();
        // A one-element array lets the lambda keep state across passes. It starts false, so
        // nothing fires until a keyboard first appears.
        final boolean[] shown = {false};
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int keyboardHeight = root.getHeight() - visible.bottom;
            // The threshold is a fifth of the root height: with a 2000 px root, a 600 px gap
            // counts as shown, while a 100 px gap does not.
            boolean nowShown = keyboardHeight > root.getHeight() / 5;
            if (nowShown != shown[0]) {
                shown[0] = nowShown;
                if (nowShown) {
                    listener.onKeyboardShown(keyboardHeight);
                } else {
                    // Hiding always reports height 0, not the last keyboard height.
                    listener.onKeyboardHidden(0);
                }
            }
        });
    }
}
