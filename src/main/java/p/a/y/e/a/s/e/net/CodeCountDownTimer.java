package p.a.y.e.a.s.e.net;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the "get code" button after a code was sent: the button shows the seconds left
 * and stays disabled until the time is up, then shows its own text again.
 */
public class CodeCountDownTimer extends CountDownTimer {
    private final Activity activity;
    private final TextView button;
    private final CharSequence text;

    public CodeCountDownTimer(Activity activity, TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.button = button;
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.isFinishing()) {
            cancel();
            return;
        }
        button.setEnabled(false);
        button.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(text);
    }
}
