package com.nortanex.httpclient.model.response;

import java.util.ArrayList;

/**
 * The friends that may be invited into a group.
 */
public class ApplyGroupFdListResp extends ArrayList<ApplyGroupFdListResp.Friend> {
    public static class Friend {
        public long uid;
        public String nick;
        public String avatar;
        public String remarkname;
    }
}
