/*
 * Reply carrying the server's current time as a fourteen-digit yyyyMMddHHmmss string, read and set
 * through a getter and setter.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;

public class ServerTimeResp extends Response{

    /**
     * 返回 服务器当前时间
     * yyyyMMddHHmmss
     */
    public String serverTime;

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }
}
