package com.lanrafen.chat.feature.session.common.adapter.model;

/**
 * The kind of a message row; the adapter picks the row's holder by it.
 */
public enum TioMsgType {
    sys_template,
    sys_link,
    sys_business,
    video,
    image,
    audio,
    text,
    file,
    card,
    blog,
    call,
    redPaper,
    map,
    unknown
}
