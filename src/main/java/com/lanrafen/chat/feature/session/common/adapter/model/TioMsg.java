package com.lanrafen.chat.feature.session.common.adapter.model;

import p.a.y.e.a.s.e.net.QuoteInfo;

/**
 * A message as a session's list shows it: who sent it, when, its kind and its content object.
 */
public abstract class TioMsg {
    public abstract String getName();

    public abstract boolean isShowName();

    public abstract int getAvatarDrawableId();

    public abstract String getAvatar();

    public abstract String getId();

    public abstract String getUid();

    public abstract String getChatLinkId();

    public abstract Long getTime();

    public abstract QuoteInfo getQuote();

    public abstract Boolean getReadMsg();

    public abstract boolean isSendMsg();

    public abstract String getAitName();

    public abstract String getContent();

    public abstract TioMsgType getMsgType();

    public abstract Object getContentObj();
}
