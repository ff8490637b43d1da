/*
 * Reads the device's maker, model and Android SDK level from android.os.Build, and tells whether
 * the maker is Samsung, ignoring letter case.
 */
package com.miratia.client.thutils.api;

import android.os.Build;

public class DeviceUtils {

    private static final String MANUFACTURER_SAMSUNG = "samsung";

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isSamsungDevice() {
        return MANUFACTURER_SAMSUNG.equalsIgnoreCase(Build.MANUFACTURER);
    }
}
