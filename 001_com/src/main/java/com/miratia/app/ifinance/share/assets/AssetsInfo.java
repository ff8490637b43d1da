/*
 * Holds one fund holding as a serializable record whose amounts, dates and flags are all strings,
 * together with the code values those flags use. Every field is public and each accessor only
 * reads or writes its field, so a list or object passed in or out is the same reference, not a
 * copy. Natural ordering puts the largest totalAssets first by parsing both values as BigDecimal.
 * Two holdings are equal when fundCode, businessKind and accountNo match and fundCode and
 * channelId are non-null on both, and hashCode mixes the same three fields so equal holdings hash
 * alike.
 */
package com.miratia.app.ifinance.share.assets;

import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.cms.BaseThAppAds;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Implementing Comparable lets Collections.sort or List.sort with no comparator order holdings by
 * compareTo below, which puts the largest total assets first.
 */
public class AssetsInfo implements Serializable, Comparable<AssetsInfo> {

    /**
     * SimpleDateFormat pattern of a four-digit year followed by a two-digit month and day with no
     * separators, eight digits in all.
     */
    private static final String FORMAT_YYYYMMDD = "yyyyMMdd";

    /**
     * Dividend codes come in pairs: each confirming code appends "0" to its settled code, giving
     * "0" and "00" for cash and "1" and "10" for reinvestment.
     */
    public static final String TYPE_DIVIDEND_CASH = "0";

    // 00-分红确认中，10-分红再投确认中
    public static final String TYPE_DIVIDEND_CASH_CONFIRMING = "00";

    public static final String TYPE_DIVIDEND_INVEST = "1";

    public static final String TYPE_DIVIDEND_INVEST_CONFIRMING = "10";

    /**
     * 合作渠道的编码 (必传字段)
     */
    public String channelId;

    /**
     * 二级渠道描述
     */
    public String channelRemark;

    /**
     * Part of the identity used by equals and hashCode: two holdings match only when their
     * businessKind values are both null or are equal text.
     */
    public String businessKind;

    public String perfund;

    /**
     * Main identity key: equals returns false whenever either side's fundCode is null, unless both
     * references are the same object.
     */
    public String fundCode;

    public String setupInc;

    public String assetsDate;// 资产日期

    public String fundName;

    /**
     * 持仓总资产
     */
    public String totalAssets;

    /**
     * 当日收益
     */
    public String dayInc;

    public String incomeUnit;

    public String positionShare;// 持仓份额

    /**
     * 持仓市值
     */
    public String positionValue;

    public String dayReturn;

    /**
     * 收益率
     */
    public String positionReturn;

    /**
     * 可用份额
     */
    public String avaliableVol;

    public String freezeVol;

    public String fundVolDate;

    /**
     * 可用金额
     */
    public String avaliableAmt;

    /**
     * 市值
     */
    public String marketValue;

    public String returnDate;// 盈亏计算日期

    public String depositacct;

    /**
     * 指示后台接口是否支持估值查询 (可选字段)
     */
    public String isValuation;

    /**
     * 基金净值 (可选字段)
     */
    public String fundNetValue;

    /**
     * Has no accessor, and neither do currentDate, isValuation and freezeTaskBtnToast, so all four
     * are read and written only through the public field.
     */
    public String isFreezeTaskAvaliable;

    public String currentDate;

    /**
     * 是否可快速赎回（0-不支持，1-支持）
     */
    public String isSupportFastRedeem;

    /**
     * 快速赎回的提示文案
     */
    public String fastRedeemToast;

    public String frozenvol;

    public String frozenNum;

    public String incomeRatio;

    /**
     * 策略转换文案描述
     */
    public String strategyConvertText;

    /**
     * 交易未确认金额描述
     */
    public String unconfirmTransNumText;

    /**
     * 基金模板，取值见 FUNDTEMPLATE_*
     */
    public String fundTemplate;

    /**
     * 基金状态 1-代表认购中
     */
    public String fundStatus;

    /**
     * 基金模块，0是普通，1是安心投
     */
    public String fundModule;

    public String sellOutText;

    public String sellSource;

    public String fundType;

    /**
     * Has a getter but no setter, so it is filled by assigning the public field, and the getter
     * returns that same list.
     */
    public List<AssetsCardInfo> assetsCardInfoList;

    public String isSellOut;// 是否有在途赎回或卖出 0-无在途赎回或卖出，1-有在途赎回或卖出

    public static final String FUND_SRATUS_SUBSCRIBE = "1";// 基金状态为认购中

