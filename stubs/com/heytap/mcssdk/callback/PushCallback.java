// Stand-in for the HeyTap (OPPO) push SDK interface com.heytap.mcssdk.callback.PushCallback: the
// results of the PushManager requests.
package com.heytap.mcssdk.callback;

public interface PushCallback {

    /** responseCode 0 is success; registerID is the device's push id. */
    void onRegister(int responseCode, String registerID);

    void onUnRegister(int responseCode);

    void onGetPushStatus(int responseCode, int status);

    void onSetPushTime(int responseCode, String pushTime);

    /** status 0: notifications on, 1: off. */
    void onGetNotificationStatus(int responseCode, int status);
}
