package p.a.y.e.a.s.e.net;

import com.lanrafen.chat.feature.session.common.adapter.model.TioMsg;
import com.lanrafen.chat.feature.session.sys.fragment.model.HistorySysMsg;
import com.nortanex.httpclient.model.request.SysMsgListReq;
import com.nortanex.httpclient.model.request.SysMsgReadOperReq;
import com.nortanex.httpclient.model.response.SysMsgListResp;

import java.util.ArrayList;
import java.util.List;

/**
 * The system messages of the signed-in user, page by page from the server (newest first). When
 * the first page arrives, the newest message is marked read on the server.
 */
public class SysMsgProvider {
    /** One page's messages, or the failure's message. */
    public interface PageCallback {
        void onPage(List<TioMsg> msgs, boolean lastPage);

        void onError(String msg);
    }

    private int nextPage = 1;
    private boolean lastPage;

    public static SysMsgProvider create() {
        return new SysMsgProvider();
    }

    /** Asks for the next page; after the last page nothing is asked. */
    public void loadNext(Object cancelTag, PageCallback callback) {
        if (lastPage) {
            return;
        }
        final int page = nextPage;
        SysMsgListReq req = new SysMsgListReq(String.valueOf(page));
        req.setCancelTag(cancelTag);
        req.get(new ApiCallback<SysMsgListResp>() {
            @Override
            public void onSuccess(SysMsgListResp resp) {
                List<TioMsg> msgs = new ArrayList<>();
                if (resp != null && resp.list != null) {
                    for (SysMsgListResp.ListBean bean : resp.list) {
                        msgs.add(new HistorySysMsg(bean));
                    }
                }
                nextPage = page + 1;
                lastPage = resp == null || resp.lastPage || msgs.isEmpty();
                if (page == 1 && !msgs.isEmpty()) {
                    new SysMsgReadOperReq(msgs.get(0).getId()).post(new ApiCallback<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                        }
                    });
                }
                callback.onPage(msgs, lastPage);
            }

            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }
        });
    }
}
