/*
 * Wraps the Hawk key-value store in static methods and names the keys used for the signed-in
 * user's details. Every operation except init and isBuilt first checks whether Hawk is built. If
 * it is not, it initializes Hawk with the application context from LauncherApplicationAgent, so
 * callers need not call init first. clearUserInfo removes exactly the ten listed user keys and
 * leaves any other stored keys in place.
 */
package com.miratia.client.thutils.api;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.LogInterceptor;


public class SecurityStorageUtils {
    private static final String TAG = "SecurityStorageUtils";
    // 证件号
    public final static String KEY_CERTIFICATENO ="certificateNo";
    // 手机号
    public final static String KEY_MOBILENO ="mobileNo";
    // 登录密码
    public final static String KEY_PWD ="pwd";
    // userid
    public final static  String KEY_APPUSERID ="appUserId";
    // 用户姓名
    public final static String KEY_CUSTNAME ="custName";
    // 用户登录token
    public final static  String KEY_CUSTTOKEN ="custToken";
    // 支付宝openId
    public final static  String KEY_ALIOPENID = "aliOpenId";
    // th用户ID
    public final static String KEY_THUSERID = "thUserId";
    // loverUserId
    public final static String KEY_LOVERUSERID = "loverUserId";
    // 支付宝userId
    public final static String KEY_ALIUSERID = "aliUserId";

    public static void init(Context context) {
        // Builds Hawk with its default settings except logging, which is forwarded to the trace
        // logger at debug level under TAG.
        Hawk.init(context)
                .setLogInterceptor(new LogInterceptor() {
                    @Override
                    public void onLog(String message) {
                        LoggerFactory.getTraceLogger().debug(TAG, message);
                    }
                })
                .build();
    }

    public static <T> boolean put(String key, T value) {
        if (!isBuilt()) {
            // This lazy setup is repeated in each method below, so whichever call comes first pays
            // the initialization cost.
            init(LauncherApplicationAgent.getInstance().getApplicationContext());
        }
        return Hawk.put(key, value);
    }

    public static <T> T get(String key) {
        if (!isBuilt()) {
            init(LauncherApplicationAgent.getInstance().getApplicationContext());
        }
        return Hawk.get(key);
    }

    public static <T> T get(String key, T defaultValue) {
        if (!isBuilt()) {
            init(LauncherApplicationAgent.getInstance().getApplicationContext());
        }
        return Hawk.get(key, defaultValue);
    }

    public static long count() {
        if (!isBuilt()) {
            init(LauncherApplicationAgent.getInstance().getApplicationContext());
        }
        return Hawk.count();
    }

    public static boolean deleteAll() {
        if (!isBuilt()) {
            init(LauncherApplicationAgent.getInstance().getApplicationContext());
        }
        return Hawk.deleteAll();
    }

    public static boolean delete(String key) {
        if (!isBuilt()) {
            init(LauncherApplicationAgent.getInstance().getApplicationContext());
        }
        return Hawk.delete(key);
    }

    public static boolean contains(String key) {
        if (!isBuilt()) {
            init(LauncherApplicationAgent.getInstance().getApplicationContext());
        }
        return Hawk.contains(key);
    }

    public static boolean isBuilt() {
        return Hawk.isBuilt();
    }

    public static void destroy() {
        // Builds Hawk first when needed, so destroy always runs against a built store.
        if (!isBuilt()) {
            init(LauncherApplicationAgent.getInstance().getApplicationContext());
        }
        Hawk.destroy();
    }

    public static void clearUserInfo(){
        // Each key is deleted on its own and the boolean results are discarded, so a failed delete
        // goes unreported.
        delete(KEY_CERTIFICATENO);
        delete(KEY_MOBILENO);
        delete(KEY_PWD);
        delete(KEY_APPUSERID);
        delete(KEY_CUSTNAME);
        delete(KEY_CUSTTOKEN);
        delete(KEY_ALIOPENID);
        delete(KEY_THUSERID);
        delete(KEY_LOVERUSERID);
        delete(KEY_ALIUSERID);

    }
}
