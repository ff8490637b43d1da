/*
 * Supplies PageLoadWatcher with the system web view's progress; any other view reads as -1, so the
 * watcher takes its placeholder away at once.
 */
package com.valvoza.shop.webcore.progress;

import android.app.Activity;
import android.view.View;

/**
 * Progress view for the system web view.
 */
public class NativeProgressView extends PageLoadWatcher {

    public NativeProgressView(Activity activity) {
        super(activity);
    }

    @Override
    int readProgress(View view) {
        if (view instanceof android.webkit.WebView) {
            return ((android.webkit.WebView) view).getProgress();
        }
        return -1;
    }
}
