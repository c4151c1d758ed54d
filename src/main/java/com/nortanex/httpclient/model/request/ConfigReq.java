/*
 * ConfigManager.load sends this with get to /mytio/sys/config.tio_x, with no parameters, and
 * stores the data it reads as ConfigResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.response.ConfigResp;

import java.lang.reflect.Type;

/**
 * The server's app config (country codes).
 */
public class ConfigReq extends BaseReq<ConfigResp> {
    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<ConfigResp>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return "/mytio/sys/config.tio_x";
    }
}
