/*
 * Holds the home-page asset summary: a total asset, the latest income and its date, and separate
 * figures for two named accounts. Every amount is a String, so this class does no arithmetic,
 * rounding or parsing, and each field defaults to null.
 */
package com.miratia.app.ifinance.share.homepage;

import java.io.Serializable;

/**
 * 首页资产信息
 */
public class HomePageAssetInfo implements Serializable {
    /**
     * 总资产
     */
    public String totalAsset;
    /**
     * 最近收益
     */
    public String latestIncome;
    /**
     * 最近收益日期
     */
    public String latestIncomeDate;

    /**
     * 余额宝资产
     */
    public String yebAsset;
    /**
     * 金薪活期资产
     */
    public String salaryAsset;
    /**
     * 金薪活期最近收益
     */
    public String salaryLatestIncome;

    public String getTotalAsset() {
        return totalAsset;
    }

    public void setTotalAsset(String totalAsset) {
        this.totalAsset = totalAsset;
    }

    public String getLatestIncome() {
        return latestIncome;
    }

    public void setLatestIncome(String latestIncome) {
        this.latestIncome = latestIncome;
    }

    /**
     * Pairs with latestIncome, but the two are set independently, so nothing ties this date to
     * that amount.
     */
    public String getLatestIncomeDate() {
        return latestIncomeDate;
    }

    public void setLatestIncomeDate(String latestIncomeDate) {
        this.latestIncomeDate = latestIncomeDate;
    }

    public String getSalaryAsset() {
        return salaryAsset;
    }

    public void setSalaryAsset(String salaryAsset) {
        this.salaryAsset = salaryAsset;
    }

    public String getSalaryLatestIncome() {
        return salaryLatestIncome;
    }

    public void setSalaryLatestIncome(String salaryLatestIncome) {
        this.salaryLatestIncome = salaryLatestIncome;
    }

    /**
     * Kept as a string like the other amounts; an empty or null value is returned unchanged.
     */
    public String getYebAsset() {
        return yebAsset;
    }

    public void setYebAsset(String yebAsset) {
        this.yebAsset = yebAsset;
    }
}
