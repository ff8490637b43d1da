/*
 * Extends the plan reply with home page data: a notice flag and fund notice, a popup flag, the
 * plan type, the monthly amount, a read flag, and calendar data. That calendar data is a date, a
 * list of InvestDateAsset months and total counts. Some fields are public and others private, so
 * the private ones are reached only through the accessors here. Fields inherited from
 * InvestPlanResp, such as nextInvestDate and buyPlanNo, travel in the same object.
 */
package com.miratia.app.ifinance.share.salary;

import com.miratia.app.ifinance.share.fund.FundNotice;

import java.util.List;

/**
 * 定投首页返回对象
 */
public class InvestHomeResp extends InvestPlanResp {
    /**
     * Public and also exposed through isShowNotice and setShowNotice; false unless set.
     */
    public boolean showNotice;

    // 基金信息
    public FundNotice fundNotice;
    /**
     * Private, so callers reach it only through isShowWindow and setShowWindow; defaults to false.
     */
    private boolean showWindow;

    /**
     * Leaves every field at its default: false for the booleans, 0 for plan, null for the rest.
     */
    public InvestHomeResp() {}

    public InvestHomeResp(String code, String message) {}

    public int getPlan() {
        return plan;
    }

    public void setPlan(int plan) {
        this.plan = plan;
    }

    public String getMonthInvestAmount() {
        return monthInvestAmount;
    }

    public void setMonthInvestAmount(String monthInvestAmount) {
        this.monthInvestAmount = monthInvestAmount;
    }

    public boolean isReadPlan() {
        return readPlan;
    }

    public void setReadPlan(boolean readPlan) {
        this.readPlan = readPlan;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<InvestDateAsset> getInvestDateAssets() {
        return investDateAssets;
    }

    public void setInvestDateAssets(
            List<InvestDateAsset> investDateAssets) {
        this.investDateAssets = investDateAssets;
    }

    /**
     * Returns the day count as a String, already formatted, so callers parse it before comparing
     * or adding.
     */
    public String getTotalInvestDays() {
        return totalInvestDays;
    }

    public void setTotalInvestDays(String totalInvestDays) {
        this.totalInvestDays = totalInvestDays;
    }

    public String getInvestSuccessNums() {
        return investSuccessNums;
    }

    public void setInvestSuccessNums(String investSuccessNums) {
        this.investSuccessNums = investSuccessNums;
    }

    public String getTotalInvestMoney() {
        return totalInvestMoney;
    }

    public void setTotalInvestMoney(String totalInvestMoney) {
        this.totalInvestMoney = totalInvestMoney;
    }

    /**
     * A primitive int, so a reply that never sets it reports 0 rather than null.
     */
    private int plan;
    private String monthInvestAmount;
    /**
     * Primitive boolean read through isReadPlan; defaults to false.
     */
    private boolean readPlan;
    /**
     * Public as well as behind getTotalInvestMoney, so direct access and the accessor share one
     * value.
     */
    public String totalInvestMoney;

    /**
     * 以下是日历数据 和 累计天数。
     */
    private String date;
    /**
     * 投资日历，每一项代表一个月的投资
     */
    private List<InvestDateAsset> investDateAssets;
    /**
     * 累计数
     */
    public String totalInvestDays;
    /**
     * 累计次数
     */
    public String investSuccessNums;

    public boolean isShowNotice() {
        return showNotice;
    }

    public void setShowNotice(boolean showNotice) {
        this.showNotice = showNotice;
    }

    public FundNotice getFundNotice() {
        return fundNotice;
    }

    public void setFundNotice(FundNotice fundNotice) {
        this.fundNotice = fundNotice;
    }

    public boolean isShowWindow() {
        return showWindow;
    }

    public void setShowWindow(boolean showWindow) {
        this.showWindow = showWindow;
    }

}
