/*
 * Holds one fund transaction record as a serializable bean whose fields are all public except
 * statusText. Many of those fields also have a getter and setter that read and write the same
 * field, so either path sees the same value. Amounts, shares and dates are kept as strings and are
 * never parsed here, except transactionDate, which compareTo parses as an integer to sort records
 * newest first. String constants give the codes for the dividend methods, a success status, and
 * the business and sub-business kinds. Nothing is validated or defaulted, so unset fields stay
 * null.
 */
package com.miratia.app.ifinance.share.trans;

import java.io.Serializable;

/**
 * 交易记录信息
 */
public class TransInfo implements Serializable, Comparable {

    /**
     * 分红方式
     * 0、红利再投资
     * 1、现金分红
     */
    public static final String DIVIDEND_REINVEST = "0";
    /**
     * Both dividend codes are one-digit strings, so match them with equals rather than as numbers;
     * a null dividendMethod matches neither.
     */
    public static final String DIVIDEND_CASH = "1";

    /**
     * 交易状态：成功
     */
    public static final String ALISTATUS_SECCUSEE = "02";

    /**
     * 理财钱包子业务申购
     */
    public static final String BUSINESSKIND_WALLETBUY = "w0";
    /**
     * 理财钱包市场间调整
     */
    public final static String BUSINESSKIND_WALLETTRBUS_SG = "w6";
    /**
     * 理财钱包基金转换
     */
    public final static String BUSINESSKIND_WALLETTURNFUND = "w6f";
    /**
     * 理财钱包赎回
     */
    public final static String BUSINESSKIND_WALLETREDEEM = "wr";
    /**
     * 理财钱包赎回转申购
     */
    public final static String BUSINESSKIND_WALLETTURNREDEEM = "wrf";
    /**
     * 闪电提现
     */
    public final static String BUSINESSKIND_ONKEY_DEPOSIT = "okb";
    /**
     * This code starts with "w6", which is also a prefix of "w6f", so a startsWith("w6") test
     * would match all three of w6, w6f and w61; compare whole codes with equals.
     */
    public final static String BUSINESSKIND_ONKEY_DEPOSIT2 = "w61";
    /**
     * 卓越理财--新智投定期申购
     */
    public final static String BUSINESSKIND_SMART_SUBSCRIBE = "wpa";

    /**
     * 智投类型。条件赎回
     */
    public final static String SUBBUSINESSKIND_CONDITIONREDEEM = "conditionRedeem";
    /**
     * Sub-business kinds are whole camel-case words, unlike the short business-kind codes above,
     * so the two sets of values cannot collide.
     */
    public final static String SUBBUSINESSKIND_CONDITIONAPPLY = "conditionApply";

    /**
     * 申请单编号
     */
    public String appsheetSerialNo;
    /**
     * 业务类型
     */
    public String businessCode;
    /**
     * 基金代码
     */
    public String fundCode;
    /**
     * 申请金额
     */
    public String applicationAmt;
    /**
     * 申请份额
     */
    public String applicationVol;
    /**
     * 手续费
     */
    public String charge;
    /**
     * 基金名称
     */
    public String fundName;
    /**
     * 申请日期
     */
    public String transactionDate;
    /**
     * 确认日期
     */
    public String transactionCfmDate;
    /**
     * 付款日期
     */
    public String paymentDate;
    /**
     * 银行卡号
     */
    @Deprecated
    public String bankCard;
    /**
     * 结果状态
     */
    public String status;
    /**
     * 失败数据
     */
    public String sheetMsg;

    /**
     * 申请渠道
     */
    public String channelId;
    /**
     * 确认金额
     */
    public String applicationCfmAmt;
    /**
     * 确认份额
     */
    public String applicationCfmVol;

    /**
     * 交易状态
     */
    public String aliStatus;

    /**
     * Operation date and time are kept as two separate strings, and nothing here joins or checks
     * them.
     */
    public String operDate;
    public String operTime;

    /**
     * 目标基金代码
     */
    public String targetFundCode;
    /**
     * 组合代码
     */
    public String portfolioCode;
    /**
     * 状态文案
     */
    private String statusText;

    /**
     * 目标基金份额
     */
    public String targetFundVol;
    /**
     * 业务分类
     */
    public String businessKind;

