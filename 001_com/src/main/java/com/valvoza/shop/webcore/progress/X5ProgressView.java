/*
 * Supplies PageLoadWatcher with the X5 web view's progress; a system web view or any other view
 * reads as -1, so its placeholder goes at once.
 */
package com.valvoza.shop.webcore.progress;

import android.app.Activity;
import android.view.View;

/**
 * Progress view for the X5 web view.
 */
public class X5ProgressView extends PageLoadWatcher {

    public X5ProgressView(Activity activity) {
        super(activity);
    }

    @Override
    int readProgress(View view) {
        if (view instanceof com.tencent.smtt.sdk.WebView) {
            return ((com.tencent.smtt.sdk.WebView) view).getProgress();
        }
        return -1;
    }
}
