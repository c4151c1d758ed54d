/*
 * Wraps the Baidu SDK for a location picker. locate and searchNearby each create a short-lived SDK
 * object, report through a pair of Callbacks and release the object at the first answer. Picker
 * owns a MapView placed in a caller's container. The shared instance keeps the application context
 * of the last activity that created a Picker; locate uses it and falls back to the application
 * object. A Picker's map methods do nothing until attach has run, and the Picker forwards
 * lifecycle events to the map.
 */
package com.lanrafen.chat.yanxun.map.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.lanrafen.chat.TioApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The map picker's access to the Baidu map: locating the user, places near a position, and the
 * picker map itself (a movable map with a fixed centre marker).
 */
public class MapHelper {
    /**
     * Search radius in metres around the given position.
     */
    private static final int NEARBY_RADIUS_M = 1000;
    /**
     * Results per page; only page 0 is requested.
     */
    private static final int NEARBY_PAGE_SIZE = 20;
    private static MapHelper instance;

    private Context context;

    /**
     * The instance is created on the first call, and synchronized keeps two threads from each
     * making one.
     */
    public static synchronized MapHelper getInstance() {
        if (instance == null) {
            instance = new MapHelper();
        }
        return instance;
    }

    public interface Callback<T> {
        void onResult(T value);
    }

    public Picker createPicker(Activity activity) {
        // The application context is kept rather than the activity, so the singleton does not hold
        // the activity after it is gone.
        context = activity.getApplicationContext();
        return new Picker(activity);
    }

