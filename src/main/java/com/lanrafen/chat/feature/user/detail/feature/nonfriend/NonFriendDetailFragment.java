/*
 * Shows the profile of a user who is not a friend: the fragment stores the user id and a flag in
 * its arguments, inflates its own layout, and lets UserHeader load name and avatar once the view
 * exists.
 */
package com.lanrafen.chat.feature.user.detail.feature.nonfriend;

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
 * A user who is no friend: name and avatar.
 */
public class NonFriendDetailFragment extends TioFragment {

    /**
     * Build the fragment through this factory, because onViewCreated reads userId back from the
     * arguments bundle set here, which also survives the fragment being recreated.
     */
    public static TioFragment newInstance(String userId, boolean forceAddOrDel) {
        NonFriendDetailFragment fragment = new NonFriendDetailFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putBoolean("forceAddorDel", forceAddOrDel);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tio_non_friend_info_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UserHeader.load(this, getArguments().getString("userId"));
    }
}
