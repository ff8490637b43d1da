// Stand-in for the mPaaS push SDK class com.alipay.pushsdk.util.DeviceUtils: the device id the push
// server assigned. It is the last device token delivered to AliPushRcvService, null until one
// arrives (with no push server, none does).
package com.alipay.pushsdk.util;

public final class DeviceUtils {

    private static volatile String sDeviceId;

    private DeviceUtils() {
    }

    public static String getDeviceId() {
        return sDeviceId;
    }

    public static void setDeviceId(String deviceId) {
        sDeviceId = deviceId;
    }
}
