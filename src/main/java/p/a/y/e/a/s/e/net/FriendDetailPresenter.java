/*
 * Drives the friend-profile page. init sets up the view, loadData fetches the profile for the
 * view's uid and keeps it for openDetail, and onClick deletes the friend and closes the page. The
 * destroyed flag set by destroy stops late answers from touching the view, but failures still show
 * their message as a toast.
 */
package p.a.y.e.a.s.e.net;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lanrafen.chat.R;
import com.nortanex.httpclient.model.request.OperReq;
import com.nortanex.httpclient.model.request.UserInfoReq;
import com.nortanex.httpclient.model.response.UserInfoResp;

/**
 * Loads the friend's profile from the server for the page, shows it in detail, and deletes the
 * friend (then the page closes). Refusals show the server's message.
 */
public class FriendDetailPresenter {
    private final FriendDetailView view;
    private UserInfoResp info;
    /**
     * Checked in the callbacks because network answers can arrive after the page has been
     * destroyed.
     */
    private boolean destroyed;

    public FriendDetailPresenter(FriendDetailView view) {
        this.view = view;
    }

    public void init() {
        view.initViews();
    }

    public void loadData() {
        new UserInfoReq(view.getUid()).get(new ApiCallback<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp resp) {
                if (!destroyed) {
                    // Kept so openDetail can build its dialog from the last loaded profile.
                    info = resp;
                    view.showUserInfo(resp);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    /** The whole profile in a dialog (nothing until it has loaded). */
    public void openDetail(Context context, String uid) {
        if (info == null) {
            return;
        }
        // Empty remark names and null country, city or sign become empty strings, so the text
        // never shows "null"; a country "X" with no city gives the location "X " with a trailing
        // space.
        String text = context.getString(R.string.tio_detail_format, info.nick,
                TextUtils.isEmpty(info.remarkname) ? "" : info.remarkname, uid,
                (info.country == null ? "" : info.country) + " " + (info.city == null ? "" : info.city),
                info.sign == null ? "" : info.sign);
        new AlertDialog.Builder(context).setTitle(R.string.tio_detail_title).setMessage(text)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** An option of the friend dialog: delete the friend. */
    public void onClick(View v) {
        if (v.getId() != R.id.tio_del_friend) {
            return;
        }
        OperReq.delFriend(view.getUid()).post(new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // getMessage returns the server's message, which HttpApi's bridge stores on the
                // callback before calling onSuccess.
                ToastUtil.show(getMessage());
                // The page is closed only if it still exists; a null activity means the page is
                // already detached.
                if (!destroyed && view.getActivity() != null) {
                    view.getActivity().finish();
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
