package p.a.y.e.a.s.e.net;

import android.Manifest;

/**
 * The permissions that locating the user needs.
 */
public class LocationPermissions {
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };
}
