package com.valvoza.shop.webcore.webview;

import android.view.View;

import com.valvoza.shop.webcore.XEToken;
import com.valvoza.shop.webcore.bridge.CallBackFunction;
import com.valvoza.shop.webcore.bridge.JsBridgeHandler;

import java.util.Map;

/**
 * One web view of either engine (the system WebView or X5), with the page bridge and the SDK's
 * cookies. The clients of the other engine are not taken. The methods without a body that both
 * engines' WebView classes declare alike (getUrl, loadUrl, ...) each web view inherits from its
 * engine; the agent methods with a body call them.
 */
public interface ICustomWebView {

    String getUrl();

    void loadUrl(String url);

    void loadUrl(String url, Map<String, String> additionalHttpHeaders);

    void loadData(String data, String mimeType, String encoding);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void postUrl(String url, byte[] postData);

    void reload();

    void stopLoading();

    void removeJavascriptInterface(String name);

    /**
     * @return the real view (an android.webkit.WebView or a com.tencent.smtt.sdk.WebView)
     */
    default View getAgentWebView() {
        return (View) this;
    }

    default String getAgentUrl() {
        return getUrl();
    }

    default void loadAgentUrl(String url) {
        loadUrl(url);
    }

    default void loadAgentUrl(String url, Map<String, String> additionalHttpHeaders) {
        loadUrl(url, additionalHttpHeaders);
    }

    default void loadDataAgent(String data, String mimeType, String encoding) {
        loadData(data, mimeType, encoding);
    }

    default void loadDataWithBaseURLAgent(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    default void postUrlAgent(String url, byte[] postData) {
        postUrl(url, postData);
    }

    default void reloadAgent() {
        reload();
    }

    default void stopLoadingAgent() {
        stopLoading();
    }

    void setVisibility(int visibility);

    void setAgentWebViewClient(android.webkit.WebViewClient client);

    void setAgentWebViewClient(com.tencent.smtt.sdk.WebViewClient client);

    void setAgentWebChromeClient(android.webkit.WebChromeClient client);

    void setAgentWebChromeClient(com.tencent.smtt.sdk.WebChromeClient client);

    /**
     * Removes the JavaScript interfaces older system versions add on their own and that pages could
     * abuse.
     */
    default void removeRiskJavascriptInterface() {
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
    }

    /**
     * Lets the page call a native handler by name.
     */
    void registerHandler(String handlerName, JsBridgeHandler handler);

    /**
     * Calls a handler the page registered; the page's answer reaches callBack.
     */
    void callHandler(String handlerName, String data, CallBackFunction callBack);

    /**
     * Writes the SDK's cookies (app ids, and the login token) for the url. With a null token the
     * token stored by an earlier sync is written again, if any.
     */
    void syncCookie(String url, XEToken token);

    /**
     * Expires every cookie the url carries and forgets the stored token.
     */
    void clearCookie(String url);
}
