/*
 * Extends FundInfo with a fund's real-time estimated value, its estimated change, and the date and
 * time of that estimate, all held as strings. Each field is public and also has a plain getter and
 * setter, so both routes read and write the same state. Nothing here parses or checks the values.
 */
package com.miratia.app.ifinance.share.fund;

import java.io.Serializable;

public class FundInfoUserSelected extends FundInfo implements Serializable{

    public String realTimeGuessValue;//实时估算值
    public String realTimeGuessInc;//实时估算涨跌幅
    public String realTimeGuessDate;//实时估算日期
    public String realTimeGuessTime;//实时估算时间

    public String getRealTimeGuessValue() {
        return realTimeGuessValue;
    }

    public void setRealTimeGuessValue(String realTimeGuessValue) {
        this.realTimeGuessValue = realTimeGuessValue;
    }

    public String getRealTimeGuessInc() {
        return realTimeGuessInc;
    }

    public void setRealTimeGuessInc(String realTimeGuessInc) {
        this.realTimeGuessInc = realTimeGuessInc;
    }

    public String getRealTimeGuessDate() {
        return realTimeGuessDate;
    }

    public void setRealTimeGuessDate(String realTimeGuessDate) {
        this.realTimeGuessDate = realTimeGuessDate;
    }

    public String getRealTimeGuessTime() {
        return realTimeGuessTime;
    }

    public void setRealTimeGuessTime(String realTimeGuessTime) {
        this.realTimeGuessTime = realTimeGuessTime;
    }
}
