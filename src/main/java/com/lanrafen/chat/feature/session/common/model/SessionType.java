package com.lanrafen.chat.feature.session.common.model;

/**
 * The kind of a session page: the system messages, or a group send to chosen targets.
 */
public enum SessionType {
    SYSTEM,
    GROUPSEND
}
