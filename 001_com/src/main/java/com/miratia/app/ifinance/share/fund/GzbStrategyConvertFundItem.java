/*
 * One fund line of a Gzb strategy position change: the fund name, its proportion status and its
 * proportions before and after. All are public strings with matching getters.
 */
package com.miratia.app.ifinance.share.fund;

import java.io.Serializable;

/**
 * 移动投顾策略调仓基金
 */
public class GzbStrategyConvertFundItem implements Serializable {
    /**
     * 基金名称
     */
    public String fundName;
    /**
     * 基金配比状态
     */
    public String proportionStatus;
    /**
     * 调仓前配比
     */
    public String beforeProportion;
    /**
     * 调仓后配比
     */
    public String afterProportion;

    public String getFundName() {
        return fundName;
    }

    public String getProportionStatus() {
        return proportionStatus;
    }

    /**
     * A string, so any percent sign or formatting arrives as given and must be parsed before any
     * arithmetic.
     */
    public String getBeforeProportion() {
        return beforeProportion;
    }

    public String getAfterProportion() {
        return afterProportion;
    }
}
