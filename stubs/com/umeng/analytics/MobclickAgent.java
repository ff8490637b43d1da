// Stand-in for the Umeng analytics 6.x SDK class com.umeng.analytics.MobclickAgent: an analytics
// service, here a plain stand-in with no server. It keeps the started configuration and the signed-in
// profile and writes each event to the log (android.util.Log, tag "MobclickAgent"); nothing is sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    private static UMAnalyticsConfig sConfig;
    private static String sProfileAccount;
    private static boolean sDebugMode;

    /** The analytics configuration: app key and channel. */
    public static class UMAnalyticsConfig {

        public final Context mContext;
        public final String mAppkey;
        public final String mChannelId;

        public UMAnalyticsConfig(Context context, String appkey, String channelId) {
            this.mContext = context;
            this.mAppkey = appkey;
            this.mChannelId = channelId;
        }
    }

    private MobclickAgent() {
    }

    public static void startWithConfigure(UMAnalyticsConfig config) {
        sConfig = config;
        log("start appkey=" + (config == null ? null : config.mAppkey)
                + " channel=" + (config == null ? null : config.mChannelId));
    }

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void onEvent(Context context, String eventId) {
        log("event " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        log("event " + eventId + " " + map);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
        log("event " + eventId + " " + map + " value=" + value);
    }

    public static void onProfileSignIn(String account) {
        sProfileAccount = account;
        log("profile sign in");
    }

    public static void onProfileSignOff() {
        sProfileAccount = null;
        log("profile sign off");
    }

    private static void log(String message) {
        if (sDebugMode) {
            Log.d(TAG, message + (sProfileAccount != null ? " (signed in)" : "")
                    + (sConfig == null ? " (not started)" : ""));
        }
    }
}
