package com.miratia.app.ifinance.share.remind;

import java.io.Serializable;

/**
 * 用户提醒规则
 */
public class UserRemind extends RemindRule implements Serializable{

	/**
	 * 用户提醒规则ID
	 */
	public Integer remindId;

	/**
	 * 用户ID
	 */
	public String userId;
	
	/**
	 * 是否已添加 1:添加
	 */
	public Integer isAdded;
}
