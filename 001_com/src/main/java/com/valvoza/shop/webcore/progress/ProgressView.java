package com.valvoza.shop.webcore.progress;

import com.valvoza.shop.webcore.webview.ICustomWebView;

/**
 * Follows the loading of the bound web view and takes the loading placeholder of its container
 * away once the first page has loaded. There is one implementation per web view engine.
 */
public interface ProgressView {

    void bindWebView(ICustomWebView webView);
}
