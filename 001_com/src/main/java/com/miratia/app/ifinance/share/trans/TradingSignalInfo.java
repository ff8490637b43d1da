/*
 * Reports whether a fund can be traded now: an overall status, purchase and redemption flags each
 * with a message and button text, the target fund code and a status text. All flags are Strings
 * compared against the constants here or the codes in the field comments. No code here checks or
 * derives them.
 */
package com.miratia.app.ifinance.share.trans;

import java.io.Serializable;

/**
 * Description: 交易信号pojo
 */
public class TradingSignalInfo  implements Serializable{
    /**
     * 查询交易信号状态用途   1:代表买入,2：代表卖出
     */
    public  static final String QUERY_TRADING_SINAL_STATUS_TYPE_BUY="1";
    /**
     * Sell counterpart of the buy constant above. Both describe the purpose of a status query, not
     * values of tradingStatus.
     */
    public  static final String QUERY_TRADING_SINAL_STATUS_TYPE_SELL="2";

    /**
     * 不可操作
     */
    public static final String INFEASIBLE = "0";

    /**
     * 可操作
     */
    public static final String WORKABLE = "1";


    /**
     * 交易状态,0：不可操作 1：可操作
     */
    public String tradingStatus;

    /**
     * 调入基金代码
     */
    public String  targetFundCode;

    /**
     * 申购标志，0：不可申购 1：可申购(小于门槛)2：可申购(大于门槛)
     */
    public String applyFlag;

    /**
     * 申购信息
     */
    public String applyMsg;

    /**
     * 0：不可赎回（封闭期内） 1：可赎回(封闭外期)
     */
    public String redeemFlag;

    /**
     * 赎回信息
     */
    public String redeemMsg;


    /**
     * 按钮文案
     */
    public String applyToast;

    public String redeemToast;
    /**
     * 交易状态文案
     */
    public String tradingStatusText;

    /**
     * Compare with WORKABLE ("1") or INFEASIBLE ("0"). Null or any other value matches neither, so
     * a caller that tests only for WORKABLE treats it as not tradable.
     */
    public String getTradingStatus() {
        return tradingStatus;
    }

    public void setTradingStatus(String tradingStatus) {
        this.tradingStatus = tradingStatus;
    }

    public String getApplyMsg() {
        return applyMsg;
    }

    public void setApplyMsg(String applyMsg) {
        this.applyMsg = applyMsg;
    }

    public String getRedeemFlag() {
        return redeemFlag;
    }

    public void setRedeemFlag(String redeemFlag) {
        this.redeemFlag = redeemFlag;
    }

    public String getRedeemMsg() {
        return redeemMsg;
    }

    public void setRedeemMsg(String redeemMsg) {
        this.redeemMsg = redeemMsg;
    }

    /**
     * "0" blocks purchase, while "1" and "2" both allow it and differ only in the threshold, so a
     * purchase check must accept both.
     */
    public String getApplyFlag() {
        return applyFlag;
    }

    public void setApplyFlag(String applyFlag) {
        this.applyFlag = applyFlag;
    }

    public String getTargetFundCode() {
        return targetFundCode;
    }

    public void setTargetFundCode(String targetFundCode) {
        this.targetFundCode = targetFundCode;
    }

    public String getApplyToast() {
        return applyToast;
    }

    public void setApplyToast(String applyToast) {
        this.applyToast = applyToast;
    }

    public String getRedeemToast() {
        return redeemToast;
    }

    public void setRedeemToast(String redeemToast) {
        this.redeemToast = redeemToast;
    }
}
