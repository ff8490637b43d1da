package com.miratia.app.ifinance.share.lottery;

import java.io.Serializable;

public class PointsChangeRecord implements Serializable {

	/**
	 * 积分变动记录
	 * 
	 * @param ocurDate 发生时间
	 * @param ruleTag 规则说明
	 * @param changePoints 变化积分，负数减少，正数增加,
	 * @param ruleId 规则ID
	 * @param ruleType 规则类型，0→不返回，1→加积分，2→扣积分，3→未找到规则：该情况忽略整条消息
	 */
	public String ocurDate;
	public String ruleTag;
	/**
	 * This is a signed count held as text, e.g. "-20" removes 20 points. Parse it before summing.
	 */
	public String changePoints;
	public String ruleId;
	/**
	 * With ruleType 3 the whole message is ignored, so check it before applying changePoints.
	 */
	public Integer ruleType;
}
