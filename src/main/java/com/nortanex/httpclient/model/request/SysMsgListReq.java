package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.SysMsgListResp;

import java.lang.reflect.Type;

/**
 * 获取消息列表
 */
public class SysMsgListReq extends BaseReq<SysMsgListResp> {
    private String pageNumber;

    public SysMsgListReq(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<SysMsgListResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams().append("pageNumber", pageNumber);
    }

    @Override
    public String getUrl() {
        return "/mytio/sysmsg/list.tio_x";
    }
}
