package com.nortanex.imclient.model.body.wx;

/**
 * A text message to a friend: the text (c) and the chat link it goes to.
 */
public class WxFriendChatReq {
    public final String c;
    public final int chatlinkid;

    public WxFriendChatReq(String c, int chatlinkid) {
        this.c = c;
        this.chatlinkid = chatlinkid;
    }
}
