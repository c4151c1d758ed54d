// Part of the chat-server stand-in: the search of the signed-in user's friends and groups. It keeps
// no state of its own: friendships come from FriendApi (user.extra "friends"), groups from GroupApi.
package com.lanrafen.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class SearchApi {
    SearchApi(ChatServer server) {
        // type: absent = friends and groups, "2" = groups only; searchkey is matched against the
        // friend's nick and remark name and the group's name (case-insensitive).
        server.route("/mytio/chat/mailList.tio_x", request -> {
            ChatServer.User me = request.signedIn();
            String type = request.params.get("type");
            String key = request.param("searchkey").trim().toLowerCase(Locale.ROOT);
            Map<String, Object> data = new LinkedHashMap<>();
            GroupApi groupApi = GroupApi.of(server);
            if (type == null || type.isEmpty()) {
                Map<Long, String> friends = new TreeMap<>(FriendApi.friends(me));
                List<Object> friendRows = new ArrayList<>();
                for (Map.Entry<Long, String> entry : friends.entrySet()) {
                    ChatServer.User friend = server.user(entry.getKey());
                    if (friend != null && (matches(friend.nick, key) || matches(entry.getValue(), key))) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("uid", friend.id);
                        row.put("nick", friend.nick);
                        row.put("avatar", friend.avatar);
                        row.put("remarkname", entry.getValue());
                        friendRows.add(row);
                    }
                }
                data.put("fd", friendRows);
            } else if (!type.equals("2")) {
                throw new ChatServer.Refused("参数错误");
            }
            List<Object> groupRows = new ArrayList<>();
            for (GroupApi.Group group : groupApi.groups.values()) {
                if (group.isMember(me.id) && matches(group.name, key)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("groupid", group.id);
                    row.put("name", group.name);
                    row.put("avatar", group.avatar);
                    row.put("joinnum", group.members.size());
                    groupRows.add(row);
                }
            }
            groupRows.sort((a, b) -> Long.compare(Long.parseLong((String) ((Map<?, ?>) a).get("groupid")),
                    Long.parseLong((String) ((Map<?, ?>) b).get("groupid"))));
            data.put("group", groupRows);
            return data;
        });
    }

    private static boolean matches(String text, String key) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(key);
    }
}
