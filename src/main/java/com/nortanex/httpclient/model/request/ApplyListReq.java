/*
 * Calls /mytio/friend/applyList.tio_x with the base class's empty parameter map and reads the
 * answer's data as ApplyListResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.response.ApplyListResp;

import java.lang.reflect.Type;

/**
 * 好友申请列表
 */
public class ApplyListReq extends BaseReq<ApplyListResp> {
    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<ApplyListResp>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return "/mytio/friend/applyList.tio_x";
    }
}
