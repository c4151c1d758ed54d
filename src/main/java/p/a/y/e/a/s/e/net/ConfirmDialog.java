/*
 * Shows a non-cancelable alert with one OK button. The button's listener is replaced after show,
 * so a press calls the Listener with this wrapper and the dialog stays open until the listener
 * calls dismiss.
 */
package p.a.y.e.a.s.e.net;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * A message with one confirm button, whose listener decides what happens and dismisses it.
 */
public class ConfirmDialog {
    public interface Listener {
        void onConfirm(View view, ConfirmDialog dialog);
    }

    private final String message;
    private final Listener listener;
    private AlertDialog dialog;

    public ConfirmDialog(String message, Listener listener) {
        this.message = message;
        this.listener = listener;
    }

    public void show(Context context) {
        dialog = new AlertDialog.Builder(context).setMessage(message).setCancelable(false)
                .setPositiveButton(android.R.string.ok, null).create();
        dialog.show();
        // The replacement has to come after show, because getButton has no button before the
        // dialog is shown; the builder's null listener alone would close the dialog on any press.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> listener.onConfirm(v, this));
    }

    public void dismiss() {
        // Calling dismiss before show does nothing, since no dialog exists yet.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
