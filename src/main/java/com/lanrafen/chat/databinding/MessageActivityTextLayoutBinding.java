/*
 * Binds the message input bar: a ConstraintLayout root containing text entry, emoji, audio,
 * text-mode, more-function and send controls, plus three FrameLayout containers. inflate builds
 * the tree from the layout resource and passes its root to bind, which checks all ten children by
 * id in a fixed order and throws naming the first missing one. Every field is final and non-null
 * once the holder is built, so callers can use any control without null checks as long as they
 * keep using the tree the binding came from.
 */
package com.lanrafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanrafen.chat.R;

public final class MessageActivityTextLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as TextView, so the view under audioRecord may be any TextView subclass but not a
     * plain View.
     */
    @NonNull
    public final TextView audioRecord;

    @NonNull
    public final ImageView buttonAudioMessage;

    @NonNull
    public final ImageView buttonMoreFunctionInText;

    /**
     * The send control is a TextView while the other buttons are ImageViews. The type in the
     * layout must match, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView buttonSendMessage;

    @NonNull
    public final ImageView buttonTextMessage;

    @NonNull
    public final FrameLayout contentLayout;

    /**
     * Typed as EditText, so callers get editable text access without casting.
     */
    @NonNull
    public final EditText editTextMessage;

    @NonNull
    public final ImageView emojiButton;

    @NonNull
    public final FrameLayout sendLayout;

    @NonNull
    public final FrameLayout switchLayout;

    private MessageActivityTextLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView audioRecord,
            @NonNull ImageView buttonAudioMessage, @NonNull ImageView buttonMoreFunctionInText,
            @NonNull TextView buttonSendMessage, @NonNull ImageView buttonTextMessage,
            @NonNull FrameLayout contentLayout, @NonNull EditText editTextMessage, @NonNull ImageView emojiButton,
            @NonNull FrameLayout sendLayout, @NonNull FrameLayout switchLayout) {
        this.rootView = rootView;
        this.audioRecord = audioRecord;
        this.buttonAudioMessage = buttonAudioMessage;
        this.buttonMoreFunctionInText = buttonMoreFunctionInText;
        this.buttonSendMessage = buttonSendMessage;
        this.buttonTextMessage = buttonTextMessage;
        this.contentLayout = contentLayout;
        this.editTextMessage = editTextMessage;
        this.emojiButton = emojiButton;
        this.sendLayout = sendLayout;
        this.switchLayout = switchLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageActivityTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root keeps no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageActivityTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflate is told not to attach, so its return value is this layout's root. The caller's
        // attachToParent flag is honoured afterwards through addView, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.message_activity_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageActivityTextLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Ids are checked in field order. For example, if only editTextMessage and sendLayout were
        // absent, the first six lookups pass, the seventh breaks with id set to
        // R.id.editTextMessage, and sendLayout is never searched.
        missingId: {
            id = R.id.audioRecord;
            TextView audioRecord = rootView.findViewById(id);
            if (audioRecord == null) {
                break missingId;
            }

            id = R.id.buttonAudioMessage;
            ImageView buttonAudioMessage = rootView.findViewById(id);
            if (buttonAudioMessage == null) {
                break missingId;
            }

            id = R.id.buttonMoreFunctionInText;
            ImageView buttonMoreFunctionInText = rootView.findViewById(id);
            if (buttonMoreFunctionInText == null) {
                break missingId;
            }

            id = R.id.buttonSendMessage;
            TextView buttonSendMessage = rootView.findViewById(id);
            if (buttonSendMessage == null) {
                break missingId;
            }

            id = R.id.buttonTextMessage;
            ImageView buttonTextMessage = rootView.findViewById(id);
            if (buttonTextMessage == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            FrameLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.editTextMessage;
            EditText editTextMessage = rootView.findViewById(id);
            if (editTextMessage == null) {
                break missingId;
            }

            id = R.id.emoji_button;
            ImageView emojiButton = rootView.findViewById(id);
            if (emojiButton == null) {
                break missingId;
            }

            id = R.id.sendLayout;
            FrameLayout sendLayout = rootView.findViewById(id);
            if (sendLayout == null) {
                break missingId;
            }

            id = R.id.switchLayout;
            FrameLayout switchLayout = rootView.findViewById(id);
            if (switchLayout == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null views. The root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new MessageActivityTextLayoutBinding((ConstraintLayout) rootView, audioRecord, buttonAudioMessage,
                    buttonMoreFunctionInText, buttonSendMessage, buttonTextMessage, contentLayout, editTextMessage,
                    emojiButton, sendLayout, switchLayout);
        }
        // id still holds the last value assigned before the break, which is the id of the failing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
