package p.a.y.e.a.s.e.net;

import android.view.View;

/**
 * A click on a message row's content.
 */
public abstract class ContentClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
