/*
 * Holds one record of a user's monthly task run as public fields with no behavior: the period
 * covered, the transaction serial, the task and lottery outcome, and the amounts awarded. Because
 * it implements Serializable, renaming or retyping a field changes its serialized form.
 */
package com.miratia.app.ifinance.share.task;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class SalaryTaskSerial implements Serializable{
    public Integer serialId;
    public String appUserId;
    public String appUserCertno;
    //交易账号
    public String transAccountNo;
    //签约tac_agreement_apply
    public String buyPlanNo;
    //第几个月
    public Integer monthNo;
    //开始时间
    public String startTime;
    //结束时间
    public String endTime;
    //当月开始时间
    public String monthStartTime;
    //当月结束时间
    public String monthEndTime;
    //流水号
    public String outerSerialNo;
    public Integer taskId;
    public Integer taskStatus;
    //N-未中奖，C-个人IP红包，H-团队内豪华IP奖品
    public String prizeType;
    //自己的红包金额
    public BigDecimal depositAmount;
    //团队红包
    public BigDecimal bonusAmount;
    //团队
    public Integer multiple;

    /**
     * 团队失败类型 null-成功，7-福袋暂未准备好,8-交易超时,6-交易失败
     */
    public Integer failType;
    public Integer lotteryStatus;

    /**
     * 当天的收益
     */
    public String dayReturn;
    //剩余天数
    public Integer lastDays;
    /**
     * These two timestamps are java.util.Date, while the period bounds above are plain Strings, so
     * each kind of time is compared and formatted differently.
     */
    public Date createTime;
    public Date updateTime;
}
