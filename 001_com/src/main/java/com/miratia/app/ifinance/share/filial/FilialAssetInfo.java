/*
 * Serializable bean that holds a user's asset figures as strings, a yearly deposit count, one
 * UserPlan, and lists of AssetsInfo and TransInfo records. The fields are public and also
 * reachable through getters and setters that store and return the same references, with no checks,
 * copying or conversion. Amounts stay as text, so any arithmetic or formatting is left to the code
 * that reads them, and that code must also handle null or empty values.
 */
package com.miratia.app.ifinance.share.filial;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.plan.UserPlan;
import com.miratia.app.ifinance.share.trans.TransInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 用户资产数据
 */
public class FilialAssetInfo implements Serializable {

    /*
    总资产
     */
    public String assets;

    /*
    日收益
     */
    public String dayReturn;

    /*
    收益
     */
    public String earnings;

    /*
     每年存钱的次数
     */
    public Integer depositTimesInOneYear;

    /**
     * Stored as plain text like the other amount fields; no format is enforced here.
     */
    public String perAssets;

    public String perGift;

    /*
    可用余额
     */
    public String availbal;
    /*
    冻结份额
     */
    public String frozenvol;
    /*
    投顾方案
     */
    public UserPlan topPlan;

    /*
    资产信息列表
     */
    public List<AssetsInfo> userAssetsInfos;

    /*
    交易记录
     */
    public List<TransInfo> transInfos;

    public String getAssets() {
        return assets;
    }

    public void setAssets(String assets) {
        this.assets = assets;
    }

    public String getDayReturn() {
        return dayReturn;
    }

    public void setDayReturn(String dayReturn) {
        this.dayReturn = dayReturn;
    }

    public String getEarnings() {
        return earnings;
    }

    public void setEarnings(String earnings) {
        this.earnings = earnings;
    }

    /**
     * Returns the boxed count, which stays null until set, so unboxing it into an int without a
     * null check throws NullPointerException.
     */
    public Integer getDepositTimesInOneYear() {
        return depositTimesInOneYear;
    }

    public void setDepositTimesInOneYear(Integer depositTimesInOneYear) {
        this.depositTimesInOneYear = depositTimesInOneYear;
    }

    public String getPerAssets() {
        return perAssets;
    }

    public void setPerAssets(String perAssets) {
        this.perAssets = perAssets;
    }

    public String getAvailbal() {
        return availbal;
    }

    public void setAvailbal(String availbal) {
        this.availbal = availbal;
    }

    public String getFrozenvol() {
        return frozenvol;
    }

    public void setFrozenvol(String frozenvol) {
        this.frozenvol = frozenvol;
    }

    public String getPerGift() {
        return perGift;
    }

    public void setPerGift(String perGift) {
        this.perGift = perGift;
    }

    public UserPlan getTopPlan() {
        return topPlan;
    }

    public void setTopPlan(UserPlan topPlan) {
        this.topPlan = topPlan;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it show up in this object.
     */
    public List<AssetsInfo> getUserAssetsInfos() {
        return userAssetsInfos;
    }

    public void setUserAssetsInfos(List<AssetsInfo> userAssetsInfos) {
        this.userAssetsInfos = userAssetsInfos;
    }

    public List<TransInfo> getTransInfos() {
        return transInfos;
    }

    public void setTransInfos(List<TransInfo> transInfos) {
        this.transInfos = transInfos;
    }
}
