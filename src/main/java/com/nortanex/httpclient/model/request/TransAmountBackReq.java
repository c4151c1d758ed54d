/*
 * Describes one call to the trans back endpoint. The constructor stores id and chatlinkid,
 * getParams sends both as string parameters, getUrl gives the relative path, and getResponseType
 * tells the caller to parse the reply as BaseResp wrapping TransDetailResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.TransDetailResp;

import java.lang.reflect.Type;

public class TransAmountBackReq extends BaseReq<TransDetailResp> {
    public String id;
    public String chatlinkid;

    public TransAmountBackReq(String id, String chatlinkid) {
        this.id = id;
        this.chatlinkid = chatlinkid;
    }

    @Override
    public Type getResponseType() {
        // An anonymous TypeToken subclass keeps the generic argument, which a plain class literal
        // would lose to erasure.
        return new TypeToken<BaseResp<TransDetailResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return TioMap.getParamMap()
                .append("id", id)
                .append("chatlinkid", chatlinkid);
    }

    @Override
    public String getUrl() {
        return "/mytio/trans/back.tio_x";
    }
}
