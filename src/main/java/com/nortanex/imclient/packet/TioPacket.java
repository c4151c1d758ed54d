package com.nortanex.imclient.packet;

import com.google.gson.JsonObject;

/**
 * One packet of the IM connection: a command and its JSON body. On the wire it is a 4-byte
 * big-endian length and then the UTF-8 JSON {"cmd": .., "body": {..}}.
 */
public class TioPacket {
    private final String cmd;
    private final JsonObject body;

    public TioPacket(String cmd, JsonObject body) {
        this.cmd = cmd;
        this.body = body == null ? new JsonObject() : body;
    }

    public String getCmd() {
        return cmd;
    }

    public JsonObject getBody() {
        return body;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("cmd", cmd);
        json.add("body", body);
        return json;
    }
}
