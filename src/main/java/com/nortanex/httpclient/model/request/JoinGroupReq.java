/*
 * Invites users into a group: the group id and a joined string of user ids are posted to
 * joinGroup, and the reply is read as BaseResp<String>.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 邀请好友入群: uids 以逗号分隔
 */
public class JoinGroupReq extends BaseReq<String> {
    private final String groupId;
    private final String uids;

    public JoinGroupReq(String groupId, String uids) {
        this.groupId = groupId;
        this.uids = uids;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // uids goes out as one string, so the caller must join the ids itself, e.g. "101,102" for
        // two users; nothing here checks its format or whether it is empty.
        return TioMap.getParamMap()
                .append("groupid", groupId)
                .append("uids", uids);
    }

    @Override
    public String getUrl() {
        return "/mytio/group/joinGroup.tio_x";
    }
}
