/*
 * Sends one application id to /mytio/friend/dealApply.tio_x and reads the answer's data as
 * DealApplyResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.DealApplyResp;

import java.lang.reflect.Type;

/**
 * 同意好友申请
 */
public class DealApplyReq extends BaseReq<DealApplyResp> {
    private final String applyId;

    public DealApplyReq(String applyId) {
        this.applyId = applyId;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<DealApplyResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // super.getParams gives a fresh empty map, so applyid is the only parameter, and none at
        // all when applyId is null.
        return super.getParams().append("applyid", applyId);
    }

    @Override
    public String getUrl() {
        return "/mytio/friend/dealApply.tio_x";
    }
}
