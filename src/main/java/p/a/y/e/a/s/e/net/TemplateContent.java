package p.a.y.e.a.s.e.net;

import com.nortanex.httpclient.model.response.SysMsgListResp;

/**
 * A template notice of the system messages; it carries the same parts as a business notice.
 */
public class TemplateContent extends BusinessContent {
    public TemplateContent(SysMsgListResp.ListBean origin) {
        super(origin);
    }
}
