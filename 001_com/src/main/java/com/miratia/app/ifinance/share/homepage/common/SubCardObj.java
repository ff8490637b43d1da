/*
 * Serializable entry inside a CardObj, laid out as up to three left and three right text slots
 * plus an optional icon, opened through its ForwardInfo.
 */
package com.miratia.app.ifinance.share.homepage.common;

import com.miratia.app.ifinance.share.common.ForwardInfo;

import java.io.Serializable;

public class SubCardObj implements Serializable{
	public static final int TYPE_BANNER = 0;
	
	public static final int TYPE_TEXT = 1;
	
	public static final int TYPE_BANNER_IMAGE = 10;
	
	public static final int TYPE_BOTTOM_BTN_LOGIN = 11;
	
	public static final int TYPE_BOTTOM_BTN_EXPERIENCE = 12;
	
	public static final int TYPE_BOTTOM_BTN_RECOMMEND = 13;
	
	public String iconUrl;
	
	public String left1Txt;
	
	public String left2Txt;
	
	public String left3Txt;
	/**
	 * 底部预留一个文字，在左上
	 */
	public String right1Txt;
	
	public String right2Txt;
	
	public String right3Txt;
	
	public ForwardInfo forwardInfo;
	
	public Integer subCardId;
	
	/**
	 * Boxed type code taken from the TYPE_* constants above, which fall in two groups, 0 to 1 and
	 * 10 to 13.
	 */
	public Integer subCardType;
	/**
	 * 是否显示图标
	 */
	public Boolean showIcon;

}
