package support.net;

import android.view.View;

/**
 * A click listener whose subclasses handle the click in onClickView.
 */
public abstract class ClickAdapter implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        onClickView(v);
    }

    public abstract void onClickView(View v);
}
