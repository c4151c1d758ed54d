/*
 * Sends a search keyword and a scope to mailList and reads the reply as BaseResp<MailListResp>,
 * whose fd and group lists hold the matching friends and groups.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.MailListResp;

import java.lang.reflect.Type;

/**
 * Searches the signed-in user's friends and groups (type null) or groups only (type "2").
 */
public class MailListReq extends BaseReq<MailListResp> {
    private final String type;
    private final String searchkey;

    public MailListReq(String type, String searchkey) {
        this.type = type;
        this.searchkey = searchkey;
    }

    @Override
    public String getUrl() {
        return "/mytio/chat/mailList.tio_x";
    }

    @Override
    public TioMap<String, String> getParams() {
        // Both values are added on top of super.getParams(); for the combined search type is null,
        // so what TioMap.append does with a null value decides whether a type field is sent.
        return super.getParams().append("type", type).append("searchkey", searchkey);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<MailListResp>>() {
        }.getType();
    }
}
