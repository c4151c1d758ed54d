package p.a.y.e.a.s.e.net;

import com.nortanex.httpclient.model.request.MailListReq;
import com.nortanex.httpclient.model.response.MailListResp;

/**
 * The search requests of one result page. Only the answer to the page's latest search is passed
 * on; answers to searches that a newer one replaced are dropped.
 */
public class SearchApi {
    public interface Callback<T> {
        void onSuccess(T response);

        void onError(String msg);
    }

    private int latest;

    /** Friends and groups (type null) or groups only (type "2") that match keyword. */
    public void searchMailList(String type, String keyword, final Callback<MailListResp> callback) {
        final int mine = ++latest;
        new MailListReq(type, keyword).get(new ApiCallback<MailListResp>() {
            @Override
            public void onSuccess(MailListResp response) {
                if (mine == latest) {
                    callback.onSuccess(response == null ? new MailListResp() : response);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mine == latest) {
                    callback.onError(msg);
                }
            }
        });
    }

    /** Answers to the searches sent so far are dropped. */
    public void cancel() {
        latest++;
    }
}
