/*
 * Posts a captcha token, an account type and the account to /mytio/sms/sendBind.tio_x; the
 * answer's data is read as a plain String.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/** Sends a verification code to a phone ("2") or email ("3") that is to be bound, after the captcha (token). */
public class GetCodeBindReq extends BaseReq<String> {
    private final String token;
    private final String type;
    private final String account;

    public GetCodeBindReq(String token, String type, String account) {
        this.token = token;
        this.type = type;
        this.account = account;
    }

    @Override
    public String getUrl() {
        return "/mytio/sms/sendBind.tio_x";
    }

    @Override
    public TioMap<String, String> getParams() {
        // Sent in the order token, type, account; append leaves out any that is null, and type is
        // passed as given, unchecked.
        return TioMap.getParamMap()
                .append("token", token)
                .append("type", type)
                .append("account", account);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }
}
