/*
 * Collects a holder's asset summary: totals, income figures and counts as Strings, plus lists of
 * AssetsInfo, banner ads and LevelAssets for display. Amounts and counts are text, so the class
 * does no arithmetic; for example, totalAssets is not computed from the lists. Each field is
 * public and also reachable through a getter and setter that read or replace it directly.
 */
package com.miratia.app.ifinance.share.assets;

import com.miratia.app.ifinance.share.cms.ModuleAds;

import java.io.Serializable;
import java.util.List;

/**
 * @title: 资产持有
 */
public class AssetsHold implements Serializable {
    /**
     * 总资产
     */
    public String totalAssets;
    /**
     * 在途金额(申购金额+分红再投资+红利再投金额-分红再投费用+赎回中的总金额)
     */
    public String pocessAssets;
    /**
     * 总收益
     */
    public String totalIncome;
    /**
     * 近日收益
     */
    public String newestIncome;
    /**
     * 总收益率标记
     */
    public String holdReturn;
    /**
     * 近日收益日期
     */
    public String incomeDate;
    /**
     * 定投计划数
     */
    public String smartSubscribeCount;
    /**
     * 未确认交易数
     */
    public String unconfirmTransNumText;
    /**
     * 冻结金额
     */
    public String frozenAssets;
    /**
     * 基金类资产列表 (包含传统理财：（新版）存定宝、恒赢宝、尊享宝 ；公募基金：指数基金、货币基金、债券基金、基金组合、封闭式，恒智智活动等房
     * )
     */
    public List<AssetsInfo> assetsProductList;
    /**
     * 理财类资产列表（历史资产：PE，投顾账户，增值账户，聚惠等）
     */
    public List<AssetsInfo> assetsPrivateList;

    /**
     * A third AssetsInfo list, separate from assetsProductList and assetsPrivateList; nothing here
     * keeps the three lists apart or free of duplicates.
     */
    public List<AssetsInfo> assetsInfos;
    /**
     * Banner列表
     */
    public List<ModuleAds> moduleAdsList;

    /**
     * Tiered asset data held beside the flat lists and filled independently of them.
     */
    public List<LevelAssets> levelAssetsList;


    public String getTotalAssets() {
        return totalAssets;
    }

    public void setTotalAssets(String totalAssets) {
        this.totalAssets = totalAssets;
    }

    /**
     * Stored as a finished figure. The sum named in the field comment is never computed here, so
     * the caller must do that arithmetic before calling this setter.
     */
    public String getPocessAssets() {
        return pocessAssets;
    }

    public void setPocessAssets(String pocessAssets) {
        this.pocessAssets = pocessAssets;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getNewestIncome() {
        return newestIncome;
    }

    public void setNewestIncome(String newestIncome) {
        this.newestIncome = newestIncome;
    }

    /**
     * List getters return the lists themselves, not copies, so a caller that edits a returned list
     * changes this object.
     */
    public List<AssetsInfo> getAssetsInfos() {
        return assetsInfos;
    }

    public void setAssetsInfos(List<AssetsInfo> assetsInfos) {
        this.assetsInfos = assetsInfos;
    }

    /**
     * holdReturn holds text, not a number, so any rate shown must be parsed by callers.
     */
    public String getHoldReturn() {
        return holdReturn;
    }

    public String getFrozenAssets() {
        return frozenAssets;
    }

    public void setFrozenAssets(String frozenAssets) {
        this.frozenAssets = frozenAssets;
    }

    public String getIncomeDate() {
        return incomeDate;
    }

    public void setIncomeDate(String incomeDate) {
        this.incomeDate = incomeDate;
    }

    public void setHoldReturn(String holdReturn) {
        this.holdReturn = holdReturn;
    }

    /**
     * Both counts are text, so a caller that reads them as numbers must parse them and handle null
     * or non-numeric values.
     */
    public String getSmartSubscribeCount() {
        return smartSubscribeCount;
    }

    public void setSmartSubscribeCount(String smartSubscribeCount) {
        this.smartSubscribeCount = smartSubscribeCount;
    }

    public String getUnconfirmTransNumText() {
        return unconfirmTransNumText;
    }

    public void setUnconfirmTransNumText(String unconfirmTransNumText) {
        this.unconfirmTransNumText = unconfirmTransNumText;
    }

    public List<AssetsInfo> getAssetsProductList() {
        return assetsProductList;
    }

    public void setAssetsProductList(List<AssetsInfo> assetsProductList) {
        this.assetsProductList = assetsProductList;
    }

    public List<AssetsInfo> getAssetsPrivateList() {
        return assetsPrivateList;
    }

    public void setAssetsPrivateList(List<AssetsInfo> assetsPrivateList) {
        this.assetsPrivateList = assetsPrivateList;
    }

    /**
     * Banner list for display, unrelated to the asset totals.
     */
    public List<ModuleAds> getModuleAdsList() {
        return moduleAdsList;
    }

    public void setModuleAdsList(List<ModuleAds> moduleAdsList) {
        this.moduleAdsList = moduleAdsList;
    }

    public List<LevelAssets> getLevelAssetsList() {
        return levelAssetsList;
    }

    public void setLevelAssetsList(List<LevelAssets> levelAssetsList) {
        this.levelAssetsList = levelAssetsList;
    }


}
