/*
 * Clears the logged-in user locally and on the server, and returns the UI to the login page.
 * logoutAction unbinds the device through UserInfoManagerRpcService with the current token and
 * user id, clears the cached user, and resets the user id held by the MPLogger, AliHa and Bugly
 * crash-report SDKs. logout adds an event-bus post of code 1002. The navigation methods each close
 * every activity except the launcher; logoutToLoginInternal also runs logoutAction and posts 1002
 * before opening the login bundle, and shows an optional toast in its finally block. Inside
 * logoutAction the token and id must be read before clearUserInfo runs.
 */
package com.miratia.client.thrpcservice.api.userRpcService;

import android.app.Activity;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.mpaas.mas.adapter.api.MPLogger;
import com.tencent.bugly.crashreport.CrashReport;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.user.UserManager;

import java.lang.ref.WeakReference;

/**
 * <p>退出登录工具类
 */
public class LogoutUtils {

    /**
     * Canonical class name compared against each open activity; the activity with this name is
     * left open.
     */
    public static final String LAUNCHER_ACTIVITY_CLASS = "com.alipay.android.phone.client.launcher.TabLauncher";

    /**
     * <p>退出登录
     */
    public static void logout() {
        logoutAction();

        // Posted after logoutAction, so anything reacting to code 1002 runs after the cached user
        // is cleared.
        EventBusUtils.post(1002);
    }

    public static void logoutAction() {
        // 解绑设备
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Needs a current user object, since its fields are read here; must come before
        // clearUserInfo, which removes the values passed in.
        UserInfoManagerRpcService.unBindDevice(userInfo.getCustToken(), String.valueOf(userInfo.getAppUserId()));

        // 退出登录的时候，本地缓存的登录信息都要清空
        UserManager.getInstance().clearUserInfo();

        // Passing null clears the user id in the SDK, so later logs and crash reports are not tied
        // to the previous user.
        MPLogger.setUserId(null);

        //移除AliHa绑定的当前用户
        AliHaAdapter.getInstance().updateUserNick(null);
        CrashReport.setUserId(null);
    }

    /**
     * 关闭除首页外的Activity，再跳转到登录页
     */
    public static void finsihAllAndToLogin() {
        if (StringUtils.isEmpty(LAUNCHER_ACTIVITY_CLASS)) {
            LoggerFactory.getTraceLogger().error("LogoutUtils", "RpcResultHandler not init");
        } else {
            try {
                MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                // Count is taken once; each pass finishes the current top activity unless it is
                // the launcher, then the login bundle is opened with fixed arguments.
                for (int i = 0, count = microApplicationContext.getActiveActivityCount(); i < count; ++i) {
                    WeakReference<Activity> activityWeakReference = microApplicationContext.getTopActivity();
                    Activity activity = activityWeakReference.get();
                    if (!activity.getClass().getCanonicalName().equals(LAUNCHER_ACTIVITY_CLASS)) {
                        activity.finish();
                    }
                }
                // 跳转到登录页面
                UserLoginSkipInterface.toUserLoginBundle("18706023", 0);
            } catch (Exception e1) {
                // Failures while closing activities or opening login are logged and swallowed.
                LoggerFactory.getTraceLogger().error("LogoutUtils", "finsihAllAndToLogin : " + e1.toString());
            }
        }
    }

    /**
     * 退出登录不提示
     */
    public static void logoutToLoginNoToast(){
        // A null message makes logoutToLoginInternal skip the toast.
        logoutToLoginInternal(null);
    }

    /**
     * 退出登录并提示登录失效
     */
    public static void logoutToLoginTokenOutOfDate() {
        // The message text comes from the string resource token_otd_tip in
        // com.miratia.client.thutils.app.
        logoutToLoginInternal(ResUtils.getStringByName("token_otd_tip", "com.miratia.client.thutils.app"));
    }

    /**
     * toastMsg may be null or empty, in which case no toast is shown; any other text is shown once
     * at the end.
     */
    private static void logoutToLoginInternal(String toastMsg) {
        if (StringUtils.isEmpty(LAUNCHER_ACTIVITY_CLASS)) {
            LoggerFactory.getTraceLogger().error("RpcResultHandler", "RpcResultHandler not init");
        } else {
            try {
                //关闭除首页外的activity
                MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                for (int i = 0, count = microApplicationContext.getActiveActivityCount(); i < count; ++i) {
                    WeakReference<Activity> activityWeakReference = microApplicationContext.getTopActivity();
                    Activity activity = activityWeakReference.get();
                    if (!activity.getClass().getCanonicalName().equals(LAUNCHER_ACTIVITY_CLASS)) {
                        activity.finish();
                    }
                }
                //清空当前用户信息，并通知退出登录
                logoutAction();
                // Same order as logout(): local state is cleared first, then 1002 is posted, then
                // the login page opens.
                EventBusUtils.post(1002);
                //打开账号登录页面
                UserLoginSkipInterface.toUserLoginBundle("18706023", 0);
            } catch (Exception e1) {
                LoggerFactory.getTraceLogger().error("RpcResultHandler", "TOKEN_OUTOFDATE : " + e1.toString());
            } finally {
                //如果提示的内容为空，不提示
                if (!StringUtils.isEmpty(toastMsg)) {
                    // In finally, so the toast appears even when closing activities, logoutAction
                    // or navigation threw.
                    ToastUtil.showMsg(toastMsg);
                }
            }
        }
    }
}
