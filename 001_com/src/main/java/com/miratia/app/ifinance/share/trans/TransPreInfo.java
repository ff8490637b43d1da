/*
 * Holds a portfolio's pre-trade state as a serializable bean. For each of apply, redeem, convert
 * and invest it keeps a flag string and a prompt text, along with portfolio limits and name, the
 * target fund, and two lists of TransPreFund entries for applying and redeeming. Getters and
 * setters read and write the public fields directly. The three flag constants all hold "1", so a
 * check against any of them passes only for a flag holding exactly that string. Limits are
 * strings, and nothing here parses them or checks their range.
 */
package com.miratia.app.ifinance.share.trans;

import java.io.Serializable;
import java.util.List;

/**
 * 组合交易前置信息
 */
public class TransPreInfo implements Serializable
{
    /**
     * 投资标识 1 可投资
     */
    public static final String INVEST_ENABLE = "1";
    /**
     * 可用标识
     */
    public static final String ENABLE = "1";
    /**
     * 关闭期标识
     */
    public static final String ISCLOSE = "1";
    /**
     * 显示申请的文案
     */
    public String applyMsg;
    /**
     * 申请提示文案
     */
    public String applyToast;
    /**
     * 是否可以申请标识
     */
    public String applyFlag;
    /**
     * 显示赎回的文案
     */
    public String redeemMsg;
    /**
     * 赎回提示文案
     */
    public String redeemToast;
    /**
     * 是否可以赎回标识
     */
    public String redeemFlag;
    /**
     * 转换提示文案
     */
    public String convertToast;
    /**
     * 转换标识
     */
    public String convertFlag;
    /**
     * 投资提示文案
     */
    public String investToast;
    /**
     * 投资标识
     */
    public String investFlag;

    /**
     * 货币基金标识
     */
    public boolean moneyFundFlag;
    /**
     * 基金代码
     */
    public String targetFundCode;

    /**
     * 基金名称
     */
    public String targetFundName;

    /**
     * 可申购的基金信息
     */
    public List<TransPreFund> applyPreFunds;
    /**
     * 可赎回的基金信息
     */
    public List<TransPreFund> redeemPreFunds;

    /**
     * 产品状态
     */
    public String tradingStatus;
    /**
     * 申请金额最小门槛
     */
    public String portfolioApplyMinAmt;
    /**
     * 组合持有最小份额
     */
    public String portfolioHoldMinVol;
    /**
     * 组合赎回最小金额
     */
    public String portfolioRedeemMinAmt;
    /**
     * 组合申请最大金额
     */
    public String portfolioApplyMaxAmt;
    /**
     * 组合名称
     */
    public String portfolioName;
    /**
     * 自动转换标识
     */
    public String autoConvertGZB;

    /**
     * 关闭期标识
     */
    public String closePeriodFlag;

    /**
     * Fields that were never set come back as null, or as false for moneyFundFlag.
     */
    public String getApplyMsg()
    {
        return applyMsg;
    }

    public void setApplyMsg(String applyMsg)
    {
        this.applyMsg = applyMsg;
    }

    public String getApplyToast()
    {
        return applyToast;
    }

    public void setApplyToast(String applyToast)
    {
        this.applyToast = applyToast;
    }

    public String getApplyFlag()
    {
        return applyFlag;
    }

    public void setApplyFlag(String applyFlag)
    {
        this.applyFlag = applyFlag;
    }

    public String getRedeemMsg()
    {
        return redeemMsg;
    }

    public void setRedeemMsg(String redeemMsg)
    {
        this.redeemMsg = redeemMsg;
    }

    public String getRedeemToast()
    {
        return redeemToast;
    }

    public void setRedeemToast(String redeemToast)
    {
        this.redeemToast = redeemToast;
    }

    public String getRedeemFlag()
    {
        return redeemFlag;
    }

    public void setRedeemFlag(String redeemFlag)
    {
        this.redeemFlag = redeemFlag;
    }

    public String getInvestToast()
    {
        return investToast;
    }

    public void setInvestToast(String investToast)
    {
        this.investToast = investToast;
    }