    /**
     * 交易记录中选用的账户编号
     */
    public String transactionAccountId;

    /**
     * 显示名称
     */
    public String displayName;
    /**
     * 显示数值
     */
    public String displayValue;
    /**
     * 显示时间
     */
    public String displayTime;
    /**
     * 显示结果
     */
    public String displayResult;
    /**
     * 分红方式
     */
    public String dividendMethod;
    /**
     * The dividend method text is set on its own and is not derived from dividendMethod, so the
     * two disagree if only one of them is updated.
     */
    public String dividendMethodText;
    public String detailDisplayType;
    /**
     * The apply and sell targets have getters but no setters, so they can only be filled by
     * assigning the public field directly.
     */
    public String detailDisplayApplyTarget;
    public String detailDisplaySellTarget;

    /**
     * productCode and buyPlanNo likewise have getters only.
     */
    public String productCode;
    public String buyPlanNo;

    /**
     * 提示
     */
    public String prompt;

    /**
     * 子业务类型
     */
    public String subBussinessKind;

    /**
     * 错误文案
     */
    public String errorDetail;

    /**
     * targetFundName and interest have no accessors at all and are read and written only through
     * the fields.
     */
    public String targetFundName;
    public String interest;

    /**
     * Each accessor returns or stores the field as is, with no copy, trimming or null check.
     */
    public String getFundCode()
    {
        return fundCode;
    }

    public void setFundCode(String fundCode)
    {
        this.fundCode = fundCode;
    }

    public String getAppsheetSerialNo()
    {
        return appsheetSerialNo;
    }

    public void setAppsheetSerialNo(String appsheetSerialNo)
    {
        this.appsheetSerialNo = appsheetSerialNo;
    }

    public String getBusinessCode()
    {
        return businessCode;
    }

    public void setBusinessCode(String businessCode)
    {
        this.businessCode = businessCode;
    }

    public String getApplicationAmt()
    {
        return applicationAmt;
    }

    public void setApplicationAmt(String applicationAmt)
    {
        this.applicationAmt = applicationAmt;
    }

    public String getApplicationVol()
    {
        return applicationVol;
    }

    public void setApplicationVol(String applicationVol)
    {
        this.applicationVol = applicationVol;
    }

    public String getCharge()
    {
        return charge;
    }

    public void setCharge(String charge)
    {
        this.charge = charge;
    }

    public String getTransactionDate()
    {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate)
    {
        this.transactionDate = transactionDate;
    }

    public String getTransactionCfmDate()
    {
        return transactionCfmDate;
    }

    public void setTransactionCfmDate(String transactionCfmDate)
    {
        this.transactionCfmDate = transactionCfmDate;
    }

    public String getPaymentDate()
    {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate)
    {
        this.paymentDate = paymentDate;
    }

    public String getBankCard()
    {
        return bankCard;
    }

