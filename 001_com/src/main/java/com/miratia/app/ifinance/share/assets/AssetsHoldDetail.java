/*
 * Extends BaseHoldDetail with the detail view for one holding: the AssetsInfo itself, related fund
 * and transaction lists, explanatory texts, a dividend flag, a plan number, a RaiseFundStatus, and
 * wallet feature and action lists. Four accessors carry @Override, so code that reaches this
 * object through a BaseHoldDetail reference gets this class's assetsInfo and transInfos fields.
 */
package com.miratia.app.ifinance.share.assets;

import com.miratia.app.ifinance.share.config.ModuleRemark;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.trans.TransInfo;

import java.io.Serializable;
import java.util.List;

/**
 * @title: 资产持有明细
 */
public class AssetsHoldDetail extends BaseHoldDetail implements Serializable {
    /**
     * 日赎回提示语
     */
    public String shareText;
    /**
     * 资产详情
     */
    public AssetsInfo assetsInfo;
    /**
     * 基金账户列表
     */
    public List<FundInfo> fundInfos;
    /**
     * 交易记录列表
     */
    public List<TransInfo> transInfos;

    /**
     * A list of AssetsInfo kept apart from the single assetsInfo field; nothing ties the two
     * together.
     */
    public List<AssetsInfo> assetsInfos;
    /**
     * 冻结说明文案
     */
    public String freezeText;
    /**
     * 是否显示分红说明
     */
    public boolean dividendFlag;
    /**
     * 分红说明文案
     */
    public String dividendText;
    /**
     * 所属定投计划编号
     */
    public  String buyPlanNo;
    /**
     * 持有页面说明信息
     */
    public InvestText investText;

    /**
     * raiseFundStatus, walletFeatureList and walletManageList have no accessors, so they are read
     * and written only through the public fields.
     */
    public RaiseFundStatus raiseFundStatus;
    /**
     * 持有钱包功能列表
     */
    public List<ModuleRemark> walletFeatureList;
    /**
     * 钱包操作列表
     */
    public List<ModuleRemark> walletManageList;
    /**
     * 止盈赎回说明
     */
    public InvestText stopWinText;

    public String getShareText() {
        return shareText;
    }
    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    /**
     * Overrides the base accessor, so any call through BaseHoldDetail returns this class's
     * transInfos list itself, not a copy.
     */
    @Override
    public List<TransInfo> getTransInfos() {
        return transInfos;
    }

    @Override
    public void setTransInfos(List<TransInfo> transInfos) {
        this.transInfos = transInfos;
    }

    /**
     * Same override pattern as transInfos: a base-class caller that reads or sets the asset info
     * works on this class's field.
     */
    @Override
    public AssetsInfo getAssetsInfo() {
        return assetsInfo;
    }

    @Override
    public void setAssetsInfo(AssetsInfo assetsInfo) {
        this.assetsInfo = assetsInfo;
    }

    public List<FundInfo> getFundInfos() {
        return fundInfos;
    }

    public void setFundInfos(List<FundInfo> fundInfos) {
        this.fundInfos = fundInfos;
    }

    public List<AssetsInfo> getAssetsInfos() {
        return assetsInfos;
    }

    public void setAssetsInfos(List<AssetsInfo> assetsInfos) {
        this.assetsInfos = assetsInfos;
    }

    public InvestText getInvestText() {
        return investText;
    }
    public void setInvestText(InvestText investText) {
        this.investText = investText;
    }
    public String getFreezeText() {
        return freezeText;
    }
    public void setFreezeText(String freezeText) {
        this.freezeText = freezeText;
    }
    public InvestText getStopWinText() {
        return stopWinText;
    }
    public void setStopWinText(InvestText stopWinText) {
        this.stopWinText = stopWinText;
    }
    public String getDividendText() {
        return dividendText;
    }
    public void setDividendText(String dividendText) {
        this.dividendText = dividendText;
    }
    /**
     * Primitive, so it reads false until set and cannot be null; nothing here links it to whether
     * dividendText is filled.
     */
    public boolean isDividendFlag() {
        return dividendFlag;
    }
    public void setDividendFlag(boolean dividendFlag) {
        this.dividendFlag = dividendFlag;
    }
    public String getBuyPlanNo() {
        return buyPlanNo;
    }
    public void setBuyPlanNo(String buyPlanNo) {
        this.buyPlanNo = buyPlanNo;
    }


}
