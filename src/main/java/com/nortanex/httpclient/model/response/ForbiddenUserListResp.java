/*
 * Filled from the reply's total and list fields.
 */
package com.nortanex.httpclient.model.response;

import java.util.List;

/**
 * The muted members of a group.
 */
public class ForbiddenUserListResp {
    /**
     * Taken from the reply as sent; nothing here ties it to list.size().
     */
    public int total;
    public List<User> list;

    public int getTotal() {
        return total;
    }

    public static class User {
        public long uid;
        public String nick;
        public String avatar;
    }
}
