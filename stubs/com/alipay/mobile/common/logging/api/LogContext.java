// Stand-in for the mPaaS logging class com.alipay.mobile.common.logging.api.LogContext: the
// logging context (user, device, channel, release) and client events, written to android.util.Log.
// An upload goes to the log server through the app's log HTTP client (the class the framework's
// configuration names). The system property logging.server.host gives the log server's address
// (host[:port]); without it the framework's own log server is used.
package com.alipay.mobile.common.logging.api;

import android.os.Bundle;
import android.util.Log;

import com.alipay.mobile.common.logging.api.http.BaseHttpClient;
import com.alipay.mobile.common.transport.utils.TransportEnvUtil;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class LogContext {
    private static final String TAG = "LogContext";
    /** System property: the log server's address, host[:port]. */
    public static final String LOG_SERVER_PROPERTY = "logging.server.host";
    static final String LOG_SERVER = "mdap.alipay.com";
    static final String UPLOAD_PATH = "/loggw/logUpload.do";
    /** The app's log HTTP client. */
    static final String HTTP_CLIENT = "com.alipay.mobile.tianyanadapter.logging.AlipayLoggingHttpClient";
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

    /**
     * Posts bizType's logs to uploadUrl, or to the log server's upload path, on the calling thread.
     * The stand-in keeps no log files, so the body is one line naming the upload; the bundle's
     * values go as headers beside "bizCode" (the boot upload tags its uploads with "event").
     */
    public void uploadAfterSync(String bizType, String uploadUrl, Bundle bundle) {
        String url = uploadUrl != null ? uploadUrl
                : "http://" + System.getProperty(LOG_SERVER_PROPERTY, LOG_SERVER) + UPLOAD_PATH;
        Map<String, String> headers = new HashMap<>();
        headers.put("bizCode", bizType);
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                headers.put(key, String.valueOf(bundle.get(key)));
            }
        }
        String line = "bizType=" + bizType + "&deviceId=" + deviceId + "&userId=" + userId
                + "&channel=" + channelId + "&release=" + releaseCode;
        try {
            BaseHttpClient client = (BaseHttpClient) Class.forName(HTTP_CLIENT).newInstance();
            client.setUrl(url);
            client.setContext(TransportEnvUtil.getContext());
            client.synchronousRequestByPOST(line.getBytes(StandardCharsets.UTF_8), headers);
            Log.i(TAG, "upload " + bizType + " to " + url + ": " + client.getResponseCode());
            client.closeStreamForNextExecute();
        } catch (Throwable e) {
            Log.w(TAG, "upload " + bizType + " to " + url + " failed", e);
        }
    }
}
