package com.nortanex.httpclient.model.response;

import java.util.List;

/**
 * An invitation into a group that waits for review, and the invited users.
 */
public class GroupApplyInfoResp {
    public GroupApply apply;
    public List<GroupApplyItem> items;

    public static class GroupApply {
        public long id;
        public String groupid;
        public String groupname;
        public String groupavator;
        public long srcuid;
        public String srcnick;
        /** 1 approved, 2 waiting, 3 refused */
        public int status;
    }

    public static class GroupApplyItem {
        public long uid;
        public String nick;
        public String avatar;
    }
}
