// Part of the chat-server stand-in: account safety. Password change and reset, captchas,
// verification codes for a phone or email, binding a phone or email, the remind flag and the
// version check. A code sent to an account is recorded in its user's extra under "code:<account>"
// (what the SMS or mail gateway would deliver) and is the one that checks out, once.
package com.lanrafen.stubserver;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class AccountSafeApi {
    private final ChatServer server;
    private final SecureRandom random = new SecureRandom();
    /** The captcha last handed out, by user id (0 when nobody is signed in); each checks out once. */
    private final Map<Long, String> captchas = new ConcurrentHashMap<>();
    /** The newest release the server knows of, once one is published (name, notes, url). */
    private volatile Map<String, String> release;

    AccountSafeApi(ChatServer server) {
        this.server = server;
        server.route("/mytio/user/updatePwd.tio_x", r -> {
            ChatServer.User u = r.signedIn();
            if (!u.pwd.equals(r.params.get("initPwd"))) {
                throw new ChatServer.Refused("原密码错误");
            }
            u.pwd = r.param("newPwd");
            return new ChatServer.Reply("密码修改成功", null);
        });
        server.route("/mytio/captcha.tio_x", r -> {
            String captcha = digits(4);
            captchas.put(r.user == null ? 0L : r.user.id, captcha);
            return captcha;
        });
        server.route("/mytio/sms/send.tio_x", r -> {
            checkCaptcha(r, r.param("captcha"));
            String account = r.param("account");
            ChatServer.User u = server.account(account);
            if (u == null || !account.equals(bound(u, r.param("type")))) {
                throw new ChatServer.Refused("该账号未绑定");
            }
            return send(u, account);
        });
        server.route("/mytio/sms/sendBind.tio_x", r -> {
            ChatServer.User me = r.signedIn();
            checkCaptcha(r, r.param("token"));
            String account = r.param("account");
            checkFormat(r.param("type"), account);
            ChatServer.User owner = server.account(account);
            if (owner != null && owner != me) {
                throw new ChatServer.Refused("该账号已被其他用户绑定");
            }
            return send(me, account);
        });
        server.route("/mytio/user/resetPwd.tio_x", r -> {
            String account = r.param("account");
            ChatServer.User u = server.account(account);
            if (u == null || !account.equals(bound(u, r.param("type")))) {
                throw new ChatServer.Refused("该账号未绑定");
            }
            checkCode(u, account, r.param("code"));
            String pwd = r.param("newPwd");
            if (!pwd.equals(r.param("confirmPwd"))) {
                throw new ChatServer.Refused("两次输入的密码不一致");
            }
            u.pwd = pwd;
            server.closeSessions(u);
            return new ChatServer.Reply("密码已重置", null);
        });
        server.route("/mytio/user/bind.tio_x", r -> {
            ChatServer.User me = r.signedIn();
            if (!String.valueOf(me.id).equals(r.param("uid"))) {
                throw new ChatServer.Refused("用户不符");
            }
            String type = r.param("bindType");
            String account = r.param("bindData");
            checkFormat(type, account);
            if (bound(me, type) != null) {
                throw new ChatServer.Refused("已绑定，请使用更换绑定");
            }
            checkCode(me, account, r.param("code"));
            return bind(me, type, account);
        });
        server.route("/mytio/user/userBind.tio_x", r -> {
            ChatServer.User me = r.signedIn();
            if (!me.loginname.equals(r.param("loginname"))) {
                throw new ChatServer.Refused("用户不符");
            }
            String type = r.param("bindType");
            String current = r.param("srcBindData");
            if (!current.equals(bound(me, type))) {
                throw new ChatServer.Refused("当前绑定的账号不符");
            }
            String account = r.param("bindData");
            checkFormat(type, account);
            ChatServer.User owner = server.account(account);
            if (owner != null && owner != me) {
                throw new ChatServer.Refused("该账号已被其他用户绑定");
            }
            checkCode(me, current, r.param("srcCode"));
            checkCode(me, account, r.param("code"));
            return bind(me, type, account);
        });
        server.route("/mytio/user/updateRemind.tio_x", r -> {
            ChatServer.User me = r.signedIn();
            String flag = r.param("remindFlag");
            if (!flag.equals("1") && !flag.equals("2")) {
                throw new ChatServer.Refused("参数错误: remindFlag");
            }
            me.extra.put("remindflag", flag);
            return null;
        });
        server.route("/mytio/sys/release.tio_x", r -> {
            Map<String, String> rel = new LinkedHashMap<>();
            rel.put("version", r.param("version"));
            rel.put("content", r.params.getOrDefault("content", ""));
            rel.put("url", r.params.getOrDefault("url", ""));
            release = rel;
            return null;
        });
        server.route("/mytio/sys/version.tio_x", r -> {
            String version = r.param("version");
            Map<String, String> rel = release;
            Map<String, Object> data = new LinkedHashMap<>();
            if (rel == null || compare(rel.get("version"), version) <= 0) {
                data.put("updateFlag", 2);
                data.put("version", version);
            } else {
                data.put("updateFlag", 1);
                data.putAll(rel);
            }
            return data;
        });
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    private void checkCaptcha(ChatServer.Request r, String captcha) throws ChatServer.Refused {
        String expected = captchas.remove(r.user == null ? 0L : r.user.id);
        if (expected == null || !expected.equalsIgnoreCase(captcha)) {
            throw new ChatServer.Refused("图形验证码错误");
        }
    }

    private Object send(ChatServer.User u, String account) {
        u.extra.put("code:" + account, digits(6));
        return new ChatServer.Reply("验证码已发送至 " + account, null);
    }

    private static void checkCode(ChatServer.User u, String account, String code) throws ChatServer.Refused {
        if (!code.equals(u.extra.get("code:" + account))) {
            throw new ChatServer.Refused("验证码错误");
        }
        u.extra.remove("code:" + account);
    }

    private static void checkFormat(String type, String account) throws ChatServer.Refused {
        if (type.equals("2") && !account.matches("\\+?[0-9]{5,20}")) {
            throw new ChatServer.Refused("手机号格式错误");
        }
        if (type.equals("3") && !account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ChatServer.Refused("邮箱格式错误");
        }
        if (!type.equals("2") && !type.equals("3")) {
            throw new ChatServer.Refused("参数错误: type");
        }
    }

    private static String bound(ChatServer.User u, String type) {
        return type.equals("2") ? u.phone : type.equals("3") ? u.email : null;
    }

    private static Object bind(ChatServer.User u, String type, String account) {
        if (type.equals("2")) {
            u.phone = account;
        } else {
            u.email = account;
        }
        return new ChatServer.Reply("绑定成功", account);
    }

    /** Compares dotted version names number by number. */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
