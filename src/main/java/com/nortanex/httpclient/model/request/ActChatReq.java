/*
 * Asks /mytio/chat/actp2p.tio_x for the private chat with one user, sending only uid, and reads
 * the answer's data as ActChatResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.ActChatResp;

import java.lang.reflect.Type;

/**
 * Opens (or finds) the private chat with a friend and gives its chat link.
 */
public class ActChatReq extends BaseReq<ActChatResp> {
    private final String uid;

    /**
     * Private, so instances come only from getP2P.
     */
    private ActChatReq(String uid) {
        this.uid = uid;
    }

    public static ActChatReq getP2P(String uid) {
        return new ActChatReq(uid);
    }

    @Override
    public String getUrl() {
        return "/mytio/chat/actp2p.tio_x";
    }

    @Override
    public TioMap<String, String> getParams() {
        // append drops a null uid, so such a request goes out with no parameters.
        return super.getParams().append("uid", uid);
    }

    @Override
    public Type getResponseType() {
        // The anonymous TypeToken keeps the generic type that erasure would lose, so Gson can
        // build ActChatResp.
        return new TypeToken<BaseResp<ActChatResp>>() {
        }.getType();
    }
}
