package p.a.y.e.a.s.e.net;

import com.lanrafen.chat.feature.curr.detail.CurrDetailActivity;

/** Sends the sex picked in GenderDialog through the profile page. */
public class GenderListener implements GenderDialog.Listener {
    private final CurrDetailActivity activity;

    public GenderListener(CurrDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGenderSelected(String sex) {
        CurrDetailActivity.updateSex(activity, sex);
    }
}
