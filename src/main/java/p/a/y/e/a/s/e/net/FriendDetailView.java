/*
 * Implemented by the friend-profile page that FriendDetailPresenter drives: it supplies the
 * friend's uid and host activity and shows the profile once it has loaded.
 */
package p.a.y.e.a.s.e.net;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.nortanex.httpclient.model.response.UserInfoResp;

/**
 * The friend-profile page.
 */
public interface FriendDetailView {
    @NonNull
    String getUid();

    boolean isForceAddOrDel();

    void initViews();

    void showUserInfo(UserInfoResp model);

    FragmentActivity getActivity();
}
