/*
 * Sends a group id and a mode to /mytio/group/forbiddenAll.tio_x and reads the answer's data as a
 * plain String.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 全员禁言: mode 1 开启, 2 关闭
 */
public class ForbiddenAllReq extends BaseReq<String> {
    private final String groupId;
    private final String mode;

    public ForbiddenAllReq(String groupId, String mode) {
        this.groupId = groupId;
        this.mode = mode;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // mode is passed through as given, unchecked, so a caller's value reaches the server as
        // is; a null groupId or mode is omitted.
        return TioMap.getParamMap()
                .append("groupid", groupId)
                .append("mode", mode);
    }

    @Override
    public String getUrl() {
        return "/mytio/group/forbiddenAll.tio_x";
    }
}
