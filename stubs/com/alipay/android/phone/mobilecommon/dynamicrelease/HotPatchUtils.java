// Stand-in for the mPaaS class com.alipay.android.phone.mobilecommon.dynamicrelease.HotPatchUtils:
// triggers a dynamic-release (hot patch) check. Plain no-effect stand-in (no release server).
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.content.Context;
import android.util.Log;

public class HotPatchUtils {

    public static void trigDynamicRelease(Context context, boolean force) {
        Log.i("HotPatchUtils", "no dynamic release available");
    }
}
