/*
 * Holds the text and state behind a smart fixed-investment entry: the manager prompt, the plan
 * count, the target return rate, a status flag and the plan code that opens the plan's detail. The
 * count and the rate arrive as strings, so callers parse them before any arithmetic.
 */
package com.miratia.app.ifinance.share.assets;

import java.io.Serializable;

/**
 * 智能定投相关文案话术实体类
 */
public class InvestText implements Serializable {
    public String investManagerText; // 查看投资经理提示
    public String investCount; // 智能定投计划数量
    public String targetReturnRate; // 目标回报率
    public String investStatusFlag; // 策略状态 -- 0为"立即参与"，1为"设置策略"
    public String buyPlanNo; // "获得投资经理指导",点击进入该投资策略详情, "buyPlanNo"投资计划唯一code

    /**
     * Match these with equals on the exact text; a value such as " 1" or "01" matches none of the
     * three.
     */
    public static final String INVEST_STATUS_NO_RECORD = "0"; // 0对应无定投方案
    public static final String INVEST_STATUS_HAS_RECORD = "1"; // 1对应存在定投方案
    public static final String INVEST_STATUS_HAS_HISTORY_RECORD = "2"; // 2对应历史定投方案

    public String getInvestManagerText() {
        return investManagerText;
    }

    public void setInvestManagerText(String investManagerText) {
        this.investManagerText = investManagerText;
    }

    public String getInvestCount() {
        return investCount;
    }

    public void setInvestCount(String investCount) {
        this.investCount = investCount;
    }

    public String getInvestStatusFlag() {
        return investStatusFlag;
    }

    public void setInvestStatusFlag(String investStatusFlag) {
        this.investStatusFlag = investStatusFlag;
    }

    public String getTargetReturnRate() {
        return targetReturnRate;
    }

    public void setTargetReturnRate(String targetReturnRate) {
        this.targetReturnRate = targetReturnRate;
    }

    public String getBuyPlanNo() {
        return buyPlanNo;
    }

    public void setBuyPlanNo(String buyPlanNo) {
        this.buyPlanNo = buyPlanNo;
    }

}
