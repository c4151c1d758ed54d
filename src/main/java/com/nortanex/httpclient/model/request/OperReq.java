/*
 * Runs friend operations on one uid through a single oper endpoint; the constructor is private, so
 * instances come only from the two factories, which pick the oper string and return the request
 * typed as BaseReq<String>.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 好友操作：删除好友，加入或移出黑名单
 */
public class OperReq extends BaseReq<String> {
    private final String uid;
    private final String oper;

    /**
     * Private so that oper is always one of addBlack, removeBlack or delFriend, as chosen by the
     * factories below.
     */
    private OperReq(String uid, String oper) {
        this.uid = uid;
        this.oper = oper;
    }

    /** add true puts uid on the blacklist, false takes it off. */
    public static BaseReq<String> blacklist(String uid, boolean add) {
        // Example: blacklist(uid, false) sends oper=removeBlack.
        return new OperReq(uid, add ? "addBlack" : "removeBlack");
    }

    public static BaseReq<String> delFriend(String uid) {
        return new OperReq(uid, "delFriend");
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // All three actions share one URL, so oper is the only field that tells them apart in the
        // request.
        return super.getParams().append("uid", uid).append("oper", oper);
    }

    @Override
    public String getUrl() {
        return "/mytio/friend/oper.tio_x";
    }
}
