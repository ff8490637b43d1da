/*
 * Describes one fund type's share in a strategy rebalance: the type's name and code, a proportion
 * status, and the proportions before and after the change. The proportions are strings, so any
 * arithmetic on them needs parsing first. Fields are public and also exposed through plain getters
 * and setters.
 */
package com.miratia.app.ifinance.share.fund;

import java.io.Serializable;

/**
 * 移动投顾策略调仓基金类型配比结构
 */

public class GzbStrategyConvertFundTypeItem implements Serializable{
    /**
     * 基金类型名称
     */
    public String fundTypeName;

    /**
     * 基金类型
     * </br>{@link GzbStrategyConvertDetail#getFundType()}
     */
    public String fundType;
    /**
     * 基金配比状态
     *
     */
    public String proportionStatus;
    /**
     * 调仓前配比
     */
    public String mainBeforeProportion;
    /**
     * 调仓后配比
     */
    public String mainAfterProportion;


    public String getFundTypeName() {
        return fundTypeName;
    }

    public void setFundTypeName(String fundTypeName) {
        this.fundTypeName = fundTypeName;
    }

    /**
     * Its values follow the fund type codes of GzbStrategyConvertDetail, so the two must change
     * together.
     */
    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    /**
     * A free string, with no status codes defined in this class.
     */
    public String getProportionStatus() {
        return proportionStatus;
    }

    public void setProportionStatus(String proportionStatus) {
        this.proportionStatus = proportionStatus;
    }

    public String getMainBeforeProportion() {
        return mainBeforeProportion;
    }

    public void setMainBeforeProportion(String mainBeforeProportion) {
        this.mainBeforeProportion = mainBeforeProportion;
    }

    public String getMainAfterProportion() {
        return mainAfterProportion;
    }

    public void setMainAfterProportion(String mainAfterProportion) {
        this.mainAfterProportion = mainAfterProportion;
    }
}
