package p.a.y.e.a.s.e.net;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.curr.detail.CurrDetailActivity;
import com.nortanex.httpclient.model.BaseReq;

/**
 * Sends one profile change from the profile page: on success "tio_save_ok" and the page reloads
 * from the server; a refusal shows the server's message.
 */
class ProfileSaver {
    static void save(CurrDetailActivity activity, BaseReq<Void> req) {
        req.setCancelTag(activity);
        req.request(new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                ToastUtil.show(activity, activity.getString(R.string.tio_save_ok));
                CurrDetailActivity.getPresenter(activity).refresh();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.show(activity, msg);
            }
        });
    }
}
