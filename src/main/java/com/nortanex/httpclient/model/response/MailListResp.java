package com.nortanex.httpclient.model.response;

import java.util.List;

/**
 * The friends (fd) and groups (group) of the signed-in user that match a search keyword.
 */
public class MailListResp {
    public List<Friend> fd;
    public List<Group> group;

    public static class Friend {
        public long uid;
        public String nick;
        public String avatar;
        public String remarkname;
    }

    public static class Group {
        public String groupid;
        public String name;
        public String avatar;
        public int joinnum;
    }
}
