/*
 * changePwd posts an UpdatePwdReq whose parameters are initPwd (the old password) and newPwd. It
 * passes the outcome to the callback unless destroy has been called. destroy only silences
 * answers; the request itself is not cancelled.
 */
package p.a.y.e.a.s.e.net;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * Changes the signed-in user's password on the server, given the old one. After destroy no answer
 * is delivered.
 */
public class PwdModel {
    /**
     * Never reset, so after destroy every later changePwd answer is dropped too.
     */
    private boolean destroyed;

    public void changePwd(String oldPwd, String newPwd, ResultCallback.Callback<Void> callback) {
        HttpApi.post(new UpdatePwdReq(oldPwd, newPwd), new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                // Both branches check the flag, so neither success nor failure reaches a destroyed
                // owner.
                if (!destroyed) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!destroyed) {
                    callback.onFailure(msg);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    static class UpdatePwdReq extends BaseReq<Void> {
        private final String initPwd;
        private final String newPwd;

        UpdatePwdReq(String initPwd, String newPwd) {
            this.initPwd = initPwd;
            this.newPwd = newPwd;
        }

        @Override
        public String getUrl() {
            return "/mytio/user/updatePwd.tio_x";
        }

        @Override
        public TioMap<String, String> getParams() {
            return TioMap.getParamMap().append("initPwd", initPwd).append("newPwd", newPwd);
        }

        @Override
        public Type getResponseType() {
            // The anonymous TypeToken subclass keeps the generic type BaseResp<Void>, which a
            // plain class literal would erase.
            return new TypeToken<BaseResp<Void>>() {
            }.getType();
        }
    }
}
