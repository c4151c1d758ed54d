/*
 * Posts an application id and a message id to /mytio/group/dealApply.tio_x; the answer's data is
 * read as a plain String.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 同意入群申请
 */
public class DealGroupApplyReq extends BaseReq<String> {
    private final String applyId;
    private final String msgId;

    public DealGroupApplyReq(String applyId, String msgId) {
        this.applyId = applyId;
        this.msgId = msgId;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // The ids go out under the short keys aid and mid, in that order; either one is omitted
        // when null.
        return TioMap.getParamMap()
                .append("aid", applyId)
                .append("mid", msgId);
    }

    @Override
    public String getUrl() {
        return "/mytio/group/dealApply.tio_x";
    }
}