    public String getInvestFlag()
    {
        return investFlag;
    }

    public void setInvestFlag(String investFlag)
    {
        this.investFlag = investFlag;
    }

    public String getTargetFundCode()
    {
        return targetFundCode;
    }

    public void setTargetFundCode(String targetFundCode)
    {
        this.targetFundCode = targetFundCode;
    }

    public String getTargetFundName()
    {
        return targetFundName;
    }

    public void setTargetFundName(String targetFundName)
    {
        this.targetFundName = targetFundName;
    }

    /**
     * Returns null if the list was never set, so callers must check before iterating.
     */
    public List<TransPreFund> getApplyPreFunds()
    {
        return applyPreFunds;
    }

    /**
     * The caller's list is stored by reference rather than copied, so later changes to that list
     * show through this object.
     */
    public void setApplyPreFunds(List<TransPreFund> applyPreFunds)
    {
        this.applyPreFunds = applyPreFunds;
    }

    public List<TransPreFund> getRedeemPreFunds()
    {
        return redeemPreFunds;
    }

    /**
     * The redeem list is shared with the caller in the same way.
     */
    public void setRedeemPreFunds(List<TransPreFund> redeemPreFunds)
    {
        this.redeemPreFunds = redeemPreFunds;
    }

    public String getTradingStatus()
    {
        return tradingStatus;
    }

    public void setTradingStatus(String tradingStatus)
    {
        this.tradingStatus = tradingStatus;
    }

    /**
     * The limit getters return raw strings, so the caller must parse them to compare an entered
     * amount and must handle a null limit.
     */
    public String getPortfolioApplyMinAmt()
    {
        return portfolioApplyMinAmt;
    }

    public void setPortfolioApplyMinAmt(String portfolioApplyMinAmt)
    {
        this.portfolioApplyMinAmt = portfolioApplyMinAmt;
    }

    public String getPortfolioHoldMinVol()
    {
        return portfolioHoldMinVol;
    }

    public void setPortfolioHoldMinVol(String portfolioHoldMinVol)
    {
        this.portfolioHoldMinVol = portfolioHoldMinVol;
    }

    public String getPortfolioRedeemMinAmt()
    {
        return portfolioRedeemMinAmt;
    }

    public void setPortfolioRedeemMinAmt(String portfolioRedeemMinAmt)
    {
        this.portfolioRedeemMinAmt = portfolioRedeemMinAmt;
    }

    public String getPortfolioApplyMaxAmt()
    {
        return portfolioApplyMaxAmt;
    }

    public void setPortfolioApplyMaxAmt(String portfolioApplyMaxAmt)
    {
        this.portfolioApplyMaxAmt = portfolioApplyMaxAmt;
    }

    public String getPortfolioName()
    {
        return portfolioName;
    }

    public void setPortfolioName(String portfolioName)
    {
        this.portfolioName = portfolioName;
    }

    /**
     * autoConvertGZB is passed through untouched, and this class defines no values for it.
     */
    public String getAutoConvertGZB()
    {
        return autoConvertGZB;
    }

    public void setAutoConvertGZB(String autoConvertGZB)
    {
        this.autoConvertGZB = autoConvertGZB;
    }

    public String getConvertFlag()
    {
        return convertFlag;
    }

    public void setConvertFlag(String convertFlag)
    {
        this.convertFlag = convertFlag;
    }

    public String getConvertToast()
    {
        return convertToast;
    }

    public void setConvertToast(String convertToast)
    {
        this.convertToast = convertToast;
    }

    /**
     * moneyFundFlag is the one boolean here, so it cannot be null and reads false until set.
     */
    public boolean isMoneyFundFlag()
    {
        return moneyFundFlag;
    }

    public void setMoneyFundFlag(boolean moneyFundFlag)
    {
        this.moneyFundFlag = moneyFundFlag;
    }

    /**
     * Despite the is- prefix this returns the raw String rather than a boolean, so compare it with
     * ISCLOSE; closePeriodFlag has no setter and is set through the field.
     */
    public String isClosePeriodFlag()
    {
        return closePeriodFlag;
    }
}
