package com.miratia.app.ifinance.share.remind;

import java.io.Serializable;

/**
 * 提醒规则
 */
public class RemindRule implements Serializable{

	/**
	 * 提醒规则ID
	 */
	public Integer ruleId;

	/**
	 * 所属项ID
	 */
	public Integer ruleTypeId;
	
	/**
	 * 所属项
	 */
	public String  ruleType;
	
	/**
	 * 事件
	 */
	public String ruleEvent;
	
	/**
	 * 图标
	 */
	public String icon;
	
}
