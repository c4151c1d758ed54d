/*
 * Binds the message actions layout: a LinearLayout root holding a page-indicator row and a
 * ViewPager. inflate builds the tree and delegates to bind, which looks up both children by id and
 * throws naming the first missing one; otherwise it returns a holder with final references.
 */
package com.lanrafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanrafen.chat.R;

public final class MessageActivityActionsLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as LinearLayout rather than View, so the view under actions_page_indicator must be a
     * LinearLayout or bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout actionsPageIndicator;

    @NonNull
    public final ViewPager viewPager;

    private MessageActivityActionsLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout actionsPageIndicator, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.actionsPageIndicator = actionsPageIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageActivityActionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageActivityActionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the layout root as the return value. addView then attaches it only
        // on request, and needs a non-null parent.
        View root = inflater.inflate(R.layout.message_activity_actions_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageActivityActionsLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.actions_page_indicator;
            LinearLayout actionsPageIndicator = rootView.findViewById(id);
            if (actionsPageIndicator == null) {
                break missingId;
            }

            // This lookup expects the androidx.viewpager ViewPager. The same id is a ViewPager2 in
            // the mall main layout, which is harmless only because findViewById searches this tree
            // alone.
            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new MessageActivityActionsLayoutBinding((LinearLayout) rootView, actionsPageIndicator, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
