/*
 * Collects the fields of a fund purchase, redemption or conversion request and its result: order
 * serial and dates, amounts and volumes, redemption percentage and flags, fund, target fund, card,
 * bank and channel ids, password fields, a prepared fund list and an agreement list. It carries no
 * logic: each getter returns its field and each setter stores its argument unchanged. Almost every
 * field is public and may also be written directly, so a value read through a getter may never
 * have passed through the setter. Flag fields are Strings compared against the constants declared
 * here, such as FAST_REDEEM and NO_FAST_REDEEM.
 */
package com.miratia.app.ifinance.share.trans;

import com.miratia.app.ifinance.share.config.ProtocolMap;

import java.io.Serializable;
import java.util.List;

/**
 * 申赎买入卖出批量成功信息返回
 */
public class ApplyInfo implements Serializable {

    /**
     * Order serial number. It is stored as text, like every date and amount field here, and no
     * format is checked.
     */
    public String sheetSerialNo;

    public String transactionDate;

    public String transactonCfmDate;

    public String operDate;

    public String paymentDate;

    public String redeemPercent;

    /**
     * Compared against FAST_REDEEM ("1") or NO_FAST_REDEEM ("0"); any other value, including null,
     * matches neither constant.
     */
    public String isFastRedeem;

    public String needFollowTrans;

    public String codeInfo;

    /**
     * Holds "1", the same value as FAST_REDEEM, so a field equals one exactly when it equals the
     * other; use the constant that matches the field being checked.
     */
    public static final String CODE_1 = "1";
    /**
     *快速赎回
     */
    public static final String FAST_REDEEM = "1";

    /**
     * Paired with FAST_REDEEM above. Both are Strings, so compare them with equals, never ==.
     */
    public static final String NO_FAST_REDEEM = "0";

    /**
     *交易状态未知
     */
    public static final String TRANSACTIONSTS_UNKNOW = "0";
    public String  getCodeInfo() {
        return codeInfo;
    }

    public void setCodeInfo(String codeInfo) {
        this.codeInfo = codeInfo;
    }

    public String getNeedFollowTrans() {
        return needFollowTrans;
    }

    public void setNeedFollowTrans(String needFollowTrans) {
        this.needFollowTrans = needFollowTrans;
    }

    public String getIsFastRedeem() {
        return isFastRedeem;
    }

    public void setIsFastRedeem(String isFastRedeem) {
        this.isFastRedeem = isFastRedeem;
    }

    public String getFundStatus() {
        return fundStatus;
    }

    public void setFundStatus(String fundStatus) {
        this.fundStatus = fundStatus;
    }

    /**
     *赎回查询调用
     */
    public String cardId;

    public String cardConfigId;

    /**
     * Written through setsConfirm and has no getter, so it is read through the public field.
     */
    public String sConfirm;

    public String fConfirm;

    public String r5InfoReveal;


    public String paycenterId;

    public String bankId;

    public String autoConvertGZB;

    public String bankName;

    public String transactionAccountId;

    public String businessKind;

    public String portfolioCode;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardConfigId() {
        return cardConfigId;
    }

    public void setCardConfigId(String cardConfigId) {
        this.cardConfigId = cardConfigId;
    }

    public String getPaycenterId() {
        return paycenterId;
    }

