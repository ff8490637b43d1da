package com.miratia.app.ifinance.share.resp.config;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.common.RetAlert;

import java.io.Serializable;

/**
 * Wraps one RetAlert; the accessors use the retAlert field inherited from Response, which is null
 * until set.
 */
public class AlertMsgResp extends Response implements Serializable {

    public RetAlert getRetAlert() {
        return retAlert;
    }

    public void setRetAlert(RetAlert retAlert) {
        this.retAlert = retAlert;
    }
}
