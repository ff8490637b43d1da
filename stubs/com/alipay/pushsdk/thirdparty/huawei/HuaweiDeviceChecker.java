// Stand-in for the mPaaS push SDK class com.alipay.pushsdk.thirdparty.huawei.HuaweiDeviceChecker: whether
// the Huawei push channel can be used on this device. The Huawei push SDK is not part of this build, so
// no device matches.
package com.alipay.pushsdk.thirdparty.huawei;

import android.content.Context;

public final class HuaweiDeviceChecker {

    private HuaweiDeviceChecker() {
    }

    public static boolean isMatched(Context context) {
        return false;
    }
}
