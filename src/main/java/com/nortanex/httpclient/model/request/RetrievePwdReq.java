/*
 * Posts a single phone number to retrievePwd; the reply's data is typed Void, so a caller reads
 * nothing from it beyond the wrapper.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 找回密码
 */
public class RetrievePwdReq extends BaseReq<Void> {
    private final String phone;

    public RetrievePwdReq(String phone) {
        this.phone = phone;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Void>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Built on a fresh map, not on super.getParams().
        return TioMap.getParamMap().append("phone", phone);
    }

    @Override
    public String getUrl() {
        return "/mytio/retrievePwd.tio_x";
    }
}
