/*
 * Opens a user's profile and chooses which detail fragment to show inside it. start,
 * startWithCheck and startDetail put the user id, an optional NonFriendApply model and a force
 * flag into the intent. startWithCheck can first ask the server whether the user is a friend. Once
 * created, the activity asks UserDetailPresenter to load the user. The UserDetailView callback
 * showDetailFragment then picks the own-profile, friend, non-friend-application or non-friend
 * fragment from the friend flag, the logged-in uid and whether a model is present.
 */
package com.lanrafen.chat.feature.user.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lanrafen.chat.R;
import com.lanrafen.chat.databinding.TioUserInfoActivityBinding;
import com.lanrafen.chat.feature.user.detail.feature.friend.FriendDetailFragment;
import com.lanrafen.chat.feature.user.detail.feature.myself.MyselfDetailFragment;
import com.lanrafen.chat.feature.user.detail.feature.nonfriend.NonFriendDetailFragment;
import com.lanrafen.chat.feature.user.detail.feature.nonfriendapply.NonFriendApplyFragment;
import com.lanrafen.chat.feature.user.detail.model.NonFriendApply;
import com.nortanex.androidutils.page.BaseFragment;
import com.nortanex.androidutils.page.TioActivity;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.request.IsFriendReq;

import p.a.y.e.a.s.e.net.HttpApi;
import p.a.y.e.a.s.e.net.HttpResponse;
import p.a.y.e.a.s.e.net.ResponseCallback;
import p.a.y.e.a.s.e.net.StatusBarHelper;
import p.a.y.e.a.s.e.net.UserDetailPresenter;
import p.a.y.e.a.s.e.net.UserDetailView;
import p.a.y.e.a.s.e.net.UserSession;

public class UserDetailActivity extends TioActivity implements UserDetailView {

    public UserDetailPresenter presenter;
    public TioUserInfoActivityBinding binding;

    public static void start(Context context, String userId) {
        startWithCheck(context, userId, false, false);
    }

    /**
     * Returns the id that startDetail put into the intent, or null if the intent carries none.
     */
    public final String getUid() {
        return getIntent().getStringExtra("userId");
    }

    /**
     * @param userId   传入的uid
     * @param checkFriend 为true时先确认是好友再打开
     */
    public static void startWithCheck(final Context context, final String userId, boolean checkFriend, final boolean forceAddOrDel) {

        if (checkFriend) {
            HttpApi.request(context, new IsFriendReq(String.valueOf(userId)), new ResponseCallback<BaseResp<Integer>>() {
                @Override
                public void onSuccess(HttpResponse<BaseResp<Integer>> response) {
                    Integer data = response.body().getData();
                    // The screen opens only when the response data is exactly 1. Null data, any
                    // other value or a failed request opens nothing.
                    if (data != null && data == 1) {
                        // 是好友
                        startDetail(context, userId, null, forceAddOrDel);
                    }
                }

                @Override
                public void onFailure(HttpResponse<BaseResp<Integer>> response) {
                    super.onFailure(response);
                }
            });
        } else {
            startDetail(context, userId, null, forceAddOrDel);
        }


    }

    public static void startDetail(Context context, String userId, @Nullable NonFriendApply model, boolean forceAddOrDel) {
        // A null context or an empty user id does nothing and gives no feedback.
        if (context == null) {
            return;
        }
        if (!TextUtils.isEmpty(userId)) {
            Intent intent = new Intent(context, UserDetailActivity.class);
            intent.putExtra("userId", userId);
            intent.putExtra("EXTRA_MODEL_NON_FRIEND_APPLY", model);
            intent.putExtra("forceAddorDel", forceAddOrDel);
            // Starting an activity from a context that is not an Activity, such as the
            // application, requires FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    public boolean useDefaultStatusBar() {
        // Returns false because onCreate makes the status bar translucent itself and then pushes
        // the content down below it.
        return false;
    }

    public final NonFriendApply getNonFriendApply() {
        return (NonFriendApply) getIntent().getSerializableExtra("EXTRA_MODEL_NON_FRIEND_APPLY");
    }

    public boolean isForceAddOrDel() {
        return getIntent().getBooleanExtra("forceAddorDel", false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setTranslucent(this);
        binding = DataBindingUtil.setContentView(this, R.layout.tio_user_info_activity);
        // With a translucent status bar, the content would sit under it, so the container gets a
        // top margin equal to the status bar height.
        addMarginTopEqualStatusBarHeight(binding.flContainer);
        presenter = new UserDetailPresenter(this);
        loadUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    public void loadUserInfo() {
        String uid = getUid();
        // If the intent has no uid, no load starts and no fragment is ever added.
        if (presenter != null && uid != null) {
            presenter.load(uid);
        }
    }

    @Override
    public void showDetailFragment(boolean isFriend) {
        final BaseFragment fragment;
        if (isFriend) {
            //判断是否是自己
            String currentUid = String.valueOf(UserSession.getUid());
            boolean isMyself = currentUid != null && currentUid.equals(getUid());
            if (isMyself) {
                //自己
                fragment = MyselfDetailFragment.newInstance(getUid());
            } else {
                //其他好友
                fragment = FriendDetailFragment.newInstance(getUid(), isForceAddOrDel());
            }
        } else {
            // For a non-friend, a NonFriendApply model in the intent selects the application
            // fragment, which receives the model; without a model, the plain non-friend fragment
            // is shown.
            NonFriendApply model = getNonFriendApply();
            //非好友申请
            if (model != null) {
                fragment = NonFriendApplyFragment.newInstance(getUid(), model);
            } else {
                //非好友
                fragment = NonFriendDetailFragment.newInstance(getUid(), isForceAddOrDel());
            }
        }
        // The container id must be set before addFragment so that the fragment is placed into
        // flContainer.
        fragment.setContainerId(binding.flContainer.getId());
        addFragment(fragment);
    }
}
