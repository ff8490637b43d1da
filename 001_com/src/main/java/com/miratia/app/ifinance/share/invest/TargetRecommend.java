/*
 * One fund recommended for target-based investing: its code, name and risk level, the probability
 * of reaching the target as a string, and a flag for the fund with the highest probability.
 */
package com.miratia.app.ifinance.share.invest;

import java.io.Serializable;

/**
 * 目标盈定投推荐基金
 */
public class TargetRecommend implements Serializable {

    /**
     * 基金代码
     */
    private String fundCode;

    /**
     * 基金名称
     */
    private String fundName;

    /**
     * 基金风险等级
     */
    private String fundRiskLevel;

    /**
     * 达成概率
     */
    private String probability;

    /**
     * 是否为概率最高的基金
     */
    private Boolean maxProbabilityFlag;

    public String getFundCode() {
        return fundCode;
    }

    public String getFundName() {
        return fundName;
    }

    public String getFundRiskLevel() {
        return fundRiskLevel;
    }

    public String getProbability() {
        return probability;
    }

    /**
     * Boolean, not boolean, so it can be null; Boolean.TRUE.equals(...) treats null as false
     * without throwing.
     */
    public Boolean getMaxProbabilityFlag() {
        return maxProbabilityFlag;
    }
}
