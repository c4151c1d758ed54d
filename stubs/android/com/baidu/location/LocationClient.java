// Stand-in for the Baidu location SDK (not served): the device's location source. The position it
// reports is set with setTestLocation (tests) or the system property baidu.location="lat,lng"
// (the start command); with neither set, locating fails with TypeServerError. Fixes are delivered
// on the main thread, after start() returns, as the SDK does.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static BDLocation testLocation;
    private static boolean testLocationSet;

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
    }

    /** Sets the position every client reports; null makes locating fail. */
    public static void setTestLocation(Double latitude, Double longitude, String address) {
        testLocationSet = true;
        testLocation = latitude == null || longitude == null ? null
                : new BDLocation(BDLocation.TypeGpsLocation, latitude, longitude, address);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        final BDLocation fix = currentFix();
        handler.post(() -> {
            if (!started) {
                return;
            }
            started = false;
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(fix);
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static BDLocation currentFix() {
        if (testLocationSet) {
            return testLocation != null ? testLocation
                    : new BDLocation(BDLocation.TypeServerError, 0, 0, null);
        }
        String prop = System.getProperty("baidu.location", "");
        String[] parts = prop.split(",");
        try {
            if (parts.length >= 2) {
                return new BDLocation(BDLocation.TypeGpsLocation, Double.parseDouble(parts[0].trim()),
                        Double.parseDouble(parts[1].trim()), parts.length > 2 ? parts[2].trim() : null);
            }
        } catch (NumberFormatException ignored) {
        }
        return new BDLocation(BDLocation.TypeServerError, 0, 0, null);
    }
}
