/*
 * Serializable holder for one clickable homepage entry: title and subtitle text, an optional icon,
 * a numeric id and the ForwardInfo to follow when tapped.
 */
package com.miratia.app.ifinance.share.homepage.common;

import com.miratia.app.ifinance.share.common.ForwardInfo;

import java.io.Serializable;

public class Banner implements Serializable{

	/**
	 * 标题
	 */
	public String title;
	/**
	 * 副标题
	 */
	public String subTitle;
	/**
	 * 图标(可选)
	 */
	public String iconUrl;
	/**
	 * ID
	 */
	public Integer bannerId;
	/**
	 * 跳转逻辑
	 */
	public ForwardInfo forwardInfo;
}
