package com.nortanex.imclient.model.body.wx;

import com.nortanex.imclient.model.body.wx.msg.InnerMsgType;

/**
 * A message to a friend: its kind (ct, an InnerMsgType number), its content (c: the text, or the
 * JSON of an image, file or location) and the chat link it goes to.
 */
public class WxFriendChatReq {
    public final String c;
    public final int chatlinkid;
    public final int ct;

    public WxFriendChatReq(String c, int chatlinkid) {
        this(c, chatlinkid, InnerMsgType.TEXT.value);
    }

    public WxFriendChatReq(String c, int chatlinkid, int ct) {
        this.c = c;
        this.chatlinkid = chatlinkid;
        this.ct = ct;
    }
}
