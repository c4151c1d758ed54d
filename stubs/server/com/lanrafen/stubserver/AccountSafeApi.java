// Part of the chat-server stand-in: account safety. Password change and reset, captchas,
// verification codes for a phone or email, binding a phone or email, the remind flag and the
// version check. A code sent to an account is recorded in its user's extra under "code:<account>"
// (what the SMS or mail gateway would deliver) and is the one that checks out, once.
package com.lanrafen.stubserver;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registers all the account-safety routes in its constructor, and each route refuses bad input by
 * throwing ChatServer.Refused. Captchas are keyed by user id, so every signed-out client shares
 * key 0. The next send or sendBind call removes the captcha whether or not it matches. Codes
 * stored by send are checked and then removed by checkCode, and userBind needs both the current
 * account's code and the new account's code.
 */
class AccountSafeApi {
    private final ChatServer server;
    private final SecureRandom random = new SecureRandom();
    /** The captcha last handed out, by user id (0 when nobody is signed in); each checks out once. */
    private final Map<Long, String> captchas = new ConcurrentHashMap<>();
    /** The newest release the server knows of, once one is published (name, notes, url). */
    private volatile Map<String, String> release;

    AccountSafeApi(ChatServer server) {
        this.server = server;
        server.route("/mytio/user/updatePwd.tio_x", request -> {
            ChatServer.User user = request.signedIn();
            if (!user.pwd.equals(request.params.get("initPwd"))) {
                throw new ChatServer.Refused("原密码错误");
            }
            user.pwd = request.param("newPwd");
            return new ChatServer.Reply("密码修改成功", null);
        });
        server.route("/mytio/captcha.tio_x", request -> {
            String captcha = digits(4);
            captchas.put(request.user == null ? 0L : request.user.id, captcha);
            return captcha;
        });
        server.route("/mytio/sms/send.tio_x", request -> {
            checkCaptcha(request, request.param("captcha"));
            String account = request.param("account");
            ChatServer.User user = server.account(account);
            if (user == null || !account.equals(bound(user, request.param("type")))) {
                throw new ChatServer.Refused("该账号未绑定");
            }
            return send(user, account);
        });
        server.route("/mytio/sms/sendBind.tio_x", request -> {
            ChatServer.User me = request.signedIn();
            checkCaptcha(request, request.param("token"));
            String account = request.param("account");
            checkFormat(request.param("type"), account);
            ChatServer.User owner = server.account(account);
            if (owner != null && owner != me) {
                throw new ChatServer.Refused("该账号已被其他用户绑定");
            }
            return send(me, account);
        });
        server.route("/mytio/user/resetPwd.tio_x", request -> {
            String account = request.param("account");
            ChatServer.User user = server.account(account);
            if (user == null || !account.equals(bound(user, request.param("type")))) {
                throw new ChatServer.Refused("该账号未绑定");
            }
            checkCode(user, account, request.param("code"));
            String pwd = request.param("newPwd");
            if (!pwd.equals(request.param("confirmPwd"))) {
                throw new ChatServer.Refused("两次输入的密码不一致");
            }
            user.pwd = pwd;
            server.closeSessions(user);
            return new ChatServer.Reply("密码已重置", null);
        });
        server.route("/mytio/user/bind.tio_x", request -> {
            ChatServer.User me = request.signedIn();
            if (!String.valueOf(me.id).equals(request.param("uid"))) {
                throw new ChatServer.Refused("用户不符");
            }
            String type = request.param("bindType");
            String account = request.param("bindData");
            checkFormat(type, account);
            if (bound(me, type) != null) {
                throw new ChatServer.Refused("已绑定，请使用更换绑定");
            }
            checkCode(me, account, request.param("code"));
            return bind(me, type, account);
        });
        server.route("/mytio/user/userBind.tio_x", request -> {
            ChatServer.User me = request.signedIn();
            if (!me.loginname.equals(request.param("loginname"))) {
                throw new ChatServer.Refused("用户不符");
            }
            String type = request.param("bindType");
            String current = request.param("srcBindData");
            if (!current.equals(bound(me, type))) {
                throw new ChatServer.Refused("当前绑定的账号不符");
            }
            String account = request.param("bindData");
            checkFormat(type, account);
            ChatServer.User owner = server.account(account);
            if (owner != null && owner != me) {
                throw new ChatServer.Refused("该账号已被其他用户绑定");
            }
            checkCode(me, current, request.param("srcCode"));
            checkCode(me, account, request.param("code"));
            return bind(me, type, account);
        });
        server.route("/mytio/user/updateRemind.tio_x", request -> {
            ChatServer.User me = request.signedIn();
            String flag = request.param("remindFlag");
            if (!flag.equals("1") && !flag.equals("2")) {
                throw new ChatServer.Refused("参数错误: remindFlag");
            }
            me.extra.put("remindflag", flag);
            return null;
        });
        server.route("/mytio/sys/release.tio_x", request -> {
            Map<String, String> rel = new LinkedHashMap<>();
            rel.put("version", request.param("version"));
            rel.put("content", request.params.getOrDefault("content", ""));
            rel.put("url", request.params.getOrDefault("url", ""));
            release = rel;
            return null;
        });
        server.route("/mytio/sys/version.tio_x", request -> {
            String version = request.param("version");
            Map<String, String> rel = release;
            Map<String, Object> data = new LinkedHashMap<>();
            // Example: a published 1.10 against an app's 1.9 compares 10 with 9, so updateFlag is
            // 1. With no release published, the answer is 2 and echoes the app's own version.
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

    private void checkCaptcha(ChatServer.Request request, String captcha) throws ChatServer.Refused {
        String expected = captchas.remove(request.user == null ? 0L : request.user.id);
        if (expected == null || !expected.equalsIgnoreCase(captcha)) {
            throw new ChatServer.Refused("图形验证码错误");
        }
    }

    private Object send(ChatServer.User user, String account) {
        user.extra.put("code:" + account, digits(6));
        return new ChatServer.Reply("验证码已发送至 " + account, null);
    }

    private static void checkCode(ChatServer.User user, String account, String code) throws ChatServer.Refused {
        if (!code.equals(user.extra.get("code:" + account))) {
            throw new ChatServer.Refused("验证码错误");
        }
        user.extra.remove("code:" + account);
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

    private static String bound(ChatServer.User user, String type) {
        return type.equals("2") ? user.phone : type.equals("3") ? user.email : null;
    }

    private static Object bind(ChatServer.User user, String type, String account) {
        if (type.equals("2")) {
            user.phone = account;
        } else {
            user.email = account;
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

    private static int parse(String part) {
        try {
            // Non-digits are stripped first, so "2beta" counts as 2, and a part with no digits
            // falls to 0 through the exception.
            return Integer.parseInt(part.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
