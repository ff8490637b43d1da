/*
 * Decides after login whether to send the user to the phone-binding page, using flags on the given
 * UserInfo, and remembers per account that a one-time reminder was shown. bindPhoneWhenLogin acts
 * only when realBindMobileFlag is not "1": a user without authFlag "1" is redirected every time,
 * while an authenticated user is redirected only if tpwdFlag is "1" and no reminder is stored yet,
 * after which the reminder is saved. The redirect closes activities other than the tab launcher
 * and then opens the phone input page. Reminder state lives in preferences under a key that ends
 * with appUserId, so each account keeps its own record.
 */
package com.miratia.client.thrpcservice.api.userRpcService;

import android.app.Activity;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.lang.ref.WeakReference;

public class BindAlipayWhenLoginHelper {

    /**
     * Flags are compared with the string "1", so null or any other value means not set. Example:
     * realBindMobileFlag "0", authFlag "1", tpwdFlag "1" and nothing stored gives a redirect plus
     * a saved reminder; the same user's next login then does nothing.
     */
    public static void bindPhoneWhenLogin(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        // 实名绑定手机号
        if (!"1".equals(userInfo.realBindMobileFlag)) {
            if (hasAuth(userInfo)) {
                // 判断并提示一次绑定手机号
                // 实名手机号为空
                if (hasDealPsw(userInfo) && !hasRemindBindPhone(userInfo)) {
                    // 有一次提醒机会。。。
                    finishToLauncherThenBindPhone();
                    // finishToLauncherThenBindPhone catches its own exceptions, so this line runs
                    // even when closing pages or navigating failed.
                    saveHasRemindBindPhone(userInfo);
                }
            } else {
                // 提示实名认证前绑定手机号
                finishToLauncherThenBindPhone();
            }
        }
    }

    // 是否已经实名认证了
    private static boolean hasAuth(UserInfo userInfo) {
        return userInfo != null && "1".equals(userInfo.authFlag);
    }

    // 是否已经设置交易密码了
    private static boolean hasDealPsw(UserInfo userInfo) {
        return userInfo != null && "1".equals(userInfo.tpwdFlag);
    }

    // 记录已提醒过绑定手机
    public static void saveHasRemindBindPhone(UserInfo userInfo) {
        // Key is the prefix plus appUserId, for example appUserId 42 gives the prefix followed by
        // "42"; userInfo must be non-null because it is dereferenced.
        PreferencesUtils.putBoolean(LauncherApplicationAgent.getInstance().getApplicationContext(), "key_has_reminded_bind_phone_prefix_" + userInfo.appUserId, true);
    }

    /**
     * 判断是是否已经提醒绑定过手机
     */
    public static boolean hasRemindBindPhone(UserInfo userInfo) {
        // Returns false when no value has been stored for this user.
        return PreferencesUtils.getBoolean(LauncherApplicationAgent.getInstance().getApplicationContext(), "key_has_reminded_bind_phone_prefix_" + userInfo.appUserId, false);
    }

    /**
     * 关闭除首页外的页面，再跳转到输入绑定手机号页面
     */
    public static void finishToLauncherThenBindPhone() {
        if (StringUtils.isEmpty("com.alipay.android.phone.client.launcher.TabLauncher")) {
            LoggerFactory.getTraceLogger().error("RpcResultHandler", "RpcResultHandler not init");
        } else {
            try {
                MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                // The count is read once before the loop; each pass asks the framework for the
                // current top activity and finishes it unless its canonical class name is the
                // launcher's.
                for (int i = 0, count = microApplicationContext.getActiveActivityCount(); i < count; i++) {
                    WeakReference<Activity> activityWeakReference = microApplicationContext.getTopActivity();
                    Activity topActivity = activityWeakReference.get();
                    if (!topActivity.getClass().getCanonicalName().equals("com.alipay.android.phone.client.launcher.TabLauncher")) {
                        topActivity.finish();
                    }
                }

                // Runs after the loop so the phone input page opens above the launcher; the two
                // arguments are fixed values.
                UserLoginSkipInterface.toAccountInputPhone("18706023", "2");
            } catch (Exception e) {
                // Any exception from closing or navigating is logged here and not rethrown, so the
                // caller continues normally.
                LoggerFactory.getTraceLogger().error("RpcResultHandler", "TOKEN_OUTOFDATE : " + e.toString());
            }
        }
    }
}
