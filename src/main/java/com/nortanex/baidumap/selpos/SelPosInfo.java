/*
 * An unchanging, serializable record of a chosen place: its coordinates, name, address and a map
 * snapshot string. It can be built from a PoiInfo, passed as an intent extra to ShowPosActivity,
 * and turned into JSON with Gson.
 */
package com.nortanex.baidumap.selpos;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;

import java.io.Serializable;

public class SelPosInfo implements Serializable {
    public final double latitude;
    public final double longitude;
    public final String name;
    public final String address;
    public final String mapSnapshot;

    public SelPosInfo(double latitude, double longitude, String name, String address, String mapSnapshot) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.address = address;
        this.mapSnapshot = mapSnapshot;
    }

    public SelPosInfo(PoiInfo poiInfo, String mapSnapshot) {
        // The PoiInfo and its location must not be null, or this throws a NullPointerException.
        this.latitude = poiInfo.getLocation().latitude;
        this.longitude = poiInfo.getLocation().longitude;
        this.name = poiInfo.getName();
        this.address = poiInfo.getAddress();
        this.mapSnapshot = mapSnapshot;
    }

    public LatLng getLatLng() {
        // Builds a new LatLng on each call from the two stored fields.
        return new LatLng(latitude, longitude);
    }

    public String getMapJson() {
        // Gson writes all five fields, including mapSnapshot, into a single JSON object.
        return new Gson().toJson(this);
    }
}
