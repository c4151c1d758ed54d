package p.a.y.e.a.s.e.net;

import com.nortanex.httpclient.model.response.SysMsgListResp;

/**
 * The chat message that a system message quotes: who triggered it, and the chat's name.
 */
public class QuoteInfo {
    public final int triggeruid;
    public final String nick;
    public final String avatar;
    public final String toname;

    public QuoteInfo(SysMsgListResp.ListBean origin) {
        triggeruid = origin.triggeruid;
        nick = origin.nick;
        avatar = origin.avatar;
        toname = origin.toname;
    }
}
