/*
 * Response to the push settings query. It adds one PushConfigVo to Response, and that value is
 * null when the payload has none.
 */
package com.miratia.app.ifinance.share.resp.config;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.config.PushConfigVo;

import java.io.Serializable;

/**
 * 推送设置查询响应体
 */
public class QueryPushConfigResp extends Response implements Serializable {

    /**
     * 推送设置
     */
    private PushConfigVo pushConfigVo;

    public PushConfigVo getPushConfigVo() {
        return pushConfigVo;
    }
}
