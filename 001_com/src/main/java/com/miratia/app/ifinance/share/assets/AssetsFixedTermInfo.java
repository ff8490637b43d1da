/*
 * Holds a closed-period volume and the date redemption is allowed, both as unparsed Strings with
 * plain getters and setters. Date format and validity are left to callers.
 */
package com.miratia.app.ifinance.share.assets;

import java.io.Serializable;

public class AssetsFixedTermInfo implements Serializable {
    /**
     * 封闭期信息
     */
    public String closeFundVol;
    /**
     * 可赎回日期
     */
    public String allowRedeemDate;

    public String getCloseFundVol() {
        return closeFundVol;
    }
    public void setCloseFundVol(String closeFundVol) {
        this.closeFundVol = closeFundVol;
    }
    public String getAllowRedeemDate() {
        return allowRedeemDate;
    }
    public void setAllowRedeemDate(String allowRedeemDate) {
        this.allowRedeemDate = allowRedeemDate;
    }
}
