/*
 * Keeps centre, address and marker options in fields so they outlive any map view. showLocation
 * and addMarker update the fields and, while attached, the live map. attach replays the stored
 * centre at zoom 17 and every stored marker onto the new map; detach only drops the reference.
 * Coordinates arrive as strings, and parse turns unreadable ones into a skipped call.
 */
package p.a.y.e.a.s.e.net;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one position on a Baidu map view: the centre and its markers. Calls made before a map view
 * is attached are kept and applied on attach.
 */
public class MapHelper {
    private static final float ZOOM = 17f;

    private BaiduMap map;
    private LatLng center;
    private String address;
    /**
     * Markers only accumulate; each attach adds all of them to that map.
     */
    private final List<MarkerOptions> markers = new ArrayList<>();

    public MapHelper() {
    }

    public void attach(MapView mapView) {
        map = mapView.getMap();
        if (center != null) {
            map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(center, ZOOM));
        }
        for (MarkerOptions marker : markers) {
            map.addOverlay(marker);
        }
    }

    public void detach() {
        map = null;
    }

    /** Centres the map on the position; unreadable coordinates leave it where it is. */
    public void showLocation(String latitude, String longitude, String address) {
        LatLng at = parse(latitude, longitude);
        if (at == null) {
            return;
        }
        center = at;
        // The address changes only when the coordinates parse, so it always belongs to the last
        // accepted centre.
        this.address = address;
        if (map != null) {
            map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(at, ZOOM));
        }
    }

    public void addMarker(String latitude, String longitude, String title) {
        LatLng at = parse(latitude, longitude);
        if (at == null) {
            return;
        }
        MarkerOptions options = new MarkerOptions().position(at).title(title);
        markers.add(options);
        if (map != null) {
            map.addOverlay(options);
        }
    }

    public LatLng getCenter() {
        // While attached, the result follows the live map, including user pans. When detached it
        // returns the last stored centre, or null if none was set.
        return map != null ? map.getMapStatus().target : center;
    }

    public String getAddress() {
        return address;
    }

    /**
     * For example, "39.9" and "116.4" give a LatLng. "abc" throws NumberFormatException and null
     * throws NullPointerException in parseDouble; both yield null.
     */
    private static LatLng parse(String latitude, String longitude) {
        try {
            return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }
}
