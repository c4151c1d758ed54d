package com.lanrafen.chat.feature.search.curr.all.adapter.model;

/**
 * The rows of the combined result list: a hit (the *_BOTTOM kind closes its section, with no
 * "more" row after it) or a section's "more" row (BOTTOM).
 */
public enum ItemType {
    FRIEND, FRIEND_BOTTOM, GROUP, GROUP_BOTTOM, MSG, MSG_BOTTOM, BOTTOM
}
