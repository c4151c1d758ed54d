package com.lanrafen.chat.feature.home.friend.adapter.model;

/**
 * A contact that can be chosen: its id (the friend's uid) and the name shown for it.
 */
public interface IContact {
    String getId();

    String getName();
}
