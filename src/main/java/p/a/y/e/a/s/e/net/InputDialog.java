/*
 * Builds and shows a single-line text dialog from values stored through the setters, so the
 * setters must run before show. show reads hint, content, maxLength, title and confirmText once to
 * build the view. The confirm handler reads allowEmpty, maxLength, listener and requestCode at tap
 * time. The confirm button's listener is replaced after the dialog is shown, so refused input
 * returns early and leaves the dialog open instead of closing it.
 */
package p.a.y.e.a.s.e.net;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lanrafen.chat.R;

/**
 * A dialog with one line of text to edit. Confirm hands the text to the listener with the
 * dialog's request code; an empty text (when not allowed) or one over the maximum length is
 * refused with a toast and the dialog stays open.
 */
public class InputDialog {
    public interface Listener {
        void onConfirm(int requestCode, String text);
    }

    private final Context context;
    private int requestCode;
    private String title;
    private String hint;
    private String confirmText;
    private int maxLength;
    private String content;
    /**
     * Defaults to true, so an empty or whitespace-only text reaches the listener unless
     * setAllowEmpty(false) is called.
     */
    private boolean allowEmpty = true;
    private Listener listener;

    public InputDialog(Context context) {
        this.context = context;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    /**
     * Zero or a negative value means no limit: no length filter is installed and the confirm
     * length check is skipped.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAllowEmpty(boolean allowEmpty) {
        this.allowEmpty = allowEmpty;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void show() {
        EditText input = new EditText(context);
        input.setId(R.id.h5_input_text);
        input.setSingleLine(true);
        input.setHint(hint);
        if (maxLength > 0) {
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        if (content != null) {
            input.setText(content);
            // Puts the cursor after the prefilled text, e.g. content "abc" gives selection 3.
            input.setSelection(input.length());
        }
        FrameLayout box = new FrameLayout(context);
        // Converts 20dp to pixels; at density 2.0 this gives 40 px on the sides and 20 px on top.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad / 2, pad, 0);
        box.addView(input);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(box)
                .setNegativeButton(R.string.h5_cancel, null)
                .setPositiveButton(confirmText, null)
                .create();
        dialog.show();
        // getButton only returns the button after show. Setting its own click listener replaces
        // AlertDialog's default, which would dismiss on every tap.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // Trimming makes a text of only spaces count as empty, and the listener receives the
            // trimmed text.
            String text = input.getText().toString().trim();
            if (!allowEmpty && text.isEmpty()) {
                ToastUtil.show(context, context.getString(R.string.h5_input_empty));
                return;
            }
            if (maxLength > 0 && text.length() > maxLength) {
                ToastUtil.show(context, context.getString(R.string.h5_input_too_long, maxLength));
                return;
            }
            // The dialog closes first, then the listener gets the request code; it is 0 when
            // setRequestCode was never called.
            dialog.dismiss();
            if (listener != null) {
                listener.onConfirm(requestCode, text);
            }
        });
    }
}
