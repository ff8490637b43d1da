/*
 * Serializable record of one scheduled redemption and its arrival: redeem and arrival dates plus
 * display texts for the month, the redemption, the arrival and a rest-day notice. Fields are
 * public and also have plain getters and setters, so either route reads and writes the same value.
 * Dates are strings with no format check.
 */
package com.miratia.app.ifinance.share.salary;

import java.io.Serializable;

public class ReserveArrivalPlan implements Serializable {
    /**
     * 到账日期
     */
    public String arrivalDate;

    /**
     * 赎回日期
     */
    public String redeemDate;

    /**
     * 月份提示
     */
    public String monthTxt;

    /**
     * 赎回提示
     */
    public String redeemTxt;

    /**
     * 到账提示
     */
    public String arrivalTxt;

    /**
     * 休息日提示
     */
    public String holidayTxt;

    /**
     * arrivalDate and redeemDate are set independently; nothing here checks that one falls after
     * the other.
     */
    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getRedeemDate() {
        return redeemDate;
    }

    public void setRedeemDate(String redeemDate) {
        this.redeemDate = redeemDate;
    }

    public String getMonthTxt() {
        return monthTxt;
    }

    public void setMonthTxt(String monthTxt) {
        this.monthTxt = monthTxt;
    }

    public String getRedeemTxt() {
        return redeemTxt;
    }

    public void setRedeemTxt(String redeemTxt) {
        this.redeemTxt = redeemTxt;
    }

    public String getArrivalTxt() {
        return arrivalTxt;
    }

    public void setArrivalTxt(String arrivalTxt) {
        this.arrivalTxt = arrivalTxt;
    }

    public String getHolidayTxt() {
        return holidayTxt;
    }

    public void setHolidayTxt(String holidayTxt) {
        this.holidayTxt = holidayTxt;
    }
}
