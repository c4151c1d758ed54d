/*
 * Shows male and female as a two-item list with a cancel button. The tapped item's index plus one
 * goes to the listener as a string, so index 0 gives "1" and index 1 gives "2"; cancel reports
 * nothing.
 */
package p.a.y.e.a.s.e.net;

import android.app.AlertDialog;
import android.content.Context;

import com.lanrafen.chat.R;

/** Lets the user pick a sex; the listener gets "1" (male) or "2" (female). */
public class GenderDialog {
    public interface Listener {
        void onGenderSelected(String sex);
    }

    private final Context context;
    private Listener listener;

    public GenderDialog(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void show() {
        String[] items = {context.getString(R.string.h5_sex_male), context.getString(R.string.h5_sex_female)};
        new AlertDialog.Builder(context)
                .setTitle(R.string.h5_sex)
                .setItems(items, (dialog, which) -> {
                    // With no listener set, a tap only closes the dialog.
                    if (listener != null) {
                        listener.onGenderSelected(String.valueOf(which + 1));
                    }
                })
                .setNegativeButton(R.string.h5_cancel, null)
                .show();
    }
}
