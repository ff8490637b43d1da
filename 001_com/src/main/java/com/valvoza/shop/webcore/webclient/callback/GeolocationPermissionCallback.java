package com.valvoza.shop.webcore.webclient.callback;

/**
 * The shown implementation passes all three values unchanged to the platform callback.
 */
public interface GeolocationPermissionCallback {

    // Answers a geolocation permission prompt for the given origin.
    void invoke(String origin, boolean allow, boolean remember);

}