    // Constants for assets card
    public static final String FUNDTEMPLATE_NOSKIP = "0";
    /**
     * Codes for fundTemplate are one-character strings from "0" to "8", not declared in numeric
     * order; compare them with equals on the exact text.
     */
    public static final String FUNDTEMPLATE_COMMONFUND = "1";// 普通基金
    public static final String FUNDTEMPLATE_PORTFOLIO = "2";// 组合基金
    public static final String FUNDTEMPLATE_NO_PORTFOLIO = "8";// 非组合基金
    public static final String FUNDTEMPLATE_CURRENCY = "3";// 超级货币
    public static final String FUNDTEMPLATE_OLDINVEST = "4";// 近期收益投资弹框
    public static final String FUNDTEMPLATE_PROFITINVEST = "5";// 收益持仓弹框
    public static final String FUNDTEMPLATE_SMARTINVEST = "6";// 智能定投弹框
    public static final String FUNDTEMPLATE_PRIVATE = "7";// 私募基金

    public static final String FUNDMUDULE_PUBLIC = "0";// 普通基金
    public static final String FUNDMUDULE_PRIVATE = "1";// 安心投

    public static final String SUPPORT_VALUTION = "1";// 指示后台接口是否支持估值查询 (可选字段)
    public static final String UNSUPPORT_FASTREDEEM = "0";// 不支持快速赎回

    public static final String FREEZE_ENABLE = "1"; // 该字段为1则可卖份额的旁边显示冻结份额入口，即始终有入口

    public String reportType; // 投资报告运营角标 0无 1最新 2重要

    public String reportHtmlUrl; // 跳转url

    public String availableAmtKs;

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this holding.
     */
    public List<String> getUsingCardInfoList() {
        return usingCardInfoList;
    }

    /**
     * Keeps the caller's list as given, so later edits the caller makes to that list also change
     * this holding.
     */
    public void setUsingCardInfoList(List<String> usingCardInfoList) {
        this.usingCardInfoList = usingCardInfoList;
    }

    public List<String> usingCardInfoList;// 使用的卡券唯一 序列号

    public ViewCard viewCard;

    /**
     * viewCard has no setter; it is filled by assigning the public field.
     */
    public ViewCard getViewCard() {
        return viewCard;
    }

    public BaseThAppAds baseThAppAds; // 活動圖標
    public ContentGuidance contentGuidance;

    public BaseThAppAds getBaseThAppAds() {
        return baseThAppAds;
    }

    public void setBaseThAppAds(BaseThAppAds baseThAppAds) {
        this.baseThAppAds = baseThAppAds;
    }

    public ContentGuidance getContentGuidance() {
        return contentGuidance;
    }

    public void setContentGuidance(ContentGuidance contentGuidance) {
        this.contentGuidance = contentGuidance;
    }

    public String getChannelRemark() {
        return channelRemark;
    }

    public void setChannelRemark(String channelRemark) {
        this.channelRemark = channelRemark;
    }

    public String getBusinessKind() {
        return businessKind;
    }

    public void setBusinessKind(String businessKind) {
        this.businessKind = businessKind;
    }

    public String getIncomeRatio() {
        return incomeRatio;
    }

