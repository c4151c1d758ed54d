/*
 * Requests the detail of one trans record by its numeric id, posting it to the detail path and
 * expecting a BaseResp wrapping TransDetailResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.TransDetailResp;

import java.lang.reflect.Type;

public class TransAmountDetailReq extends BaseReq<TransDetailResp> {
    public Long id;

    public TransAmountDetailReq(Long id) {
        this.id = id;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<TransDetailResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // String concatenation turns the Long into text, so a null id is sent as the text "null"
        // rather than left out.
        return TioMap.getParamMap().append("id", id + "");
    }

    @Override
    public String getUrl() {
        return "/mytio/trans/detail.tio_x";
    }
}
