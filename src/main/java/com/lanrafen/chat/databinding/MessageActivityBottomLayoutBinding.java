/*
 * Binds the message bottom layout, whose LinearLayout root contains an emoticon picker. bind
 * checks a single child and takes the second field straight from the root. inflate builds the tree
 * and delegates to bind.
 */
package com.lanrafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrafen.chat.R;
import com.lanrafen.chat.widget.emotion.EmoticonPickerView;

public final class MessageActivityBottomLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EmoticonPickerView emoticonPickerView;

    /**
     * Refers to the same object as rootView, because the layout's root carries this id. It is
     * public, while rootView is private.
     */
    @NonNull
    public final LinearLayout messageActivityBottomLayout;

    private MessageActivityBottomLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull EmoticonPickerView emoticonPickerView, @NonNull LinearLayout messageActivityBottomLayout) {
        this.rootView = rootView;
        this.emoticonPickerView = emoticonPickerView;
        this.messageActivityBottomLayout = messageActivityBottomLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageActivityBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageActivityBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the layout root as the inflated result. If attachToParent is true
        // and parent is null, addView throws.
        View root = inflater.inflate(R.layout.message_activity_bottom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageActivityBottomLayoutBinding bind(@NonNull View rootView) {
        // Only one child needs a lookup, so no labelled block is used. A missing picker throws at
        // once with its resource name.
        EmoticonPickerView emoticonPickerView = rootView.findViewById(R.id.emoticon_picker_view);
        if (emoticonPickerView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.emoticon_picker_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reuses the root instead of searching, so this field can never be missing. A root that is
        // not a LinearLayout throws ClassCastException here.
        LinearLayout messageActivityBottomLayout = (LinearLayout) rootView;

        return new MessageActivityBottomLayoutBinding((LinearLayout) rootView, emoticonPickerView,
                messageActivityBottomLayout);
    }
}
