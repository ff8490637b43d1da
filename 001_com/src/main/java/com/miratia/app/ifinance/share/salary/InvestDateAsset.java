package com.miratia.app.ifinance.share.salary;

import java.io.Serializable;

/**
 * 日历一天的信息
 */
public class InvestDateAsset implements Serializable {

	/** 定投交易日 */
	public String transactionDate;

	/** 是否已定投 */
	public boolean isInvest;
	/**
	 * 定投成功的资金总额
	 */
	public String totalInvestMoney;
	/**
	 * 定投月份数累计
	 */
	public int totalInvestMonth;

	/** 文案 */
	public String alertText;
}
