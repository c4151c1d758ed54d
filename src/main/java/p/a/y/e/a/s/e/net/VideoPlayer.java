package p.a.y.e.a.s.e.net;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

/**
 * Plays one video url in the platform's VideoView with its media controller. Pausing the page
 * pauses playback and remembers the position; resuming goes on from there; release stops it.
 * A missing url or a playback error is told to the user and closes the page.
 */
public class VideoPlayer {
    private final VideoPlayerView view;
    private VideoView videoView;
    private MediaController controller;
    private int resumePosition = -1;

    public VideoPlayer(VideoPlayerView view) {
        this.view = view;
    }

    public void init(VideoView videoView, String url) {
        this.videoView = videoView;
        Activity activity = view.getHostActivity();
        if (TextUtils.isEmpty(url)) {
            fail("视频地址无效");
            return;
        }
        controller = new MediaController(activity);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setOnPreparedListener(mp -> videoView.start());
        videoView.setOnErrorListener((mp, what, extra) -> {
            fail("无法播放此视频");
            return true;
        });
        videoView.setVideoURI(Uri.parse(url));
        videoView.requestFocus();
    }

    private void fail(String msg) {
        Activity activity = view.getHostActivity();
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    /** Back first hides the controller when it shows; otherwise playback stops and the page may go. */
    public boolean handleBackPressed() {
        if (controller != null && controller.isShowing()) {
            controller.hide();
            return true;
        }
        if (videoView != null) {
            videoView.stopPlayback();
        }
        return false;
    }

    public void onPause() {
        if (videoView != null && controller != null) {
            resumePosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    public void onResume() {
        if (videoView != null && controller != null && resumePosition >= 0) {
            videoView.seekTo(resumePosition);
            videoView.start();
            resumePosition = -1;
        }
    }

    public void release() {
        if (controller != null) {
            controller.hide();
        }
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }
}
