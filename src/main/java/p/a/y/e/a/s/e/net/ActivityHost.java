package p.a.y.e.a.s.e.net;

import android.app.Activity;

/**
 * Something that runs inside an Activity and can hand it out.
 */
public interface ActivityHost {
    Activity getActivity();
}
