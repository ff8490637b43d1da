/*
 * Serializable detail-page form of a freeze record that pairs fund code and name with status,
 * transaction, amount, account, time-range, activity, reward, serial-number and deposit-account
 * texts. Every field is a public String with a getter and a setter that only return or store it,
 * so null stays null and nothing is trimmed or validated. Several names end in Txt, such as
 * freezeAmtTxt and transactionAccountTxt, and differ from FreezeInfo's freezeAmt and
 * transAccountId, so code that moves values between the two classes must map those names by hand.
 */
package com.miratia.app.ifinance.share.freeze.pojo;

import java.io.Serializable;

/**
 * 冻结记录详情，冻结详情页用
 */
public class FreezeRecordDetail implements Serializable {

    // 基金代码
    public String fundCode;
    // 基金名称
    public String fundName;
    // 状态提示文字
    public String statusTxt;
    // 冻结状态
    public String freezeStatusTxt;
    // 交易时间
    public String transactionTime;
    // 冻结金额
    public String freezeAmtTxt;
    // 交易账号
    public String transactionAccountTxt;
    // 冻结开始时间
    public String freezeStartTime;
    // 冻结结束时间
    public String freezeEndTime;
    // 冻结活动名称
    public String activityName;
    // 活动任务描述
    public String activityTask;
    // 活动奖励文案
    public String rewardTxt;
    // 冻结流水号
    public String sheetSerialNo;
    // 冻结账户
    public String depositAcct;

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

    /**
     * statusTxt and freezeStatusTxt are separate strings; setting one leaves the other unchanged.
     */
    public String getStatusTxt() {
        return statusTxt;
    }

    public void setStatusTxt(String statusTxt) {
        this.statusTxt = statusTxt;
    }

    public String getFreezeStatusTxt() {
        return freezeStatusTxt;
    }

    public void setFreezeStatusTxt(String freezeStatusTxt) {
        this.freezeStatusTxt = freezeStatusTxt;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public String getFreezeAmtTxt() {
        return freezeAmtTxt;
    }

    public void setFreezeAmtTxt(String freezeAmtTxt) {
        this.freezeAmtTxt = freezeAmtTxt;
    }

    public String getTransactionAccountTxt() {
        return transactionAccountTxt;
    }

    public void setTransactionAccountTxt(String transactionAccountTxt) {
        this.transactionAccountTxt = transactionAccountTxt;
    }

    /**
     * Start and end times are independent strings with no ordering check.
     */
    public String getFreezeStartTime() {
        return freezeStartTime;
    }

    public void setFreezeStartTime(String freezeStartTime) {
        this.freezeStartTime = freezeStartTime;
    }

    public String getFreezeEndTime() {
        return freezeEndTime;
    }

    public void setFreezeEndTime(String freezeEndTime) {
        this.freezeEndTime = freezeEndTime;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityTask() {
        return activityTask;
    }

    public void setActivityTask(String activityTask) {
        this.activityTask = activityTask;
    }

    public String getRewardTxt() {
        return rewardTxt;
    }

    public void setRewardTxt(String rewardTxt) {
        this.rewardTxt = rewardTxt;
    }

    /**
     * Same name and type as sheetSerialNo in FreezeRecord and FreezeInfo.
     */
    public String getSheetSerialNo() {
        return sheetSerialNo;
    }

    public void setSheetSerialNo(String sheetSerialNo) {
        this.sheetSerialNo = sheetSerialNo;
    }

    public String getDepositAcct() {
        return depositAcct;
    }

    public void setDepositAcct(String depositAcct) {
        this.depositAcct = depositAcct;
    }
}
