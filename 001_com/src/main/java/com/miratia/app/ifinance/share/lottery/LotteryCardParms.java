/*
 * Parameters for card-driven purchases: three Integer support flags that are null when unset, a
 * fund code and a business code. The BUSINESS_TYPE_ values are Strings, so compare them with
 * equals.
 */
package com.miratia.app.ifinance.share.lottery;

import java.io.Serializable;

public class LotteryCardParms implements Serializable {

	/**
	 * 业务类型<br>
	 * 1:申购，2：充值，3：定投
	 */
	public final static String BUSINESS_TYPE_BUY = "1";
	public final static String BUSINESS_TYPE_RECHARGE = "2";
	public final static String BUSINESS_TYPE_INVEST = "3";

	public Integer supportNormalInvest;// 是否支持收益吧普通投资，0不支持，1支持
	public Integer supportProfitInvest;// 是否支持盈息宝，0不支持1支持
	public Integer supportStrategyInvest;// 是否支持定投，0不支持，1支持
	public String fundCode;// 基金代码
	public String businessCode;// 参见业务编码
}
