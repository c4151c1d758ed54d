package com.lanrafen.chat.feature.user.detail.model;

import java.io.Serializable;

/**
 * A friend application that a non-friend sent to the signed-in user: its id and greeting.
 */
public class NonFriendApply implements Serializable {
    public final long applyId;
    public final String greet;

    public NonFriendApply(long applyId, String greet) {
        this.applyId = applyId;
        this.greet = greet;
    }
}
