package com.miratia.app.ifinance.share.salary;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

/**
 * 日历返回对象
 */
public class InvestDateResp extends Response implements Serializable {

	/** 下一次交易日期 */
	public String nextInvestDate;
}
