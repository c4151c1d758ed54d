/*
 * Passes the confirmed text to ProfileSaver.save as an UpdateSignReq for the given profile page,
 * whatever the requestCode.
 */
package p.a.y.e.a.s.e.net;

import com.lanrafen.chat.feature.curr.detail.CurrDetailActivity;
import com.nortanex.httpclient.model.request.UpdateSignReq;

/** Saves the sign typed in the profile page's InputDialog. */
public class SignListener implements InputDialog.Listener {
    private final CurrDetailActivity activity;

    public SignListener(CurrDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(int requestCode, String text) {
        ProfileSaver.save(activity, new UpdateSignReq(text));
    }
}
