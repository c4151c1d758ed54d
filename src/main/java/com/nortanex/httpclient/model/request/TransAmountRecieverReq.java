/*
 * Builds the trans reciever call with the same id and chatlinkid parameters and the same
 * TransDetailResp reply type as the back request; only the path differs.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.TransDetailResp;

import java.lang.reflect.Type;

public class TransAmountRecieverReq extends BaseReq<TransDetailResp> {
    public String id;
    public String chatlinkid;

    public TransAmountRecieverReq(String id, String chatlinkid) {
        this.id = id;
        this.chatlinkid = chatlinkid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<TransDetailResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Both values are passed on as given, with no check, so a caller must supply the id and
        // chatlinkid the server expects.
        return TioMap.getParamMap()
                .append("id", id)
                .append("chatlinkid", chatlinkid);

    }

    @Override
    public String getUrl() {
        return "/mytio/trans/reciever.tio_x";
    }
}
