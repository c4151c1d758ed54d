package p.a.y.e.a.s.e.net;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.lanrafen.chat.R;

/**
 * The friend options: delete the friend, and add to or remove from the blacklist (the text follows
 * isBlack). A tap on an item goes to onItemClick with the item's view.
 */
public abstract class OptionDialog extends Dialog {

    public OptionDialog(Activity activity, boolean isBlack) {
        super(activity);
        setContentView(R.layout.tio_option_dialog);
        ((TextView) findViewById(R.id.tio_add_blacklist)).setText(isBlack ? R.string.tio_remove_blacklist : R.string.tio_add_blacklist);
        View.OnClickListener listener = v -> onItemClick(this, v);
        findViewById(R.id.tio_del_friend).setOnClickListener(listener);
        findViewById(R.id.tio_add_blacklist).setOnClickListener(listener);
        findViewById(R.id.tio_option_cancel).setOnClickListener(v -> cancel());
    }

    public abstract void onItemClick(OptionDialog dialog, View itemView);
}
