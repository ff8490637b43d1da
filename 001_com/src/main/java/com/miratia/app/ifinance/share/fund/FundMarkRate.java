package com.miratia.app.ifinance.share.fund;

import java.io.Serializable;
import java.util.List;

/**
 * 费用优惠标签
 */
public class FundMarkRate implements Serializable{

	/**
	 * 基金代码
	 */
	public String fundCode;
	/**
	 * 费率优惠信息,具体参考:{@link MarkRate}
	 */
	public List<MarkRate> markRate;
}
