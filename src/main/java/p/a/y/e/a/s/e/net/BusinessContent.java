package p.a.y.e.a.s.e.net;

import android.text.TextUtils;

import com.nortanex.httpclient.model.response.SysMsgListResp;

/**
 * A business notice of the system messages: title, text (subtitle), the sender's avatar and
 * "nick (uid)", the topic (the chat's name) and the url it leads to.
 */
public class BusinessContent {
    private final SysMsgListResp.ListBean origin;

    public BusinessContent(SysMsgListResp.ListBean origin) {
        this.origin = origin;
    }

    public String getTitle() {
        return origin.title;
    }

    public String getContent() {
        return origin.subtitle;
    }

    public String getAvatar() {
        return origin.avatar;
    }

    public String getNickUid() {
        if (TextUtils.isEmpty(origin.nick)) {
            return "";
        }
        return origin.nick + " (" + origin.uid + ")";
    }

    public String getTopic() {
        return origin.toname;
    }

    public String getUrl() {
        return origin.url;
    }
}
