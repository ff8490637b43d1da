/*
 * Holds data for a user holdings screen: two descriptions, a String-keyed map of ViewCard entries,
 * an AssetPositionAnalysis, a ViewCard list and a String list for two scrolling areas, and several
 * single ViewCard slots. The fields have no access modifier, so code outside this package reaches
 * them only through the get/set pairs. Those pairs store and return references unchanged.
 */
package com.miratia.app.ifinance.share.resp.asset;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.assets.AssetPositionAnalysis;
import com.miratia.app.ifinance.share.card.ViewCard;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 获取用户持仓返回
 * */
public class AssetsOverview2Resp extends Response implements Serializable {

    //总资产描述
    String myAssetsDesc;
    //持仓分析描述
    String analysisDesc;
    //总资产
    Map<String,ViewCard> myAssets;
    //持仓分析实体
    AssetPositionAnalysis assetPositionAnalysis;
    //财务月报滚动条数据集合
    List<ViewCard> configDiagnosisReality;
    //图片滚动条图片集合
    List<String> configDiagnosisReading;
    //理财月报Banner(新增在白名单的用户显示,不在只显示理财月报入口icon)
    ViewCard financingMonthlyReportBanner;
    //持仓分析底部文案:
    ViewCard bottomCopywriting;

    /**
     * This field is package-private like its neighbours; outside this package it is set and read
     * only via setAssetsNullGuide and getAssetsNullGuide, and it is null until set.
     */
    ViewCard assetsNullGuide;

    //理财总金额滚动数据
    ViewCard totalMarquee;

    public String getMyAssetsDesc() {
        return myAssetsDesc;
    }

    public void setMyAssetsDesc(String myAssetsDesc) {
        this.myAssetsDesc = myAssetsDesc;
    }

    /**
     * Returns the stored map itself, so callers that put or remove entries change this response;
     * the String keys are whatever the code filling the map chose.
     */
    public Map<String, ViewCard> getMyAssets() {
        return myAssets;
    }

    public void setMyAssets(Map<String, ViewCard> myAssets) {
        this.myAssets = myAssets;
    }

    public List<ViewCard> getConfigDiagnosisReality() {
        return configDiagnosisReality;
    }

    public void setConfigDiagnosisReality(List<ViewCard> configDiagnosisReality) {
        this.configDiagnosisReality = configDiagnosisReality;
    }

    /**
     * This list holds plain Strings, unlike configDiagnosisReality beside it, which holds ViewCard
     * items.
     */
    public List<String> getConfigDiagnosisReading() {
        return configDiagnosisReading;
    }

    public void setConfigDiagnosisReading(List<String> configDiagnosisReading) {
        this.configDiagnosisReading = configDiagnosisReading;
    }

    public String getAnalysisDesc() {
        return analysisDesc;
    }

    public void setAnalysisDesc(String analysisDesc) {
        this.analysisDesc = analysisDesc;
    }

    public AssetPositionAnalysis getAssetPositionAnalysis() {
        return assetPositionAnalysis;
    }

    public void setAssetPositionAnalysis(AssetPositionAnalysis assetPositionAnalysis) {
        this.assetPositionAnalysis = assetPositionAnalysis;
    }

    public ViewCard getTotalMarquee() {
        return totalMarquee;
    }

    public void setTotalMarquee(ViewCard totalMarquee) {
        this.totalMarquee = totalMarquee;
    }


    /**
     * Returned as stored; it is null when the setter was never called.
     */
    public ViewCard getFinancingMonthlyReportBanner() {
        return financingMonthlyReportBanner;
    }

    public void setFinancingMonthlyReportBanner(ViewCard financingMonthlyReportBanner) {
        this.financingMonthlyReportBanner = financingMonthlyReportBanner;
    }

    public ViewCard getBottomCopywriting() {
        return bottomCopywriting;
    }

    public void setBottomCopywriting(ViewCard bottomCopywriting) {
        this.bottomCopywriting = bottomCopywriting;
    }

    public ViewCard getAssetsNullGuide() {
        return assetsNullGuide;
    }

    public void setAssetsNullGuide(ViewCard assetsNullGuide) {
        this.assetsNullGuide = assetsNullGuide;
    }
}
