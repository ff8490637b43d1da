/*
 * Reflection helper that reads the saved-state flag inside a FragmentManager, logging failures and
 * reporting them to Bugly instead of throwing.
 */
package com.miratia.client.thutils.api;

import android.app.FragmentManager;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.reflect.Field;

/**
 * 类描述:  AP框架hack工具
 */
public class FrameworkHackUtils {

    public FrameworkHackUtils() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * 通过反射读取 FragmentManager 的 mStateSaved，失败时返回 false
     */
    public static boolean isStateSaved(FragmentManager fragmentManager) {
        boolean savedState = false;
        try {
            // getDeclaredField looks only at the runtime class itself, not at its superclasses. If
            // that class does not declare mStateSaved, the lookup throws and false is returned.
            Field f = fragmentManager.getClass().getDeclaredField("mStateSaved");
            f.setAccessible(true);
            savedState = f.getBoolean(fragmentManager);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("FrameworkHackUtils", "isStateSaved " + e);
            CrashReport.postCatchedException(e);
        }
        return savedState;
    }
}
