package com.miratia.app.ifinance.share.resp.condition;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

/**
 * 条件定投基金信息
 */
public class ConditionPlotResp extends Response implements Serializable{

	/** 条件定投点位默认信息*/
	public ConditionFundInfo conditionFundInfo;

	/** 条件定投点位默认描述*/
	public String conditionDefaultPointDesc;
}
