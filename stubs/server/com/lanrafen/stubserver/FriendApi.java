// Part of the chat-server stand-in: users' profiles, friendships, remarks, blacklists and friend
// applications. The state of each user is kept in user.extra: "friends" (uid -> remark, "" for
// none), "black" (blacklisted uids) and "applies" (applications sent to the user).
package com.lanrafen.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FriendApi {
    /** Application status: agreed. */
    public static final int AGREED = 1;
    /** Application status: waiting for the receiver's answer. */
    public static final int WAITING = 2;

    /** A friend application from one user to another. */
    public static class Apply {
        public long id;
        public long fromuid;
        public long touid;
        public String greet;
        public volatile int status = WAITING;
    }

    FriendApi(ChatServer server) {
        server.route("/mytio/user/info.tio_x", request -> {
            ChatServer.User me = request.signedIn();
            ChatServer.User other = target(server, request);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", other.id);
            data.put("nick", other.nick);
            data.put("avatar", other.avatar);
            data.put("sign", other.sign);
            data.put("sex", other.sex);
            data.put("country", other.extra.getOrDefault("country", ""));
            data.put("city", other.extra.getOrDefault("city", ""));
            String remark = friends(me).get(other.id);
            data.put("remarkname", remark == null ? "" : remark);
            return data;
        });
        server.route("/mytio/friend/isFriend.tio_x", request ->
                friends(request.signedIn()).containsKey(target(server, request).id) ? 1 : 0);
        server.route("/mytio/friend/isInBlack.tio_x", request ->
                black(request.signedIn()).contains(target(server, request).id) ? 1 : 0);
        server.route("/mytio/friend/oper.tio_x", request -> {
            ChatServer.User me = request.signedIn();
            ChatServer.User other = target(server, request);
            switch (request.param("oper")) {
                case "delFriend":
                    if (friends(me).remove(other.id) == null) {
                        throw new ChatServer.Refused("对方不是你的好友");
                    }
                    friends(other).remove(me.id);
                    return new ChatServer.Reply("已删除好友", null);
                case "addBlack":
                    if (!black(me).add(other.id)) {
                        throw new ChatServer.Refused("对方已在黑名单中");
                    }
                    return new ChatServer.Reply("已加入黑名单", null);
                case "removeBlack":
                    if (!black(me).remove(other.id)) {
                        throw new ChatServer.Refused("对方不在黑名单中");
                    }
                    return new ChatServer.Reply("已移出黑名单", null);
                default:
                    throw new ChatServer.Refused("未知操作");
            }
        });
        server.route("/mytio/friend/applyList.tio_x", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Apply apply : applies(request.signedIn())) {
                ChatServer.User from = server.user(apply.fromuid);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", apply.id);
                row.put("uid", apply.fromuid);
                row.put("nick", from == null ? "" : from.nick);
                row.put("avatar", from == null ? "" : from.avatar);
                row.put("greet", apply.greet);
                row.put("status", apply.status);
                list.add(row);
            }
            return list;
        });
        server.route("/mytio/friend/dealApply.tio_x", request -> {
            ChatServer.User me = request.signedIn();
            String id = request.param("applyid");
            for (Apply apply : applies(me)) {
                if (String.valueOf(apply.id).equals(id)) {
                    if (apply.status != WAITING) {
                        throw new ChatServer.Refused("该申请已处理");
                    }
                    ChatServer.User from = server.user(apply.fromuid);
                    if (from == null) {
                        throw new ChatServer.Refused("用户不存在");
                    }
                    apply.status = AGREED;
                    befriend(me, from);
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("id", apply.id);
                    data.put("uid", from.id);
                    return new ChatServer.Reply("已同意好友申请", data);
                }
            }
            throw new ChatServer.Refused("申请不存在");
        });
    }

    private static ChatServer.User target(ChatServer server, ChatServer.Request request) throws ChatServer.Refused {
        ChatServer.User user;
        try {
            user = server.user(Long.parseLong(request.param("uid")));
        } catch (NumberFormatException e) {
            user = null;
        }
        if (user == null) {
            throw new ChatServer.Refused("用户不存在");
        }
        return user;
    }

    @SuppressWarnings("unchecked")
    public static Map<Long, String> friends(ChatServer.User user) {
        return (Map<Long, String>) user.extra.computeIfAbsent("friends", k -> new ConcurrentHashMap<Long, String>());
    }

    @SuppressWarnings("unchecked")
    public static Set<Long> black(ChatServer.User user) {
        return (Set<Long>) user.extra.computeIfAbsent("black", k -> ConcurrentHashMap.<Long>newKeySet());
    }

    @SuppressWarnings("unchecked")
    public static List<Apply> applies(ChatServer.User user) {
        return (List<Apply>) user.extra.computeIfAbsent("applies", k -> new CopyOnWriteArrayList<Apply>());
    }

    /** Makes a and b friends of each other, with no remarks. */
    public static void befriend(ChatServer.User a, ChatServer.User b) {
        friends(a).putIfAbsent(b.id, "");
        friends(b).putIfAbsent(a.id, "");
    }

    /** from asks to to be friends with greet; the application waits for to's answer. */
    public static Apply apply(ChatServer server, ChatServer.User from, ChatServer.User to, String greet) {
        Apply apply = new Apply();
        apply.id = server.ids.incrementAndGet();
        apply.fromuid = from.id;
        apply.touid = to.id;
        apply.greet = greet;
        applies(to).add(apply);
        return apply;
    }
}
