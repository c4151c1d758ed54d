package p.a.y.e.a.s.e.net;

import com.nortanex.httpclient.model.response.UserCurrResp;

/** A page that shows the signed-in user's own profile. */
public interface UserCurrView {
    void showUserInfo(UserCurrResp resp);
}
