package p.a.y.e.a.s.e.net;

import android.app.Activity;

/** The page that hosts a VideoPlayer. */
public interface VideoPlayerView {
    Activity getHostActivity();
}
