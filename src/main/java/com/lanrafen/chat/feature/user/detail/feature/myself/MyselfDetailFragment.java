/*
 * Shows the signed-in user's own profile page: the fragment inflates its layout and, once the view
 * exists, hands itself and the user id to UserHeader, which fills name and avatar from the server.
 */
package com.lanrafen.chat.feature.user.detail.feature.myself;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.user.detail.feature.UserHeader;
import com.nortanex.androidutils.page.TioFragment;

/**
 * The signed-in user's own profile: name and avatar.
 */
public class MyselfDetailFragment extends TioFragment {

    /**
     * The id travels in the arguments bundle, which Android restores when it recreates the
     * fragment; onViewCreated reads it back under the same key.
     */
    public static TioFragment newInstance(String userId) {
        MyselfDetailFragment fragment = new MyselfDetailFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tio_myself_info_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UserHeader.load(this, getArguments().getString("userId"));
    }
}
