// Stand-in for the chat server, which can't be had: a small working replacement of the HTTP API
// that the app's screens call, on 127.0.0.1 with a free port. It keeps real state in memory
// (accounts, passwords, sessions, ...) and answers in the shape the app's BaseResp reads:
// {"ok":..,"code":..,"msg":..,"data":..}. Each area's endpoints are registered by its *Api class.
package com.lanrafen.stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class ChatServer {
    /** One endpoint: returns the data of an ok answer, or throws Refused for a refusal. */
    public interface Handler {
        Object handle(Request request) throws Refused;
    }

    /** A refusal with the server's message. */
    public static class Refused extends Exception {
        public Refused(String msg) {
            super(msg);
        }
    }

    /** An account of the server. */
    public static class User {
        public long id;
        public String loginname;
        public String pwd;
        public String phone;
        public String email;
        public String nick;
        public String avatar = "";
        public int sex;
        public String sign = "";
        public final Map<String, Object> extra = new ConcurrentHashMap<>();
    }

    /** One request: the form (or multipart) fields, uploaded files and the signed-in user. */
    public static class Request {
        public final String path;
        public final Map<String, String> params;
        public final Map<String, byte[]> files;
        public final User user;

        Request(String path, Map<String, String> params, Map<String, byte[]> files, User user) {
            this.path = path;
            this.params = params;
            this.files = files;
            this.user = user;
        }

        public String param(String name) throws Refused {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new Refused("缺少参数: " + name);
            }
            return value;
        }

        public User signedIn() throws Refused {
            if (user == null) {
                throw new Refused("请先登录");
            }
            return user;
        }
    }

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, String> pages = new ConcurrentHashMap<>();
    private final Map<String, Object[]> files = new ConcurrentHashMap<>();
    private final Map<String, User> sessions = new ConcurrentHashMap<>();
    public final List<User> users = new CopyOnWriteArrayList<>();
    public final AtomicLong ids = new AtomicLong(10000);
    /** Every request path in arrival order, for a look at what the app asked. */
    public final List<String> log = new CopyOnWriteArrayList<>();
    /** The IM socket beside the HTTP endpoints. */
    public final ImServer im;

    public ChatServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        im = new ImServer(this);
        new AccountApi(this);
        new AccountSafeApi(this);
        new FriendApi(this);
        new ConfigApi(this);
        new ProfileApi(this);
        new ChatApi(this);
        new GroupApi(this);
        new MallApi(this);
        new SearchApi(this);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        im.stop();
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public void page(String path, String html) {
        pages.put(path, html);
    }

    /** Serves bytes (an uploaded picture) at path. */
    public void file(String path, String type, byte[] bytes) {
        files.put(path, new Object[]{type, bytes});
    }

    public User user(long id) {
        for (User user : users) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    /** The account whose login name, phone or email is account, or null. */
    public User account(String account) {
        for (User user : users) {
            if (account.equals(user.loginname) || account.equals(user.phone) || account.equals(user.email)) {
                return user;
            }
        }
        return null;
    }

    public User addUser(String phone, String pwd, String nick) {
        User user = new User();
        user.id = ids.incrementAndGet();
        user.loginname = phone;
        user.phone = phone;
        user.pwd = pwd;
        user.nick = nick;
        users.add(user);
        return user;
    }

    /** Starts a session for user, as the login endpoint does; the value goes in the tio_session cookie. */
    public String openSession(User user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        return token;
    }

    /** The user of a session token, or null. */
    public User sessionUser(String token) {
        return token == null ? null : sessions.get(token);
    }

    public void closeSessions(User user) {
        sessions.values().removeIf(owner -> owner == user);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        log.add(path);
        try {
            String html = pages.get(path);
            if (html != null) {
                send(exchange, 200, "text/html; charset=utf-8", html);
                return;
            }
            Object[] file = files.get(path);
            if (file != null) {
                byte[] bytes = (byte[]) file[1];
                exchange.getResponseHeaders().set("Content-Type", (String) file[0]);
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                send(exchange, 404, "text/plain", "not found");
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            parseQuery(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params, files);
            } else {
                parseQuery(new String(body, StandardCharsets.UTF_8), params);
            }
            User user = sessions.get(cookie(exchange));
            Map<String, Object> answer = new LinkedHashMap<>();
            try {
                Object data = handler.handle(new Request(path, params, files, user));
                Reply reply = data instanceof Reply ? (Reply) data : new Reply("操作成功", data);
                if (reply.session != null) {
                    exchange.getResponseHeaders().add("Set-Cookie", "tio_session=" + reply.session + "; Path=/");
                }
                answer.put("ok", true);
                answer.put("code", 200);
                answer.put("msg", reply.msg);
                answer.put("data", reply.data);
            } catch (Refused refused) {
                answer.put("ok", false);
                answer.put("code", 500);
                answer.put("msg", refused.getMessage());
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    /** An ok answer with its own message, and the session it opens (the login's). */
    public static class Reply {
        final String msg;
        final Object data;
        String session;

        public Reply(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }

        public Reply session(String token) {
            session = token;
            return this;
        }
    }

    private static String cookie(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Cookie");
        if (header != null) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("tio_session")) {
                    return kv[1];
                }
            }
        }
        return "";
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (headers.contains("filename=")) {
                files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
