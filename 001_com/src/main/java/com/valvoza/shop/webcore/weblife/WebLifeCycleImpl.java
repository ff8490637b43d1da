/*
 * Finds the real engine view through getAgentWebView and casts it to the X5 or the system WebView
 * class, checking X5 first, so it can call that engine's own lifecycle methods. A view of neither
 * class is left alone. onDestroy drops the held web view at the end, so each later call finds no
 * view and does nothing.
 */
package com.valvoza.shop.webcore.weblife;

import android.view.View;
import android.view.ViewGroup;

import com.valvoza.shop.webcore.webview.ICustomWebView;

/**
 * Pauses and resumes the web view with its host, and on destroy takes it out of its container,
 * stops it and frees it.
 */
public class WebLifeCycleImpl implements ICusWebLifeCycle {

    private ICustomWebView webView;

    public WebLifeCycleImpl(ICustomWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onResume() {
        View view = realView();
        // Besides this view's onResume, resumeTimers is called; on the system WebView it resumes
        // the timers of all web views in the app, not only this one.
        if (view instanceof com.tencent.smtt.sdk.WebView) {
            ((com.tencent.smtt.sdk.WebView) view).onResume();
            ((com.tencent.smtt.sdk.WebView) view).resumeTimers();
        } else if (view instanceof android.webkit.WebView) {
            ((android.webkit.WebView) view).onResume();
            ((android.webkit.WebView) view).resumeTimers();
        }
    }

    @Override
    public void onPause() {
        View view = realView();
        if (view instanceof com.tencent.smtt.sdk.WebView) {
            ((com.tencent.smtt.sdk.WebView) view).onPause();
        } else if (view instanceof android.webkit.WebView) {
            ((android.webkit.WebView) view).onPause();
        }
    }

    @Override
    public void onDestroy() {
        View view = realView();
        if (view == null) {
            return;
        }
        // Detached before destroy, since a system WebView is meant to be out of the view tree when
        // it is destroyed.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view instanceof com.tencent.smtt.sdk.WebView) {
            com.tencent.smtt.sdk.WebView x5WebView = (com.tencent.smtt.sdk.WebView) view;
            x5WebView.stopLoading();
            // Clients are dropped before destroy, so from here on the view neither holds them nor
            // calls them.
            x5WebView.setWebChromeClient(null);
            x5WebView.setWebViewClient(null);
            x5WebView.removeAllViews();
            x5WebView.destroy();
        } else if (view instanceof android.webkit.WebView) {
            android.webkit.WebView systemWebView = (android.webkit.WebView) view;
            systemWebView.stopLoading();
            systemWebView.setWebChromeClient(null);
            systemWebView.setWebViewClient(null);
            systemWebView.removeAllViews();
            systemWebView.destroy();
        }
        webView = null;
    }

    private View realView() {
        return webView == null ? null : webView.getAgentWebView();
    }
}
