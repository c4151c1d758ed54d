// Part of the chat-server stand-in: system messages (paged list, read marker, unread count), the
// user's friend list, the private chat link with a friend, the IM socket's address, and the
// pictures and files uploaded for chat messages (kept and served back at the url answered).
// System messages of a user are kept in user.extra "sysmsgs" (newest last) and the read marker in
// "sysmsg_read"; friends are user.extra "friends" (uid -> remark), as FriendApi keeps them.
package com.lanrafen.stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatApi {
    static final int PAGE_SIZE = 20;

    ChatApi(ChatServer server) {
        server.route("/mytio/sysmsg/list.tio_x", request -> {
            ChatServer.User user = request.signedIn();
            int page;
            try {
                page = Integer.parseInt(request.param("pageNumber"));
            } catch (NumberFormatException e) {
                throw new ChatServer.Refused("页码无效");
            }
            if (page < 1) {
                throw new ChatServer.Refused("页码无效");
            }
            List<Map<String, Object>> all = new ArrayList<>(sysMsgs(user));
            java.util.Collections.reverse(all);
            int total = all.size();
            int totalPage = Math.max(1, (total + PAGE_SIZE - 1) / PAGE_SIZE);
            int from = Math.min(total, (page - 1) * PAGE_SIZE);
            int to = Math.min(total, from + PAGE_SIZE);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("totalRow", total);
            data.put("pageNumber", page);
            data.put("pageSize", PAGE_SIZE);
            data.put("totalPage", totalPage);
            data.put("firstPage", page == 1);
            data.put("lastPage", page >= totalPage);
            data.put("list", new ArrayList<>(all.subList(from, to)));
            return data;
        });
        server.route("/mytio/chat/uploadImg.tio_x", request -> keep(server, request, "img"));
        server.route("/mytio/upload/file.tio_x", request -> Map.of("url", keep(server, request, "file")));
        server.route("/mytio/sysmsg/readoper.tio_x", request -> {
            ChatServer.User user = request.signedIn();
            long lastid;
            try {
                lastid = Long.parseLong(request.param("lastid"));
            } catch (NumberFormatException e) {
                throw new ChatServer.Refused("消息id无效");
            }
            user.extra.put("sysmsg_read", Math.max(lastid, readMark(user)));
            return null;
        });
        server.route("/mytio/sysmsg/userstat.tio_x", request -> {
            ChatServer.User user = request.signedIn();
            long read = readMark(user);
            int noreads = 0;
            for (Map<String, Object> sysMsg : sysMsgs(user)) {
                if (Long.parseLong((String) sysMsg.get("id")) > read) {
                    noreads++;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("title", "系统消息");
            data.put("noreads", noreads);
            return data;
        });
        server.route("/mytio/friend/list.tio_x", request -> {
            ChatServer.User user = request.signedIn();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<Long, String> entry : FriendApi.friends(user).entrySet()) {
                ChatServer.User friend = server.user(entry.getKey());
                if (friend == null) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("uid", friend.id);
                item.put("nick", friend.nick);
                item.put("remarkname", entry.getValue());
                item.put("avatar", friend.avatar);
                list.add(item);
            }
            return list;
        });
        server.route("/mytio/chat/actp2p.tio_x", request -> {
            ChatServer.User user = request.signedIn();
            long uid;
            try {
                uid = Long.parseLong(request.param("uid"));
            } catch (NumberFormatException e) {
                throw new ChatServer.Refused("用户不存在");
            }
            ChatServer.User other = server.user(uid);
            if (other == null) {
                throw new ChatServer.Refused("用户不存在");
            }
            if (!FriendApi.friends(user).containsKey(uid)) {
                throw new ChatServer.Refused("对方不是你的好友");
            }
            Map<String, Object> chat = new LinkedHashMap<>();
            chat.put("chatlinkid", server.im.p2pLink(user.id, uid));
            chat.put("uid", uid);
            chat.put("name", other.nick);
            chat.put("avatar", other.avatar);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("chat", chat);
            return data;
        });
        server.route("/mytio/im/server.tio_x", request -> {
            request.signedIn();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ip", server.im.host());
            data.put("port", server.im.port());
            return data;
        });
    }

    /** Keeps the file uploaded as uploadFile and serves it back; answers its url. */
    private static String keep(ChatServer server, ChatServer.Request request, String kind) throws ChatServer.Refused {
        request.signedIn();
        byte[] file = request.files.get("uploadFile");
        if (file == null || file.length == 0) {
            throw new ChatServer.Refused("请选择文件");
        }
        String path = "/upload/" + kind + "/" + server.ids.incrementAndGet();
        server.file(path, !kind.equals("img") ? "application/octet-stream"
                : file[0] == (byte) 0x89 ? "image/png" : "image/jpeg", file);
        return server.baseUrl() + path;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> sysMsgs(ChatServer.User user) {
        return (List<Map<String, Object>>) user.extra.computeIfAbsent("sysmsgs", k -> new CopyOnWriteArrayList<Map<String, Object>>());
    }

    static long readMark(ChatServer.User user) {
        Object mark = user.extra.get("sysmsg_read");
        return mark == null ? 0 : (Long) mark;
    }

    /**
     * A new system message for user (as the server's services post them): type 1 template, 2 link,
     * 3 chat, 4 business; fields are the list item's (title, subtitle, url, nick, avatar, img,
     * toname, chattype, positionjson, ...). Returns the message's id.
     */
    public static String postSysMsg(ChatServer server, ChatServer.User user, int type, Map<String, Object> fields) {
        Map<String, Object> sysMsg = new LinkedHashMap<>(fields);
        String id = String.valueOf(server.ids.incrementAndGet());
        sysMsg.put("id", id);
        sysMsg.put("uid", ((Number) sysMsg.getOrDefault("uid", 0)).intValue());
        sysMsg.put("type", type);
        sysMsg.put("status", 1);
        sysMsg.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        sysMsgs(user).add(sysMsg);
        return id;
    }

    /** The read marker of user's system messages (the newest id the app marked read), or 0. */
    public static long sysMsgReadMark(ChatServer.User user) {
        return readMark(user);
    }
}
