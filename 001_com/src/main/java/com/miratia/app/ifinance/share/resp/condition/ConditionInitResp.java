/*
 * Bundles one ConditionFundInfo, a OneKeyBuyResp, three dates held as strings and a map of risk
 * descriptions keyed by string. Each field is public and null until set.
 */
package com.miratia.app.ifinance.share.resp.condition;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.OneKeyBuyResp;

import java.io.Serializable;
import java.util.Map;

public class ConditionInitResp extends Response implements Serializable {

	/** 条件定投基金信息*/
	public ConditionFundInfo conditionFundInfo;

	/** 一键买入信息*/
	public OneKeyBuyResp oneKeyBuyResp;
	
	/**开始申请日期*/
	public String beginDate;
	
	/** 结束申请日期*/
	public String endDate;
	
	/** 终止申请日期*/
	public String terminationDate;
	
	/**	风险描述*/
	public Map<String,String> riskDescriptionMap;
}
