/*
 * Picks and lazily builds the vendor push implementation for this device. getPushImpl creates it
 * once under a lock. chooseInitializer tests XiaomiDeviceChecker before HuaweiDeviceChecker, and
 * the chosen initializer's component classes are reset to their manifest default enabled state.
 * Its createPushImpl result is then cached. When no checker matches, null is returned and not
 * cached, so each later call repeats the detection.
 */
package com.alipay.pushsdk.thirdparty;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.alipay.pushsdk.thirdparty.huawei.HuaweiDeviceChecker;
import com.alipay.pushsdk.thirdparty.huawei.HuaweiPushInitializer;
import com.alipay.pushsdk.thirdparty.xiaomi.XiaomiDeviceChecker;
import com.alipay.pushsdk.thirdparty.xiaomi.XiaomiPushInitializer;
import com.alipay.pushsdk.util.log.LogUtil;

public class ThirdPartyPushManager {
    private static ThirdPartyPushManager instance;
    private Context context;
    private PushImpl pushImpl;

    /**
     * Double-checked singleton; only the first caller's context is used, and it is reduced to the
     * application context.
     */
    public static ThirdPartyPushManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ThirdPartyPushManager.class) {
                if (instance == null) {
                    instance = new ThirdPartyPushManager(context);
                }
            }
        }
        return instance;
    }

    private ThirdPartyPushManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public final PushImpl getPushImpl() {
        if (pushImpl == null) {
            synchronized (this) {
                if (pushImpl == null) {
                    pushImpl = initPush();
                }
            }
        }

        return pushImpl;
    }

    /**
     * 初始化三方push实现
     */
    private PushImpl initPush() {
        LogUtil.e("start to initThirdpartyPush");

        PushInitializer init;
        PushImpl pushImpl = null;
        // With no match the result stays null and no components are touched.
        if ((init = chooseInitializer()) == null) {
            LogUtil.e("not match any init");
        } else {
            for (String className : init.getComponentClassNames()) {
                disableComponent(context, className);
            }
            pushImpl = init.createPushImpl();
        }
        return pushImpl;
    }

    private PushInitializer chooseInitializer() {
        PushInitializer init = null;
        // A device matching both checkers gets the Xiaomi initializer, since it is tested first.
        if (XiaomiDeviceChecker.isMatched(context)) {
            init = new XiaomiPushInitializer();
        } else if (HuaweiDeviceChecker.isMatched(context)) {
            init = new HuaweiPushInitializer();
        }
        return init;
    }

    private static void disableComponent(Context context, String className) {
        try {
            ComponentName cn = new ComponentName(context, className);
            PackageManager pm = context.getPackageManager();
            // COMPONENT_ENABLED_STATE_DEFAULT restores the state declared in the manifest, and
            // DONT_KILL_APP keeps the app process running during the change.
            pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
            LogUtil.e("use default for component, class: " + className);
        } catch (Throwable throwable) {
            LogUtil.e(throwable);
        }
    }

}
