// Generated-style view binding for layout fragment_mall_task_list (the view-binding build step is not run here).
package com.lanrafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanrafen.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for the task list: the root itself is the SmartRefreshLayout, so rootView and
 * smartRefreshLayout are the same object and only rv is looked up.
 */
public final class FragmentMallTaskListBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    private FragmentMallTaskListBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView rv,
                                        @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.rv = rv;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMallTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes get no layout params until a container
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMallTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflated without attaching, so the root view is returned rather than the parent.
        View root = inflater.inflate(R.layout.fragment_mall_task_list, parent, false);
        // A null parent here throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMallTaskListBinding bind(@NonNull View rootView) {
        // rv is the only child view looked up; if it is missing, the exception names its id.
        RecyclerView rv = rootView.findViewById(R.id.rv);
        if (rv == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.rv));
        }
        // The root must itself be a SmartRefreshLayout; any other root type throws
        // ClassCastException.
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;
        // The same instance is passed twice, as root and as the refresh layout field.
        return new FragmentMallTaskListBinding(smartRefreshLayout, rv, smartRefreshLayout);
    }
}