    /** One location fix: the position, or the error when the device cannot locate. */
    public void locate(Callback<GeoPosition> onSuccess, Callback<Throwable> onError) {
        // Before any Picker exists, the application instance provides the context.
        Context ctx = context != null ? context : TioApplication.getInstance();
        final LocationClient client = new LocationClient(ctx);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // The client is stopped at the first answer, which keeps each call to a single
                // fix.
                client.stop();
                // Only a GPS fix counts as success. Any other location type, or no location at
                // all, goes to onError with that type in the message.
                if (location != null && location.getLocType() == BDLocation.TypeGpsLocation) {
                    onSuccess.onResult(new GeoPosition(location.getLatitude(), location.getLongitude()));
                } else {
                    onError.onResult(new IllegalStateException("locType "
                            + (location == null ? "none" : location.getLocType())));
                }
            }
        });
        client.start();
    }

    /** Places around the position, nearest first; an empty list when there are none. */
    public void searchNearby(GeoPosition position, Callback<List<PlaceItem>> onSuccess, Callback<Throwable> onError) {
        // Each call makes a new search, and the listener destroys it once its result is in.
        final PoiSearch search = PoiSearch.newInstance();
        search.setOnGetPoiSearchResultListener(result -> {
            search.destroy();
            // RESULT_NOT_FOUND is not treated as an error here and falls through to an empty list.
            if (result.error != SearchResult.ERRORNO.NO_ERROR && result.error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                onError.onResult(new IllegalStateException(String.valueOf(result.error)));
                return;
            }
            List<PlaceItem> items = new ArrayList<>();
            if (result.getAllPoi() != null) {
                for (PoiInfo poi : result.getAllPoi()) {
                    items.add(new PlaceItem(poi.getName(), poi.getAddress(),
                            new GeoPosition(poi.getLocation().latitude, poi.getLocation().longitude)));
                }
            }
            onSuccess.onResult(items);
        });
        // The search fails here when the position is null or when the SDK's searchNearby returns
        // false. The search object is then destroyed, and onError gets the no-position error.
        boolean started = position != null && search.searchNearby(new PoiNearbySearchOption()
                .location(new LatLng(position.getLatitude(), position.getLongitude()))
                .radius(NEARBY_RADIUS_M).pageNum(0).pageCapacity(NEARBY_PAGE_SIZE));
        if (!started) {
            search.destroy();
            onError.onResult(new IllegalArgumentException("no position"));
        }
    }

    /**
     * An immutable latitude and longitude pair in degrees, as taken from the SDK's LatLng.
     */
    public static class GeoPosition {
        private final double latitude;
        private final double longitude;

        public GeoPosition(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    /**
     * One search result: the place's name, its address and its position.
     */
    public static class PlaceItem {
        private final String title;
        private final String address;
        private final GeoPosition position;

        public PlaceItem(String title, String address, GeoPosition position) {
            this.title = title;
            this.address = address;
            this.position = position;
        }

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public GeoPosition getPosition() {
            return position;
        }
    }

    /**
     * Passed to every MapPositionListener callback, with the map centre at that moment.
     */
    public static class MapMoveEvent {
        public final GeoPosition position;
        /** true when the user drags the map, false when the app moves it */
        public final boolean byGesture;

        public MapMoveEvent(GeoPosition position, boolean byGesture) {
            this.position = position;
            this.byGesture = byGesture;
        }
    }

    /**
     * Its methods map one to one onto the SDK's map status change callbacks, as set up in
     * setMapPositionListener.
     */
    public interface MapPositionListener {
        void onMapMoveStart(MapMoveEvent event);

        void onMapMoving(MapMoveEvent event);

        void onMapMoveEnd(MapMoveEvent event);
    }

    /** A map in a container, with a marker fixed at its centre; follows the activity's lifecycle. */
    public static class Picker implements LifecycleObserver {
        private final Activity activity;
        private MapView mapView;
        private FrameLayout container;

        Picker(Activity activity) {
            this.activity = activity;
        }

        public View getMapView() {
            return mapView;
        }

        /** Puts the map into the container; onReady runs once it is laid out. */
        public void attach(FrameLayout container, Runnable onReady) {
            // Index 0 puts the map beneath the container's other children, so a centre marker
            // added later draws on top of it.
            this.container = container;
            mapView = new MapView(activity);
            container.addView(mapView, 0, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // post queues onReady on the view's message queue, so it runs after the current layout
            // work rather than inside attach.
            mapView.post(onReady);
        }

        public void setCenterMarker(int resId, String tag) {
            // Before attach there is nowhere to put the marker, so the call does nothing.
            if (container == null) {
                return;
            }
            // The tag finds a marker left by an earlier call, so the new one replaces it instead
            // of stacking.
            View old = container.findViewWithTag(tag);
            if (old != null) {
                container.removeView(old);
            }
            ImageView marker = new ImageView(activity);
            marker.setImageResource(resId);
            marker.setTag(tag);
            // Gravity.CENTER keeps the marker over the map centre, which is the point
            // getCenterPosition reads.
            container.addView(marker, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        public void moveTo(GeoPosition position) {
            // The call is ignored before attach or for a null position.
            if (mapView != null && position != null) {
                mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(
                        new LatLng(position.getLatitude(), position.getLongitude())));
            }
        }

        public GeoPosition getCenterPosition() {
            // Call only after attach, because mapView is read here without a check; target is the
            // map's current centre point.
            LatLng target = mapView.getMap().getMapStatus().target;
            return new GeoPosition(target.latitude, target.longitude);
        }

        public void snapshot(Rect rect, Callback<Bitmap> callback) {
            if (mapView != null) {
                // Before attach no snapshot is taken and callback is never called.
                mapView.getMap().snapshotScope(rect, callback::onResult);
            }
        }

        public void setMapPositionListener(MapPositionListener listener) {
            // Before attach the listener is dropped, so set it after attach.
            if (mapView == null) {
                return;
            }
            mapView.getMap().setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                // Remembered from the start of a movement, because the moving and finish callbacks
                // carry no reason.
                private boolean gesture;

                @Override
                public void onMapStatusChangeStart(MapStatus status, int reason) {
                    // Example: a finger drag gives REASON_GESTURE, so the start, moving and end
                    // events of that drag all have byGesture true; any other reason gives false
                    // throughout.
                    gesture = reason == BaiduMap.OnMapStatusChangeListener.REASON_GESTURE;
                    listener.onMapMoveStart(event(status, gesture));
                }

                @Override
                public void onMapStatusChange(MapStatus status) {
                    listener.onMapMoving(event(status, gesture));
                }

                @Override
                public void onMapStatusChangeFinish(MapStatus status) {
                    listener.onMapMoveEnd(event(status, gesture));
                }
            });
        }

        private static MapMoveEvent event(MapStatus status, boolean gesture) {
            return new MapMoveEvent(new GeoPosition(status.target.latitude, status.target.longitude), gesture);
        }

        /**
         * These lifecycle methods run only when the Picker is added as an observer of a lifecycle,
         * and each is skipped before attach.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            if (mapView != null) mapView.onResume();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            if (mapView != null) mapView.onPause();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            if (mapView != null) mapView.onDestroy();
        }
    }
}
