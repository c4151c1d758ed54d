package p.a.y.e.a.s.e.net;

import com.nortanex.httpclient.model.response.MailListResp;

import java.util.Map;

/**
 * One hit of the combined search: a friend, a group or a local message (a map with "chatMode",
 * "chatLinkId", "name" and "avatar").
 */
public class SearchResultItem {
    public final MailListResp.Friend friend;
    public final MailListResp.Group group;
    public final Map<String, Object> msg;

    public SearchResultItem(MailListResp.Friend friend) {
        this(friend, null, null);
    }

    public SearchResultItem(MailListResp.Group group) {
        this(null, group, null);
    }

    public SearchResultItem(Map<String, Object> msg) {
        this(null, null, msg);
    }

    private SearchResultItem(MailListResp.Friend friend, MailListResp.Group group, Map<String, Object> msg) {
        this.friend = friend;
        this.group = group;
        this.msg = msg;
    }
}
