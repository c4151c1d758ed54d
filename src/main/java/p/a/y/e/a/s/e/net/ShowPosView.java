package p.a.y.e.a.s.e.net;

import com.baidu.mapapi.model.LatLng;

/**
 * The screen that shows one position on the map.
 */
public interface ShowPosView {
    LatLng getPosLatLng();

    void showPosMarker(double latitude, double longitude, String title);
}
