/*
 * Serializable header icon entry: label, icon URL, ForwardInfo target, and a position code counted
 * from the left.
 */
package com.miratia.app.ifinance.share.homepage.v270;

import com.miratia.app.ifinance.share.common.ForwardInfo;

import java.io.Serializable;

public class HeaderItem implements Serializable {
	
	public String txt;
	
	public String iconUrl;
	
	public ForwardInfo forwordInfo;
	/**
	 * 1 2 3 4  从左到右
	 */
	public Integer itemType;
}
