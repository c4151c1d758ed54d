package com.lanrafen.chat.feature.user.detail.feature.myself;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrafen.chat.R;
import com.nortanex.androidutils.page.TioFragment;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.request.UserInfoReq;
import com.nortanex.httpclient.model.response.UserInfoResp;

import p.a.y.e.a.s.e.net.ApiCallback;
import p.a.y.e.a.s.e.net.ToastUtil;

/**
 * The signed-in user's own profile: name and avatar.
 */
public class MyselfDetailFragment extends TioFragment {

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
        new UserInfoReq(getArguments().getString("userId")).get(new ApiCallback<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp info) {
                if (getView() != null) {
                    ((TextView) getView().findViewById(R.id.tv_name)).setText(info.nick);
                    ((TioImageView) getView().findViewById(R.id.iv_avatar)).loadUrl(info.avatar);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.show(msg);
            }
        });
    }
}
