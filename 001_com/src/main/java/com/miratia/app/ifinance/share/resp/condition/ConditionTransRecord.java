/*
 * Holds one transaction entry as strings. Two constants give the failure and success codes, and
 * the meaning of errInfo differs between those two cases.
 */
package com.miratia.app.ifinance.share.resp.condition;

import java.io.Serializable;

/**
 * 条件定投资金明细记录
 */
public class ConditionTransRecord implements Serializable {
	public static final String ORDER_FAIL = "0";// 为失败订单
	
	public static final String ORDER_SUCCESS = "1";//为成功订单
	
	/** 成交日*/
	public String transactiondate;

	/** 成交状态*/
	public String orderState;

	/** 申请单号*/
	public String appsheetserialno;

	/** 失败原因或者成功成交金额*/
	public String errInfo;

}
