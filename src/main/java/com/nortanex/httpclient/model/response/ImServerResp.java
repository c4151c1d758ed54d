package com.nortanex.httpclient.model.response;

/**
 * The address of the chat server's IM socket.
 */
public class ImServerResp {
    public String ip;
    public int port;
}
