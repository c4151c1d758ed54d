package p.a.y.e.a.s.e.net;

import android.app.Activity;

/**
 * Keeps track of the session page that is open, from its creation (attach) to its end (detach).
 */
public class SessionLifecycleHelper {
    private static Activity current;
    private final Activity activity;

    public SessionLifecycleHelper(Activity activity) {
        this.activity = activity;
    }

    public void attach() {
        current = activity;
    }

    public void detach() {
        if (current == activity) {
            current = null;
        }
    }
}
