/*
 * Holds one position-analysis record: an allocation split across shares, bonds and currency, a
 * spread of historical returns at fixed percentiles, and probabilities for profit and loss ranges.
 * Every measure is a String, so the class neither parses, rounds nor checks any of them, and
 * callers must convert and validate. Each field is public and also exposed through a plain getter
 * and setter that touch only that field.
 */
package com.miratia.app.ifinance.share.assets;

import java.io.Serializable;

public class AssetPositionAnalysis implements Serializable{
    /**
     * Boxed Long, so it stays null until set, which lets callers tell an unassigned record from an
     * id of zero.
     */
    public Long id;
    //股票(%)
    public String sharesRatio;
    //债券(%)
    public String bondRatio;
    //货币(%)
    public String currencyRatio;
    //历史平均收益率(%)
    public String historyAvgIncome;
    //历史收益率上限90%(%)
    public String historyMaxIncome;
    //历史收益率下限5%(%)
    public String historyMinIncome;
    //历史收益率优秀线75%(%)
    public String historyGoodIncome;
    //历史收益率较差线25%(%)
    public String historyPoorIncome;
    //历史收益率中位数50%(%)
    public String historyMedianIncome;
    //盈利概率
    public String historyProfitProb;
    //亏损概率
    public String historyLossProb;
    //亏损超过3%的概率
    public String lossMore3Prob;
    //盈利超过0-5%的概率
    public String profitMore0less5Prob;
    //盈利超过5-10%的概率
    public String profitMore5less10Prob;
    //盈利超过10%的概率
    public String profitMore10Prob;
    //亏损超过0-5%的概率
    public String lossMore0less5Prob;
    //亏损超过5-10%的概率
    public String lossMore5less10Prob;
    //亏损超过10%的概率
    public String lossMore10Prob;
    //风险等级描述
    public String riskLevelDesc;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The three allocation ratios are free text; nothing checks that sharesRatio, bondRatio and
     * currencyRatio are numeric or add up to 100.
     */
    public String getSharesRatio() {
        return sharesRatio;
    }

    public void setSharesRatio(String sharesRatio) {
        this.sharesRatio = sharesRatio;
    }

    public String getBondRatio() {
        return bondRatio;
    }

    public void setBondRatio(String bondRatio) {
        this.bondRatio = bondRatio;
    }

    public String getCurrencyRatio() {
        return currencyRatio;
    }

    public void setCurrencyRatio(String currencyRatio) {
        this.currencyRatio = currencyRatio;
    }

    public String getHistoryAvgIncome() {
        return historyAvgIncome;
    }

    public void setHistoryAvgIncome(String historyAvgIncome) {
        this.historyAvgIncome = historyAvgIncome;
    }

    /**
     * For one distribution, percentiles come in order: the 5% value is at most the 25% value, then
     * the 50%, 75% and 90% values. These setters store whatever they get, so that order holds only
     * if the source keeps it.
     */
    public String getHistoryMaxIncome() {
        return historyMaxIncome;
    }

    public void setHistoryMaxIncome(String historyMaxIncome) {
        this.historyMaxIncome = historyMaxIncome;
    }

    public String getHistoryMinIncome() {
        return historyMinIncome;
    }

    public void setHistoryMinIncome(String historyMinIncome) {
        this.historyMinIncome = historyMinIncome;
    }

    public String getHistoryGoodIncome() {
        return historyGoodIncome;
    }

    public void setHistoryGoodIncome(String historyGoodIncome) {
        this.historyGoodIncome = historyGoodIncome;
    }

    public String getHistoryPoorIncome() {
        return historyPoorIncome;
    }

    public void setHistoryPoorIncome(String historyPoorIncome) {
        this.historyPoorIncome = historyPoorIncome;
    }

    public String getHistoryMedianIncome() {
        return historyMedianIncome;
    }

    public void setHistoryMedianIncome(String historyMedianIncome) {
        this.historyMedianIncome = historyMedianIncome;
    }

    /**
     * historyProfitProb and historyLossProb are stored separately; the class never computes one
     * from the other, for example as 100 minus the other.
     */
    public String getHistoryProfitProb() {
        return historyProfitProb;
    }

    public void setHistoryProfitProb(String historyProfitProb) {
        this.historyProfitProb = historyProfitProb;
    }

    public String getHistoryLossProb() {
        return historyLossProb;
    }

    public void setHistoryLossProb(String historyLossProb) {
        this.historyLossProb = historyLossProb;
    }

    /**
     * lossMore3Prob overlaps the banded loss fields rather than adding a new band: a 4% loss falls
     * both in it and in the 0-5% band, and a 7% loss falls in it and in the 5-10% band.
     */
    public String getLossMore3Prob() {
        return lossMore3Prob;
    }

    public void setLossMore3Prob(String lossMore3Prob) {
        this.lossMore3Prob = lossMore3Prob;
    }

    /**
     * The three profit bands split gains at 5 and 10 percent. How a gain of exactly 5% is bucketed
     * is decided by whoever fills these fields, since no boundary logic lives here.
     */
    public String getProfitMore0less5Prob() {
        return profitMore0less5Prob;
    }

    public void setProfitMore0less5Prob(String profitMore0less5Prob) {
        this.profitMore0less5Prob = profitMore0less5Prob;
    }

    public String getProfitMore5less10Prob() {
        return profitMore5less10Prob;
    }

    public void setProfitMore5less10Prob(String profitMore5less10Prob) {
        this.profitMore5less10Prob = profitMore5less10Prob;
    }

    public String getProfitMore10Prob() {
        return profitMore10Prob;
    }

    public void setProfitMore10Prob(String profitMore10Prob) {
        this.profitMore10Prob = profitMore10Prob;
    }

    /**
     * The loss bands mirror the profit bands at 5 and 10 percent; nothing checks that the six
     * bands together match historyProfitProb plus historyLossProb.
     */
    public String getLossMore0less5Prob() {
        return lossMore0less5Prob;
    }

    public void setLossMore0less5Prob(String lossMore0less5Prob) {
        this.lossMore0less5Prob = lossMore0less5Prob;
    }

    public String getLossMore5less10Prob() {
        return lossMore5less10Prob;
    }

    public void setLossMore5less10Prob(String lossMore5less10Prob) {
        this.lossMore5less10Prob = lossMore5less10Prob;
    }

    public String getLossMore10Prob() {
        return lossMore10Prob;
    }

    public void setLossMore10Prob(String lossMore10Prob) {
        this.lossMore10Prob = lossMore10Prob;
    }

    /**
     * Free text returned as stored; the class does not derive a risk level from the numbers above.
     */
    public String getRiskLevelDesc() {
        return riskLevelDesc;
    }

    public void setRiskLevelDesc(String riskLevelDesc) {
        this.riskLevelDesc = riskLevelDesc;
    }
}
