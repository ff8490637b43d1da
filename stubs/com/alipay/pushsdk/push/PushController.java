// Stand-in for the mPaaS push SDK class com.alipay.pushsdk.push.PushController: the long-lived
// connection to the push server. Plain stand-in: there is no push server, so every connect attempt
// is recorded (times, reconnect count) and logged, and the controller never becomes connected.
package com.alipay.pushsdk.push;

import android.content.Context;

import com.alipay.pushsdk.push.connection.ConnectionConfig;
import com.alipay.pushsdk.push.connection.ConnectionState;
import com.alipay.pushsdk.util.log.LogUtil;

public class PushController {

    private final Context context;
    private final ConnectionConfig connectionConfig;
    private volatile long lastCreateConnectTime;
    private volatile long lastReconnectTime;
    private volatile boolean connected;

    public PushController(Context context, ConnectionConfig connectionConfig) {
        this.context = context.getApplicationContext();
        this.connectionConfig = connectionConfig;
    }

    public Context getContext() {
        return context;
    }

    public ConnectionConfig getConnectionConfig() {
        return connectionConfig;
    }

    public long getLastCreateConnectTime() {
        return lastCreateConnectTime;
    }

    public void setLastCreateConnectTime(long time) {
        lastCreateConnectTime = time;
    }

    public void setLastReconnectTime(long time) {
        lastReconnectTime = time;
    }

    public boolean isConnected() {
        return connected;
    }

    /** A fresh connect is needed when none was ever started. */
    public boolean needsFreshConnect() {
        return lastCreateConnectTime == 0;
    }

    public static void resetReconnect() {
        ReconnectCounter.reset();
    }

    public void connect() {
        lastCreateConnectTime = System.currentTimeMillis();
        connected = false;
        LogUtil.d("push connect to " + connectionConfig + ": no push server, not connected");
    }

    public void reconnect() {
        lastReconnectTime = System.currentTimeMillis();
        ReconnectCounter.increment();
        connect();
    }

    /** A heartbeat keeps a live connection; without one there is nothing to keep. */
    public void submitHeartbeat() {
        if (connected) {
            ConnectionState.setLastConnectedTime(System.currentTimeMillis());
        } else {
            LogUtil.d("push heartbeat skipped: not connected (last reconnect " + lastReconnectTime + ")");
        }
    }
}
