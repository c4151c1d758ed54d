package p.a.y.e.a.s.e.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * The one loading dialog of the app: a message that the user cannot dismiss.
 */
public class LoadingDialog {
    private static Dialog dialog;

    public static void show(Activity activity, String message) {
        dismiss();
        dialog = new AlertDialog.Builder(activity).setMessage(message).setCancelable(false).create();
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
