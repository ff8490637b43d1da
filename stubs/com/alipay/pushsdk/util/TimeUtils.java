// Stand-in for the mPaaS push SDK class com.alipay.pushsdk.util.TimeUtils: formats a millisecond
// time for the push logs ("0" for a time never set).
package com.alipay.pushsdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    private TimeUtils() {
    }

    public static String formatTime(long timeMillis) {
        if (timeMillis <= 0) {
            return "0";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(timeMillis));
    }
}
