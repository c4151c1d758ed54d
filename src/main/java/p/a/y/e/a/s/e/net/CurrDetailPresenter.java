package p.a.y.e.a.s.e.net;

import com.nortanex.httpclient.model.request.UserCurrReq;
import com.nortanex.httpclient.model.response.UserCurrResp;

/**
 * Loads the signed-in user's profile (UserCurrReq) for the profile page; after detach answers are
 * dropped. A failed load shows the server's message.
 */
public class CurrDetailPresenter {
    private UserCurrView view;

    public CurrDetailPresenter(UserCurrView view) {
        this.view = view;
    }

    public void refresh() {
        UserCurrReq req = new UserCurrReq();
        req.setCancelTag(view);
        req.get(new ApiCallback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp resp) {
                if (view != null && resp != null) {
                    view.showUserInfo(resp);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    ToastUtil.show(msg);
                }
            }
        });
    }

    public void detach() {
        view = null;
    }
}
