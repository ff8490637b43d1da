/*
 * Exposes onExit to page JavaScript to finish the host Activity, holding it weakly so the bridge
 * does not keep it alive.
 */
package com.miratia.client.thh5container.ui.widget.webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import java.lang.ref.WeakReference;

public class MiratiaWebViewContractJSInterface {

    private WeakReference<Activity> softReference;

    public MiratiaWebViewContractJSInterface(Activity activity) {
        softReference = new WeakReference<>(activity);
    }

    /**
     * Called from page JavaScript as imJsObj.onExit; the argument is ignored, and nothing happens
     * once the Activity is gone.
     */
    @JavascriptInterface
    public void onExit(String arg) {
        if (softReference != null) {
            Activity activity = softReference.get();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