    public void setPaycenterId(String paycenterId) {
        this.paycenterId = paycenterId;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getTransactionAccountId() {
        return transactionAccountId;
    }

    public void setTransactionAccountId(String transactionAccountId) {
        this.transactionAccountId = transactionAccountId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAutoConvertGZB() {
        return autoConvertGZB;
    }

    public void setAutoConvertGZB(String autoConvertGZB) {
        this.autoConvertGZB = autoConvertGZB;
    }

    /**
     * 基金状态
     */
    public String fundStatus;


    public String getBusinessKind() {
        return businessKind;
    }

    public void setBusinessKind(String businessKind) {
        this.businessKind = businessKind;
    }

    public String getPortfolioCode() {
        return portfolioCode;
    }

    public void setPortfolioCode(String portfolioCode) {
        this.portfolioCode = portfolioCode;
    }



    /**
     * 	赎回时0-全部赎回  1-部分赎回
     */
    public String redeemAllFlag;

    /**
     * Any value besides the two documented codes, including null, passes through unchanged, since
     * neither accessor checks it.
     */
    public String getRedeemAllFlag() {
        return redeemAllFlag;
    }

    public void setRedeemAllFlag(String redeemAllFlag) {
        this.redeemAllFlag = redeemAllFlag;
    }

    public String getDepositAcct() {
        return depositAcct;
    }

    public void setDepositAcct(String depositAcct) {
        this.depositAcct = depositAcct;
    }

    public String depositAcct;

    public String incomeDate;

    public String getIncomeDate() {
        return incomeDate;
    }

    public void setIncomeDate(String incomeDate) {
        this.incomeDate = incomeDate;
    }

    public String getRedeemPercent() {
        return redeemPercent;
    }

    public void setRedeemPercent(String redeemPercent) {
        this.redeemPercent = redeemPercent;
    }

    /**
     * Share volume as text, kept apart from applicationAmt. Nothing here makes the two exclusive,
     * so one object may carry both.
     */
    public String applicationVol;

    public String getApplicationVol() {
        return applicationVol;
    }

    public void setApplicationVol(String applicationVol) {
        this.applicationVol = applicationVol;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getTransactonCfmDate() {
        return transactonCfmDate;
    }

    public void setTransactonCfmDate(String transactonCfmDate) {
        this.transactonCfmDate = transactonCfmDate;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getOperDate() {
        return operDate;
    }

    public void setOperDate(String operDate) {
        this.operDate = operDate;
    }

    public String getSheetSerialNo() {
        return sheetSerialNo;
    }

    public void setSheetSerialNo(String sheetSerialNo) {
        this.sheetSerialNo = sheetSerialNo;
    }


    /**
     * Money amount as text. This class does no parsing, so its format is whatever the setter or a
     * direct write supplied.
     */
    public String  applicationAmt;

    public String tConfirm;

    /**
     * Accessor pair for tConfirm. The lowercase t after get and set follows the field name
     * exactly.
     */
    public String gettConfirm() {
        return tConfirm;
    }

    public void settConfirm(String tConfirm) {
        this.tConfirm = tConfirm;
    }


    public String getApplicationAmt() {
        return applicationAmt;
    }

    public void setApplicationAmt(String applicationAmt) {
        this.applicationAmt = applicationAmt;
    }


    /**
     * Compared with TRANSACTIONSTS_UNKNOW ("0") to detect an unknown transaction state; no other
     * state values are defined in this class.
     */
    public String transactionSts;

    public String getTransactionSts() {
        return transactionSts;
    }

    public void setTransactionSts(String transactionSts) {
        this.transactionSts = transactionSts;
    }

    /**
     * Reads ransPwd, a separate field from transPwd below; setting one never changes the other.
     */
    public String getRansPwd() {
        return ransPwd;
    }

    public void setRansPwd(String ransPwd) {
        this.ransPwd = ransPwd;
    }

    /**
     * 交易密码
     */
    public String  ransPwd;


    /**
     * 转换调用赎回申请-转换申购申请加密
     */
    public String  transPwd;

    public String getTransPwd() {
        return transPwd;
    }

    public void setTransPwd(String transPwd) {
        this.transPwd = transPwd;
    }

    /**
     * 转换基金代码
     */
    public String  targetFundCode;

    public String getTargetFundCode() {
        return targetFundCode;
    }

    public void setTargetFundCode(String targetFundCode) {
        this.targetFundCode = targetFundCode;
    }

    /**
     * 基金代码
     */
    public String  fundCode;

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    /**
     * 渠道信息
     */
    public String  channelId;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }


    /**
     *定投单号
     */
    public String subCode;

    /**
     * 交易的业务类型
     */
    public String subBussinessKind;

    /**
     * 募集结束日期
     */
    public String ipoEndDate;

    /**
     * 协议是否勾选
     */
    public String openOkb;

    /**
     * List of prepared funds held by reference; see the accessors below for how it is shared.
     */
    public List<TransPreFund> applyPreFunds;


    /**
     * 抵扣的铜板数
     */
    public Integer deductCoinCount;

    /**
     * 活动中可能使用的活动id
     */
    public String activityId;

    /**
     * 协议,一个产品可能涉及多个协议
     */
    public List<ProtocolMap> protocols;

    /**
     * 协议展示时间
     */
    public String protocolTime;
    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    /**
     * Returns the same list object that was set, with no copy, so changes made through either
     * reference are seen by both. It is null until set.
     */
    public List<TransPreFund> getApplyPreFunds() {
        return applyPreFunds;
    }

    public void setApplyPreFunds(List<TransPreFund> applyPreFunds) {
        this.applyPreFunds = applyPreFunds;
    }


    /**
     * Private, unlike most fields here, so it is reachable through its getter and setter but not
     * by direct field access.
     */
    private String userContractId;

    public String getUserContractId() {
        return userContractId;
    }

    public void setUserContractId(String userContractId) {
        this.userContractId = userContractId;
    }

    /**
     * An Integer that is null until set; unboxing it to int without a null check throws
     * NullPointerException.
     */
    public Integer getDeductCoinCount() {
        return deductCoinCount;
    }

    public void setDeductCoinCount(Integer deductCoinCount) {
        this.deductCoinCount = deductCoinCount;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * fConfirm, sConfirm and r5InfoReveal have setters but no getters, so they are read through
     * their public fields.
     */
    public void setfConfirm(String fConfirm) {
        this.fConfirm = fConfirm;
    }

    public void setsConfirm(String sConfirm) {
        this.sConfirm = sConfirm;
    }


    public void setR5InfoReveal(String r5InfoReveal) {
        this.r5InfoReveal = r5InfoReveal;
    }

    public String getSubBussinessKind() {
        return subBussinessKind;
    }

    public void setSubBussinessKind(String subBussinessKind) {
        this.subBussinessKind = subBussinessKind;
    }

    public String getIpoEndDate() {
        return ipoEndDate;
    }

    public void setIpoEndDate(String ipoEndDate) {
        this.ipoEndDate = ipoEndDate;
    }

    public String getOpenOkb() {
        return openOkb;
    }

    public void setOpenOkb(String openOkb) {
        this.openOkb = openOkb;
    }

    /**
     * May return null, since no empty list is substituted. A product with several agreements
     * yields several ProtocolMap entries.
     */
    public List<ProtocolMap> getProtocols() {
        return protocols;
    }

    public void setProtocols(List<ProtocolMap> protocols) {
        this.protocols = protocols;
    }

    public String getProtocolTime() {
        return protocolTime;
    }

    public void setProtocolTime(String protocolTime) {
        this.protocolTime = protocolTime;
    }


}
