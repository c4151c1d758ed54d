/*
 * Sends a group id and a search key to /mytio/group/applyGroupFdList.tio_x and reads the answer's
 * data as ApplyGroupFdListResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.ApplyGroupFdListResp;

import java.lang.reflect.Type;

/**
 * 可邀请入群的好友 (不在群中), 按关键字过滤
 */
public class ApplyGroupFdListReq extends BaseReq<ApplyGroupFdListResp> {
    private final String groupId;
    private final String searchKey;

    public ApplyGroupFdListReq(String groupId, String searchKey) {
        this.groupId = groupId;
        this.searchKey = searchKey;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<ApplyGroupFdListResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Parameters go out in insertion order, groupid then searchkey; a null search key is left
        // out of the request entirely rather than sent empty.
        return TioMap.getParamMap()
                .append("groupid", groupId)
                .append("searchkey", searchKey);
    }

    @Override
    public String getUrl() {
        return "/mytio/group/applyGroupFdList.tio_x";
    }
}
