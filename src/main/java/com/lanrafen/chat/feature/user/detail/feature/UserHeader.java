/*
 * Fetches one user's profile from the server and, when the reply comes, writes the nick into the
 * calling fragment's tv_name view and loads the avatar URL into its iv_avatar view, so that
 * fragment's layout needs both ids. A failed request only shows its message as a toast.
 */
package com.lanrafen.chat.feature.user.detail.feature;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanrafen.chat.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.request.UserInfoReq;
import com.nortanex.httpclient.model.response.UserInfoResp;

import p.a.y.e.a.s.e.net.ApiCallback;
import p.a.y.e.a.s.e.net.ToastUtil;

/**
 * Loads a user from the server into a detail fragment's tv_name and iv_avatar.
 */
public final class UserHeader {
    private UserHeader() {
    }

    public static void load(Fragment fragment, String userId) {
        new UserInfoReq(userId).get(new ApiCallback<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp info) {
                // The reply is asynchronous and may come after the fragment's view is gone; then
                // nothing is written.
                if (fragment.getView() != null) {
                    ((TextView) fragment.getView().findViewById(R.id.tv_name)).setText(info.nick);
                    ((TioImageView) fragment.getView().findViewById(R.id.iv_avatar)).loadUrl(info.avatar);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.show(msg);
            }
        });
    }
}
