// Generated-style data-binding class for layout tio_video_player_activity (the data-binding build step is not run here).
package com.lanrafen.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TioVideoPlayerActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.VideoView videoView;

    protected TioVideoPlayerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
    }
}
