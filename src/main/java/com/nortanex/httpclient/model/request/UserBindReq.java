/*
 * Binds a phone or email to a user: bindType picks which, uid names the user, bindData is the
 * phone number or address, and code is the one sent to it; all four are posted to bind, with the
 * reply read as BaseResp<String>.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/** Binds a first phone ("2") or email ("3") to the user with the code sent to it. */
public class UserBindReq extends BaseReq<String> {
    private final String bindType;
    private final String uid;
    private final String bindData;
    private final String code;

    /**
     * All four arguments are Strings, in the order bindType, uid, bindData, code; swapping two
     * still compiles.
     */
    public UserBindReq(String bindType, String uid, String bindData, String code) {
        this.bindType = bindType;
        this.uid = uid;
        this.bindData = bindData;
        this.code = code;
    }

    @Override
    public String getUrl() {
        return "/mytio/user/bind.tio_x";
    }

    @Override
    public TioMap<String, String> getParams() {
        // Built on a fresh map, so only these four fields are sent.
        return TioMap.getParamMap()
                .append("bindType", bindType)
                .append("uid", uid)
                .append("bindData", bindData)
                .append("code", code);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }
}
