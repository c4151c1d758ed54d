// Stand-in for the Baidu map SDK (not served): a map view that draws a plain placeholder (a grid,
// the centre's coordinates and the markers) and pans when dragged.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;
    private boolean dragStarted;
    private boolean resumed = true;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * onResume and onPause only gate touch handling in this stub; the SDK's view pauses and
     * resumes its map rendering.
     */
    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        map.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        paint.setColor(Color.rgb(0xC8, 0xD4, 0xC0));
        for (int x = 0; x < w; x += 64) canvas.drawLine(x, 0, x, h, paint);
        for (int y = 0; y < h; y += 64) canvas.drawLine(0, y, w, y, paint);
        LatLng center = map.getMapStatus().target;
        double deg = map.degreesPerPixel();
        paint.setTextSize(28);
        for (Marker marker : map.getMarkers()) {
            float mx = (float) (w / 2f + (marker.getPosition().longitude - center.longitude) / deg);
            float my = (float) (h / 2f - (marker.getPosition().latitude - center.latitude) / deg);
            paint.setColor(Color.RED);
            canvas.drawCircle(mx, my, 12, paint);
            if (marker.getTitle() != null) {
                paint.setColor(Color.DKGRAY);
                canvas.drawText(marker.getTitle(), mx + 16, my, paint);
            }
        }
        paint.setColor(Color.BLACK);
        canvas.drawText(String.format(Locale.US, "map %.5f, %.5f", center.latitude, center.longitude), 16, h - 24, paint);
    }

    /**
     * Only one-finger panning is handled here; the SDK's map also zooms, rotates and tilts with
     * gestures.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!resumed) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragStarted = false;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                boolean up = event.getActionMasked() == MotionEvent.ACTION_UP;
                float dx = event.getX() - lastX, dy = event.getY() - lastY;
                if (dx != 0 || dy != 0 || (up && dragStarted)) {
                    map.panByPixels(dx, dy, !dragStarted, up);
                    dragStarted = !up;
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
