package com.nortanex.imclient.model.body.wx.msg;

/**
 * The kind of a chat message, by the number the server gives it (chattype / ct).
 */
public enum InnerMsgType {
    TEXT(1),
    IMAGE(2),
    AUDIO(3),
    VIDEO(4),
    FILE(5),
    CARD(6),
    BLOG(7),
    CALL_AUDIO(8),
    CALL_VIDEO(9),
    RED_PAPER(10),
    TEMPLATE(11),
    POSITION(12);

    public final int value;

    InnerMsgType(int value) {
        this.value = value;
    }

    /** The type with this number, or null for a number the app doesn't know. */
    public static InnerMsgType valueOf(int value) {
        for (InnerMsgType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
