package com.miratia.app.ifinance.share.lottery;

import java.io.Serializable;

public class PointsRule implements Serializable {

	/**
	 * 积分规则
	 * 
	 * @param ruleId 规则Id
	 * @param ruleName 积分规则名称
	 * @param ruleTag 规则标示
	 * @param rulePoints 规则积分数量
	 * @param enabled 启用状态：1→启用，0→禁用	
	 * @param limitType 限制类型，0→不限制，1→一次性，2→每天。
	 * @param limitTimes 限制次数
	 * @param ruleType 规则类型，0→不限制，1→加积分，2→扣积分
	 */
	public Integer ruleId;
	public String ruleName;
	public String ruleTag;
	public Integer rulePoints;
	/**
	 * These are boxed Integers, and null matches none of the documented codes. Check for null
	 * before comparing.
	 */
	public Integer enabled;
	public Integer limitType;
	public Integer limitTimes;
	public Integer ruleType;
}
