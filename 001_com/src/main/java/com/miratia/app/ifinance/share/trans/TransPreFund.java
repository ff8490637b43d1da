/*
 * Carries one fund inside a portfolio's pre-trade data as plain public fields with no methods;
 * amounts, shares and limits are strings, and hasVolFlag reads false until set.
 */
package com.miratia.app.ifinance.share.trans;

import java.io.Serializable;

/**
 * 组合中的基金实体
 */
public class TransPreFund implements Serializable
{
    /**
     * 基金代码
     */
    public String fundCode;
    /**
     * 基金名字
     */
    public String fundName;

    /**
     * 标识基金是否有份额
     */
    public boolean hasVolFlag;
    /**
     * 基金份额
     */
    public String fundVol;

    /**
     * 申请金额
     */
    public String applicationAmt;

    /**
     * 基金申请最小金额
     */
    public String fundApplyMinAmt;
    /**
     * 单笔申请最大金额
     */
    public String applyPerMaxAmt;

    public String percent;

    public String assetMoney;
}
