// Stand-in for the Baidu search SDK (not served): place search over a small data file of places,
// com/baidu/mapapi/places.json on the class path (or the file named by the system property
// baidu.places). A nearby search keeps the places within the radius of the point whose name or
// address contains the keyword, nearest first, one page at a time. Results are delivered on the
// main thread after the call returns, as the SDK does.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private static class Place {
        String name, address;
        double lat, lng;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option == null || option.location == null || option.pageCapacity <= 0) {
            return false;
        }
        final PoiResult result = search(option);
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    /**
     * destroy only silences callbacks here, including ones already posted; a later search still
     * runs and returns true, where the SDK releases the search object.
     */
    public void destroy() {
        destroyed = true;
    }

    private static PoiResult search(PoiNearbySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        for (Place place : loadPlaces()) {
            boolean matches = option.keyword.isEmpty()
                    || (place.name != null && place.name.contains(option.keyword))
                    || (place.address != null && place.address.contains(option.keyword));
            LatLng at = new LatLng(place.lat, place.lng);
            double distance = DistanceUtil.getDistance(option.location, at);
            if (matches && distance <= option.radius) {
                PoiInfo info = new PoiInfo();
                info.name = place.name;
                info.address = place.address;
                info.location = at;
                info.distance = (int) Math.round(distance);
                found.add(info);
            }
        }
        found.sort(Comparator.comparingInt(PoiInfo::getDistance));
        PoiResult result = new PoiResult();
        int from = option.pageNum * option.pageCapacity;
        if (from >= found.size()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.pois = new ArrayList<>(found.subList(from, Math.min(found.size(), from + option.pageCapacity)));
        }
        return result;
    }

    /**
     * A missing or unreadable data file gives no places, so every search then reports
     * RESULT_NOT_FOUND, a case the online SDK never meets this way.
     */
    private static List<Place> loadPlaces() {
        String path = System.getProperty("baidu.places", "");
        try (InputStream in = path.isEmpty()
                ? PoiSearch.class.getResourceAsStream("/com/baidu/mapapi/places.json")
                : new FileInputStream(path)) {
            if (in == null) {
                return new ArrayList<>();
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            Place[] places = new Gson().fromJson(reader, Place[].class);
            List<Place> list = new ArrayList<>();
            if (places != null) {
                for (Place place : places) list.add(place);
            }
            return list;
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }
}
