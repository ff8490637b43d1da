package com.valvoza.shop.webcore.lifecycle;

import android.view.KeyEvent;
import android.view.View;

import com.valvoza.shop.webcore.webview.ICustomWebView;

/**
 * Back handling of a ValvoZaWeb page: a fullscreen video is left first (through the chrome
 * client, which is null on X5), then the page history goes one step back. When neither applies
 * the back press is left to the host.
 */
public class DefaultBackHandler implements BackHandler {

    private ICustomWebView webView;
    private BackPressHandler backPressHandler;

    public DefaultBackHandler(ICustomWebView webView, BackPressHandler backPressHandler) {
        this.webView = webView;
        this.backPressHandler = backPressHandler;
    }

    @Override
    public boolean canGoBack() {
        return webViewCanGoBack();
    }

    @Override
    public boolean handleBack() {
        if (backPressHandler != null && backPressHandler.handleBackPress()) {
            return true;
        }
        if (webViewCanGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    @Override
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return handleBack();
        }
        return false;
    }

    private boolean webViewCanGoBack() {
        View view = webView == null ? null : webView.getAgentWebView();
        if (view instanceof com.tencent.smtt.sdk.WebView) {
            return ((com.tencent.smtt.sdk.WebView) view).canGoBack();
        } else if (view instanceof android.webkit.WebView) {
            return ((android.webkit.WebView) view).canGoBack();
        }
        return false;
    }

    private void goBack() {
        View view = webView.getAgentWebView();
        if (view instanceof com.tencent.smtt.sdk.WebView) {
            ((com.tencent.smtt.sdk.WebView) view).goBack();
        } else if (view instanceof android.webkit.WebView) {
            ((android.webkit.WebView) view).goBack();
        }
    }
}
