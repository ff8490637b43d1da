/*
 * Carries configured display texts for a transaction screen on top of the base Response:
 * payout-time and rate texts, sevenDayVol, wallet texts, a RetAlert and a conversion text. Each
 * field has a plain get/set pair that only copies a reference in or out, with no checks,
 * formatting or defaults, so an unset field reads back as null. Every field except
 * redeemWalletText is also public, so direct field writes and the setters reach the same storage.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.common.RetAlert;

import java.io.Serializable;

/**
 * The class implements Serializable itself and declares no serialVersionUID, so Java derives one
 * from the class shape; adding, removing or retyping members changes it.
 */
public class TransactionConfigResp extends Response implements Serializable {

    //赎回到账时间
    public String redeemPaymentDateText;
    //钱包赎回到账时间
    public String walletRedeemPaymentDateText;
    //基金费率
    public String redeemRateText;
    //申购款到账时间
    public String applyPaymentDateText;
    //七日年化
    public String sevenDayVol;
    //赎回钱包
    private String redeemWalletText;
    //钱包申购副标题
    public String applyWalletSubTitle;
    //理财年化率
    public String redeemRateTextPE;
    //条件赎回
    public String conditionRedeemWalletText;

    //赎回免费额度弹框
    public RetAlert reserveArrivalAlert;
    //大额汇款风险标识
    public String largeRemittanceFlag;
    //转换配置文案
    public String convertConfText;

    public String getRedeemPaymentDateText() {
        return redeemPaymentDateText;
    }

    public void setRedeemPaymentDateText(String redeemPaymentDateText) {
        this.redeemPaymentDateText = redeemPaymentDateText;
    }

    public String getWalletRedeemPaymentDateText() {
        return walletRedeemPaymentDateText;
    }

    public void setWalletRedeemPaymentDateText(String walletRedeemPaymentDateText) {
        this.walletRedeemPaymentDateText = walletRedeemPaymentDateText;
    }

    public String getRedeemRateText() {
        return redeemRateText;
    }

    public void setRedeemRateText(String redeemRateText) {
        this.redeemRateText = redeemRateText;
    }

    public String getApplyPaymentDateText() {
        return applyPaymentDateText;
    }

    public void setApplyPaymentDateText(String applyPaymentDateText) {
        this.applyPaymentDateText = applyPaymentDateText;
    }

    public String getSevenDayVol() {
        return sevenDayVol;
    }

    public void setSevenDayVol(String sevenDayVol) {
        this.sevenDayVol = sevenDayVol;
    }

    /**
     * redeemWalletText is the only private field here, so this getter and setRedeemWalletText are
     * the only way code outside the class reads or writes it.
     */
    public String getRedeemWalletText() {
        return redeemWalletText;
    }

    public void setRedeemWalletText(String redeemWalletText) {
        this.redeemWalletText = redeemWalletText;
    }

    /**
     * Returns the same RetAlert instance that was stored, not a copy, so changes a caller makes to
     * it show up in this response.
     */
    public RetAlert getReserveArrivalAlert() {
        return reserveArrivalAlert;
    }

    public void setReserveArrivalAlert(RetAlert reserveArrivalAlert) {
        this.reserveArrivalAlert = reserveArrivalAlert;
    }

    public String getApplyWalletSubTitle() {
        return applyWalletSubTitle;
    }

    public void setApplyWalletSubTitle(String applyWalletSubTitle) {
        this.applyWalletSubTitle = applyWalletSubTitle;
    }

    /**
     * The flag is kept as a String, so whatever value was set passes through untouched, and null
     * means it was never assigned.
     */
    public String getLargeRemittanceFlag() {
        return largeRemittanceFlag;
    }

    public void setLargeRemittanceFlag(String largeRemittanceFlag) {
        this.largeRemittanceFlag = largeRemittanceFlag;
    }

    public String getConvertConfText() {
        return convertConfText;
    }

    public void setConvertConfText(String convertConfText) {
        this.convertConfText = convertConfText;
    }

    public String getRedeemRateTextPE() {
        return redeemRateTextPE;
    }

    public void setRedeemRateTextPE(String redeemRateTextPE) {
        this.redeemRateTextPE = redeemRateTextPE;
    }

    public String getConditionRedeemWalletText() {
        return conditionRedeemWalletText;
    }

    public void setConditionRedeemWalletText(String conditionRedeemWalletText) {
        this.conditionRedeemWalletText = conditionRedeemWalletText;
    }
}
