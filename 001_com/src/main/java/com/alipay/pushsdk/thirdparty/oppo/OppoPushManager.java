/*
 * Wraps the heytap mcssdk PushManager in one process-wide instance. register starts registration
 * once, and the callback either forwards a successful registration id to the app service or
 * schedules a retry. Failed registrations are retried by RetryRegisterTask on a shared Timer, with
 * a delay that starts at 10 seconds and doubles each time. The status queries issued after success
 * only log their results.
 */
package com.alipay.pushsdk.thirdparty.oppo;

import android.content.Context;

import com.alipay.pushsdk.data.PushOsType;
import com.alipay.pushsdk.thirdparty.ThirdPartyPushUtils;
import com.alipay.pushsdk.util.log.LogUtil;
import com.heytap.mcssdk.PushManager;
import com.heytap.mcssdk.callback.PushAdapter;
import com.heytap.mcssdk.callback.PushCallback;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OppoPushManager {
    private static final String LOG_TAG = LogUtil.makeLogTag("OppoPushManager");
    private static OppoPushManager instance;

    private PushManager pushManager;

    private Context context;

    private Timer retryTimer;
    /**
     * Delay before the next retry; each failure schedules a retry with the current value and then
     * doubles it, giving 10000, 20000, 40000 ms and so on.
     */
    private int retryDelayMs = 10000; // exponential backoff on retry
    /**
     * Set by the first register call and not cleared in this class, so only one registration
     * attempt is started per instance.
     */
    private AtomicBoolean registering = new AtomicBoolean(false);
    private PushCallback callback = new PushAdapter() {

        /**
         *  调用PushManager.register(Context context, String appKey, String appSecret, com.heytap.mcssdk.callback.PushCallback mPushCallback)后的回调函数。
         * @param responseCode 结果：0为成功，其它失败
         * @param registerID 注册ID
         */
        @Override
        public void onRegister(int responseCode, String registerID) {
            // Any non-zero response code is treated as a failure.
            if (responseCode != 0) {
                LogUtil.e("OPPO onRegister error = " + responseCode);
                RetryRegisterTask task = new RetryRegisterTask(context);
                if (retryTimer == null) {
                    // One Timer is created on the first failure and reused for every later retry.
                    retryTimer = new Timer();
                }

                retryTimer.schedule(task, retryDelayMs);
                retryDelayMs = retryDelayMs * 2;
            } else {
                // Their answers come back through onGetNotificationStatus and onGetPushStatus,
                // which only log them.
                pushManager.getNotificationStatus();
                pushManager.getPushStatus();
                ThirdPartyPushUtils.deliverRegistrationId(context, registerID, PushOsType.OPPO);
            }
        }

        @Override
        public void onUnRegister(int responseCode) {

        }

        /**
         *  获取Push状态。  调用PushManager.getPushStatus()后的回调函数。
         */
        @Override
        public void onGetPushStatus(int responseCode, int status) {
            LogUtil.d(LOG_TAG, "response " + responseCode + " status " + status);
        }

        @Override
        public void onSetPushTime(int responseCode, String s) {

        }

        /**
         *  获取通知栏状态。 调用PushManager.getNotificationStatus()后的回调函数。
         * @param status 状态：0表示开启状态，1表示关闭状态
         */
        @Override
        public void onGetNotificationStatus(int responseCode, int status) {
            if (status == 0) {//0表示开启状态
                LogUtil.d(LOG_TAG, "Notification is enabled.");
            } else if (status == 1) {
                LogUtil.d(LOG_TAG, "Notification is disabled");
            }
        }
    };

    /**
     * Lazy singleton without locking; the first context passed is reduced to the application
     * context.
     */
    public static OppoPushManager getInstance(Context context) {
        if (instance == null) {
            instance = new OppoPushManager(context);
        }
        return instance;
    }

    private OppoPushManager(Context context) {
        this.context = context.getApplicationContext();
        this.pushManager = PushManager.getInstance();
    }

    public final boolean isPushSupported() {
        boolean isPushSupport = false;
        try {
            // Any Throwable from the support check is swallowed and reported as false.
            isPushSupport = PushManager.isSupportPush(context);
        } catch (Throwable ignore) {
        }
        return isPushSupport;
    }

    public final void register(String mAppKey, String mAppSecret) {
        // Skip if previous registration is already in effect
        if (!registering.compareAndSet(false, true)) {
            LogUtil.d(LOG_TAG, "registration is already executed. Ignore new registration.");
        } else {
            // The flag is already set at this point, so an unsupported device also blocks later
            // register calls.
            if (isPushSupported()) {
                LogUtil.d("OPPO Push start to register");
                pushManager.register(context, mAppKey, mAppSecret, callback);
                // Notification permission is requested right after registration starts, regardless
                // of its outcome.
                pushManager.requestNotificationPermission();
            } else {
                LogUtil.d("OPPO Push is not enabled on this device. Ignore registration.");
            }
        }
    }

    final void fetchRegistration() {
        pushManager.getRegister();
    }
}
