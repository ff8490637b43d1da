/*
 * Serializable bean that describes one freeze task: fund, channel, amount, activity, account,
 * cycle, start and end times, serial number and task id, all kept as strings. The fields are
 * public, and each has a getter and a setter that only returns or stores the value, with no
 * parsing or checks. Amounts and times stay as text, so a caller that needs numbers or dates must
 * parse them and deal with null, empty or malformed values itself. It shares nine field names with
 * FreezeRecordDetail, among them fundCode, sheetSerialNo and depositAcct, but no code here copies
 * values between the two.
 */
package com.miratia.app.ifinance.share.freeze.pojo;

import java.io.Serializable;

/**
 * 冻结任务的详细信息
 */
public class FreezeInfo implements Serializable {

    // 基金代码
    public String  fundCode;
    //基金名
    public String fundName;
    // 渠道id
    public String  channelId;
    // 冻结金额
    public String  freezeAmt;
    // 活动名
    public String  activityName;
    // 活动任务描述
    public String  activityTask;
    // 交易密码
    public String  transPwd;
    // 交易账号
    public String  transAccountId;
    // 冻结周期
    public String  freezeCycle;
    // 活动Id
    public String activityId;
    // 奖励提示
    public String rewardTxt;
    // 基金名提示
    public String fundNameTxt;
    // 交易时间
    public String transTime;
    // 银行名信息
    public String bankName;
    // 冻结开始时间
    public String freezeStartTime;
    // 冻结结束时间
    public String freezeEndTime;
    // 冻结流水号
    public String sheetSerialNo;
    // 冻结账户
    public String depositAcct;
    // 冻结任务id
    public String taskId;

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

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Returns the amount exactly as stored; nothing here gives a numeric form or handles currency.
     */
    public String getFreezeAmt() {
        return freezeAmt;
    }

    public void setFreezeAmt(String freezeAmt) {
        this.freezeAmt = freezeAmt;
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

    public String getTransPwd() {
        return transPwd;
    }

    public void setTransPwd(String transPwd) {
        this.transPwd = transPwd;
    }

    public String getTransAccountId() {
        return transAccountId;
    }

    public void setTransAccountId(String transAccountId) {
        this.transAccountId = transAccountId;
    }

    /**
     * Free text; this class defines no unit or format for the cycle.
     */
    public String getFreezeCycle() {
        return freezeCycle;
    }

    public void setFreezeCycle(String freezeCycle) {
        this.freezeCycle = freezeCycle;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getRewardTxt() {
        return rewardTxt;
    }

    public void setRewardTxt(String rewardTxt) {
        this.rewardTxt = rewardTxt;
    }

    public String getFundNameTxt() {
        return fundNameTxt;
    }

    public void setFundNameTxt(String fundNameTxt) {
        this.fundNameTxt = fundNameTxt;
    }

    public String getTransTime() {
        return transTime;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Start and end times are separate strings, and nothing here checks that the start comes
     * before the end.
     */
    public String getFreezeStartTime() {
        return freezeStartTime;
    }

    public void setFreezeStartTime(String freezeStartTime) {
        this.freezeStartTime = freezeStartTime;
    }

    /**
     * The accessors are not in field order: the taskId pair sits between the start-time and
     * end-time pairs.
     */
    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getFreezeEndTime() {
        return freezeEndTime;
    }

    public void setFreezeEndTime(String freezeEndTime) {
        this.freezeEndTime = freezeEndTime;
    }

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
