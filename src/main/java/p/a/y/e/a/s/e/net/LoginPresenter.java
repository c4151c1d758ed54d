/*
 * login validates the two fields, then posts a LoginReq. On success it stores the user in
 * UserSession and restarts the IM connection. It then saves the login name for LoginName.last and
 * replaces the login page with MainActivity. destroy clears the view, so a late success still
 * updates session and IM but opens no page.
 */
package p.a.y.e.a.s.e.net;

import android.app.Activity;

import com.lanrafen.chat.feature.main.MainActivity;
import com.nortanex.androidutils.widget.edittext.TioEditText;
import com.nortanex.httpclient.model.request.LoginReq;
import com.nortanex.httpclient.model.response.LoginResp;

/**
 * Signs in with the login name and password of the login page; on success the session is stored
 * and the login page gives way to the main screen.
 */
public class LoginPresenter {
    private LoginView view;

    public LoginPresenter(LoginView view) {
        this.view = view;
    }

    public void login(TioEditText phoneInput, TioEditText pwdInput, Activity activity) {
        String loginName = phoneInput.getSubmitText();
        String pwd = pwdInput.getSubmitText();
        // The login name is checked before the password, so only the first missing field is
        // reported.
        if (loginName == null) {
            ToastUtil.show(activity, activity.getString(com.lanrafen.chat.R.string.account_input_phone));
            return;
        }
        if (pwd == null) {
            ToastUtil.show(activity, activity.getString(com.lanrafen.chat.R.string.hint_input_password));
            return;
        }
        LoginReq req = new LoginReq(loginName, pwd);
        // Tags the request with this presenter, so it can be cancelled by that tag.
        req.setCancelTag(this);
        HttpApi.post(req, new ApiCallback<LoginResp>() {
            @Override
            public void onSuccess(LoginResp user) {
                UserSession.signIn(user.id, user.loginname, user.phone, user.email);
                // signIn runs first, so the reconnect after the disconnect happens with the new
                // user's session already stored.
                com.nortanex.imclient.TioIMClient.getInstance().disconnect();
                com.nortanex.imclient.TioIMClient.getInstance().connect();
                LoginName.save(loginName);
                // The view is null after destroy, so no page is started or finished then.
                if (view != null) {
                    MainActivity.start(view.getActivity());
                    view.getActivity().finish();
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failures toast on the activity passed to login, not on the view, so they still
                // show after destroy.
                ToastUtil.show(activity, msg);
            }
        });
    }

    public void destroy() {
        view = null;
    }
}
