package com.miratia.app.ifinance.share.lottery;

import java.io.Serializable;

public class ToastItem implements Serializable {

	/**
	 * toast公共属性项实体
	 * 
	 * @param message1 信息 message
	 * @param ico	图标 image
	 * @param message2  信息 message
	 */
	public String ico;
	/**
	 * This is a plain holder, so ico, message1 or message2 may be null.
	 */
	public String message1;
	public String message2;	
}
