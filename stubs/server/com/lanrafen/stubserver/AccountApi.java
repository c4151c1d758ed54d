// Part of the chat-server stand-in: accounts, login, register and password retrieval.
package com.lanrafen.stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registers routes at construction. register adds a user and answers its uid. login checks the
 * password and opens a session. retrievePwd only checks that the phone is registered and sends no
 * SMS.
 */
class AccountApi {
    AccountApi(ChatServer server) {
        server.page("/appinsert/useragreement.html",
                "<html><head><title>服务协议</title></head><body><h1>服务协议</h1></body></html>");
        server.page("/appinsert/privacy.html",
                "<html><head><title>隐私政策</title></head><body><h1>隐私政策</h1></body></html>");
        server.route("/mytio/register.tio_x", request -> {
            String phone = request.param("phone");
            String pwd = request.param("pwd");
            if (!pwd.equals(request.param("repeatPwd"))) {
                throw new ChatServer.Refused("两次输入的密码不一致");
            }
            if (server.account(phone) != null) {
                throw new ChatServer.Refused("该手机号已注册");
            }
            ChatServer.User user = server.addUser(phone, pwd, "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("uid", user.id);
            return new ChatServer.Reply("注册成功，请使用手机号 " + phone + " 登录", data);
        });
        server.route("/mytio/login.tio_x", request -> {
            ChatServer.User user = server.account(request.param("loginname"));
            if (user == null || !user.pwd.equals(request.param("pwd"))) {
                throw new ChatServer.Refused("账号或密码错误");
            }
            return new ChatServer.Reply("登录成功", profile(user)).session(server.openSession(user));
        });
        server.route("/mytio/retrievePwd.tio_x", request -> {
            String phone = request.param("phone");
            if (server.account(phone) == null) {
                throw new ChatServer.Refused("该手机号未注册");
            }
            return new ChatServer.Reply("重置密码的短信已发送至 " + phone, null);
        });
    }

    static Map<String, Object> profile(ChatServer.User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", user.id);
        data.put("loginname", user.loginname);
        data.put("phone", user.phone);
        data.put("email", user.email);
        data.put("nick", user.nick);
        data.put("avatar", user.avatar);
        data.put("sex", user.sex);
        data.put("sign", user.sign);
        return data;
    }
}
