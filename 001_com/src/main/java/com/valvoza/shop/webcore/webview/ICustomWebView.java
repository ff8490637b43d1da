package com.valvoza.shop.webcore.webview;

import android.view.View;

import com.valvoza.shop.webcore.XEToken;
import com.valvoza.shop.webcore.bridge.CallBackFunction;
import com.valvoza.shop.webcore.bridge.JsBridgeHandler;

import java.util.Map;

/**
 * One web view of either engine (the system WebView or X5), with the page bridge and the SDK's
 * cookies. The clients of the other engine are not taken.
 */
public interface ICustomWebView {

    /**
     * @return the real view (an android.webkit.WebView or a com.tencent.smtt.sdk.WebView)
     */
    View getAgentWebView();

    String getAgentUrl();

    void loadAgentUrl(String url);

    void loadAgentUrl(String url, Map<String, String> additionalHttpHeaders);

    void loadDataAgent(String data, String mimeType, String encoding);

    void loadDataWithBaseURLAgent(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void postUrlAgent(String url, byte[] postData);

    void reloadAgent();

    void stopLoadingAgent();

    void setVisibility(int visibility);

    void setAgentWebViewClient(android.webkit.WebViewClient client);

    void setAgentWebViewClient(com.tencent.smtt.sdk.WebViewClient client);

    void setAgentWebChromeClient(android.webkit.WebChromeClient client);

    void setAgentWebChromeClient(com.tencent.smtt.sdk.WebChromeClient client);

    /**
     * Removes the JavaScript interfaces older system versions add on their own and that pages could
     * abuse.
     */
    void removeRiskJavascriptInterface();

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
