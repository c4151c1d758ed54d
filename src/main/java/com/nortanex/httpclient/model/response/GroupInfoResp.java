package com.nortanex.httpclient.model.response;

import java.io.Serializable;

/**
 * A group's settings and the signed-in user's place in it.
 */
public class GroupInfoResp implements Serializable {
    public Group group;
    public GroupUser groupuser;

    public static class Group implements Serializable {
        public String id;
        public String name;
        public String avatar;
        /** owner uid */
        public long uid;
        public int joinnum;
        /** 防骚扰: 1 on, 2 off */
        public int harassflag;
        /** 进群审核: 1 on */
        public int joinmode;
        /** 好友校验: 2 on */
        public int friendflag;
        /** 允许退群: 2 on */
        public int exitflag;
        /** 全员禁言: 1 on, 2 off */
        public int forbiddenflag;

        public boolean isAntiHarassment() {
            return harassflag == 1;
        }

        public boolean isAllMuted() {
            return forbiddenflag == 1;
        }
    }

    public static class GroupUser implements Serializable {
        public long uid;
        public String groupid;
        /** 1 owner, 2 member, 3 manager */
        public int grouprole;
    }
}
