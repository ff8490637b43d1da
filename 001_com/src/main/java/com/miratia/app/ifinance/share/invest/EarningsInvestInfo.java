/*
 * Serializable settings for an automatic investment plan, carrying amount limits, term bounds,
 * selectable investment days and display text. Every value except supportType, enable and the day
 * list is held as a String, so callers parse any number themselves. The fields are public and also
 * reached through plain getters and setters, so both paths read and write the same state. The
 * supportType field is compared against the SUPPORT_TYPE_* constants declared at the end of the
 * class.
 */
package com.miratia.app.ifinance.share.invest;

import java.io.Serializable;
import java.util.List;

public class EarningsInvestInfo implements Serializable {


    /**
     * 固定投资金额
     */
    public String fixedMin;
    /**
     * 策略拼凑最小金额区间
     */
    public String strategyInvestRegionMin;
    /**
     * 策略拼凑最大金额区间
     */
    public String strategyInvestRegionMax;
    /**
     * 智投类型定义
     */
    public Integer supportType;
    //目标一：定期智投
    //固定投资期限 最大投资期限+最小投资期限+投资期限默认值
    /**
     * 定投期限 最大值
     */
    public String yieldRatioMax;
    /**
     * 定投期限 最小值
     */
    public String yieldRatioMin;
    /**
     * 定投期限 默认值
     */
    public String yieldRatioDefault;
    //固定投资日
    /**
     * 固定投资日：（自动补齐下拉列表）
     * 例：3^1、5^2、7^3、8^4、12^5、15^6、20^7、25^8、28^9、30^10,1^11
     */
    public List<InvestDate> investDateList;
    /**
     * 是否开启定期智投
     */
    public boolean enable;
    //定期智投展示说明  说明文字+说明超链接ID
    public String yieldRatioRemark;

    // 立即定投金额文字
    public String recommendAmountTxt;

    //产品编号
    public String productCode;


    /**
     * Amounts are stored as raw strings; nothing here parses or range-checks them, so a
     * non-numeric value passes through unchanged.
     */
    public String getFixedMin() {
        return fixedMin;
    }

    public void setFixedMin(String fixedMin) {
        this.fixedMin = fixedMin;
    }

    /**
     * Nothing here keeps the region minimum at or below strategyInvestRegionMax; callers must hold
     * that order themselves.
     */
    public String getStrategyInvestRegionMin() {
        return strategyInvestRegionMin;
    }

    public void setStrategyInvestRegionMin(String strategyInvestRegionMin) {
        this.strategyInvestRegionMin = strategyInvestRegionMin;
    }

    public String getStrategyInvestRegionMax() {
        return strategyInvestRegionMax;
    }

    public void setStrategyInvestRegionMax(String strategyInvestRegionMax) {
        this.strategyInvestRegionMax = strategyInvestRegionMax;
    }

    /**
     * May return null; unboxing it to compare with a SUPPORT_TYPE_* constant throws
     * NullPointerException when unset.
     */
    public Integer getSupportType() {
        return supportType;
    }

    public void setSupportType(Integer supportType) {
        this.supportType = supportType;
    }

    public String getYieldRatioMax() {
        return yieldRatioMax;
    }

    public void setYieldRatioMax(String yieldRatioMax) {
        this.yieldRatioMax = yieldRatioMax;
    }

    public String getYieldRatioMin() {
        return yieldRatioMin;
    }

    public void setYieldRatioMin(String yieldRatioMin) {
        this.yieldRatioMin = yieldRatioMin;
    }

    /**
     * The default is not checked against yieldRatioMin and yieldRatioMax, so it can fall outside
     * them.
     */
    public String getYieldRatioDefault() {
        return yieldRatioDefault;
    }

    public void setYieldRatioDefault(String yieldRatioDefault) {
        this.yieldRatioDefault = yieldRatioDefault;
    }

    /**
     * Returns the stored list reference itself, so changes made by the caller show up in this
     * object.
     */
    public List<InvestDate> getInvestDateList() {
        return investDateList;
    }

    /**
     * Stores the given reference as is; null is accepted.
     */
    public void setInvestDateList(List<InvestDate> investDateList) {
        this.investDateList = investDateList;
    }

    /**
     * Reads false when never set, since enable is a primitive boolean.
     */
    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getYieldRatioRemark() {
        return yieldRatioRemark;
    }

    public void setYieldRatioRemark(String yieldRatioRemark) {
        this.yieldRatioRemark = yieldRatioRemark;
    }

    public String getRecommendAmountTxt() {
        return recommendAmountTxt;
    }

    public void setRecommendAmountTxt(String recommendAmountTxt) {
        this.recommendAmountTxt = recommendAmountTxt;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * 定期定额投资
     */
    public static final int SUPPORT_TYPE_PERIOD_INVEST = 1;
    /**
     * 盈投
     */
    public static final int SUPPORT_TYPE_PROFIT_INVEST = 2;
    /**
     * 智能定投
     */
    public static final int SUPPORT_TYPE_INTELLIGENCE_INVEST = 3;


}
