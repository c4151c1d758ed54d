/*
 * Shows a clear icon at the end of the field whenever it holds text. A text watcher recomputes the
 * end drawable after every edit, and onTouchEvent treats a finger lift over that icon as emptying
 * the field.
 */
package com.lanrafen.chat.yanxun.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text field with a clear mark at its end while it holds text; tapping the mark empties it.
 */
public class ClearEditText extends AppCompatEditText {
    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the platform's text field look.
        super(context, attrs, android.R.attr.editTextStyle);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearMark();
            }
        });
        // Text from layout attributes is set in super before the watcher exists, so this first
        // call shows the icon for it.
        updateClearMark();
    }

    private void updateClearMark() {
        int mark = length() > 0 ? android.R.drawable.ic_menu_close_clear_cancel : 0;
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, mark, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of the relative drawables is the end one. Example: width 400, paddingEnd 16 and
        // a 48-wide icon accept lifts at x 336 or more.
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0
                && getCompoundDrawablesRelative()[2] != null
                && event.getX() >= getWidth() - getPaddingEnd() - getCompoundDrawablesRelative()[2].getIntrinsicWidth()) {
            // Emptying the text fires afterTextChanged, which removes the icon, and returning true
            // consumes the lift.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