    public void setBankCard(String bankCard)
    {
        this.bankCard = bankCard;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getSheetMsg()
    {
        return sheetMsg;
    }

    public void setSheetMsg(String sheetMsg)
    {
        this.sheetMsg = sheetMsg;
    }

    public String getChannelId()
    {
        return channelId;
    }

    public void setChannelId(String channelId)
    {
        this.channelId = channelId;
    }

    public String getApplicationCfmAmt()
    {
        return applicationCfmAmt;
    }

    public void setApplicationCfmAmt(String applicationCfmAmt)
    {
        this.applicationCfmAmt = applicationCfmAmt;
    }

    public String getApplicationCfmVol()
    {
        return applicationCfmVol;
    }

    public void setApplicationCfmVol(String applicationCfmVol)
    {
        this.applicationCfmVol = applicationCfmVol;
    }

    public String getAliStatus()
    {
        return aliStatus;
    }

    public void setAliStatus(String aliStatus)
    {
        this.aliStatus = aliStatus;
    }

    public String getOperDate()
    {
        return operDate;
    }

    public void setOperDate(String operDate)
    {
        this.operDate = operDate;
    }

    public String getOperTime()
    {
        return operTime;
    }

    public void setOperTime(String operTime)
    {
        this.operTime = operTime;
    }

    public String getTargetFundCode()
    {
        return targetFundCode;
    }

    public void setTargetFundCode(String targetFundCode)
    {
        this.targetFundCode = targetFundCode;
    }

    public String getPortfolioCode()
    {
        return portfolioCode;
    }

    public void setPortfolioCode(String portfolioCode)
    {
        this.portfolioCode = portfolioCode;
    }

    /**
     * statusText is the one private field, so this getter and its setter are its only access path.
     */
    public String getStatusText()
    {
        return statusText;
    }

    public void setStatusText(String statusText)
    {
        this.statusText = statusText;
    }

    public String getTargetFundVol()
    {
        return targetFundVol;
    }

    public void setTargetFundVol(String targetFundVol)
    {
        this.targetFundVol = targetFundVol;
    }

    public String getBusinessKind()
    {
        return businessKind;
    }

    public void setBusinessKind(String businessKind)
    {
        this.businessKind = businessKind;
    }

    public String getTransactionAccountId()
    {
        return transactionAccountId;
    }

    public void setTransactionAccountId(String transactionAccountId)
    {
        this.transactionAccountId = transactionAccountId;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }

    public String getDisplayValue()
    {
        return displayValue;
    }

    public void setDisplayValue(String displayValue)
    {
        this.displayValue = displayValue;
    }

    public String getDisplayTime()
    {
        return displayTime;
    }

    public void setDisplayTime(String displayTime)
    {
        this.displayTime = displayTime;
    }

    public String getDisplayResult()
    {
        return displayResult;
    }

    public void setDisplayResult(String displayResult)
    {
        this.displayResult = displayResult;
    }

    public String getDetailDisplayType()
    {
        return detailDisplayType;
    }

    public void setDetailDisplayType(String detailDisplayType)
    {
        this.detailDisplayType = detailDisplayType;
    }

    public String getDetailDisplayApplyTarget()
    {
        return detailDisplayApplyTarget;
    }

    public String getDetailDisplaySellTarget()
    {
        return detailDisplaySellTarget;
    }

    public String getProductCode()
    {
        return productCode;
    }

    public String getBuyPlanNo()
    {
        return buyPlanNo;
    }

    public String getPrompt()
    {
        return prompt;
    }

    public String getDividendMethod()
    {
        return dividendMethod;
    }

    public void setDividendMethod(String dividendMethod)
    {
        this.dividendMethod = dividendMethod;
    }

    public String getDividendMethodText()
    {
        return dividendMethodText;
    }

    public void setDividendMethodText(String dividendMethodText)
    {
        this.dividendMethodText = dividendMethodText;
    }

    public String getSubBussinessKind()
    {
        return subBussinessKind;
    }

    public void setSubBussinessKind(String subBussinessKind)
    {
        this.subBussinessKind = subBussinessKind;
    }

    /**
     * errorDetail has a getter but no setter.
     */
    public String getErrorDetail()
    {
        return errorDetail;
    }

    /**
     * 按申请日期倒序排列
     */
    @Override
    public int compareTo(Object another)
    {
        int sign = 0;
        // The argument is cast to TransInfo, so comparing with an object of any other type throws
        // ClassCastException; a numeric comparison is done only when both dates are present.
        if (getTransactionDate() != null && ((TransInfo) another).getTransactionDate() != null)
        {
            // Both dates must be plain digit strings that Integer.parseInt accepts. An empty or
            // non-numeric value throws NumberFormatException out of compareTo, and so out of any
            // sort that uses it.
            int flag = Integer.parseInt(getTransactionDate());
            int flag2 = Integer.parseInt(((TransInfo) another).getTransactionDate());
            // Subtracting this date from the other one reverses the natural order. With this 105
            // and the other 110, sign = 110 - 105 = 5, which is positive, so this record sorts
            // after the higher value and lists run highest first.
            sign = flag2 - flag;
        }
        else if (getTransactionDate() != null || ((TransInfo) another).getTransactionDate() != null)
        {
            // Exactly one date is null here: a null on this side gives 1 and a null on the other
            // side gives -1.
            sign = getTransactionDate() == null ? 1 : -1;
        }
        // Stays 0 only when both dates are null; a record without a transactionDate sorts after
        // every dated record.
        return sign;
    }
}
