/*
 * Adapts one entry of the system-message list response to the TioMsg interface so the shared
 * message list can render it. Every getter reads the wrapped entry: getMsgType and getContentObj
 * first branch on the entry's message type (template, link, business or chat), and chat entries
 * branch again on chattype converted through InnerMsgType.valueOf. getQuote decides whether a chat
 * entry carries a quotable message, and getName, isShowName and getAvatar all key off that result,
 * so sender details appear only for quoted entries. Entries are never marked as sent and carry no
 * uid, chat link id or plain content string.
 */
package com.lanrafen.chat.feature.session.sys.fragment.model;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.session.common.adapter.model.TioMsg;
import com.lanrafen.chat.feature.session.common.adapter.model.TioMsgType;
import com.nortanex.httpclient.model.response.SysMsgListResp;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgType;

import p.a.y.e.a.s.e.net.AvatarUtils;
import p.a.y.e.a.s.e.net.BusinessContent;
import p.a.y.e.a.s.e.net.ChatContentFactory;
import p.a.y.e.a.s.e.net.LinkContent;
import p.a.y.e.a.s.e.net.QuoteInfo;
import p.a.y.e.a.s.e.net.StringFormatter;
import p.a.y.e.a.s.e.net.TemplateContent;
import p.a.y.e.a.s.e.net.TimeUtils;

// region <功能介绍>
/**
 * 功能：系统消息（TioMsg）
 */
// endregion
public class HistorySysMsg extends TioMsg {
    /**
     * The wrapped list entry that each getter reads from.
     */
    private final SysMsgListResp.ListBean origin;

    public HistorySysMsg(SysMsgListResp.ListBean origin) {
        this.origin = origin;
    }

    @Override
    public String getName() {
        // Shows the sender as nick followed by trigger uid in brackets, e.g. nick abc with
        // triggeruid 7 gives "abc (7)"; entries without a quote get no name.
        if (getQuote() != null) {
            return StringFormatter.format("%s (%d)", origin.nick, origin.triggeruid);
        }
        return null;
    }

    @Override
    public boolean isShowName() {
        return getQuote() != null;
    }

    @Override
    public int getAvatarDrawableId() {
        // default avatar drawable
        return R.drawable.ic_sys_msg_avatar;
    }

    @Override
    public String getAvatar() {
        // Only quoted chat entries resolve the stored avatar through AvatarUtils; all others
        // return null.
        if (getQuote() != null) {
            return AvatarUtils.resolveUrl(origin.avatar);
        }
        return null;
    }

    @Override
    public String getId() {
        return origin.id;
    }

    @Override
    public String getUid() {
        return null;
    }

    @Override
    public String getChatLinkId() {
        return null;
    }

    @Override
    public Long getTime() {
        // Converts the entry's time field through TimeUtils.parseTime into the Long this getter
        // returns.
        return TimeUtils.parseTime(origin.time);
    }

    @Override
    public QuoteInfo getQuote() {
        // Only chat entries can quote: VIDEO, IMAGE, AUDIO, TEXT, FILE, CARD, RED_PAPER and
        // POSITION wrap the entry in a QuoteInfo, while BLOG, the two call types, TEMPLATE, any
        // other chattype and every non-chat entry yield null. Because getName, isShowName and
        // getAvatar test this result, changing a branch here also changes whether the sender is
        // shown.
        if (origin.getMsgType() == SysMsgListResp.MsgType.chat) {
            InnerMsgType chattype = InnerMsgType.valueOf(origin.chattype);
            if (chattype == InnerMsgType.VIDEO) {
                return new QuoteInfo(origin);
            } else if (chattype == InnerMsgType.IMAGE) {
                return new QuoteInfo(origin);
            } else if (chattype == InnerMsgType.AUDIO) {
                return new QuoteInfo(origin);
            } else if (chattype == InnerMsgType.TEXT) {
                return new QuoteInfo(origin);
            } else if (chattype == InnerMsgType.FILE) {
                return new QuoteInfo(origin);
            } else if (chattype == InnerMsgType.CARD) {
                return new QuoteInfo(origin);
            } else if (chattype == InnerMsgType.BLOG) {
                return null;
            } else if (chattype == InnerMsgType.CALL_AUDIO) {
                return null;
            } else if (chattype == InnerMsgType.CALL_VIDEO) {
                return null;
            } else if (chattype == InnerMsgType.RED_PAPER) {
                return new QuoteInfo(origin);
            } else if (chattype == InnerMsgType.TEMPLATE) {
                return null;
            } else if (chattype == InnerMsgType.POSITION) {
                return new QuoteInfo(origin);
            }
        }
        return null;
    }

