// Stand-in for the mPaaS push SDK class com.alipay.pushsdk.push.connection.ConnectionState: the state
// of the push connection shared by the process: its settings, when it was last connected and whether
// it was reset since.
package com.alipay.pushsdk.push.connection;

public final class ConnectionState {

    private static volatile ConnectionConfig sConfig;
    private static volatile long sLastConnectedTime;
    private static volatile boolean sConnectionReset;

    private ConnectionState() {
    }

    public static void setConfig(ConnectionConfig config) {
        sConfig = config;
    }

    public static ConnectionConfig getConfig() {
        return sConfig;
    }

    public static long getLastConnectedTime() {
        return sLastConnectedTime;
    }

    /** A time of 0 marks the connection as reset (never connected since). */
    public static void setLastConnectedTime(long time) {
        sLastConnectedTime = time;
        sConnectionReset = time == 0;
    }

    public static boolean isConnectionReset() {
        return sConnectionReset;
    }
}
