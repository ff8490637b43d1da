/*
 * Serializable row for one logged-in investment product on the homepage, with two left/right text
 * pairs, two asset flags and a ForwardInfo.
 */
package com.miratia.app.ifinance.share.homepage.common;

import com.miratia.app.ifinance.share.common.ForwardInfo;

import java.io.Serializable;

public class InvestProd implements Serializable{

	/**
	 * 余额宝
	 */
	public static final int LOGIN_YEB = 1;
	
	/**
	 * 零钱理财
	 */
	public static final int LOGIN_CASH_MGR = 2;
	/**
	 * 传统(基金)
	 */
	public static final int LOGIN_FUND = 3;
	/**
	 * 投资组合
	 */
	public static final int LOGIN_PORTFOLIO = 4;
	
	public String iconUrl;
	
	public String left1Txt;
	
	public String right1Txt;
	
	public String left2Txt;
	
	public String right2Txt;
	
	public boolean hasAssets;
	
	public boolean hasCombineAssets;
	
	public ForwardInfo forwardInfo;
	
	/**
	 * Boxed, may be null; expected to hold one of the LOGIN_* constants, 1 to 4.
	 */
	public Integer prodType;
}
