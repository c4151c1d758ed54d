/*
 * Asks the isFriend endpoint about a single uid and reads the reply's data as an Integer inside
 * BaseResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 是否是好友：1 是，0 否
 */
public class IsFriendReq extends BaseReq<Integer> {
    private final String uid;

    public IsFriendReq(String uid) {
        this.uid = uid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Integer>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Builds on super.getParams() rather than a fresh map, then adds uid.
        return super.getParams().append("uid", uid);
    }

    @Override
    public String getUrl() {
        return "/mytio/friend/isFriend.tio_x";
    }
}
