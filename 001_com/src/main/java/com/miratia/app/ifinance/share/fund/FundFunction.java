/*
 * Serializable record for one fund function entry: id, display text, icon, per-platform class
 * names, sort order, link and opening mode. It has public fields only, no accessors, and every
 * field is null until set.
 */
package com.miratia.app.ifinance.share.fund;

import java.io.Serializable;

/**
 * 基金功能列表
 */
public class FundFunction implements Serializable{
	public Integer functionId;
	public String functionDescription;
	public String iosClassName;
	public String androidClassName;
	public String icon;
	public Integer isShow;
	public String paramers;
	public String bundleId;
	public String title;
	public Integer sortNo;
	public Integer nativeId;
	public String url;
	public Integer forwardType;   // 1:iframe,2:新窗口,3:原窗口打开的自定义浏览器内打开
	public Integer topicIsSecret;  //是否加密 1 加密 ，否则为非加密
}
