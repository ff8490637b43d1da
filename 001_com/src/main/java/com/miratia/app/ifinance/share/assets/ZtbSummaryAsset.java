/*
 * Holds a summary of in-transit assets: the total amount, the cumulative income and the latest
 * income, each kept as text and passed through plain getters and setters with no parsing or
 * checks.
 */
package com.miratia.app.ifinance.share.assets;

import java.io.Serializable;

public class ZtbSummaryAsset implements Serializable {

    /**
     * 在途资产总数
     */
    public String totalMoney;

    /**
     * 累计收益
     */
    public String totalIncome;

    /**
     * 昨日收益
     */
    public String latestIncome;

    public String getLatestIncome() {
        return latestIncome;
    }

    public void setLatestIncome(String latestIncome) {
        this.latestIncome = latestIncome;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }
}
