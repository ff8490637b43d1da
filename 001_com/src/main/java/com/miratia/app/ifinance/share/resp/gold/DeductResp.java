/*
 * Response payload for a coin deduction check. It carries the total coin count, whether deduction
 * is allowed, how many coins would be deducted, and three independent alert slots: the retAlert
 * inherited from Response plus two dialogs for password-free payment.
 */
package com.miratia.app.ifinance.share.resp.gold;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.common.RetAlert;

import java.io.Serializable;

public class DeductResp extends Response implements Serializable {

    /**
     * 总生币数
     */
    public Integer totalCoin;

    /**
     * 是否可抵扣
     */
    public Boolean enableDeduct;

    /**
     * 抵扣数量
     */
    public Integer deductCoinCount;


    // 抵扣弹框: the retAlert field inherited from Response.

    /**
     * 免密支付提示弹窗
     */
    public RetAlert wpaAlert;

    /**
     * 关闭免密支付提示弹窗
     */
    public RetAlert wpaCloseAlert;

    public Integer getTotalCoin() {
        return totalCoin;
    }

    public void setTotalCoin(Integer totalCoin) {
        this.totalCoin = totalCoin;
    }

    /**
     * Boolean rather than boolean, so an unset value is null, not false; unboxing it without a
     * null check throws.
     */
    public Boolean getEnableDeduct() {
        return enableDeduct;
    }

    public void setEnableDeduct(Boolean enableDeduct) {
        this.enableDeduct = enableDeduct;
    }

    public Integer getDeductCoinCount() {
        return deductCoinCount;
    }

    public void setDeductCoinCount(Integer deductCoinCount) {
        this.deductCoinCount = deductCoinCount;
    }

    /**
     * No retAlert field is declared in this class, so this getter and its setter read and write
     * the one inherited from Response.
     */
    public RetAlert getRetAlert() {
        return retAlert;
    }

    public void setRetAlert(RetAlert retAlert) {
        this.retAlert = retAlert;
    }

    /**
     * Kept separate from retAlert and wpaCloseAlert, so any mix of the three alerts can be set or
     * left null.
     */
    public RetAlert getWpaAlert() {
        return wpaAlert;
    }

    public void setWpaAlert(RetAlert wpaAlert) {
        this.wpaAlert = wpaAlert;
    }

    public RetAlert getWpaCloseAlert() {
        return wpaCloseAlert;
    }

    public void setWpaCloseAlert(RetAlert wpaCloseAlert) {
        this.wpaCloseAlert = wpaCloseAlert;
    }
}
