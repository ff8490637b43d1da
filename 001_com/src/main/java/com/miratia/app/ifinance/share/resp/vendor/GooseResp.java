/*
 * Response to the live-stream login, adding to Response the streaming platform's login token as a
 * string.
 */
package com.miratia.app.ifinance.share.resp.vendor;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

/**
 * 直播登录响应体
 */
public class GooseResp extends Response implements Serializable {

    /**
     * 直播平台的登录令牌
     */
    private String tokenValue;

    public String getTokenValue() {
        return tokenValue;
    }
}
