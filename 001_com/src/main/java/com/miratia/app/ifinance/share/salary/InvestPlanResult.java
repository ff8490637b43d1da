/*
 * Serializable data holder for one investment plan: plan number and name, fund, channel, amount,
 * cycle, status, next debit date, bank card and running totals. It also holds values that the
 * field docs tie to profit-buy plans, such as target and achieved return. It does no computation:
 * each getter returns its field and each setter stores the argument as given, null included. Most
 * fields are public as well as having accessors, so they can be set either way. Only buyPlanNo,
 * fundCode, status, channelId, nextInvestDate, investAmount, bankSerialNo and investPeriodsText
 * are private. The static string constants supply codes to compare with planType, status and
 * profitStatus.
 */
package com.miratia.app.ifinance.share.salary;

import java.io.Serializable;

/**
 * 理财计划结果
 */
public class InvestPlanResult implements Serializable
{

    /**
     * 定投计划类型
     */
    public String planType;
    
    /**
     * 定期定投计划
     */
    public static final String PLAN_TYPE_NORMAL = "PERIODICBUY";
    
    /**
     * 收益购理财计划
     */
    public static final String PLAN_TYPE_PROFITBUY = "PROFITBUY";
    
    /**
     * 策略计划类型
     */
    public static final String PLAN_TYPE_STRATEGY = "STRATEGY";

    /**
     * 理财计划交易号
     */
    private String buyPlanNo;

    /**
     * 保存计划标记
     */
    public String savePlanFlag;

    /**
     * 普通类型
     */
    public static final String TYPE_NORMAL = "1";


    /**
     * 收益购状态 0：收益购运行
     */
    public static final String STATUS_PROTIF_RUN = "0";

    /**
     * 收益购状态 1：收益购终止
     */
    public static final String STATUS_PROTIF_STOP = "1";

    /**
     * 理财计划状态 0：正常
     */
    public static final String STATUS_NORMAL = "0";

    /**
     * 理财计划状态 1：暂停
     */
    public static final String STATUS_PAUSE = "1";

    /**
     * 理财计划状态 4：完成
     */
    public static final String STATUS_FINISH = "4";

    /**
     * 交易账号ID
     */
    public String transactionAccountId;


    /**
     * 理财计划名称
     */
    public String buyPlanName;

    /**
     * 基金代码
     */
    private String fundCode;

    public String businessKind;

    /**
     * 单笔限额
     */
    public Integer bankPerTimeLimit;

    /**
     * 业务处理时间
     */
    public String operDate;

    /**
     * 理财计划状态 0：正常，1：暂停
     */
    private String status;

    /**
     * 渠道代码
     */
    private String channelId;

    /**
     * 下一个理财计划执行时间
     */
    private String nextInvestDate;

    /**
     * 理财计划投资金额
     */
    private String investAmount;

    /**
     * 理财计划状态 2：终止
     */
    public static final String STATUS_TERMINATION = "2";

    /**
     * 理财周期
     */
    public String investPeriods;

    /**
     * 银行流水号
     */
    private String bankSerialNo;

    /**
     * 业务说明
     */
    public String investDescription;

    /**
     * 定投状态标记
     */
    public String investTag;

    /**
     * 银行名称
     */
    public String bankName;

    /**
     * 计划的组合或者基金名称
     */
    public String fundName;

    /**
     * 普通定投类型
     */
    public static final String PLANTYPE_NORMAL = "0";

    /**
     * 普通定投的暂停的计划状态
     */
    public static final String PAUSE = "1";

    /**
     * 普通定投的终止的计划状态
     */
    public static final String STOP = "2";

    /**
     * 普通定投的执行的计划状态
     */
    public static final String NORMAL = "0";

    /**
     * 周期文本
     */
    private String investPeriodsText;

    /**
     * 周期值
     */
    public String investCycleValue;

    /**
     * 下次交易日期文本
     */
    public String nextInvestDateText;

    /**
     * 银行卡信息
     */
    public InvestCardInfo investCardInfo;

    /**
     * 投资计划文本
     */
    public String investPlanText;

    /**
     * 累计投资天数
     */
    public String totalInvestDay;
    
    /**
     * 累计投资金额
     */
    public String totalInvestAmount;
    
