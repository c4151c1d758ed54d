/*
 * Turns message reminders on or off by posting remindFlag to updateRemind; the reply is read as
 * BaseResp<Void>.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/** Message reminders on ("1") or off ("2"). */
public class UpdateRemindReq extends BaseReq<Void> {
    private final String remindFlag;

    public UpdateRemindReq(String remindFlag) {
        this.remindFlag = remindFlag;
    }

    /**
     * Gives back the flag exactly as passed to the constructor, so a caller can still read the
     * requested setting from the request object.
     */
    public String getRemindFlag() {
        return remindFlag;
    }

    @Override
    public String getUrl() {
        return "/mytio/user/updateRemind.tio_x";
    }

    @Override
    public TioMap<String, String> getParams() {
        return TioMap.getParamMap()
                .append("remindFlag", remindFlag);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Void>>() {
        }.getType();
    }
}
