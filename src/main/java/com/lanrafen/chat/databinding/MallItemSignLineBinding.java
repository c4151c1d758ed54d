/*
 * Holds typed references to a step label and its connecting line view inside a LinearLayout root,
 * for one sign-in line item. inflate builds the tree from the layout resource and passes its root
 * to bind, which checks both children by id before constructing the holder.
 */
package com.lanrafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrafen.chat.R;

public final class MallItemSignLineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvStep;

    /**
     * Typed as plain View, so any widget with that id satisfies the lookup without a cast failing.
     */
    @NonNull
    public final View tvStepLine;

    private MallItemSignLineBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStep,
            @NonNull View tvStepLine) {
        this.rootView = rootView;
        this.tvStep = tvStep;
        this.tvStepLine = tvStepLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MallItemSignLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MallItemSignLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the item root. Attaching happens
        // separately and only when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.mall_item_sign_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MallItemSignLineBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // With tv_step present but tv_step_line absent, the second break leaves id at
        // R.id.tv_step_line, and the thrown message names that resource.
        missingId: {
            id = R.id.tv_step;
            TextView tvStep = rootView.findViewById(id);
            if (tvStep == null) {
                break missingId;
            }

            id = R.id.tv_step_line;
            View tvStepLine = rootView.findViewById(id);
            if (tvStepLine == null) {
                break missingId;
            }

            return new MallItemSignLineBinding((LinearLayout) rootView, tvStep, tvStepLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
