/*
 * Static helpers for vendor push: one decides whether any third-party channel may be used, and
 * deliverRegistrationId hands a channel's registration token to the app's own service through an
 * explicit intent.
 */
package com.alipay.pushsdk.thirdparty;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.pushsdk.data.PushOsType;
import com.alipay.pushsdk.thirdparty.oppo.OppoPushManager;
import com.alipay.pushsdk.thirdparty.vivo.VivoPushManager;
import com.alipay.pushsdk.thirdparty.xiaomi.XiaomiPushHelper;
import com.alipay.pushsdk.util.DeviceUtils;
import com.alipay.pushsdk.util.log.LogUtil;
import com.alipay.tianyan.mobilesdk.coco.OreoServiceUnlimited;

public final class ThirdPartyPushUtils {

    /**
     * 当前设备是否允许使用第三方推送
     */
    public static boolean isThirdPartyPushAvailable(Context context) {
        // Short-circuits left to right, so a non-empty device id alone makes this true without
        // probing the vendor managers.
        return hasValidDeviceId(context) || isXiaomiSupported(context) || OppoPushManager.getInstance(context).isPushSupported()
                || VivoPushManager.getInstance(context).isPushSupported();
    }

    /**
     * 当前设备是否有有效的设备id
     */
    public static boolean hasValidDeviceId(Context mContext) {
        return mContext != null && !TextUtils.isEmpty(DeviceUtils.getDeviceId());
    }

    private static boolean isXiaomiSupported(Context context) {
        return XiaomiPushHelper.isSupported(context);
    }

    public static void deliverRegistrationId(Context context, String registrationID, PushOsType osType) {
        String pkg = context.getPackageName();
        // The action and category both come from the package name; for example, package "a.b"
        // yields action "a.b.push.action.REGISTRATION_ID" with category "a.b". setPackage limits
        // delivery to this app.
        String action = pkg + ".push.action.REGISTRATION_ID";
        Intent start = new Intent(action);
        start.setPackage(pkg);
        start.putExtra("push_thirdpartytoken", registrationID);
        start.putExtra("push_thirdchannel", osType.value());
        start.addCategory(pkg);
        LogUtil.d(osType + " register id delivered to service " + registrationID);
        OreoServiceUnlimited.startService(context, start);
    }
}
