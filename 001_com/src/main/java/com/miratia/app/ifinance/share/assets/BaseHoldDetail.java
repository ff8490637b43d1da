/*
 * Base payload for a holding-detail screen: the AssetsInfo position, its in-transit TransProcess
 * steps, description entries, module ads, transaction infos and an invest-entry flag string.
 * Fields are public and the accessors store and return the given references unchanged;
 * CombineHoldDetail extends it with portfolio data.
 */
package com.miratia.app.ifinance.share.assets;

import com.miratia.app.ifinance.share.cms.ModuleAds;
import com.miratia.app.ifinance.share.resp.asset.DescriptionEnter;
import com.miratia.app.ifinance.share.trans.TransInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 持仓详情 --- 基类
 */
public class BaseHoldDetail implements Serializable {
    public List<TransProcess> transProcessList;
    public List<DescriptionEnter> descriptionEnterList;
    public AssetsInfo assetsInfo;
    public List<ModuleAds> moduleAdsList;
    public List<TransInfo> transInfos;

    public AssetsInfo getAssetsInfo() {
        return assetsInfo;
    }

    public void setAssetsInfo(AssetsInfo assetsInfo) {
        this.assetsInfo = assetsInfo;
    }

    public List<DescriptionEnter> getDescriptionEnterList() {
        return descriptionEnterList;
    }

    public void setDescriptionEnterList(List<DescriptionEnter> descriptionEnterList) {
        this.descriptionEnterList = descriptionEnterList;
    }

    public List<TransProcess> getTransProcessList() {
        return transProcessList;
    }

    public void setTransProcessList(List<TransProcess> transProcessList) {
        this.transProcessList = transProcessList;
    }

    public List<ModuleAds> getModuleAdsList() {
        return moduleAdsList;
    }

    public void setModuleAdsList(List<ModuleAds> moduleAdsList) {
        this.moduleAdsList = moduleAdsList;
    }

    public List<TransInfo> getTransInfos() {
        return transInfos;
    }

    public void setTransInfos(List<TransInfo> transInfos) {
        this.transInfos = transInfos;
    }

    public String getInvestFlag() {
        return InvestFlag;
    }

    public void setInvestFlag(String investFlag) {
        InvestFlag = investFlag;
    }

    /**
     * Its capital letter sets it apart from setInvestFlag's parameter, so the setter can assign it
     * without "this."; the property that the accessors expose is still named investFlag.
     */
    public String InvestFlag;// 定投入口三位flag标志位， flag1定投入口， flag2 投资计划入口， 是否展示在详情中
}
