/*
 * Asks for the details of one group join application, chosen by its id, and reads the reply as
 * BaseResp<GroupApplyInfoResp>, which holds the application and the invited users.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.GroupApplyInfoResp;

import java.lang.reflect.Type;

/**
 * 入群申请详情
 */
public class GroupApplyInfoReq extends BaseReq<GroupApplyInfoResp> {
    private final String applyId;

    public GroupApplyInfoReq(String applyId) {
        this.applyId = applyId;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<GroupApplyInfoResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // The id is sent under the key aid; the Java field name applyId plays no part in the
        // request.
        return TioMap.getParamMap()
                .append("aid", applyId);
    }

    @Override
    public String getUrl() {
        return "/mytio/group/applyInfo.tio_x";
    }
}
