package com.valvoza.shop.webcore.progress;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;

import com.valvoza.shop.webcore.uicontroller.WebParentLayout;
import com.valvoza.shop.webcore.webview.ICustomWebView;

import java.lang.ref.WeakReference;

/**
 * Shared part of the two progress views: reads the bound view's progress at a short interval and,
 * once a load has run to 100, takes the loading placeholder of the surrounding WebParentLayout
 * away. A page that has not finished after MAX_WAIT_MS gets its placeholder taken away all the
 * same, so it is never covered for good. It stops when the activity is finishing or the view is
 * gone. A view of the other engine cannot be read, so its placeholder is taken away at once.
 */
abstract class PageLoadWatcher implements ProgressView {

    private static final long INTERVAL_MS = 100;
    private static final long MAX_WAIT_MS = 15000;

    private final WeakReference<Activity> activityRef;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WeakReference<View> viewRef;
    private boolean seenLoading;
    private long waitedMs;

    PageLoadWatcher(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * @return the loading progress 0 to 100, or -1 when the view is not of this engine
     */
    abstract int readProgress(View view);

    @Override
    public void bindWebView(ICustomWebView webView) {
        handler.removeCallbacksAndMessages(null);
        if (webView == null || webView.getAgentWebView() == null) {
            return;
        }
        viewRef = new WeakReference<>(webView.getAgentWebView());
        seenLoading = false;
        waitedMs = 0;
        handler.post(check);
    }

    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            View view = viewRef == null ? null : viewRef.get();
            Activity activity = activityRef.get();
            if (view == null || activity == null || activity.isFinishing()) {
                return;
            }
            int progress = readProgress(view);
            if (progress >= 0 && progress < 100) {
                seenLoading = true;
            }
            if (progress < 0 || (seenLoading && progress >= 100) || waitedMs >= MAX_WAIT_MS) {
                ViewParent parent = view.getParent();
                if (parent instanceof WebParentLayout) {
                    ((WebParentLayout) parent).hideLoadLayout();
                }
                return;
            }
            waitedMs += INTERVAL_MS;
            handler.postDelayed(this, INTERVAL_MS);
        }
    };
}
