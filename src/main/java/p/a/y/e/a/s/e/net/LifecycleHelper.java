package p.a.y.e.a.s.e.net;

import android.app.Activity;

/**
 * Ties the end of a page to its task's result: finish closes the page once the work it was opened
 * for is done. After destroy it does nothing.
 */
public class LifecycleHelper {
    private PageHost host;

    public LifecycleHelper(PageHost host) {
        this.host = host;
    }

    public void finish(Activity activity) {
        if (host != null && activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void destroy() {
        host = null;
    }
}
