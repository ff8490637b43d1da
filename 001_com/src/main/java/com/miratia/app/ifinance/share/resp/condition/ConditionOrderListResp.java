/*
 * Response carrying a list of ConditionOrderInfo records in a public field that stays null until
 * set.
 */
package com.miratia.app.ifinance.share.resp.condition;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;
import java.util.List;

/**
 * 条件定投订单列表响应
 */
public class ConditionOrderListResp extends Response implements Serializable {

	public List<ConditionOrderInfo> conditionOrderInfoList;
	
}
