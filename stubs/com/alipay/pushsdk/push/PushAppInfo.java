// Stand-in for the mPaaS push SDK class com.alipay.pushsdk.push.PushAppInfo: the app's push token,
// kept in the app's SharedPreferences ("mpush_app_info") so that a token set once is read back later.
package com.alipay.pushsdk.push;

import android.content.Context;
import android.content.SharedPreferences;

public class PushAppInfo {

    private static final String PREFS = "mpush_app_info";
    private static final String KEY_APP_TOKEN = "app_token";

    private final SharedPreferences prefs;

    public PushAppInfo(Context context) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The token set last, or null when none was set. */
    public String getAppToken() {
        return prefs.getString(KEY_APP_TOKEN, null);
    }

    public void setAppToken(String appToken) {
        prefs.edit().putString(KEY_APP_TOKEN, appToken).apply();
    }
}
