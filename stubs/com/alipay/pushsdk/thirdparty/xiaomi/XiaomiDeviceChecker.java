// Stand-in for the mPaaS push SDK class com.alipay.pushsdk.thirdparty.xiaomi.XiaomiDeviceChecker: whether
// the Xiaomi push channel can be used on this device. The Xiaomi push SDK is not part of this build, so
// no device matches.
package com.alipay.pushsdk.thirdparty.xiaomi;

import android.content.Context;

public final class XiaomiDeviceChecker {

    private XiaomiDeviceChecker() {
    }

    public static boolean isMatched(Context context) {
        return false;
    }
}
