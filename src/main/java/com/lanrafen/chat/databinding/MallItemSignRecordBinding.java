/*
 * Binds the sign-record item layout, a ConstraintLayout that holds a count text and a time text.
 * inflate creates the tree and delegates to bind, which resolves each child by id and fails fast
 * with the name of the first missing one; otherwise it returns a holder whose fields never change.
 */
package com.lanrafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanrafen.chat.R;

public final class MallItemSignRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvTime;

    /**
     * Only bind calls this, after both lookups have succeeded.
     */
    private MallItemSignRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNum,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvNum = tvNum;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MallItemSignRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MallItemSignRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only supplies layout params here. It receives the view through
        // addView when attachToParent is true, and that call throws on a null parent.
        View root = inflater.inflate(R.layout.mall_item_sign_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MallItemSignRecordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.tv_num;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException, even
            // though both children were found.
            return new MallItemSignRecordBinding((ConstraintLayout) rootView, tvNum, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
