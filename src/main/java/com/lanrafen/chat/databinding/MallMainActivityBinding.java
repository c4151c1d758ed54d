/*
 * Holds the main mall screen's tab strip and page pager under a RelativeLayout root. inflate
 * builds the tree and hands its root to bind, which checks both views by id and throws naming the
 * first missing one.
 */
package com.lanrafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.aries.ui.view.tab.CommonTabLayout;
import com.lanrafen.chat.R;

public final class MallMainActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view under R.id.tabLayout must be a CommonTabLayout, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final CommonTabLayout tabLayout;

    /**
     * This is the androidx ViewPager2. The same id name, R.id.viewPager, is bound as the older
     * ViewPager in the actions layout. Each binding searches only its own tree, so the ids do not
     * clash, but this layout's view must be a ViewPager2.
     */
    @NonNull
    public final ViewPager2 viewPager;

    private MallMainActivityBinding(@NonNull RelativeLayout rootView, @NonNull CommonTabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MallMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MallMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the result is the layout root itself. If attachToParent is
        // true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.mall_main_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MallMainActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.tabLayout;
            CommonTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new MallMainActivityBinding((RelativeLayout) rootView, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
