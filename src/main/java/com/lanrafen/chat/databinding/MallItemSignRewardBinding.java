/*
 * Binds the sign-reward item layout: a ConstraintLayout root with a CardView, a success image and
 * three text views. inflate creates the view tree and passes its root to bind, which checks the
 * five children in declaration order. bind either throws naming the first missing id or builds the
 * holder. A binding never refreshes its references, so a new tree needs a new bind call.
 */
package com.lanrafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanrafen.chat.R;

public final class MallItemSignRewardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as CardView, so the view under cd_data must be that class or a subclass; otherwise the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CardView cdData;

    @NonNull
    public final ImageView ivSignSuccess;

    @NonNull
    public final TextView tvData;

    @NonNull
    public final TextView tvReward;

    @NonNull
    public final TextView tvWeekly;

    private MallItemSignRewardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cdData,
            @NonNull ImageView ivSignSuccess, @NonNull TextView tvData, @NonNull TextView tvReward,
            @NonNull TextView tvWeekly) {
        this.rootView = rootView;
        this.cdData = cdData;
        this.ivSignSuccess = ivSignSuccess;
        this.tvData = tvData;
        this.tvReward = tvReward;
        this.tvWeekly = tvWeekly;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MallItemSignRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no layout params are inferred for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MallItemSignRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.mall_item_sign_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MallItemSignRewardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Lookups run in a fixed order, so when several views are missing only the first is
        // reported. With both tv_data and tv_weekly absent, the error names tv_data.
        missingId: {
            id = R.id.cd_data;
            CardView cdData = rootView.findViewById(id);
            if (cdData == null) {
                break missingId;
            }

            id = R.id.iv_sign_success;
            ImageView ivSignSuccess = rootView.findViewById(id);
            if (ivSignSuccess == null) {
                break missingId;
            }

            id = R.id.tv_data;
            TextView tvData = rootView.findViewById(id);
            if (tvData == null) {
                break missingId;
            }

            id = R.id.tv_reward;
            TextView tvReward = rootView.findViewById(id);
            if (tvReward == null) {
                break missingId;
            }

            id = R.id.tv_weekly;
            TextView tvWeekly = rootView.findViewById(id);
            if (tvWeekly == null) {
                break missingId;
            }

            return new MallItemSignRewardBinding((ConstraintLayout) rootView, cdData, ivSignSuccess, tvData, tvReward,
                    tvWeekly);
        }
        // Reached only through a break, so id always holds the value of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
