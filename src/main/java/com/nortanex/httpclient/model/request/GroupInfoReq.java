/*
 * Fetches one group by id and reads the reply as BaseResp<GroupInfoResp>, which pairs the group's
 * settings with the caller's own member record (uid, group id, role).
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.GroupInfoResp;

import java.lang.reflect.Type;

/**
 * 群信息与我在群中的身份
 */
public class GroupInfoReq extends BaseReq<GroupInfoResp> {
    private final String groupId;

    public GroupInfoReq(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<GroupInfoResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Only groupid is sent, on a fresh map rather than on top of super.getParams().
        return TioMap.getParamMap()
                .append("groupid", groupId);
    }

    @Override
    public String getUrl() {
        return "/mytio/group/info.tio_x";
    }
}
