/*
 * Keeps the HTML/JS debug flag in memory, loaded from preferences once and written back on every
 * change.
 */
package com.miratia.client.thutils.api;

import android.content.Context;

public class H5ConfigManager {
    private static H5ConfigManager instance;
    private boolean isDebug = false;

    public static H5ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new H5ConfigManager();
            // Preferences are read only when the instance is first created; later calls ignore
            // their context.
            instance.isDebug = PreferencesUtils.getBoolean(context, "key_html_js_debug");
        }
        return instance;
    }

    public boolean isDebug() {
        return this.isDebug;
    }

    public void setDebug(Context context, boolean isDebug) {
        this.isDebug = isDebug;
        PreferencesUtils.putBoolean(context, "key_html_js_debug", isDebug);
    }
}