    public void setIncomeRatio(String incomeRatio) {
        this.incomeRatio = incomeRatio;
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public String getDayReturn() {
        return dayReturn;
    }

    public void setDayReturn(String dayReturn) {
        this.dayReturn = dayReturn;
    }

    public String getPositionReturn() {
        return positionReturn;
    }

    public void setPositionReturn(String positionReturn) {
        this.positionReturn = positionReturn;
    }

    public String getPositionShare() {
        return positionShare;
    }

    public void setPositionShare(String positionShare) {
        this.positionShare = positionShare;
    }

    public String getPositionValue() {
        return positionValue;
    }

    public void setPositionValue(String positionValue) {
        this.positionValue = positionValue;
    }

    public String getAssetsDate() {
        return assetsDate;
    }

    public void setAssetsDate(String assetsDate) {
        this.assetsDate = assetsDate;
    }

    public String getAvaliableVol() {
        return avaliableVol;
    }

    public void setAvaliableVol(String avaliableVol) {
        this.avaliableVol = avaliableVol;
    }

    public String getAvaliableAmt() {
        return avaliableAmt;
    }

    public void setAvaliableAmt(String avaliableAmt) {
        this.avaliableAmt = avaliableAmt;
    }

    public String getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * equals needs a non-null channelId on both holdings, so a holding without one is equal only
     * to itself.
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public String getDepositacct() {
        return depositacct;
    }

    public void setDepositacct(String depositacct) {
        this.depositacct = depositacct;
    }

    public String getIncomeUnit() {
        return incomeUnit;
    }

    public void setIncomeUnit(String incomeUnit) {
        this.incomeUnit = incomeUnit;
    }

    public String getDayInc() {
        return dayInc;
    }

    public void setDayInc(String dayInc) {
        this.dayInc = dayInc;
    }

    /**
     * Neither equals nor hashCode reads productCode, so two holdings that differ only here count
     * as equal and share a hash.
     */
    public String productCode;

    public String getInvestPerAssets() {
        return investPerAssets;
    }

    public void setInvestPerAssets(String investPerAssets) {
        this.investPerAssets = investPerAssets;
    }

    public String investPerAssets;

    /**
     * 当有产品代码的时候需要使用产品代码来 查询
     */
    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getFundNetValue() {
        return fundNetValue;
    }

    public void setFundNetValue(String fundNetValue) {
        this.fundNetValue = fundNetValue;
    }

    /**
     * accountNo is the third identity field: equals needs both values null or both equal, so the
     * same fund and business kind with two different accountNo values gives two distinct holdings.
     */
    public String accountNo;
    public String bankName;
    public String bankIcon;
    public String freezeTaskBtnToast;

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    public void setBankIcon(String bankIcon) {
        this.bankIcon = bankIcon;
    }

    public String getUnconfirmTransNumText() {
        return unconfirmTransNumText;
    }

    public void setUnconfirmTransNumText(String unconfirmTransNumText) {
        this.unconfirmTransNumText = unconfirmTransNumText;
    }

    public String getPerfund() {
        return perfund;
    }

    public void setPerfund(String perfund) {
        this.perfund = perfund;
    }

    public String getSetupInc() {
        return setupInc;
    }

    public void setSetupInc(String setupInc) {
        this.setupInc = setupInc;
    }

    public String getFundVolDate() {
        return fundVolDate;
    }

    public void setFundVolDate(String fundVolDate) {
        this.fundVolDate = fundVolDate;
    }

    public String getTotalAssets() {
        return totalAssets;
    }

    public void setTotalAssets(String totalAssets) {
        this.totalAssets = totalAssets;
    }

    public String getFundTemplate() {
        return fundTemplate;
    }

    public void setFundTemplate(String fundTemplate) {
        this.fundTemplate = fundTemplate;
    }

    public String getFundStatus() {
        return fundStatus;
    }

    public void setFundStatus(String fundStatus) {
        this.fundStatus = fundStatus;
    }

    public String getFundModule() {
        return fundModule;
    }

    public void setFundModule(String fundModule) {
        this.fundModule = fundModule;
    }

    public String getIsSupportFastRedeem() {
        return isSupportFastRedeem;
    }

    public String getFastRedeemToast() {
        return fastRedeemToast;
    }

    public String getFrozenvol() {
        return frozenvol;
    }

    public void setFrozenvol(String frozenvol) {
        this.frozenvol = frozenvol;
    }

    public String getFrozenNum() {
        return frozenNum;
    }

    public void setFrozenNum(String frozenNum) {
        this.frozenNum = frozenNum;
    }

    public String getFreezeVol() {
        return freezeVol;
    }

    public void setFreezeVol(String freezeVol) {
        this.freezeVol = freezeVol;
    }

    public String getStrategyConvertText() {
        return strategyConvertText;
    }

    public void setStrategyConvertText(String strategyConvertText) {
        this.strategyConvertText = strategyConvertText;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getReportHtmlUrl() {
        return reportHtmlUrl;
    }

    public void setReportHtmlUrl(String reportHtmlUrl) {
        this.reportHtmlUrl = reportHtmlUrl;
    }

    public void setIsSupportFastRedeem(String isSupportFastRedeem) {
        this.isSupportFastRedeem = isSupportFastRedeem;
    }

    public void setFastRedeemToast(String fastRedeemToast) {
        this.fastRedeemToast = fastRedeemToast;
    }

    public String getHoldReturn() {
        return holdReturn;
    }

    public void setHoldReturn(String holdReturn) {
        this.holdReturn = holdReturn;
    }

    public String getHoldReturnRate() {
        return holdReturnRate;
    }

    public void setHoldReturnRate(String holdReturnRate) {
        this.holdReturnRate = holdReturnRate;
    }

    public String getHoldUnitPrice() {
        return holdUnitPrice;
    }

    public void setHoldUnitPrice(String holdUnitPrice) {
        this.holdUnitPrice = holdUnitPrice;
    }

    public String holdReturn; // 持有收益

    public String holdReturnRate; // 持有收益率

    public String holdUnitPrice; // 持有单价

    public String dividendMethodType; // 分红方式标示位

    public String netValueDate; // 最新净值日期

    public String getDividendMethodType() {
        return dividendMethodType;
    }

    public void setDividendMethodType(String dividendMethodType) {
        this.dividendMethodType = dividendMethodType;
    }

    public String getNetValueDate() {
        return netValueDate;
    }

    public void setNetValueDate(String netValueDate) {
        this.netValueDate = netValueDate;
    }

    /**
     * availableAmtKs has no setter; it is set only through the public field.
     */
    public String getAvailableAmtKs() {
        return availableAmtKs;
    }

    public String getIsSellOut() {
        return isSellOut;
    }

    public void setIsSellOut(String isSellOut) {
        this.isSellOut = isSellOut;
    }

    public String getSellOutText() {
        return sellOutText;
    }

    public void setSellOutText(String sellOutText) {
        this.sellOutText = sellOutText;
    }

    public String getSellSource() {
        return sellSource;
    }

    public void setSellSource(String sellSource) {
        this.sellSource = sellSource;
    }

    public List<AssetsCardInfo> getAssetsCardInfoList() {
        return assetsCardInfoList;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    /**
     * Orders by totalAssets with the arguments swapped so larger totals come first: with this at
     * "500" and another at "1200", compare("1200", "500") returns 1 and this holding sorts after
     * the other. A null argument returns 0. Both totalAssets values must be non-null decimal text,
     * because compare passes them to the BigDecimal constructor, which throws
     * NumberFormatException or NullPointerException otherwise.
     */
    @Override
    public int compareTo(AssetsInfo another) {
        if (another != null) {
            return compare(another.totalAssets, totalAssets); // 按详情中每个基金的总市值的大小进行降序排列
        } else {
            return 0;
        }
    }

    /**
     * The same instance is always equal, and a different runtime class never is, so a subclass
     * instance never equals a plain AssetsInfo.
     */
    @Override
    public boolean equals( Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AssetsInfo that = (AssetsInfo) o;
        // The first four tests need fundCode and channelId to be non-null on both sides; channelId
        // is checked only for presence and its value is never compared. The two businessKind
        // clauses together require both values null or both non-null, and the next clause requires
        // equal text. Example: fundCode "000001", businessKind null and accountNo "A" on both,
        // with channelIds "x" and "y", gives true; set one businessKind to "1" and it gives false.
        if (fundCode != null && that.fundCode != null && channelId != null && that.channelId != null && fundCode.equals(that.fundCode)
                && (that.businessKind != null || businessKind == null) && (businessKind != null || that.businessKind == null)
                && (businessKind == null || businessKind.equals(that.businessKind))
                && (accountNo != null ? accountNo.equals(that.accountNo) : that.accountNo == null)) {
            return true;
        }
        return false;
    }

    /**
     * Mixes fundCode, businessKind and accountNo with the usual multiplier 31, with null counting
     * as 0, so holdings that equals accepts share a hash. Example: fundCode "A" (hash 65) with the
     * other two null gives (65*31+0)*31+0 = 62465.
     */
    @Override
    public int hashCode() {
        int result = fundCode != null ? fundCode.hashCode() : 0;
        result = 31 * result + (businessKind != null ? businessKind.hashCode() : 0);
        result = 31 * result + (accountNo != null ? accountNo.hashCode() : 0);
        return result;
    }

    /**
     * Creates a new SimpleDateFormat on each call because that class keeps parse state and cannot
     * be shared across threads. Any parse failure, including a malformed value, returns the
     * current time instead of throwing, so the result is never null.
     */
    private Date getFormatedDateTime( String value, String format) {
        SimpleDateFormat formatDate = new SimpleDateFormat(format);
        Date date;
        try {
            date = formatDate.parse(value);
        } catch (Exception e) {
            date = new Date();
        }
        return date;
    }

    /**
     * Compares two numeric strings by value through BigDecimal, so scale is ignored: "2.0" and
     * "2.00" compare as 0, and "10" ranks above "9", which string order would reverse.
     */
    private int compare( String value1, String value2) {
        BigDecimal val1 = new BigDecimal(value1);
        BigDecimal val2 = new BigDecimal(value2);
        return val1.compareTo(val2);
    }

}
