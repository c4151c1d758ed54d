package p.a.y.e.a.s.e.net;

import android.app.Activity;

import com.nortanex.httpclient.model.request.IsFriendReq;

/**
 * Finds out whether the user of the page is the signed-in user or a friend (asking the server),
 * then lets the page show its fragment. A refusal shows the server's message and closes the page.
 */
public class UserDetailPresenter {
    private final UserDetailView view;
    private boolean destroyed;

    public UserDetailPresenter(UserDetailView view) {
        this.view = view;
    }

    public void load(String uid) {
        if (uid.equals(String.valueOf(UserSession.getUid()))) {
            view.showDetailFragment(true);
            return;
        }
        new IsFriendReq(uid).get(new ApiCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                if (!destroyed) {
                    view.showDetailFragment(data != null && data == 1);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!destroyed) {
                    ToastUtil.show(msg);
                    if (view instanceof Activity) {
                        ((Activity) view).finish();
                    }
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
