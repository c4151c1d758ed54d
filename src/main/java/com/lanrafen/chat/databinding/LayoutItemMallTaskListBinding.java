/*
 * Wraps one inflated task-list item layout and keeps typed references to its eight child views
 * under a FrameLayout root, so callers avoid repeated lookups. The inflate overloads build the
 * view tree from the layout resource and hand its root to bind, which looks up each child by id
 * and builds the holder. bind can also be called directly on a view that is already inflated.
 * Every reference is final and set once, so a binding stays tied to the tree it was built from.
 */
package com.lanrafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrafen.chat.R;

public final class LayoutItemMallTaskListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivPriceBean;

    @NonNull
    public final ProgressBar pgrDaySign;

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvIconText;

    @NonNull
    public final TextView tvPgrDaySign;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that instances come only from bind, which has already checked that every view is
     * non-null.
     */
    private LayoutItemMallTaskListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPriceBean,
            @NonNull ProgressBar pgrDaySign, @NonNull TextView tvBtn, @NonNull TextView tvDesc,
            @NonNull TextView tvIconText, @NonNull TextView tvPgrDaySign, @NonNull TextView tvPrice,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivPriceBean = ivPriceBean;
        this.pgrDaySign = pgrDaySign;
        this.tvBtn = tvBtn;
        this.tvDesc = tvDesc;
        this.tvIconText = tvIconText;
        this.tvPgrDaySign = tvPgrDaySign;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemMallTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemMallTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false even when attaching, so that inflate returns the layout's own root rather
        // than the parent, and a non-null parent still supplies layout params. If attachToParent
        // is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_item_mall_task_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemMallTaskListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming exactly the view
        // that failed. For example, if tv_desc is absent, tv_btn has already passed and id holds
        // R.id.tv_desc when the block exits.
        missingId: {
            id = R.id.iv_price_bean;
            ImageView ivPriceBean = rootView.findViewById(id);
            if (ivPriceBean == null) {
                break missingId;
            }

            id = R.id.pgr_day_sign;
            ProgressBar pgrDaySign = rootView.findViewById(id);
            if (pgrDaySign == null) {
                break missingId;
            }

            id = R.id.tv_btn;
            TextView tvBtn = rootView.findViewById(id);
            if (tvBtn == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_icon_text;
            TextView tvIconText = rootView.findViewById(id);
            if (tvIconText == null) {
                break missingId;
            }

            id = R.id.tv_pgr_day_sign;
            TextView tvPgrDaySign = rootView.findViewById(id);
            if (tvPgrDaySign == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the passed view to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new LayoutItemMallTaskListBinding((FrameLayout) rootView, ivPriceBean, pgrDaySign, tvBtn, tvDesc,
                    tvIconText, tvPgrDaySign, tvPrice, tvTitle);
        }
        // Turns the numeric id into its resource name so the error message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
