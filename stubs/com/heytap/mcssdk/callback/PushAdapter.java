// Stand-in for the HeyTap (OPPO) push SDK class com.heytap.mcssdk.callback.PushAdapter: a
// PushCallback whose methods do nothing, for subclasses to override the ones they need.
package com.heytap.mcssdk.callback;

public class PushAdapter implements PushCallback {

    @Override
    public void onRegister(int responseCode, String registerID) {
    }

    @Override
    public void onUnRegister(int responseCode) {
    }

    @Override
    public void onGetPushStatus(int responseCode, int status) {
    }

    @Override
    public void onSetPushTime(int responseCode, String pushTime) {
    }

    @Override
    public void onGetNotificationStatus(int responseCode, int status) {
    }
}
