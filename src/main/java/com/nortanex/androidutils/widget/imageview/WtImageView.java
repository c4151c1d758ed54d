/*
 * Loads a picture by url into itself through Glide, shows a default avatar for a null or empty
 * url, and can round its corners and outline it. setRoundRadius and setBorder turn dp into pixels
 * and store them; loadUrl reads the radius when it is called and onDraw on every draw, so the
 * radius must be set before loading. fitSize sets the layout size from a picture's dimensions.
 */
package com.nortanex.androidutils.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * An image view that loads its picture from a url (Glide), with rounded corners and a border.
 */
public class WtImageView extends AppCompatImageView {
    /**
     * Corner radius in pixels, used by both the Glide transformation and the drawn border; 0 means
     * square corners.
     */
    private int roundRadius;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WtImageView(Context context) {
        super(context);
    }

    public WtImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WtImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Turns a url as the server gives it into one that can be loaded. */
    public String resolveUrl(String url) {
        return url;
    }

    public void loadUrl(String url) {
        String resolved = resolveUrl(url);
        // resolveUrl runs first, so a subclass that rewrites urls also decides when the default
        // avatar is shown.
        if (resolved == null || resolved.isEmpty()) {
            setImageResource(com.lanrafen.chat.R.drawable.ic_default_avatar);
            return;
        }
        if (roundRadius > 0) {
            Glide.with(this).load(resolved).transform(new RoundedCorners(roundRadius)).into(this);
        } else {
            Glide.with(this).load(resolved).into(this);
        }
    }

    public void loadAvatar(String url) {
        loadUrl(url);
    }

    public void loadImage(String url) {
        loadUrl(url);
    }

    public void setRoundRadius(int radiusDp) {
        roundRadius = (int) (radiusDp * getResources().getDisplayMetrics().density);
        invalidate();
    }

    public void setBorder(int color, float widthDp) {
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(color);
        borderPaint.setStrokeWidth(widthDp * getResources().getDisplayMetrics().density);
        invalidate();
    }

    /** Sizes the view to the picture's aspect, the longer side at most maxPx, within ratio. */
    public void fitSize(int width, int height, float ratio, int maxPx) {
        if (width <= 0 || height <= 0) {
            return;
        }
        // The picture's width/height clamped into [1/ratio, ratio]; e.g. 400x100 with ratio 3
        // gives 4, clamped to 3, so maxPx 600 makes the view 600x200, while 100x400 gives 0.25,
        // clamped to 1/3, so 200x600.
        float aspect = Math.max(1 / ratio, Math.min(ratio, (float) width / height));
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            return;
        }
        lp.width = aspect >= 1 ? maxPx : (int) (maxPx * aspect);
        lp.height = aspect >= 1 ? (int) (maxPx / aspect) : maxPx;
        setLayoutParams(lp);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The Paint's stroke width starts at 0, so no border is drawn until setBorder gives a
        // positive width.
        if (borderPaint.getStrokeWidth() > 0) {
            // Insetting by half the stroke keeps the whole line inside the view's bounds.
            float half = borderPaint.getStrokeWidth() / 2;
            canvas.drawRoundRect(new RectF(half, half, getWidth() - half, getHeight() - half),
                    roundRadius, roundRadius, borderPaint);
        }
    }
}
