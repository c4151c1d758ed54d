/*
 * Binds the message screen layout: a LinearLayout root holding an audio-playback layout, a message
 * RecyclerView and a new-message tip text. inflate builds the tree and delegates to bind, which
 * checks three children by id and throws naming the first missing one. The fourth field is taken
 * directly from the root.
 */
package com.lanrafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanrafen.chat.R;
import com.nortanex.audiorecord.TioAudioLayout;

public final class MessageFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TioAudioLayout layoutPlayAudio;

    /**
     * Holds the same object as rootView, because the layout root is this view. It is public, while
     * rootView is private.
     */
    @NonNull
    public final LinearLayout messageActivityLayout;

    @NonNull
    public final RecyclerView messageListView;

    @NonNull
    public final TextView tvNewMsgTip;

    private MessageFragmentBinding(@NonNull LinearLayout rootView, @NonNull TioAudioLayout layoutPlayAudio,
            @NonNull LinearLayout messageActivityLayout, @NonNull RecyclerView messageListView,
            @NonNull TextView tvNewMsgTip) {
        this.rootView = rootView;
        this.layoutPlayAudio = layoutPlayAudio;
        this.messageActivityLayout = messageActivityLayout;
        this.messageListView = messageListView;
        this.tvNewMsgTip = tvNewMsgTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false returns the layout root. If attachToParent is true, addView then adds it
        // and requires a non-null parent.
        View root = inflater.inflate(R.layout.message_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.layoutPlayAudio;
            TioAudioLayout layoutPlayAudio = rootView.findViewById(id);
            if (layoutPlayAudio == null) {
                break missingId;
            }

            // The root is reused rather than searched, so no id is assigned and this step cannot
            // break the block. A root that is not a LinearLayout throws ClassCastException here.
            LinearLayout messageActivityLayout = (LinearLayout) rootView;

            id = R.id.messageListView;
            RecyclerView messageListView = rootView.findViewById(id);
            if (messageListView == null) {
                break missingId;
            }

            // If tv_newMsgTip is missing, id moves from R.id.messageListView to R.id.tv_newMsgTip
            // before the break, so the error names that view.
            id = R.id.tv_newMsgTip;
            TextView tvNewMsgTip = rootView.findViewById(id);
            if (tvNewMsgTip == null) {
                break missingId;
            }

            return new MessageFragmentBinding((LinearLayout) rootView, layoutPlayAudio, messageActivityLayout,
                    messageListView, tvNewMsgTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
