/*
 * Receives the key and event id once a tracked view counts as exposed.
 */
package com.miratia.client.thusereventanalysis.api.utils;

public interface OnExposureListener {

    void onExposed(String key,String eventId);
}
