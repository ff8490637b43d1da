// Stand-in for the mPaaS push SDK's connection settings (com.alipay.pushsdk.push.connection): the
// push server address a PushController connects to.
package com.alipay.pushsdk.push.connection;

public class ConnectionConfig {

    private final String host;
    private final int port;

    public ConnectionConfig(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    @Override
    public String toString() {
        return host + ":" + port;
    }
}
