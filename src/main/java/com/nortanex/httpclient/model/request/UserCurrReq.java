/*
 * Calls the user curr path with no parameters or files of its own, relying on the BaseReq
 * defaults, and parses the reply as BaseResp wrapping UserCurrResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.response.UserCurrResp;

import java.lang.reflect.Type;

public class UserCurrReq extends BaseReq<UserCurrResp> {
    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<UserCurrResp>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return "/mytio/user/curr.tio_x";
    }
}
