// Stand-in for the HeyTap (OPPO) push SDK class com.heytap.mcssdk.PushManager: a device push
// service, here a plain stand-in. This host has no HeyTap push service, so isSupportPush is false,
// and any request that needs the service answers its callback with SERVICE_NOT_AVAILABLE.
package com.heytap.mcssdk;

import android.content.Context;
import android.util.Log;

import com.heytap.mcssdk.callback.PushCallback;

public class PushManager {

    /** The response code of every request: there is no push service to answer it. */
    public static final int SERVICE_NOT_AVAILABLE = -1;
    /** Notification status "off". */
    private static final int STATUS_OFF = 1;

    private static final String TAG = "HeytapPushManager";
    private static PushManager sInstance;

    private PushCallback mCallback;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (sInstance == null) {
            sInstance = new PushManager();
        }
        return sInstance;
    }

    /** Whether the device has the HeyTap push service: never on this host. */
    public static boolean isSupportPush(Context context) {
        return false;
    }

    public void register(Context context, String appKey, String appSecret, PushCallback callback) {
        mCallback = callback;
        Log.w(TAG, "no HeyTap push service: registration fails");
        if (mCallback != null) {
            mCallback.onRegister(SERVICE_NOT_AVAILABLE, null);
        }
    }

    public void getRegister() {
        if (mCallback != null) {
            mCallback.onRegister(SERVICE_NOT_AVAILABLE, null);
        }
    }

    public void getNotificationStatus() {
        if (mCallback != null) {
            mCallback.onGetNotificationStatus(SERVICE_NOT_AVAILABLE, STATUS_OFF);
        }
    }

    public void getPushStatus() {
        if (mCallback != null) {
            mCallback.onGetPushStatus(SERVICE_NOT_AVAILABLE, STATUS_OFF);
        }
    }

    /** The service would ask the user to allow notifications; there is none to ask. */
    public void requestNotificationPermission() {
        Log.w(TAG, "no HeyTap push service: no notification permission request");
    }
}
