/*
 * Bridges page-load events, errors and page starts, to a WebParentLayout. Subclasses implement the
 * event hooks and attachLayout.
 */
package com.valvoza.shop.webcore.uicontroller;

import android.app.Activity;

import java.lang.ref.WeakReference;

public abstract class WebUiController {

    private WebParentLayout webLayout;

    private WeakReference<Activity> activityRef;

    public WebUiController(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public abstract void onReceivedError(int errorCode, String description, String failingUrl);

    public abstract void onPageStart();

    /**
     * Stores the layout and then hands it to the subclass through attachLayout.
     */
    public synchronized void bindWebLayout(WebParentLayout webLayout) {
        this.webLayout = webLayout;
        attachLayout(webLayout);
    }

    public abstract void attachLayout(WebParentLayout webLayout);
}