    @Override
    public Boolean getReadMsg() {
        return null;
    }

    @Override
    public boolean isSendMsg() {
        return false;
    }

    @Override
    public String getAitName() {
        return null;
    }

    @Override
    public String getContent() {
        return null;
    }

    @Override
    public TioMsgType getMsgType() {
        SysMsgListResp.MsgType msgType = origin.getMsgType();
        // Template, business and link entries map directly; chat entries map by chattype, with
        // both call types becoming call and a TEMPLATE chat becoming sys_link, the same type as a
        // link entry. Anything unmatched, including a chattype outside the listed ones, falls
        // through to unknown.
        if (msgType == SysMsgListResp.MsgType.template) {
            return TioMsgType.sys_template;
        } else if (msgType == SysMsgListResp.MsgType.chat) {
            InnerMsgType chattype = InnerMsgType.valueOf(origin.chattype);
            if (chattype == InnerMsgType.VIDEO) {
                return TioMsgType.video;
            } else if (chattype == InnerMsgType.IMAGE) {
                return TioMsgType.image;
            } else if (chattype == InnerMsgType.AUDIO) {
                return TioMsgType.audio;
            } else if (chattype == InnerMsgType.TEXT) {
                return TioMsgType.text;
            } else if (chattype == InnerMsgType.FILE) {
                return TioMsgType.file;
            } else if (chattype == InnerMsgType.CARD) {
                return TioMsgType.card;
            } else if (chattype == InnerMsgType.BLOG) {
                return TioMsgType.blog;
            } else if (chattype == InnerMsgType.CALL_AUDIO) {
                return TioMsgType.call;
            } else if (chattype == InnerMsgType.CALL_VIDEO) {
                return TioMsgType.call;
            } else if (chattype == InnerMsgType.RED_PAPER) {
                return TioMsgType.redPaper;
            } else if (chattype == InnerMsgType.TEMPLATE) {
                // Pairs with getContentObj, which builds a LinkContent for this case, so the
                // sys_link view gets the same content class as a link entry.
                return TioMsgType.sys_link;
            } else if (chattype == InnerMsgType.POSITION) {
                return TioMsgType.map;
            }
        } else if (msgType == SysMsgListResp.MsgType.business) {
            return TioMsgType.sys_business;
        } else if (msgType == SysMsgListResp.MsgType.link) {
            return TioMsgType.sys_link;
        }
        return TioMsgType.unknown;
    }

    @Override
    public Object getContentObj() {
        SysMsgListResp.MsgType msgType = origin.getMsgType();
        // Returns the payload object for the type chosen by getMsgType, so a branch added there
        // needs a matching one here. System entries wrap the whole entry in a content object; chat
        // entries parse the JSON field for their chattype through ChatContentFactory, except TEXT,
        // which returns textjson as it is.
        if (msgType == SysMsgListResp.MsgType.template) {
            return new TemplateContent(origin);
        } else if (msgType == SysMsgListResp.MsgType.link) {
            return new LinkContent(origin);
        } else if (msgType == SysMsgListResp.MsgType.business) {
            return new BusinessContent(origin);
        } else if (msgType == SysMsgListResp.MsgType.chat) {
            InnerMsgType chattype = InnerMsgType.valueOf(origin.chattype);
            if (chattype == InnerMsgType.VIDEO) {
                return ChatContentFactory.parseVideo(origin.videojson);
            } else if (chattype == InnerMsgType.IMAGE) {
                return ChatContentFactory.parseImage(origin.imgjson);
            } else if (chattype == InnerMsgType.AUDIO) {
                return ChatContentFactory.parseAudio(origin.audiojson);
            } else if (chattype == InnerMsgType.TEXT) {
                return origin.textjson;
            } else if (chattype == InnerMsgType.FILE) {
                return ChatContentFactory.parseFile(origin.filejson);
            } else if (chattype == InnerMsgType.CARD) {
                return ChatContentFactory.parseCard(origin.cardjson);
            } else if (chattype == InnerMsgType.BLOG) {
                // Blog and call entries carry no content object, so their view types receive null.
                return null;
            } else if (chattype == InnerMsgType.CALL_AUDIO) {
                return null;
            } else if (chattype == InnerMsgType.CALL_VIDEO) {
                return null;
            } else if (chattype == InnerMsgType.RED_PAPER) {
                return ChatContentFactory.parseRedPaper(origin.redjson);
            } else if (chattype == InnerMsgType.TEMPLATE) {
                return new LinkContent(origin);
            } else if (chattype == InnerMsgType.POSITION) {
                return ChatContentFactory.parsePosition(origin.positionjson);
            }
        }
        return null;
    }
}
