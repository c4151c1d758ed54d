// Part of the chat-server stand-in: groups (owner, managers, members, settings flags, muted
// members), join applications made by invitations that need review, and the friendships that the
// invite list reads.
package com.lanrafen.stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class GroupApi {
    /** Group roles as the app reads them: 1 owner, 2 member, 3 manager. */
    public static final int ROLE_OWNER = 1, ROLE_MEMBER = 2, ROLE_MANAGER = 3;
    /** Application states: 1 approved, 2 waiting, 3 refused. */
    public static final int APPLY_APPROVED = 1, APPLY_WAITING = 2, APPLY_REFUSED = 3;

    public static class Group {
        public final String id;
        public String name;
        public String avatar = "";
        public final long owner;
        /** member uid to role, in joining order */
        public final Map<Long, Integer> members = Collections.synchronizedMap(new LinkedHashMap<>());
        public final Set<Long> muted = Collections.synchronizedSet(new LinkedHashSet<>());
        /** 1 on, 2 off */
        public int harassflag = 2;
        /** 1 joining needs the owner's review, 2 free */
        public int joinmode = 2;
        /** 2 on, 1 off */
        public int friendflag = 1;
        /** 2 members may leave, 1 not */
        public int exitflag = 2;
        /** 1 all muted, 2 not */
        public int forbiddenflag = 2;

        Group(String id, String name, long owner) {
            this.id = id;
            this.name = name;
            this.owner = owner;
        }

        public boolean isMember(long uid) {
            return members.containsKey(uid);
        }

        boolean canManage(long uid) {
            Integer role = members.get(uid);
            return role != null && (role == ROLE_OWNER || role == ROLE_MANAGER);
        }
    }

    /** An invitation that waits for the owner's review. */
    public static class Apply {
        public final long id;
        public final String groupid;
        public final long srcuid;
        public final List<Long> uids;
        /** the id of the notice that the owner received */
        public final long msgid;
        public int status = APPLY_WAITING;

        Apply(long id, String groupid, long srcuid, List<Long> uids, long msgid) {
            this.id = id;
            this.groupid = groupid;
            this.srcuid = srcuid;
            this.uids = uids;
            this.msgid = msgid;
        }
    }

    private static final Map<ChatServer, GroupApi> apis = Collections.synchronizedMap(new WeakHashMap<>());

    private final ChatServer server;
    public final Map<String, Group> groups = new ConcurrentHashMap<>();
    public final Map<Long, Apply> applies = new ConcurrentHashMap<>();
    private final AtomicLong applyIds = new AtomicLong(500);
    private final AtomicLong msgIds = new AtomicLong(9000);

    /** The group part of server. */
    public static GroupApi of(ChatServer server) {
        return apis.get(server);
    }

    GroupApi(ChatServer server) {
        this.server = server;
        apis.put(server, this);
        server.route("/mytio/group/info.tio_x", request -> {
            ChatServer.User me = request.signedIn();
            Group group = memberGroup(request.param("groupid"), me.id);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("group", group(group));
            Map<String, Object> groupuser = new LinkedHashMap<>();
            groupuser.put("uid", me.id);
            groupuser.put("groupid", group.id);
            groupuser.put("grouprole", group.members.get(me.id));
            data.put("groupuser", groupuser);
            return data;
        });
        server.route("/mytio/group/forbiddenUserList.tio_x", request -> {
            Group group = memberGroup(request.param("groupid"), request.signedIn().id);
            List<Object> list = new ArrayList<>();
            synchronized (group.muted) {
                for (Long uid : group.muted) {
                    list.add(user(uid));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", list.size());
            data.put("list", list);
            return data;
        });
        server.route("/mytio/group/updateFlag.tio_x", request -> {
            Group group = managedGroup(request.param("groupid"), request.signedIn().id);
            String name = request.param("name");
            int value = intParam(request, "value");
            switch (name) {
                case "harassflag":
                    group.harassflag = check(value, 1, 2);
                    break;
                case "joinmode":
                    group.joinmode = check(value, 1, 2);
                    break;
                case "friendflag":
                    group.friendflag = check(value, 1, 2);
                    break;
                case "exitflag":
                    group.exitflag = check(value, 1, 2);
                    break;
                default:
                    throw new ChatServer.Refused("不支持的设置: " + name);
            }
            return new ChatServer.Reply("修改成功", null);
        });
        server.route("/mytio/group/forbiddenAll.tio_x", request -> {
            Group group = managedGroup(request.param("groupid"), request.signedIn().id);
            group.forbiddenflag = check(intParam(request, "mode"), 1, 2);
            return new ChatServer.Reply(group.forbiddenflag == 1 ? "已开启全员禁言" : "已关闭全员禁言", null);
        });
        server.route("/mytio/group/applyGroupFdList.tio_x", request -> {
            ChatServer.User me = request.signedIn();
            Group group = memberGroup(request.param("groupid"), me.id);
            String key = request.params.getOrDefault("searchkey", "").trim().toLowerCase();
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Long, String> entry : friendsOf(me.id).entrySet()) {
                ChatServer.User friend = server.user(entry.getKey());
                if (friend == null || group.isMember(friend.id)) {
                    continue;
                }
                String remark = entry.getValue();
                if (!key.isEmpty() && !friend.nick.toLowerCase().contains(key) && !remark.toLowerCase().contains(key)) {
                    continue;
                }
                Map<String, Object> row = user(friend.id);
                row.put("remarkname", remark);
                list.add(row);
            }
            return list;
        });
        server.route("/mytio/group/joinGroup.tio_x", request -> {
            ChatServer.User me = request.signedIn();
            Group group = memberGroup(request.param("groupid"), me.id);
            List<Long> uids = new ArrayList<>();
            for (String part : request.param("uids").split(",")) {
                long uid;
                try {
                    uid = Long.parseLong(part.trim());
                } catch (NumberFormatException e) {
                    throw new ChatServer.Refused("用户不存在: " + part);
                }
                if (server.user(uid) == null) {
                    throw new ChatServer.Refused("用户不存在: " + part);
                }
                if (!friendsOf(me.id).containsKey(uid)) {
                    throw new ChatServer.Refused("只能邀请好友入群");
                }
                if (!group.isMember(uid) && !uids.contains(uid)) {
                    uids.add(uid);
                }
            }
            if (uids.isEmpty()) {
                throw new ChatServer.Refused("所选好友已在群中");
            }
            if (group.joinmode == 1 && !group.canManage(me.id)) {
                apply(group, me.id, uids);
                return new ChatServer.Reply("邀请已提交，等待群主审核", null);
            }
            for (Long uid : uids) {
                group.members.put(uid, ROLE_MEMBER);
            }
            return new ChatServer.Reply("邀请成功", null);
        });
        server.route("/mytio/group/list.tio_x", request -> {
            ChatServer.User me = request.signedIn();
            List<Object> list = new ArrayList<>();
            for (Group group : groups.values()) {
                if (group.isMember(me.id)) {
                    list.add(group(group));
                }
            }
            list.sort((a, b) -> String.valueOf(((Map<?, ?>) a).get("id")).compareTo(String.valueOf(((Map<?, ?>) b).get("id"))));
            return list;
        });
        server.route("/mytio/group/applyInfo.tio_x", request -> {
            ChatServer.User me = request.signedIn();
            Apply apply = apply(request.param("aid"));
            Group group = groups.get(apply.groupid);
            if (!group.canManage(me.id) && apply.srcuid != me.id) {
                throw new ChatServer.Refused("无权查看该申请");
            }
            ChatServer.User src = server.user(apply.srcuid);
            Map<String, Object> applyInfo = new LinkedHashMap<>();
            applyInfo.put("id", apply.id);
            applyInfo.put("groupid", group.id);
            applyInfo.put("groupname", group.name);
            applyInfo.put("groupavator", group.avatar);
            applyInfo.put("srcuid", apply.srcuid);
            applyInfo.put("srcnick", src == null ? "" : src.nick);
            applyInfo.put("status", apply.status);
            List<Object> items = new ArrayList<>();
            for (Long uid : apply.uids) {
                items.add(user(uid));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("apply", applyInfo);
            data.put("items", items);
            return data;
        });
        server.route("/mytio/group/dealApply.tio_x", request -> {
            ChatServer.User me = request.signedIn();
            Apply apply = apply(request.param("aid"));
            if (!String.valueOf(apply.msgid).equals(request.param("mid"))) {
                throw new ChatServer.Refused("消息不存在");
            }
            Group group = groups.get(apply.groupid);
            if (!group.canManage(me.id)) {
                throw new ChatServer.Refused("只有群主或管理员才能审核");
            }
            if (apply.status != APPLY_WAITING) {
                throw new ChatServer.Refused(apply.status == APPLY_APPROVED ? "该申请已同意" : "该申请已驳回");
            }
            apply.status = APPLY_APPROVED;
            for (Long uid : apply.uids) {
                group.members.putIfAbsent(uid, ROLE_MEMBER);
            }
            return new ChatServer.Reply("已同意入群", null);
        });
    }

    /** A new group of owner, with the other members. */
    public Group createGroup(ChatServer.User owner, String name, ChatServer.User... members) {
        Group group = new Group(String.valueOf(server.ids.incrementAndGet()), name, owner.id);
        group.members.put(owner.id, ROLE_OWNER);
        for (ChatServer.User member : members) {
            group.members.put(member.id, ROLE_MEMBER);
        }
        groups.put(group.id, group);
        return group;
    }

    /** Makes a and b friends, each with the remark name the other gives them (may be empty). */
    public void befriend(ChatServer.User a, ChatServer.User b, String remarkOfB) {
        friendsOf(a.id).put(b.id, remarkOfB == null ? "" : remarkOfB);
        friendsOf(b.id).putIfAbsent(a.id, "");
    }

    /** A waiting invitation by src into group of uids, with its notice to the owner. */
    public Apply apply(Group group, long src, List<Long> uids) {
        Apply apply = new Apply(applyIds.incrementAndGet(), group.id, src, new ArrayList<>(uids), msgIds.incrementAndGet());
        applies.put(apply.id, apply);
        return apply;
    }

    /** The owner refuses a waiting invitation. */
    public void refuse(Apply apply) {
        apply.status = APPLY_REFUSED;
    }

    /** uid's friends (friend uid to remark name, "" when none), as FriendApi keeps them. */
    public Map<Long, String> friendsOf(long uid) {
        return FriendApi.friends(server.user(uid));
    }

    private Apply apply(String aid) throws ChatServer.Refused {
        Apply apply = null;
        try {
            apply = applies.get(Long.parseLong(aid));
        } catch (NumberFormatException ignored) {
        }
        if (apply == null) {
            throw new ChatServer.Refused("申请不存在或已失效");
        }
        return apply;
    }

    private Group memberGroup(String groupid, long uid) throws ChatServer.Refused {
        Group group = groups.get(groupid);
        if (group == null) {
            throw new ChatServer.Refused("群不存在");
        }
        if (!group.isMember(uid)) {
            throw new ChatServer.Refused("你不是该群成员");
        }
        return group;
    }

    private Group managedGroup(String groupid, long uid) throws ChatServer.Refused {
        Group group = memberGroup(groupid, uid);
        if (!group.canManage(uid)) {
            throw new ChatServer.Refused("只有群主或管理员才能修改群设置");
        }
        return group;
    }

    private static int intParam(ChatServer.Request request, String name) throws ChatServer.Refused {
        try {
            return Integer.parseInt(request.param(name));
        } catch (NumberFormatException e) {
            throw new ChatServer.Refused("参数错误: " + name);
        }
    }

    private static int check(int value, int a, int b) throws ChatServer.Refused {
        if (value != a && value != b) {
            throw new ChatServer.Refused("参数错误");
        }
        return value;
    }

    private Map<String, Object> group(Group group) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", group.id);
        row.put("name", group.name);
        row.put("avatar", group.avatar);
        row.put("uid", group.owner);
        row.put("joinnum", group.members.size());
        row.put("harassflag", group.harassflag);
        row.put("joinmode", group.joinmode);
        row.put("friendflag", group.friendflag);
        row.put("exitflag", group.exitflag);
        row.put("forbiddenflag", group.forbiddenflag);
        return row;
    }

    private Map<String, Object> user(long uid) {
        ChatServer.User user = server.user(uid);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", uid);
        row.put("nick", user == null ? "" : user.nick);
        row.put("avatar", user == null ? "" : user.avatar);
        return row;
    }
}
