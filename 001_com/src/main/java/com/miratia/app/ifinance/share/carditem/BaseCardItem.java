/*
 * Holds one configured card entry as public serializable fields, keyed by a string ruleId. Because
 * online is an int, a new item defaults to 0, which means offline until a caller sets it.
 */
package com.miratia.app.ifinance.share.carditem;

import com.miratia.app.ifinance.share.common.ForwardInfo;

import java.io.Serializable;
import java.util.Map;

public class BaseCardItem implements Serializable {

	/**
	 * 标识
	 * */
	public String ruleId;

	/**
	 * 主标题
	 * **/
	public String primaryTitle;

	/**
	 * 副标题
	 * */
	public String secondaryTitle;

	/**
	 * 排序
	 * */
	public int seqNo;

	/**
	 * 0 离线 1在线
	 * */
	public int online;

	/**
	 * 跳转配置
	 * */
	public Map<String, String> extAttributes;
	
	/**
	 * 配置信息
	 * */
	public ForwardInfo forwardInfo;
	
}
