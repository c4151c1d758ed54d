// Generated-style view binding for layout activity_mainl_discovery (the view-binding build step is not run here).
package com.lanrafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrafen.chat.R;

/**
 * View binding for the discovery screen: bind looks up five child views by id and wraps them
 * together with the LinearLayout root.
 */
public final class ActivityMainlDiscoveryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivGoback;
    @NonNull
    public final ImageView ivReload;
    @NonNull
    public final ProgressBar pgr;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final WebView web;

    /**
     * Private; instances come only from inflate or bind.
     */
    private ActivityMainlDiscoveryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoback,
                                          @NonNull ImageView ivReload, @NonNull ProgressBar pgr,
                                          @NonNull TextView tvTitle, @NonNull WebView web) {
        this.rootView = rootView;
        this.ivGoback = ivGoback;
        this.ivReload = ivReload;
        this.pgr = pgr;
        this.tvTitle = tvTitle;
        this.web = web;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainlDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the root's
        // layout_ attributes take effect only once a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainlDiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The inflater is always told not to attach, so the call returns the inflated root itself
        // rather than the parent; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.activity_mainl_discovery, parent, false);
        // attachToParent true with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainlDiscoveryBinding bind(@NonNull View rootView) {
        // The findViewById results are passed straight through with no null check, so an id
        // missing from the layout leaves that field null instead of throwing here.
        return new ActivityMainlDiscoveryBinding((LinearLayout) rootView, rootView.findViewById(R.id.iv_goback),
                rootView.findViewById(R.id.iv_reload), rootView.findViewById(R.id.pgr),
                rootView.findViewById(R.id.tv_title), rootView.findViewById(R.id.web));
    }
}
