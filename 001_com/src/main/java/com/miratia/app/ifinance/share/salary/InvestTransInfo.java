/*
 * Serializable record of one plan transaction: amount, confirmed volume, business code, date,
 * order and plan status, description, cycle text, plan number and estimated return. All are public
 * strings, with no accessors or logic.
 */
package com.miratia.app.ifinance.share.salary;

import java.io.Serializable;

public class InvestTransInfo implements Serializable
{

    /**
     * 确认份额
     */
    public String applicationCfmVol;

    /**
     * 申请金额
     */
    public String applicationAmout;

    /**
     * 业务代码
     */
    public String businessCode;

    /**
     * 交易日期
     */
    public String transactionDate;

    /**
     * 定投状态
     */
    public String orderStatus;
    
    /**
     * 计划状态
     */
    public String planStatus;

    /**
     * 交易描述
     */
    public String transInfoDesc;
    
    /**
     * 定投周期
     */
    public String investPeriodsText;

    /**
     * 理财计划交易号
     */
    public String buyPlanNo;
    
    /**
     * 预估理财收益
     */
    public String staticholdReturnRate;
}
