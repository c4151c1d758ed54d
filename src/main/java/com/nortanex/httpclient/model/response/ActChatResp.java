package com.nortanex.httpclient.model.response;

/**
 * The chat that the server opened (or already had): its chat link.
 */
public class ActChatResp {
    public Chat chat;

    public static class Chat {
        public Long chatlinkid;
        public long uid;
        public String name;
        public String avatar;
    }
}
