/*
 * Builds one call to the code-sending endpoint: the constructor fixes captcha, type and account,
 * getParams turns them into form fields of the same names, getUrl names the path, and
 * getResponseType hands over a Gson TypeToken so the reply is read as BaseResp<String>.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/** Sends a verification code to the bound phone (type "2") or email ("3") account, after the captcha. */
public class GetCodeReq extends BaseReq<String> {
    private final String captcha;
    private final String type;
    private final String account;

    public GetCodeReq(String captcha, String type, String account) {
        this.captcha = captcha;
        this.type = type;
        this.account = account;
    }

    @Override
    public String getUrl() {
        return "/mytio/sms/send.tio_x";
    }

    @Override
    public TioMap<String, String> getParams() {
        // A fresh parameter map is used, not super.getParams(), so only these three fields go into
        // the request.
        return TioMap.getParamMap()
                .append("captcha", captcha)
                .append("type", type)
                .append("account", account);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }
}
