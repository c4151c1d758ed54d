/*
 * Plays one video whose URL travels as the intent extra "EXTRA_VIDEO_URL". launch writes that
 * extra and getVideoUrl reads it back during onCreate. onCreate applies the theme and screen setup
 * before the data-binding layout is inflated, then builds the VideoPlayer around the bound video
 * view. The activity passes itself to the player as its VideoPlayerView, and getHostActivity hands
 * the player this activity.
 */
package com.lanrafen.chat.feature.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lanrafen.chat.R;
import com.lanrafen.chat.databinding.TioVideoPlayerActivityBinding;
import com.nortanex.androidutils.page.TioActivity;

import p.a.y.e.a.s.e.net.ScreenHelper;
import p.a.y.e.a.s.e.net.ThemeHelper;
import p.a.y.e.a.s.e.net.VideoPlayer;
import p.a.y.e.a.s.e.net.VideoPlayerView;

/**
 * Full-screen player page. Back presses, pause, resume and destroy are forwarded to the
 * VideoPlayer, which exists from onCreate on.
 */
public class VideoPlayerActivity extends TioActivity implements VideoPlayerView {
    public VideoPlayer player;

    public static void launch(Context context, String videoUrl) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("EXTRA_VIDEO_URL", videoUrl);
        // Starting an activity from a context that is not an Activity, such as the application or
        // a service, requires FLAG_ACTIVITY_NEW_TASK, and Android throws without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        ScreenHelper.setup(this);
        TioVideoPlayerActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.tio_video_player_activity);
        player = new VideoPlayer(this);
        // player must be assigned here, because every later lifecycle callback and onBackPressed
        // dereferences it without a null check.
        player.init(binding.videoView, getVideoUrl());
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the press and returns true, the activity stays open; only an
        // unconsumed press finishes the page.
        if (player.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        player.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        player.onResume();
    }

    public final String getVideoUrl() {
        // Intent.getStringExtra returns null when the activity was started without the extra, for
        // example not through launch, and that null goes to player.init.
        return getIntent().getStringExtra("EXTRA_VIDEO_URL");
    }
}
