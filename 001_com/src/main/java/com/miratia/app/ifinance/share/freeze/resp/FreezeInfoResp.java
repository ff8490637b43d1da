/*
 * Response that carries one FreezeInfo for the frozen-funds detail view; the field is public, null
 * until set, and its accessors add no logic.
 */
package com.miratia.app.ifinance.share.freeze.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.freeze.pojo.FreezeInfo;

import java.io.Serializable;

/**
 * 冻结资金详情
 */
public class FreezeInfoResp extends Response implements Serializable{
    public FreezeInfo freezeInfo;

    public FreezeInfo getFreezeInfo() {
        return freezeInfo;
    }

    public void setFreezeInfo(FreezeInfo freezeInfo) {
        this.freezeInfo = freezeInfo;
    }
}
