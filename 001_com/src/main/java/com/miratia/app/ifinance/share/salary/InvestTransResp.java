/*
 * Extends Response with an activity flag, which defaults to false, plus the plan's
 * InvestPlanResult, its transaction records and display lines, which are null until set.
 */
package com.miratia.app.ifinance.share.salary;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;
import java.util.List;

public class InvestTransResp extends Response implements Serializable
{

    /**
     * 是否在定投活动中
     */
    public boolean inInvestActivity;

    /**
     * 理财计划结果
     */
    public InvestPlanResult investPlanResult;

    /**
     * 定投交易记录
     */
    public List<InvestTransInfo> investTransInfos;

    /**
     * 交易文本
     */
    public List<String> investTxts;
    
}
