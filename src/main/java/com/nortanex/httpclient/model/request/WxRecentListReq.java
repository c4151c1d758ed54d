/*
 * Calls the wx recent path with no parameters or files of its own, relying on the BaseReq
 * defaults, and parses the reply as BaseResp wrapping WxRecentListResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.response.WxRecentListResp;

import java.lang.reflect.Type;

public class WxRecentListReq extends BaseReq<WxRecentListResp> {

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<WxRecentListResp>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return "/mytio/wx/recent.tio_x";
    }
}
