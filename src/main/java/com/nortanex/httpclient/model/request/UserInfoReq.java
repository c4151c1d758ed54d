/*
 * Fetches one user's profile by uid from user/info and reads it as BaseResp<UserInfoResp>.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.UserInfoResp;

import java.lang.reflect.Type;

/**
 * 用户资料
 */
public class UserInfoReq extends BaseReq<UserInfoResp> {
    private final String uid;

    public UserInfoReq(String uid) {
        this.uid = uid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<UserInfoResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // uid is added on top of super.getParams(), so any base parameters go along with it.
        return super.getParams().append("uid", uid);
    }

    @Override
    public String getUrl() {
        return "/mytio/user/info.tio_x";
    }
}
