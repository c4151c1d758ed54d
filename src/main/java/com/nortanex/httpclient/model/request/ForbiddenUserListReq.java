/*
 * Fetches one group's muted members from /mytio/group/forbiddenUserList.tio_x, sending groupid,
 * and reads the answer's data as ForbiddenUserListResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.ForbiddenUserListResp;

import java.lang.reflect.Type;

/**
 * 群禁言成员列表
 */
public class ForbiddenUserListReq extends BaseReq<ForbiddenUserListResp> {
    private final String groupId;

    public ForbiddenUserListReq(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<ForbiddenUserListResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // groupid is the only parameter; when groupId is null the request carries no parameters.
        return TioMap.getParamMap()
                .append("groupid", groupId);
    }

    @Override
    public String getUrl() {
        return "/mytio/group/forbiddenUserList.tio_x";
    }
}