    /**
     * Separate from totalInvestAmount, with its own accessors; neither is derived from the other,
     * so filling one leaves the other null.
     */
    public String totalInvestMoney;

    /**
     * 预估理财收益
     */
    public String staticholdReturnRate;

    /**
     * Returns the boxed Integer, which is null until a limit is set; unboxing it to int then
     * throws NullPointerException. getPerTimeLimit reads this same field.
     */
    public Integer getBankPerTimeLimit ()
    {
        return bankPerTimeLimit;
    }

    public String returnDate;

    /**
     * 收益购状态
     */
    public String profitStatus;

    /**
     * 基金产品代码
     */
    public String productCode;

    /**
     * 预期目标收益(收益购独有)
     */
    public String targetReturnRate;

    /**
     * 已实现收益(收益购独有)
     */
    public String holdReturnRate;

    /**
     * 基金类型
     */
    public String fundType;

    public String getTotalInvestMoney() {
        return totalInvestMoney;
    }

    public void setTotalInvestMoney(String totalInvestMoney) {
        this.totalInvestMoney = totalInvestMoney;
    }


    /**
     * The day count is held as a string, not a number; nothing here parses or checks it.
     */
    public String getTotalInvestDay() {
        return totalInvestDay;
    }

    public void setTotalInvestDay(String totalInvestDay) {
        this.totalInvestDay = totalInvestDay;
    }

    public String getInvestPlanText() {
        return investPlanText;
    }

    public void setInvestPlanText(String investPlanText) {
        this.investPlanText = investPlanText;
    }

    public String getTotalInvestAmount() {
        return totalInvestAmount;
    }

    public void setTotalInvestAmount(String totalInvestAmount) {
        this.totalInvestAmount = totalInvestAmount;
    }

    /**
     * This text is stored apart from nextInvestDate; setting either one does not update the other,
     * so a producer must fill both to keep them consistent.
     */
    public String getNextInvestDateText() {
        return nextInvestDateText;
    }

    public void setNextInvestDateText(String nextInvestDateText) {
        this.nextInvestDateText = nextInvestDateText;
    }

    /**
     * InvestTransInfo has a field of the same name, but the two objects share nothing, so a value
     * must be copied across by whoever fills them.
     */
    public String getStaticholdReturnRate() {
        return staticholdReturnRate;
    }

    public void setStaticholdReturnRate(String staticholdReturnRate) {
        this.staticholdReturnRate = staticholdReturnRate;
    }

    public void setInvestTag(String investTag) {
        this.investTag = investTag;
    }

