/*
 * Static Android log wrappers gated by one process-wide level that starts at 0, so nothing is
 * logged until setmLogLevel raises it.
 */
package com.miratia.client.thutils.api;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 类描述: LOG显示工具
 */
@Deprecated
public class LogUtils {
    /**
     * A higher level enables more methods, not fewer, because each method logs only when the level
     * is at least its constant. Level 2 lets LogD and LogI through and drops LogW and LogE, while
     * level 4 or more enables all four.
     */
    private static final int LOG_DEBUG = 1;
    private static final int LOG_INFO = 2;
    private static final int LOG_WARN = 3;
    private static final int LOG_ERROR = 4;
    private static int mLogLevel = 0;

    public LogUtils() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public static void LogD(String TAG, String msg) {
        if (mLogLevel >= LOG_DEBUG) {
            Log.d(TAG, msg);
        }
    }

    public static void LogI(String TAG, String msg) {
        if (mLogLevel >= LOG_INFO) {
            Log.i(TAG, msg);
        }
    }

    public static void LogW(String TAG, String msg) {
        if (mLogLevel >= LOG_WARN) {
            Log.w(TAG, msg);
        }
    }

    public static void LogE(String TAG, String msg) {
        if (mLogLevel >= LOG_ERROR) {
            Log.e(TAG, msg);
        }
    }

    public static void setmLogLevel(int mLogLevel) {
        LogUtils.mLogLevel = mLogLevel;
    }
}
