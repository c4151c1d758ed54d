/*
 * Image view whose image addresses are passed through UrlUtils.resolve, with presets that load an
 * image and then style it with corner rounding, a white border or a fitted size. The adaptive
 * preset picks its style from the view's square layout size in dp. setCornerRadius works
 * separately by clipping the view to a rounded outline with a radius for each corner.
 */
package com.nortanex.androidutils.widget.imageview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;

import lib.common.util.UrlUtils;
import lib.common.util.screen.ScreenUtils;

/**
 * 图片加载
 */
public class TioImageView extends WtImageView {

    public TioImageView(Context context) {
        super(context);
    }

    public TioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 转换图片地址
     */
    @Override
    public String resolveUrl(String url) {
        return UrlUtils.resolve(url);
    }

    /**
     * 边框头像
     */
    public void loadBorderedImage(String userIcon) {
        loadUrl(userIcon);
        setRoundRadius(4);
        setBorder(Color.WHITE, 1.0f);
    }

    /**
     * 大小固定图片
     */
    public void loadSizedImage(String url, int width, int height) {
        loadUrl(url);
        setRoundRadius(14);
        fitSize(width, height, 1.3f, ScreenUtils.dp2px(160));
        setBorder(Color.WHITE, 1.0f);
    }

    /**
     * 头像：按正方形尺寸（dp）决定圆角和边框
     */
    public void loadAdaptiveImage(String userIcon) {
        loadUrl(userIcon);
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Only square layouts get styled; a non-square view is still loaded but returns before any
        // radius or border is applied.
        if (lp.width != lp.height) {
            return;
        }
        // The layout width is converted to dp so the cases can match dp sizes, e.g. a width that
        // converts to 77 gets radius 8 plus a 4.0 white border.
        int size = ScreenUtils.px2dp(lp.width);
        switch (size) {
            case 67:
                setRoundRadius(8);
                break;
            case 48:
            case 44:
            case 42:
            case 38:
            case 58:
                setRoundRadius(4);
                break;
            case 77:
                setRoundRadius(8);
                setBorder(Color.WHITE, 4.0f);
                break;
            // Any other size gets no radius or border from this method.
            default:
                break;
        }
    }

    /** Rounds the corners by their own radii in dp: top-left, top-right, bottom-right, bottom-left. */
    public void setCornerRadius(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        final float density = getResources().getDisplayMetrics().density;
        // addRoundRect takes an x and y radius for each corner, clockwise from top-left, so each
        // dp value is scaled by density and written twice; e.g. topLeft 8 at density 3 becomes 24
        // px for both.
        final float[] radii = {topLeft * density, topLeft * density, topRight * density, topRight * density,
                bottomRight * density, bottomRight * density, bottomLeft * density, bottomLeft * density};
        setOutlineProvider(new android.view.ViewOutlineProvider() {
            @Override
            public void getOutline(android.view.View view, android.graphics.Outline outline) {
                android.graphics.Path path = new android.graphics.Path();
                // The rectangle is rebuilt from the view's current size each time the outline is
                // requested, so it follows resizing.
                path.addRoundRect(new android.graphics.RectF(0, 0, view.getWidth(), view.getHeight()),
                        radii, android.graphics.Path.Direction.CW);
                outline.setConvexPath(path);
            }
        });
        // An outline alone only shapes shadows; clipping makes the drawn image keep the rounded
        // corners.
        setClipToOutline(true);
    }
}
