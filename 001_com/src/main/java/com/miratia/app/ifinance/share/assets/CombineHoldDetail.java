/*
 * Adds a portfolio's target fund list and a trading recommendation to the base holding detail,
 * with no accessors, so both are read and set through the public fields.
 */
package com.miratia.app.ifinance.share.assets;

import com.miratia.app.ifinance.share.combine.prod.TargetFund;
import com.miratia.app.ifinance.share.trans.TradingSignalInfo;

import java.io.Serializable;
import java.util.List;

public class CombineHoldDetail extends BaseHoldDetail implements Serializable {
    public List<TargetFund> targetFunds;// 一级菜单目标基金列表
    public TradingSignalInfo tradingSignalInfo;// 交易推荐对象
}
