/*
 * Carries a fundraising product's remaining days and current raised ratio, both as unparsed
 * strings passed through plain accessors with no checks, so a caller that needs numbers must parse
 * them itself.
 */
package com.miratia.app.ifinance.share.assets;

import java.io.Serializable;

public class RaiseFundStatus implements Serializable {

    /**
     * 募集剩余天数
     */
    public String raiseRemainderDays;

    /**
     *   当前募集比例
     */
    public String raiseCurrentRatio;

    public String getRaiseRemainderDays() {
        return raiseRemainderDays;
    }

    public void setRaiseRemainderDays(String raiseRemainderDays) {
        this.raiseRemainderDays = raiseRemainderDays;
    }

    public String getRaiseCurrentRatio() {
        return raiseCurrentRatio;
    }

    public void setRaiseCurrentRatio(String raiseCurrentRatio) {
        this.raiseCurrentRatio = raiseCurrentRatio;
    }
}
