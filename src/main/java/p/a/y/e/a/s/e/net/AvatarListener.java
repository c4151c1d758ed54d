package p.a.y.e.a.s.e.net;

import com.huantansheng.easyphotos.EasyPhotos;
import com.lanrafen.chat.feature.curr.detail.CurrDetailActivity;

/** Opens the album for one photo; the pick comes back to the profile page under 1333. */
public class AvatarListener implements AvatarDialog.Listener {
    private final CurrDetailActivity activity;

    public AvatarListener(CurrDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAlbum() {
        EasyPhotos.createAlbum(activity, false).setCount(1).start(1333);
    }
}
