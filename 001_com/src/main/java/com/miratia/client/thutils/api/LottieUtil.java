/*
 * True only for the exact strings "1" or "2"; null gives false.
 */
package com.miratia.client.thutils.api;

public class LottieUtil {
    public static boolean isLottileAni(String flag) {
        return ("1".equals(flag) || "2".equals(flag));
    }
}
