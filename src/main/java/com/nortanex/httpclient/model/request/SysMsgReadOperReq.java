package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 消息已读
 */
public class SysMsgReadOperReq extends BaseReq<Object> {
    private final String lastid;

    public SysMsgReadOperReq(String lastid) {
        this.lastid = lastid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams().append("lastid", lastid);
    }

    @Override
    public String getUrl() {
        return "/mytio/sysmsg/readoper.tio_x";
    }
}
