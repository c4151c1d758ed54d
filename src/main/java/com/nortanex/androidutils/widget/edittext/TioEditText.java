package com.nortanex.androidutils.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's input field.
 */
public class TioEditText extends AppCompatEditText {
    public TioEditText(Context context) {
        super(context);
    }

    public TioEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The trimmed text, or null when nothing but blanks was typed. */
    public String getSubmitText() {
        String text = getText() == null ? "" : getText().toString().trim();
        return text.isEmpty() ? null : text;
    }
}
