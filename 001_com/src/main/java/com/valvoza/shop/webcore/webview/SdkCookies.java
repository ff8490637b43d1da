package com.valvoza.shop.webcore.webview;

import android.content.Context;
import android.text.TextUtils;

import com.valvoza.shop.webcore.XEToken;
import com.valvoza.shop.webcore.storage.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The cookies both web views write for the SDK: app_id and sdk_app_id as stored by
 * ValvoZaWeb.init, and the login token, kept under "xe_sdk_token" as its cookie text so a later
 * sync without a token writes it again (userLogout empties it).
 */
final class SdkCookies {

    private static final String STORE = "XIAO_E_SDK";
    private static final String KEY_TOKEN = "xe_sdk_token";

    private SdkCookies() {
    }

    static List<String> cookiesFor(Context context, XEToken token) {
        PreferenceStore.init(context, STORE);
        List<String> cookies = new ArrayList<>();
        addCookie(cookies, "app_id", (String) PreferenceStore.get("app_id", ""));
        addCookie(cookies, "sdk_app_id", (String) PreferenceStore.get("sdk_app_id", ""));
        String tokenCookie;
        if (token != null && !TextUtils.isEmpty(token.getTokenKey())) {
            tokenCookie = token.getTokenKey() + "=" + (token.getTokenValue() == null ? "" : token.getTokenValue());
            PreferenceStore.put(KEY_TOKEN, tokenCookie);
        } else {
            tokenCookie = (String) PreferenceStore.get(KEY_TOKEN, "");
        }
        if (!TextUtils.isEmpty(tokenCookie)) {
            cookies.add(tokenCookie);
        }
        return cookies;
    }

    /**
     * The expiring form of every cookie in cookieHeader (as a cookie manager returns it for a url).
     */
    static List<String> expiredCookies(Context context, String cookieHeader) {
        PreferenceStore.init(context, STORE);
        PreferenceStore.put(KEY_TOKEN, "");
        List<String> expired = new ArrayList<>();
        if (TextUtils.isEmpty(cookieHeader)) {
            return expired;
        }
        for (String pair : cookieHeader.split(";")) {
            String name = pair.split("=", 2)[0].trim();
            if (!name.isEmpty()) {
                expired.add(name + "=; Expires=Thu, 01 Jan 1970 00:00:00 GMT");
            }
        }
        return expired;
    }

    private static void addCookie(List<String> cookies, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            cookies.add(name + "=" + value);
        }
    }
}
