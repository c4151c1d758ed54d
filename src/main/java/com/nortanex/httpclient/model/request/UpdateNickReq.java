/*
 * One-field profile update: the nick goes under the key nick on a fresh map to updateNick, and the
 * response type is the one the base class gives.
 */
package com.nortanex.httpclient.model.request;

import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.TioMap;

/**
 * Saves the signed-in user's nick.
 */
public class UpdateNickReq extends BaseReq<Void> {
    private final String nick;

    public UpdateNickReq(String nick) {
        this.nick = nick;
    }

    @Override
    public TioMap<String, String> getParams() {
        return TioMap.getParamMap().append("nick", nick);
    }

    @Override
    public String getUrl() {
        return "/mytio/user/updateNick.tio_x";
    }
}
