/*
 * Mutable holder for one fund fee-rate result: the display text, the money saved by coin
 * deduction, the rate money without deduction, and a fixed-fee flag. Callers fill it through
 * setters. Only the no-deduction getter derives anything; the other getters return the stored
 * field as is.
 */
package com.miratia.client.thrpcservice.api.dataManager.rateCalculate;

import com.miratia.client.thutils.api.MathUtils;

/**
 * 基金费率计算结果
 */

public class FundRateWrapper {
    private CharSequence resultCharSequence;
    private double coinDeductSaveMoney;
    private double noCoinDeductRateMoney;
    private boolean isFixRateMoney;//是否固定费用

    public CharSequence getResultCharSequence() {
        return resultCharSequence;
    }

    public void setResultCharSequence(CharSequence resultCharSequence) {
        this.resultCharSequence = resultCharSequence;
    }

    public double getCoinDeductSaveMoney() {
        return coinDeductSaveMoney;
    }

    public void setCoinDeductSaveMoney(double coinDeductSaveMoney) {
        this.coinDeductSaveMoney = coinDeductSaveMoney;
    }

    public boolean isFixRateMoney() {
        return isFixRateMoney;
    }

    public void setFixRateMoney(boolean fixRateMoney) {
        isFixRateMoney = fixRateMoney;
    }

    // 未设置时回退为 coinDeductSaveMoney
    public double getNoCoinDeductRateMoney() {
        // Example: with noCoinDeductRateMoney never set (0) and coinDeductSaveMoney 3.5, this
        // returns 3.5; after setting 2.0 it returns 2.0. An explicitly set 0 cannot be told apart
        // from unset and also falls back.
        return MathUtils.isEqualTo(noCoinDeductRateMoney, 0) ? coinDeductSaveMoney : noCoinDeductRateMoney;
    }

    public void setNoCoinDeductRateMoney(double noCoinDeductRateMoney) {
        this.noCoinDeductRateMoney = noCoinDeductRateMoney;
    }

}
