package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.SysMsgUserStatResp;

import java.lang.reflect.Type;

/**
 * 未读消息数量
 */
public class SysMsgUserStatReq extends BaseReq<SysMsgUserStatResp> {
    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<SysMsgUserStatResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams();
    }

    @Override
    public String getUrl() {
        return "/mytio/sysmsg/userstat.tio_x";
    }
}
