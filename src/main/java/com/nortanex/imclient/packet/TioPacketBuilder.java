/*
 * Each builder fills a JSON body and wraps it in a TioPacket under its command name.
 */
package com.nortanex.imclient.packet;

import com.google.gson.JsonObject;
import com.nortanex.imclient.model.body.wx.WxFriendChatReq;

/**
 * Builds the packets that the app sends over the IM connection.
 */
public class TioPacketBuilder {
    public static final String CMD_HANDSHAKE = "handshake";
    /**
     * The _resp commands come back from the server; TioIMClient matches handshake_resp to set its
     * handshake flag.
     */
    public static final String CMD_HANDSHAKE_RESP = "handshake_resp";
    public static final String CMD_WX_FRIEND_CHAT = "wx_friend_chat";
    public static final String CMD_WX_FRIEND_CHAT_RESP = "wx_friend_chat_resp";

    /**
     * TioIMClient writes this first on every new socket, with the token taken from the session
     * cookie.
     */
    public static TioPacket getHandshakeReq(String token) {
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        return new TioPacket(CMD_HANDSHAKE, body);
    }

    /** A chat message to a friend's chat link. */
    public static TioPacket getWxFriendChatReq(WxFriendChatReq req) {
        JsonObject body = new JsonObject();
        body.addProperty("c", req.c);
        body.addProperty("chatlinkid", req.chatlinkid);
        body.addProperty("ct", req.ct);
        return new TioPacket(CMD_WX_FRIEND_CHAT, body);
    }
}
