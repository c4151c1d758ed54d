// Stand-in for the Baidu map SDK (not served): the map controller behind a MapView. It keeps the
// camera (centre, zoom) and the markers; the MapView draws them as a plain placeholder.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    public interface OnMapStatusChangeListener {
        // The stand-in's own numbering; callers use the names.
        int REASON_GESTURE = 0;
        int REASON_DEVELOPER_ANIMATION = 1;

        /** reason: REASON_GESTURE when the user pans the map, REASON_DEVELOPER_ANIMATION when the app moves it. */
        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private final MapView mapView;
    private MapStatus status = new MapStatus(new LatLng(39.915119, 116.403963), 17f);
    private final List<Marker> markers = new ArrayList<>();
    private OnMapStatusChangeListener listener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        move(new MapStatus(update.target != null ? update.target : status.target,
                update.zoom != null ? update.zoom : status.zoom),
                OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION, true, true);
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    /** The markers on the map (the stand-in's view of its overlays). */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public void clear() {
        markers.clear();
        mapView.invalidate();
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    /** Draws the map view and hands the part inside rect to the callback. */
    public void snapshotScope(Rect rect, SnapshotReadyCallback callback) {
        int w = Math.max(1, mapView.getWidth()), h = Math.max(1, mapView.getHeight());
        Bitmap full = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mapView.draw(new Canvas(full));
        Rect area = rect == null ? new Rect(0, 0, w, h) : new Rect(rect);
        if (!area.intersect(0, 0, w, h) || area.isEmpty()) {
            area.set(0, 0, w, h);
        }
        callback.onSnapshotReady(Bitmap.createBitmap(full, area.left, area.top, area.width(), area.height()));
    }

    /** Degrees of longitude per pixel at the current zoom (Web Mercator, 256-px tiles). */
    double degreesPerPixel() {
        return 360d / (256d * Math.pow(2, status.zoom));
    }

    void panByPixels(float dx, float dy, boolean started, boolean finished) {
        double deg = degreesPerPixel();
        LatLng center = status.target;
        move(new MapStatus(new LatLng(center.latitude + dy * deg, center.longitude - dx * deg), status.zoom),
                OnMapStatusChangeListener.REASON_GESTURE, started, finished);
    }

    /** A map tells its status-change listener of every move, the app's own as well as the user's. */
    private void move(MapStatus next, int reason, boolean started, boolean finished) {
        if (started && listener != null) {
            listener.onMapStatusChangeStart(status, reason);
        }
        status = next;
        mapView.invalidate();
        if (listener != null) {
            listener.onMapStatusChange(status);
            if (finished) {
                listener.onMapStatusChangeFinish(status);
            }
        }
    }
}
