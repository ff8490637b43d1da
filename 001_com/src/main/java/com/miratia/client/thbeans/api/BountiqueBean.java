/*
 * Serializable holder for one fund's data. Every field is a String, read and written through plain
 * getters and setters with no checks or conversions. Rates, net value and minimum amounts are
 * stored as text, so callers must parse them. Callers must also handle null, because the
 * constructor sets nothing.
 */
package com.miratia.client.thbeans.api;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;

/**
 * @desc 精选实体类
 */
public class BountiqueBean implements Serializable{
    private String fundDate;//基金成立日
    private String setupInc;//自成立以来的涨跌幅
    private String monthInc;//上月收益率
    private String netValue;//单位净值
    private String fundCode;//基金代码
    private String yearInc;// 本年收益率
    private String seasonInc;
    private String dayInc;//近一日挣跌幅幅度
    private String fundName;
    //风险级别
    private String riskLevel;
    private String fundShortName;
    private String fundType;
    //基金简介
    private String fundDesc;
    //基金子类型
    private String subitemname;
    /**
     * Minimum amount as text, kept next to sellmin below.
     */
    private String buyMin;
    //卖出最小金额
    private String sellmin;
    private String popular;

    public BountiqueBean() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public String getFundDate() {
        return fundDate;
    }

    public void setFundDate(String fundDate) {
        this.fundDate = fundDate;
    }

    public String getSetupInc() {
        return setupInc;
    }

    public void setSetupInc(String setupInc) {
        this.setupInc = setupInc;
    }

    public String getMonthInc() {
        return monthInc;
    }

    public void setMonthInc(String monthInc) {
        this.monthInc = monthInc;
    }

    public String getNetValue() {
        return netValue;
    }

    public void setNetValue(String netValue) {
        this.netValue = netValue;
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    /**
     * getThisYearInc and setThisYearInc use the same yearInc field as getYearInc and setYearInc. A
     * value written through either pair is therefore read back by both.
     */
    public String getThisYearInc() {
        return yearInc;
    }

    public void setThisYearInc(String thisYearInc) {
        this.yearInc = thisYearInc;
    }

    //近3个月收益率
    public String getSeasonInc() {
        return seasonInc;
    }

    public void setSeasonInc(String seasonInc) {
        this.seasonInc = seasonInc;
    }

    public String getDayInc() {
        return dayInc;
    }

    public void setDayInc(String dayInc) {
        this.dayInc = dayInc;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    /**
     * Getter and setter names follow the field's all-lowercase spelling subitemname.
     */
    public String getSubitemname()
    {
        return subitemname;
    }

    public void setSubitemname(String subitemname)
    {
        this.subitemname = subitemname;
    }

    /**
     * Spelled getBuyMin here but getBuymin in FundInfoBean, so mapping between the two beans by
     * property name would not match this pair.
     */
    public String getBuyMin()
    {
        return buyMin;
    }

    public void setBuyMin(String buyMin)
    {
        this.buyMin = buyMin;
    }

    /**
     * Reads the same field as getThisYearInc.
     */
    public String getYearInc() {
        return yearInc;
    }

    public void setYearInc(String yearInc) {
        this.yearInc = yearInc;
    }

    public String getPopular() {
        return popular;
    }

    public void setPopular(String popular) {
        this.popular = popular;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getFundShortName() {
        return fundShortName;
    }

    public void setFundShortName(String fundShortName) {
        this.fundShortName = fundShortName;
    }

    public String getFundDesc() {
        return fundDesc;
    }

    public void setFundDesc(String fundDesc) {
        this.fundDesc = fundDesc;
    }

    public String getSellmin() {
        return sellmin;
    }

    public void setSellmin(String sellmin) {
        this.sellmin = sellmin;
    }

}
