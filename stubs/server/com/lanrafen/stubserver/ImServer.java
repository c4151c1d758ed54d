// Stand-in for the chat server's IM socket, which can't be had: a plain TCP server on 127.0.0.1
// with a free port. Each packet is a 4-byte big-endian length and then UTF-8 JSON
// {"cmd": .., "body": {..}}. A connection must first shake hands with the session token that the
// login set (cmd "handshake", body {token}); then it may send chat packets (cmd "wx_friend_chat",
// body {c, chatlinkid, ct}) to a chat link that its user belongs to. Each message is kept per chat
// link with its sender and kind (ct, 1 = text when absent), and answered with an ack
// ("wx_friend_chat_resp"). Chat links are opened by the
// HTTP side (ChatApi) through p2pLink.
package com.lanrafen.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class ImServer {
    /** One chat message as the server keeps it. */
    public static class Message {
        public final long id;
        public final long chatlinkid;
        public final long fromUid;
        /** The message's kind: the app's InnerMsgType number. */
        public final int kind;
        /** The text, or the JSON content of another kind. */
        public final String text;
        public final long time = System.currentTimeMillis();

        Message(long id, long chatlinkid, long fromUid, int kind, String text) {
            this.id = id;
            this.chatlinkid = chatlinkid;
            this.fromUid = fromUid;
            this.kind = kind;
            this.text = text;
        }
    }

    private final ChatServer server;
    private final ServerSocket socket;
    private final Gson gson = new Gson();
    private final AtomicLong ids = new AtomicLong(1);
    private final Map<String, Long> p2pLinks = new ConcurrentHashMap<>();
    private final Map<Long, Set<Long>> members = new ConcurrentHashMap<>();
    private final Map<Long, List<Message>> messages = new ConcurrentHashMap<>();
    private final List<Socket> clients = new CopyOnWriteArrayList<>();
    /** The uids whose connections have shaken hands, in order. */
    public final List<Long> handshakes = new CopyOnWriteArrayList<>();

    public ImServer(ChatServer server) throws IOException {
        this.server = server;
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "im-accept");
        accept.setDaemon(true);
        accept.start();
    }

    public String host() {
        return "127.0.0.1";
    }

    public int port() {
        return socket.getLocalPort();
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        for (Socket client : clients) {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The chat link of the two users' private chat, opened the first time it is asked for. */
    public long p2pLink(long a, long b) {
        String key = Math.min(a, b) + ":" + Math.max(a, b);
        return p2pLinks.computeIfAbsent(key, k -> {
            long id = ids.incrementAndGet();
            Set<Long> set = ConcurrentHashMap.newKeySet();
            set.add(a);
            set.add(b);
            members.put(id, set);
            return id;
        });
    }

    /** The messages of a chat link, oldest first. */
    public List<Message> messages(long chatlinkid) {
        return new ArrayList<>(messages.getOrDefault(chatlinkid, new ArrayList<>()));
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                clients.add(client);
                Thread thread = new Thread(() -> serve(client), "im-client");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        ChatServer.User user = null;
        try (Socket connection = client) {
            DataInputStream in = new DataInputStream(connection.getInputStream());
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            while (true) {
                int len = in.readInt();
                byte[] bytes = new byte[len];
                in.readFully(bytes);
                JsonObject packet = gson.fromJson(new String(bytes, StandardCharsets.UTF_8), JsonObject.class);
                String cmd = packet.get("cmd").getAsString();
                JsonObject body = packet.has("body") ? packet.getAsJsonObject("body") : new JsonObject();
                JsonObject answer = new JsonObject();
                if (cmd.equals("handshake")) {
                    String token = body.has("token") ? body.get("token").getAsString() : "";
                    user = server.sessionUser(token);
                    answer.addProperty("ok", user != null);
                    if (user != null) {
                        answer.addProperty("uid", user.id);
                        handshakes.add(user.id);
                    } else {
                        answer.addProperty("msg", "未登录");
                    }
                    send(out, "handshake_resp", answer);
                } else if (cmd.equals("wx_friend_chat")) {
                    long link = body.has("chatlinkid") ? body.get("chatlinkid").getAsLong() : 0;
                    String text = body.has("c") ? body.get("c").getAsString() : "";
                    answer.addProperty("chatlinkid", link);
                    Set<Long> who = members.get(link);
                    if (user == null) {
                        answer.addProperty("ok", false);
                        answer.addProperty("msg", "未握手");
                    } else if (who == null || !who.contains(user.id)) {
                        answer.addProperty("ok", false);
                        answer.addProperty("msg", "不在该会话中");
                    } else if (text.trim().isEmpty()) {
                        answer.addProperty("ok", false);
                        answer.addProperty("msg", "消息内容为空");
                    } else {
                        int kind = body.has("ct") ? body.get("ct").getAsInt() : 1;
                        Message message = new Message(ids.incrementAndGet(), link, user.id, kind, text);
                        messages.computeIfAbsent(link, k -> new CopyOnWriteArrayList<>()).add(message);
                        answer.addProperty("ok", true);
                        answer.addProperty("mid", message.id);
                    }
                    send(out, "wx_friend_chat_resp", answer);
                } else {
                    answer.addProperty("ok", false);
                    answer.addProperty("msg", "unknown cmd " + cmd);
                    send(out, "error", answer);
                }
            }
        } catch (IOException | RuntimeException e) {
            // the connection ended
        } finally {
            clients.remove(client);
        }
    }

    private void send(DataOutputStream out, String cmd, JsonObject body) throws IOException {
        JsonObject packet = new JsonObject();
        packet.addProperty("cmd", cmd);
        packet.add("body", body);
        byte[] bytes = gson.toJson(packet).getBytes(StandardCharsets.UTF_8);
        synchronized (out) {
            out.writeInt(bytes.length);
            out.write(bytes);
            out.flush();
        }
    }
}
