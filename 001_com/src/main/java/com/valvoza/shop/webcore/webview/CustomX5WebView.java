/*
 * Sets up an X5 WebView the same way the system one is set up, using the X5 library's settings,
 * client and cookie classes. The JsBridge runs its scripts through this view's evaluateJavascript
 * and is exposed to pages under NATIVE_INTERFACE. Only the X5 overload of each client setter
 * installs the client; a system client is logged and dropped. Cookie values come from SdkCookies,
 * so both engines write the same app ids and token for a url.
 */
package com.valvoza.shop.webcore.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.valvoza.shop.webcore.XEToken;
import com.valvoza.shop.webcore.bridge.CallBackFunction;
import com.valvoza.shop.webcore.bridge.JsBridge;
import com.valvoza.shop.webcore.bridge.JsBridgeHandler;

/**
 * The X5 engine's web view: JavaScript and DOM storage on, the page bridge installed. Made only
 * once the X5 core has come up (ValvoZaWeb checks "x5_init_done").
 */
public class CustomX5WebView extends WebView implements ICustomWebView {

    private static final String TAG = "CustomX5WebView";

    private final JsBridge jsBridge;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public CustomX5WebView(Activity activity) {
        super(activity);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The X5 settings take the platform's mode number, hence the android.webkit constant;
            // the check limits the call to API 21 and up.
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        jsBridge = new JsBridge(new JsBridge.ScriptRunner() {
            @Override
            public void runScript(String script) {
                evaluateJavascript(script, null);
            }
        });
        // Added after jsBridge is assigned, so the name that pages call is bound to a built
        // bridge.
        addJavascriptInterface(jsBridge, JsBridge.NATIVE_INTERFACE);
    }

    /**
     * A system client cannot drive this view; it is refused with a warning.
     */
    @Override
    public void setAgentWebViewClient(android.webkit.WebViewClient client) {
        Log.w(TAG, "a system WebViewClient does not fit the X5 web view; not installed");
    }

    @Override
    public void setAgentWebViewClient(WebViewClient client) {
        setWebViewClient(client);
    }

    @Override
    public void setAgentWebChromeClient(android.webkit.WebChromeClient client) {
        Log.w(TAG, "a system WebChromeClient does not fit the X5 web view; not installed");
    }

    @Override
    public void setAgentWebChromeClient(WebChromeClient client) {
        setWebChromeClient(client);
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
        // A token with a key but a null value is written as "key=" and also stored, so a later
        // call with a null token writes it again.
        cookieManager.setAcceptCookie(true);
        for (String cookie : SdkCookies.cookiesFor(getContext(), token)) {
            cookieManager.setCookie(url, cookie);
        }
        flushCookies(cookieManager);
    }

    @Override
    public void clearCookie(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        // Every cookie name in the url's header gets an expired copy; an empty or null header
        // expires nothing but still clears the stored token.
        for (String cookie : SdkCookies.expiredCookies(getContext(), cookieManager.getCookie(url))) {
            cookieManager.setCookie(url, cookie);
        }
        flushCookies(cookieManager);
    }

    private void flushCookies(CookieManager cookieManager) {
        // flush is used on API 21 and up; before that, the X5 CookieSyncManager has to be created
        // before sync can be called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.createInstance(getContext()).sync();
        }
    }
}
