package p.a.y.e.a.s.e.net;

import com.nortanex.httpclient.model.response.SysMsgListResp;

/**
 * A link notice of the system messages: title, picture, text (subtitle) and the url.
 */
public class LinkContent {
    private final SysMsgListResp.ListBean origin;

    public LinkContent(SysMsgListResp.ListBean origin) {
        this.origin = origin;
    }

    public String getTitle() {
        return origin.title;
    }

    public String getImage() {
        return origin.img;
    }

    public String getContent() {
        return origin.subtitle;
    }

    public String getUrl() {
        return origin.url;
    }
}
