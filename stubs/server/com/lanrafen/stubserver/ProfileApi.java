// Part of the chat-server stand-in: the signed-in user's own profile (read, nick, sign, sex) and
// the avatar upload, whose file is kept and served at the url the profile then gives.
package com.lanrafen.stubserver;

import java.util.Map;

class ProfileApi {
    ProfileApi(ChatServer server) {
        server.route("/mytio/user/curr.tio_x", request -> {
            ChatServer.User user = request.signedIn();
            Map<String, Object> data = AccountApi.profile(user);
            data.put("province", user.extra.getOrDefault("province", ""));
            data.put("city", user.extra.getOrDefault("city", ""));
            return data;
        });
        server.route("/mytio/user/updateNick.tio_x", request -> {
            ChatServer.User user = request.signedIn();
            user.nick = text(request.param("nick"), 20, "昵称");
            return null;
        });
        server.route("/mytio/user/updateSign.tio_x", request -> {
            ChatServer.User user = request.signedIn();
            user.sign = text(request.param("sign"), 50, "个性签名");
            return null;
        });
        server.route("/mytio/user/updateSex.tio_x", request -> {
            ChatServer.User user = request.signedIn();
            String sex = request.param("sex");
            if (!sex.equals("1") && !sex.equals("2")) {
                throw new ChatServer.Refused("性别无效");
            }
            user.sex = Integer.parseInt(sex);
            return null;
        });
        server.route("/mytio/user/updateAvatar.tio_x", request -> {
            ChatServer.User user = request.signedIn();
            byte[] file = request.files.get("uploadFile");
            if (file == null || file.length == 0) {
                throw new ChatServer.Refused("请选择头像图片");
            }
            String url = server.baseUrl() + "/avatar/" + user.id + "_" + System.nanoTime() + ".jpg";
            server.file(url.substring(server.baseUrl().length()), "image/jpeg", file);
            user.avatar = url;
            return null;
        });
    }

    private static String text(String value, int max, String what) throws ChatServer.Refused {
        String trimmed = value.trim();
        if (trimmed.isEmpty()) {
            throw new ChatServer.Refused(what + "不能为空");
        }
        if (trimmed.length() > max) {
            throw new ChatServer.Refused(what + "最多" + max + "个字");
        }
        return trimmed;
    }
}
