/*
 * Resets a password with a code: type picks phone or email, account names it, code is the one sent
 * there, and the new password goes twice; the five values are posted as form fields to resetPwd
 * and the reply is read as BaseResp<Void>.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/** Resets the password of the phone ("2") or email ("3") account with the code sent to it. */
public class UpdatePwdNewReq extends BaseReq<Void> {
    private final String type;
    private final String account;
    private final String code;
    private final String newPwd;
    private final String confirmPwd;

    /**
     * All five arguments are Strings in the order type, account, code, newPwd, confirmPwd, so
     * swapping two still compiles but sends the values under the wrong keys.
     */
    public UpdatePwdNewReq(String type, String account, String code, String newPwd, String confirmPwd) {
        this.type = type;
        this.account = account;
        this.code = code;
        this.newPwd = newPwd;
        this.confirmPwd = confirmPwd;
    }

    @Override
    public String getUrl() {
        return "/mytio/user/resetPwd.tio_x";
    }

    @Override
    public TioMap<String, String> getParams() {
        // confirmPwd is sent beside newPwd with no comparison here; the keys match the
        // constructor's names.
        return TioMap.getParamMap()
                .append("type", type)
                .append("account", account)
                .append("code", code)
                .append("newPwd", newPwd)
                .append("confirmPwd", confirmPwd);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Void>>() {
        }.getType();
    }
}
