/*
 * Reply for the frozen-funds cashier. On top of Response it carries the freeze details, the frozen
 * amount still available and the account-fund lines to show. Each is a public field with a plain
 * getter and setter, and the class is Serializable so it can be sent as a whole.
 */
package com.miratia.app.ifinance.share.freeze.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.freeze.pojo.FreezeInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 冻结资金收银台
 */
public class FreezeCashierResp extends Response implements Serializable{
    public FreezeInfo freezeInfo;
    /**
     * Kept as text, so no parsing or rounding happens here.
     */
    public String freezeAmtAvailable;//可用冻结资金
    public List<AssetsInfo> accountInfoList;//收银台资金信息

    public FreezeInfo getFreezeInfo() {
        return freezeInfo;
    }

    public void setFreezeInfo(FreezeInfo freezeInfo) {
        this.freezeInfo = freezeInfo;
    }

    public String getFreezeAmtAvailable() {
        return freezeAmtAvailable;
    }

    public void setFreezeAmtAvailable(String freezeAmtAvailable) {
        this.freezeAmtAvailable = freezeAmtAvailable;
    }

    public List<AssetsInfo> getAccountInfoList() {
        return accountInfoList;
    }

    public void setAccountInfoList(List<AssetsInfo> accountInfoList) {
        this.accountInfoList = accountInfoList;
    }
}
