/*
 * Thin wrapper over the Bugly crash reporter and the UT device id. A single instance is created
 * lazily from the launcher application context, and the static helpers use that context. Caught
 * exceptions are wrapped in ThReportException before being posted.
 */
package com.miratia.client.thutils.api;

import android.app.Application;
import android.content.Context;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.tencent.bugly.crashreport.CrashReport;
import com.ut.device.UTDevice;

public class CrashReportUtils {
    private static CrashReportUtils mSingleton;

    private Context mContext;


    public CrashReportUtils(Context context) {
        mContext = context;
    }

    public static CrashReportUtils getInstance() {
        if (mSingleton == null) {
            Application context = LauncherApplicationAgent.getInstance().getApplicationContext();
            mSingleton = new CrashReportUtils(context);
        }
        return mSingleton;
    }

    /**
     * Non-ThReportException throwables are wrapped with the original as cause, so each report
     * posted here has that type; an existing ThReportException is posted as is.
     */
    public static void postCatchedException(Throwable ex) {
        if (!(ex instanceof ThReportException)) {
            ex = new ThReportException(ex);
        }

        CrashReport.postCatchedException(ex);
    }

    public static String getUtdid() {
        return UTDevice.getUtdid(getInstance().mContext);
    }

    public static void putUserData(String key, String value) {
        CrashReport.putUserData(getInstance().mContext, key, value);
    }


    /**
     * Unchecked marker type for exceptions reported through postCatchedException.
     */
    public static class ThReportException extends RuntimeException {
        public ThReportException() {
            super();
        }

        public ThReportException(String msg) {
            super(msg);
        }

        public ThReportException(String msg, Throwable cause) {
            super(msg, cause);
        }

        public ThReportException(Throwable cause) {
            super(cause);
        }

    }
}
