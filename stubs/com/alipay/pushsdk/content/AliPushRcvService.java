// Stand-in for the mPaaS push SDK class com.alipay.pushsdk.content.AliPushRcvService: the app service
// that receives what the push channel delivers, as intents whose action is
// "<package>.push.action.REGISTRATION_ID" (a device token in EXTRA_DEVICE_TOKEN, or a vendor token in
// "push_thirdpartytoken" with its channel number in "push_thirdchannel") or
// "<package>.push.action.MESSAGE_RECEIVED" (EXTRA_MSG_ID, EXTRA_MSG_DATA, EXTRA_MSG_CLICKED). Each is
// handed to the matching handleAction method on the service's worker thread.
package com.alipay.pushsdk.content;

import android.app.IntentService;
import android.content.Intent;

import com.alipay.pushsdk.util.DeviceUtils;
import com.alipay.pushsdk.util.log.LogUtil;

public abstract class AliPushRcvService extends IntentService {

    public static final String ACTION_REGISTRATION_ID = ".push.action.REGISTRATION_ID";
    public static final String ACTION_MESSAGE_RECEIVED = ".push.action.MESSAGE_RECEIVED";
    public static final String EXTRA_DEVICE_TOKEN = "push_devicetoken";
    public static final String EXTRA_THIRD_TOKEN = "push_thirdpartytoken";
    public static final String EXTRA_THIRD_CHANNEL = "push_thirdchannel";
    public static final String EXTRA_MSG_ID = "push_msg_id";
    public static final String EXTRA_MSG_DATA = "push_msg_data";
    public static final String EXTRA_MSG_CLICKED = "push_msg_clicked";

    public AliPushRcvService() {
        super("AliPushRcvService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        String pkg = getPackageName();
        if ((pkg + ACTION_REGISTRATION_ID).equals(action)) {
            if (intent.hasExtra(EXTRA_THIRD_TOKEN)) {
                handleActionThirdId(intent.getStringExtra(EXTRA_THIRD_TOKEN),
                        intent.getIntExtra(EXTRA_THIRD_CHANNEL, 0));
            } else {
                String deviceToken = intent.getStringExtra(EXTRA_DEVICE_TOKEN);
                DeviceUtils.setDeviceId(deviceToken);
                handleActionId(deviceToken);
            }
        } else if ((pkg + ACTION_MESSAGE_RECEIVED).equals(action)) {
            handleActionReceived(intent.getStringExtra(EXTRA_MSG_ID), intent.getStringExtra(EXTRA_MSG_DATA),
                    intent.getBooleanExtra(EXTRA_MSG_CLICKED, false));
        } else {
            LogUtil.d("AliPushRcvService ignores action " + action);
        }
    }

    /** A pass-through message; clicked tells whether the user opened it from the notification. */
    protected abstract void handleActionReceived(String msgId, String pushData, boolean clicked);

    /** The device token the push server assigned. */
    protected abstract void handleActionId(String deviceToken);

    /** A vendor channel's token and channel number. */
    protected abstract void handleActionThirdId(String deviceToken, int channelId);
}
