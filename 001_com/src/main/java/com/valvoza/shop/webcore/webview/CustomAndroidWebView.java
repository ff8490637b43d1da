/*
 * Sets up a system WebView for the SDK and routes each ICustomWebView call to it. The constructor
 * turns on the settings, then wires a JsBridge that runs its scripts through this view's
 * evaluateJavascript, and exposes it to pages under NATIVE_INTERFACE. Of each pair of client
 * setters, only the system-engine overload installs the client; the compiler picks the overload by
 * the argument's static type. Cookie writes take their values from SdkCookies and end with
 * flushCookies.
 */
package com.valvoza.shop.webcore.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valvoza.shop.webcore.XEToken;
import com.valvoza.shop.webcore.bridge.CallBackFunction;
import com.valvoza.shop.webcore.bridge.JsBridge;
import com.valvoza.shop.webcore.bridge.JsBridgeHandler;

/**
 * The system engine's web view: JavaScript and DOM storage on, the page bridge installed.
 */
public class CustomAndroidWebView extends WebView implements ICustomWebView {

    private static final String TAG = "CustomAndroidWebView";

    private final JsBridge jsBridge;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public CustomAndroidWebView(Activity activity) {
        super(activity);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load some http content, the way a browser does; the setting
            // exists only from API 21.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The runner passes each script it is given to this view's evaluateJavascript and drops
        // the result.
        jsBridge = new JsBridge(new JsBridge.ScriptRunner() {
            @Override
            public void runScript(String script) {
                evaluateJavascript(script, null);
            }
        });
        addJavascriptInterface(jsBridge, JsBridge.NATIVE_INTERFACE);
    }

    @Override
    public void setAgentWebViewClient(WebViewClient client) {
        setWebViewClient(client);
    }

    /**
     * An X5 client cannot drive this view; it is refused with a warning.
     */
    @Override
    public void setAgentWebViewClient(com.tencent.smtt.sdk.WebViewClient client) {
        Log.w(TAG, "an X5 WebViewClient does not fit the system web view; not installed");
    }

    @Override
    public void setAgentWebChromeClient(WebChromeClient client) {
        setWebChromeClient(client);
    }

    @Override
    public void setAgentWebChromeClient(com.tencent.smtt.sdk.WebChromeClient client) {
        Log.w(TAG, "an X5 WebChromeClient does not fit the system web view; not installed");
    }

    @Override
    public void registerHandler(String handlerName, JsBridgeHandler handler) {
        jsBridge.registerHandler(handlerName, handler);
    }

    @Override
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        jsBridge.callHandler(handlerName, data, callBack);
    }

    @Override
    public void syncCookie(String url, XEToken token) {
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookies are accepted first. The list may be empty, for example with no stored ids and no
        // token, and then only the flush runs.
        cookieManager.setAcceptCookie(true);
        for (String cookie : SdkCookies.cookiesFor(getContext(), token)) {
            cookieManager.setCookie(url, cookie);
        }
        flushCookies(cookieManager);
    }

    @Override
    public void clearCookie(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        // getCookie gives one header such as "a=1; b=2", which becomes "a=; Expires=Thu, 01 Jan
        // 1970 00:00:00 GMT" and the same for b. The stored token is cleared even when the url has
        // no cookies.
        for (String cookie : SdkCookies.expiredCookies(getContext(), cookieManager.getCookie(url))) {
            cookieManager.setCookie(url, cookie);
        }
        flushCookies(cookieManager);
    }

    @SuppressWarnings("deprecation")
    private void flushCookies(CookieManager cookieManager) {
        // From API 21, flush writes the cookies to storage; older versions only have
        // CookieSyncManager, whose instance must be created before sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            android.webkit.CookieSyncManager.createInstance(getContext()).sync();
        }
    }
}
