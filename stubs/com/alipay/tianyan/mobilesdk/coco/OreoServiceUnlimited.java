// Stand-in for the mPaaS class com.alipay.tianyan.mobilesdk.coco.OreoServiceUnlimited: starts a
// service also where Android 8+ limits background starts.
package com.alipay.tianyan.mobilesdk.coco;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class OreoServiceUnlimited {

    public static void startService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                context.startService(intent);
            } catch (IllegalStateException e) {
                context.startForegroundService(intent);
            }
        } else {
            context.startService(intent);
        }
    }
}
