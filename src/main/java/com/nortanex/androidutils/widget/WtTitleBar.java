/*
 * Builds the title bar in code: the constructor adds four children to the FrameLayout and places
 * each by gravity, so the title stays centred however wide the side views are. The 48dp height
 * worked out first sets both the bar's minimum height and the square size of both icons. Pages
 * change the bar afterwards through setTitle and the two getters.
 */
package com.nortanex.androidutils.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The app's title bar: a back arrow that closes the page, the title, a right-hand text and a
 * right-hand icon. android:text in the layout gives the title, app:rightText the right-hand text.
 */
public class WtTitleBar extends FrameLayout {
    private final ImageView ivLeft;
    private final TextView tvTitle;
    private final TextView tvRight;
    private final ImageView ivRight;

    public WtTitleBar(Context context) {
        this(context, null);
    }

    public WtTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp in pixels for this screen; e.g. at density 3 this is 144px, and the right text's
        // side padding below, a quarter of it, is 36px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(height);
        ivLeft = new ImageView(context);
        ivLeft.setImageResource(com.lanrafen.chat.R.drawable.ic_back);
        ivLeft.setScaleType(ImageView.ScaleType.CENTER);
        ivLeft.setOnClickListener(v -> {
            // The back arrow closes the page only when the context is an Activity; otherwise the
            // click does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        addView(ivLeft, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));
        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(0xFF222222);
        if (attrs != null) {
            // A resource reference is read as its id and resolved with getString; a literal value
            // falls back to the raw text, and a missing attribute gives null, which leaves the
            // title empty.
            int textRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
            tvTitle.setText(textRes != 0 ? context.getString(textRes)
                    : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
        }
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tvRight = new TextView(context);
        tvRight.setTextColor(0xFF1E6FE0);
        tvRight.setPadding(height / 4, 0, height / 4, 0);
        if (attrs != null) {
            android.content.res.TypedArray typedArray = context.obtainStyledAttributes(attrs, com.lanrafen.chat.R.styleable.WtTitleBar);
            tvRight.setText(typedArray.getText(com.lanrafen.chat.R.styleable.WtTitleBar_rightText));
            // recycle hands the TypedArray back to the system, so it must come after the text is
            // read.
            typedArray.recycle();
        }
        addView(tvRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        ivRight = new ImageView(context);
        ivRight.setImageResource(com.lanrafen.chat.R.drawable.ic_more);
        ivRight.setScaleType(ImageView.ScaleType.CENTER);
        // Shares the END slot with tvRight, so the two overlap once a page makes the icon visible.
        ivRight.setVisibility(GONE);
        addView(ivRight, new LayoutParams(height, height, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public TextView getTvRight() {
        return tvRight;
    }

    /** The right-hand icon (a "more" icon), hidden until a page shows it. */
    public ImageView getIvRight() {
        return ivRight;
    }
}
