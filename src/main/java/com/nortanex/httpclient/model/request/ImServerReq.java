package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.response.ImServerResp;

import java.lang.reflect.Type;

/**
 * Asks the chat server (at the app's server setting) for the address of its IM socket.
 */
public class ImServerReq extends BaseReq<ImServerResp> {
    @Override
    public String getUrl() {
        return "/mytio/im/server.tio_x";
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<ImServerResp>>() {
        }.getType();
    }
}