    /**
     * Keeps the passed reference rather than a copy, so later changes to that InvestCardInfo
     * object show through getInvestCardInfo.
     */
    public void setInvestCardInfo(InvestCardInfo investCardInfo) {
        this.investCardInfo = investCardInfo;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * Target and achieved return are plain strings; no parsing or range check happens here, so the
     * rate format is whatever the producer wrote.
     */
    public String getTargetReturnRate() {
        return targetReturnRate;
    }

    public void setTargetReturnRate(String targetReturnRate) {
        this.targetReturnRate = targetReturnRate;
    }

    public String getHoldReturnRate() {
        return holdReturnRate;
    }

    public void setHoldReturnRate(String holdReturnRate) {
        this.holdReturnRate = holdReturnRate;
    }

    public String getBusinessKind() {
        return businessKind;
    }

    public void setBusinessKind(String businessKind) {
        this.businessKind = businessKind;
    }

    public String getBuyPlanName()
    {
        return buyPlanName;
    }

    public void setBuyPlanName(String buyPlanName)
    {
        this.buyPlanName = buyPlanName;
    }

    public String getBuyPlanNo()
    {
        return buyPlanNo;
    }

    public void setBuyPlanNo(String buyPlanNo)
    {
        this.buyPlanNo = buyPlanNo;
    }

    /**
     * Text form of the cycle, held apart from investPeriods and investCycleValue; none of the
     * three is derived from another here.
     */
    public String getInvestPeriodsText()
    {
        return investPeriodsText;
    }

    public void setInvestPeriodsText(String investPeriodsText)
    {
        this.investPeriodsText = investPeriodsText;
    }

    public String getNextInvestDate()
    {
        return nextInvestDate;
    }

    public void setNextInvestDate(String nextInvestDate)
    {
        this.nextInvestDate = nextInvestDate;
    }

    /**
     * The amount is a string, so arithmetic needs parsing by the caller; null or an empty string
     * comes back unchanged.
     */
    public String getInvestAmount()
    {
        return investAmount;
    }

    public void setInvestAmount(String investAmount)
    {
        this.investAmount = investAmount;
    }

    public String getBankSerialNo()
    {
        return bankSerialNo;
    }

    public void setBankSerialNo(String bankSerialNo)
    {
        this.bankSerialNo = bankSerialNo;
    }

    /**
     * Status codes in this class are STATUS_NORMAL "0", STATUS_PAUSE "1", STATUS_TERMINATION "2"
     * and STATUS_FINISH "4". The NORMAL, PAUSE and STOP constants repeat "0", "1" and "2", so
     * either set matches the same stored value.
     */
    public String getStatus()
    {
        return status;
    }

    /**
     * No check against the status constants is made, so an unknown code is stored as given.
     */
    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getChannelId()
    {
        return channelId;
    }

    public void setChannelId(String channelId)
    {
        this.channelId = channelId;
    }

    public String getFundCode()
    {
        return fundCode;
    }

    public void setFundCode(String fundCode)
    {
        this.fundCode = fundCode;
    }

    public String getOperDate()
    {
        return operDate;
    }

    public void setOperDate(String operDate)
    {
        this.operDate = operDate;
    }

    public String getBankName()
    {
        return bankName;
    }

    public void setBankName(String bankName)
    {
        this.bankName = bankName;
    }

    public String getFundName()
    {
        return fundName;
    }

    public void setFundName(String fundName)
    {
        this.fundName = fundName;
    }

    public String getInvestPeriods()
    {
        return investPeriods;
    }

    public void setInvestPeriods(String investPeriods)
    {
        this.investPeriods = investPeriods;
    }

    public String getInvestCycleValue() {
        return investCycleValue;
    }

    public void setInvestCycleValue(String investCycleValue) {
        this.investCycleValue = investCycleValue;
    }

    /**
     * Second name for the per-transaction limit: it and getBankPerTimeLimit both read
     * bankPerTimeLimit, and setPerTimeLimit and setBankPerTimeLimit both write it, so the last
     * call of either setter wins.
     */
    public Integer getPerTimeLimit() {
        return bankPerTimeLimit;
    }

    public void setPerTimeLimit(Integer bankPerTimeLimit) {
        this.bankPerTimeLimit = bankPerTimeLimit;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public void setBankPerTimeLimit(Integer bankPerTimeLimit) {
        this.bankPerTimeLimit = bankPerTimeLimit;
    }

    /**
     * Compare with STATUS_PROTIF_RUN "0" and STATUS_PROTIF_STOP "1". Those codes equal
     * STATUS_NORMAL and STATUS_PAUSE, so a code only means something together with the field it
     * was read from.
     */
    public String getProfitStatus() {
        return profitStatus;
    }

    public void setProfitStatus(String profitStatus) {
        this.profitStatus = profitStatus;
    }

    public String getSavePlanFlag() {
        return savePlanFlag;
    }

    public void setSavePlanFlag(String savePlanFlag) {
        this.savePlanFlag = savePlanFlag;
    }

    public String getTransactionAccountId() {
        return transactionAccountId;
    }

    public void setTransactionAccountId(String transactionAccountId) {
        this.transactionAccountId = transactionAccountId;
    }

    /**
     * The plan-type codes here are the words in PLAN_TYPE_NORMAL, PLAN_TYPE_PROFITBUY and
     * PLAN_TYPE_STRATEGY, while PLANTYPE_NORMAL is "0". The two normal-type constants never equal
     * each other, so mixing them up makes equals checks fail.
     */
    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getInvestDescription() {
        return investDescription;
    }

    public void setInvestDescription(String investDescription) {
        this.investDescription = investDescription;
    }

    public String getInvestTag() {
        return investTag;
    }

    /**
     * Returns the stored reference, which is null until setInvestCardInfo or a direct field write
     * provides one.
     */
    public InvestCardInfo getInvestCardInfo() {
        return investCardInfo;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }
}
