package com.nortanex.imclient;

import com.google.gson.JsonObject;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgType;
import com.nortanex.imclient.packet.TioPacket;
import com.nortanex.imclient.packet.TioPacketBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The text messages that the IM client sent (once the server acknowledged them) or received,
 * kept in memory for the local search, with the name and avatar of each chat as the app opened it.
 */
public class ImMessageStore {
    /** Chat mode of a one-to-one chat. */
    public static final int MODE_P2P = 1;

    private static class Chat {
        int chatMode = MODE_P2P;
        String name = "";
        String avatar = "";
    }

    private static class Message {
        final long chatLinkId;
        final String text;

        Message(long chatLinkId, String text) {
            this.chatLinkId = chatLinkId;
            this.text = text;
        }
    }

    private static final Map<Long, Chat> chats = new ConcurrentHashMap<>();
    private static final Map<Long, Queue<String>> pending = new ConcurrentHashMap<>();
    private static final List<Message> messages = new CopyOnWriteArrayList<>();

    /** The app opened the chat of chatLinkId, shown with name and avatar. */
    public static void chatOpened(long chatLinkId, int chatMode, String name, String avatar) {
        Chat chat = chats.computeIfAbsent(chatLinkId, k -> new Chat());
        chat.chatMode = chatMode;
        chat.name = name == null ? "" : name;
        chat.avatar = avatar == null ? "" : avatar;
    }

    /** A chat packet is on its way; it is kept once the server acknowledges it. */
    static void onSend(TioPacket packet) {
        if (TioPacketBuilder.CMD_WX_FRIEND_CHAT.equals(packet.getCmd())) {
            JsonObject body = packet.getBody();
            pending.computeIfAbsent(body.get("chatlinkid").getAsLong(), k -> new ConcurrentLinkedQueue<>())
                    .add(searchText(body));
        }
    }

    /** The text that the search looks in: a text message's own; other kinds (JSON content) have none. */
    private static String searchText(JsonObject body) {
        boolean text = !body.has("ct") || body.get("ct").getAsInt() == InnerMsgType.TEXT.value;
        return text && body.has("c") ? body.get("c").getAsString() : "";
    }

    static void onPacket(TioPacket packet) {
        JsonObject body = packet.getBody();
        if (TioPacketBuilder.CMD_WX_FRIEND_CHAT_RESP.equals(packet.getCmd()) && body.has("chatlinkid")) {
            Queue<String> queue = pending.get(body.get("chatlinkid").getAsLong());
            String text = queue == null ? null : queue.poll();
            if (text != null && !text.isEmpty() && body.has("ok") && body.get("ok").getAsBoolean()) {
                messages.add(new Message(body.get("chatlinkid").getAsLong(), text));
            }
        } else if (TioPacketBuilder.CMD_WX_FRIEND_CHAT.equals(packet.getCmd())) {
            String text = searchText(body);
            if (!text.isEmpty()) {
                messages.add(new Message(body.get("chatlinkid").getAsLong(), text));
            }
        }
    }

    /**
     * One map per chat whose messages contain keyword (case-insensitive), newest chat first:
     * "chatMode" (Integer), "chatLinkId" (String), "name", "avatar", "text" (its latest match).
     */
    public static List<Map<String, Object>> query(String keyword) {
        Map<Long, Map<String, Object>> hits = new LinkedHashMap<>();
        if (keyword == null || keyword.isEmpty()) {
            return new ArrayList<>();
        }
        String key = keyword.toLowerCase(Locale.ROOT);
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message message = messages.get(i);
            if (hits.containsKey(message.chatLinkId) || !message.text.toLowerCase(Locale.ROOT).contains(key)) {
                continue;
            }
            Chat chat = chats.getOrDefault(message.chatLinkId, new Chat());
            Map<String, Object> hit = new LinkedHashMap<>();
            hit.put("chatMode", chat.chatMode);
            hit.put("chatLinkId", String.valueOf(message.chatLinkId));
            hit.put("name", chat.name);
            hit.put("avatar", chat.avatar);
            hit.put("text", message.text);
            hits.put(message.chatLinkId, hit);
        }
        return new ArrayList<>(hits.values());
    }

    /** Forgets everything (the user signed out). */
    public static void clear() {
        chats.clear();
        pending.clear();
        messages.clear();
    }
}
