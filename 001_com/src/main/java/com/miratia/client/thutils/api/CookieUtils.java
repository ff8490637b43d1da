package com.miratia.client.thutils.api;

import com.miratia.app.ifinance.share.cookie.CookieInfo;
import com.miratia.client.thutils.api.log.THLog;
import com.miratia.client.thutils.api.netenv.MiratiaUrl;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebView;

/**
 * Cookies of the H5 pages: the user's stored cookie (PreferencesUtils.getCookieInfo) is set on
 * the H5 host, and removed again on logout or when a page closes.
 */
public class CookieUtils {

    private static final String TAG = "CookieUtils";

    public static void initCookiesManager(WebView webView) {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            if (webView != null) {
                cookieManager.setAcceptThirdPartyCookies(webView, true);
            }
        } catch (Throwable e) {
            THLog.error(TAG, "initCookiesManager: " + e.toString());
        }
    }

    /**
     * Each "name=value" part of the stored cookie is set on the current H5 root URL. An empty
     * stored cookie sets nothing.
     */
    public static void setUserCookies() {
        CookieInfo cookieInfo = PreferencesUtils.getCookieInfo();
        String cookie = cookieInfo == null ? null : cookieInfo.getCookie();
        if (StringUtils.isEmpty(cookie)) {
            return;
        }
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            String url = MiratiaUrl.H5_ROOTURL();
            for (String part : cookie.split(";")) {
                String value = part.trim();
                if (!StringUtils.isEmpty(value)) {
                    cookieManager.setCookie(url, value);
                }
            }
            cookieManager.flush();
        } catch (Throwable e) {
            THLog.error(TAG, "setUserCookies: " + e.toString());
        }
    }

    public static void removeAllCookies() {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.flush();
        } catch (Throwable e) {
            THLog.error(TAG, "removeAllCookies: " + e.toString());
        }
    }
}
