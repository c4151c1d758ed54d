/*
 * Ignores the request code and sends the confirmed text as an UpdateNickReq through ProfileSaver.
 * ProfileSaver tags the request with the held profile activity and reloads that activity's data on
 * success.
 */
package p.a.y.e.a.s.e.net;

import com.lanrafen.chat.feature.curr.detail.CurrDetailActivity;
import com.nortanex.httpclient.model.request.UpdateNickReq;

/** Saves the nick typed in the profile page's InputDialog. */
public class NickListener implements InputDialog.Listener {
    private final CurrDetailActivity activity;

    public NickListener(CurrDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(int requestCode, String text) {
        ProfileSaver.save(activity, new UpdateNickReq(text));
    }
}
