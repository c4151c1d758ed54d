/*
 * Lists the groups the caller has joined: no arguments, and the reply is read as a BaseResp
 * wrapping a list of GroupInfoResp.Group, the same group type that GroupInfoReq returns nested.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.GroupInfoResp;
import java.util.List;

import java.lang.reflect.Type;

/**
 * 我加入的群
 */
public class MyGroupListReq extends BaseReq<List<GroupInfoResp.Group>> {

    /**
     * Takes nothing, since the request carries no per-call values.
     */
    public MyGroupListReq() {
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<List<GroupInfoResp.Group>>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // A fresh map with nothing appended, so no form fields are added here.
        return TioMap.getParamMap();
    }

    @Override
    public String getUrl() {
        return "/mytio/group/list.tio_x";
    }
}
