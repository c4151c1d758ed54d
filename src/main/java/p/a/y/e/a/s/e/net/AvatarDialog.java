/*
 * Each show() builds a new alert with one album item and a cancel button; tapping the item calls
 * whichever listener was set last.
 */
package p.a.y.e.a.s.e.net;

import android.app.AlertDialog;
import android.content.Context;

import com.lanrafen.chat.R;

/** Offers where a new avatar comes from: the album. */
public class AvatarDialog {
    public interface Listener {
        void onAlbum();
    }

    private final Context context;
    private Listener listener;

    public AvatarDialog(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(R.string.h5_avatar)
                .setItems(new String[]{context.getString(R.string.h5_album)}, (dialog, which) -> {
                    // Without a listener the tap just closes the dialog.
                    if (listener != null) {
                        listener.onAlbum();
                    }
                })
                .setNegativeButton(R.string.h5_cancel, null)
                .show();
    }
}
