package com.alipay.mobile.h5plugin;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Location permissions of the choose-location page. The answer to the request comes back to the
 * activity's onRequestPermissionsResult with request code 0.
 */
public class LocationUtil {

    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /** Request code handed to onRequestPermissionsResult. */
    private static final int REQUEST_CODE_LOCATION = 0;

    /**
     * True when every location permission is granted.
     */
    public static boolean checkPermissions(Activity activity) {
        for (String permission : LOCATION_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity) {
        ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, REQUEST_CODE_LOCATION);
    }
}
