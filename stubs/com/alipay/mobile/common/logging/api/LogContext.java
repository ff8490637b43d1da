// Stand-in for the mPaaS logging class com.alipay.mobile.common.logging.api.LogContext: the
// logging context (user, device, channel, release) and client events. Nothing is uploaded: events,
// flushes and uploads are written to android.util.Log.
package com.alipay.mobile.common.logging.api;

import android.os.Bundle;
import android.util.Log;

public class LogContext {
    private static final String TAG = "LogContext";
    private String userId;
    private String deviceId;
    private String channelId;
    private String releaseCode;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setReleaseCode(String releaseCode) {
        this.releaseCode = releaseCode;
    }

    public void notifyClientEvent(String event, Object param) {
        Log.i(TAG, "clientEvent " + event + " " + param + " user=" + userId + " channel=" + channelId
                + " release=" + releaseCode);
    }

    public void flush(String bizType, boolean sync) {
        Log.i(TAG, "flush " + bizType);
    }

    public void uploadAfterSync(String bizType, String uploadUrl, Bundle bundle) {
        Log.i(TAG, "upload " + bizType + " " + bundle);
    }
}
