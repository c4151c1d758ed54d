/*
 * Shows a friend application from a non-friend. newInstance packs the user id and the
 * NonFriendApply model into the arguments. onViewCreated shows the greeting, wires the agree
 * button and lets UserHeader load name and avatar. Agreeing posts the application id to the
 * server, and the button stays disabled while the request is open.
 */
package com.lanrafen.chat.feature.user.detail.feature.nonfriendapply;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.user.detail.feature.UserHeader;
import com.lanrafen.chat.feature.user.detail.model.NonFriendApply;
import com.nortanex.androidutils.page.TioFragment;
import com.nortanex.httpclient.model.request.DealApplyReq;
import com.nortanex.httpclient.model.response.DealApplyResp;

import p.a.y.e.a.s.e.net.ApiCallback;
import p.a.y.e.a.s.e.net.ToastUtil;

/**
 * A non-friend who asked to be friends: name, avatar, the greeting, and agreeing to the application.
 */
public class NonFriendApplyFragment extends TioFragment {

    /**
     * The model is stored as a Serializable, which NonFriendApply implements, so it survives the
     * fragment being recreated.
     */
    public static TioFragment newInstance(String userId, NonFriendApply model) {
        NonFriendApplyFragment fragment = new NonFriendApplyFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putSerializable("model", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_non_friend_apply, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NonFriendApply model = (NonFriendApply) getArguments().getSerializable("model");
        ((TextView) view.findViewById(R.id.tv_greet)).setText(model.greet);
        // The tapped view is the agree button itself, so agree can disable and relabel it.
        view.findViewById(R.id.btn_agree).setOnClickListener(v -> agree(model, (TextView) v));
        UserHeader.load(this, getArguments().getString("userId"));
    }

    /** Agrees on the server; the button then says so and stays disabled. */
    private void agree(NonFriendApply model, TextView button) {
        // The button is disabled first so a second tap cannot post the same application again
        // while the request is open.
        button.setEnabled(false);
        new DealApplyReq(String.valueOf(model.applyId)).post(new ApiCallback<DealApplyResp>() {
            @Override
            public void onSuccess(DealApplyResp resp) {
                ToastUtil.show(getMessage());
                button.setText(R.string.tio_already_passed);
            }

            @Override
            public void onFailure(String msg) {
                // Only a failure enables the button again, so the user can retry agreeing.
                button.setEnabled(true);
                ToastUtil.show(msg);
            }
        });
    }
}
