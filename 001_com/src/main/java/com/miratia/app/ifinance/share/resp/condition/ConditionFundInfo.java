package com.miratia.app.ifinance.share.resp.condition;

import java.io.Serializable;

/**
 * 条件定投基金信息
 */
public class ConditionFundInfo implements Serializable{
	
	/** 基金代码*/
	public String fundCode;
	
	/** 基金名称*/
	public String fundName;

	/** 指数基金名称*/
	public String indexFundName;
	
	/** 指数基金代码*/
	public String inxexFundCode;
	
	/** 最新点位*/
	public String latestPoint;
	
	/** 最新点位日期*/
	public String latestDate;
	
	/** 一年内最高点位*/
	public String yearHighestPoint;
	
	/** 一年内最低点位*/
	public String yearLowestPoint;
	
	/** 可约定的最大基金份额*/
	public String avaliableVol;
	
	/** 是否是灰度基金，0表示灰度基金*/
	public String grayFlag;
	
	/** 默认定投点位*/
	public String defaultConditionPoint;
	
	/** 默认定投点位描述*/
	public String conditionDefaultPointDesc;
	
}
