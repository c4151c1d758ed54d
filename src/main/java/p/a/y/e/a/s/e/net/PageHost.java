package p.a.y.e.a.s.e.net;

import android.app.Activity;

/**
 * A page as the helpers that serve it see it (TioActivity provides getActivity).
 */
public interface PageHost {
    Activity getActivity();
}
