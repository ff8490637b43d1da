package com.miratia.app.ifinance.share.fund;

import java.io.Serializable;

/**
 * 移动投顾策略调仓基金
 */
public class GzbStrategyConvertFundItem implements Serializable {
}
