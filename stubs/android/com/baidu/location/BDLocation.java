// Stand-in for the Baidu location SDK (not served): one location fix, or an error type.
package com.baidu.location;

public class BDLocation {
    // The stand-in's own numbering; callers use the names.
    public static final int TypeGpsLocation = 1;
    public static final int TypeServerError = 2;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String addrStr;

    public BDLocation(int locType, double latitude, double longitude, String addrStr) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
