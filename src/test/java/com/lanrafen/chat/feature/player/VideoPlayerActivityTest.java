/*
 * Checks the video player screen under Robolectric. launch goes through the activity's own static
 * launch helper from the application context, checks the resulting intent and builds the activity
 * from it. Each test then drives playback through ShadowVideoView's recorded state and listeners.
 * The ActivityController steps the lifecycle so pause, resume and destroy can be matched to the
 * video state, while back presses and error callbacks are invoked directly.
 */
package com.lanrafen.chat.feature.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.VideoView;

import org.robolectric.RuntimeEnvironment;

import com.lanrafen.chat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    private static final String URL = "http://127.0.0.1/video/clip.mp4";

    private ActivityController<VideoPlayerActivity> launch(String url) {
        Application app = RuntimeEnvironment.getApplication();
        VideoPlayerActivity.launch(app, url);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so the
        // helper must set it.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return Robolectric.buildActivity(VideoPlayerActivity.class, started).setup();
    }

    @Test
    public void playsUrlPausesResumesAndReleasesWithPage() {
        ActivityController<VideoPlayerActivity> controller = launch(URL);
        VideoView video = controller.get().findViewById(R.id.videoView);
        ShadowVideoView shadow = shadowOf(video);
        assertEquals(URL, shadow.getVideoURIString());
        // The shadow never prepares media by itself, so the prepared callback is fired by hand,
        // and the player starts playback from it.
        shadow.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        controller.pause();
        assertEquals(ShadowVideoView.PAUSE, shadow.getCurrentVideoState());
        controller.resume();
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        controller.pause().stop().destroy();
        assertEquals(ShadowVideoView.STOP, shadow.getCurrentVideoState());
    }

    @Test
    public void backGoesToPlayerFirst() throws Exception {
        VideoPlayerActivity activity = launch(URL).get();
        VideoView video = activity.findViewById(R.id.videoView);
        // The player's media controller sits in a private field named controller, which is read by
        // reflection so the test can show it. show(0) keeps it up with no timeout.
        java.lang.reflect.Field controllerField = activity.player.getClass().getDeclaredField("controller");
        controllerField.setAccessible(true);
        android.widget.MediaController mediaController = (android.widget.MediaController) controllerField.get(activity.player);
        mediaController.setMediaPlayer(video);
        mediaController.show(0);
        assertTrue(mediaController.isShowing());
        // The first back press only hides the visible controller; the page stays open until the
        // second press.
        activity.onBackPressed();
        assertFalse(mediaController.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(ShadowVideoView.STOP, shadowOf(video).getCurrentVideoState());
    }

    @Test
    public void missingUrlOrPlaybackErrorClosesWithMessage() {
        VideoPlayerActivity noUrl = launch(null).get();
        assertTrue(noUrl.isFinishing());
        assertEquals("视频地址无效", ShadowToast.getTextOfLatestToast());

        VideoPlayerActivity broken = launch(URL).get();
        VideoView video = broken.findViewById(R.id.videoView);
        // Returning true marks the error as handled, and the player then closes with a message.
        assertTrue(shadowOf(video).getOnErrorListener().onError(null, 1, 0));
        assertTrue(broken.isFinishing());
        assertEquals("无法播放此视频", ShadowToast.getTextOfLatestToast());
        assertNotEquals(0, broken.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
