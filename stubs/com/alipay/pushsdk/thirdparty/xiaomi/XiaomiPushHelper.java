// Stand-in for the mPaaS push SDK class com.alipay.pushsdk.thirdparty.xiaomi.XiaomiPushHelper: whether
// Xiaomi push is supported. The Xiaomi push SDK is not part of this build, so it never is.
package com.alipay.pushsdk.thirdparty.xiaomi;

import android.content.Context;

public final class XiaomiPushHelper {

    private XiaomiPushHelper() {
    }

    public static boolean isSupported(Context context) {
        return false;
    }
}
