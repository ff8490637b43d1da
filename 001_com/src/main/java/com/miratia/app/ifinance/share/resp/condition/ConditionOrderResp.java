package com.miratia.app.ifinance.share.resp.condition;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

/**
 * 条件定投订单信息
 */
public class ConditionOrderResp extends Response implements Serializable {
	
	/** 条件定投订单信息*/
	public ConditionOrderInfo conditionOrderInfo;
	
}
