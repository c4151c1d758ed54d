/*
 * Asks the withdrawAccount findAll path for every account, with no request fields of its own, and
 * parses the reply as BaseResp wrapping UserRecieverAccountResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.UserRecieverAccountResp;

import java.lang.reflect.Type;

public class UserRecieverAccountReq extends BaseReq<UserRecieverAccountResp> {
    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<UserRecieverAccountResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Delegates unchanged, so the request carries only what the BaseReq getParams supplies.
        return super.getParams();
    }

    @Override
    public String getUrl() {
        return "/mytio/withdrawAccount/findAll.tio_x";
    }
}
