/*
 * Response pairing one ConditionOrderInfo with a list of ConditionTransRecord entries; both are
 * public and null until set.
 */
package com.miratia.app.ifinance.share.resp.condition;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;
import java.util.List;

/**
 * 条件定投订单详情信息
 */
public class ConditionOrderDetailResp extends Response implements Serializable {
	
	public ConditionOrderInfo conditionOrderInfo;
	
	public List<ConditionTransRecord> transRecords;
	
}
