/*
 * Serializable middle-section entry with a left label, icon, two right-hand lines and a
 * ForwardInfo, used by MiddleNew and InvestArea.
 */
package com.miratia.app.ifinance.share.homepage.v270;

import com.miratia.app.ifinance.share.common.ForwardInfo;

import java.io.Serializable;

public class MiddleItem implements Serializable {
	public String leftTxt;
	
	public String iconUrl;
	
	public String rightTopTxt;
	
	public String rightDownTxt;
	
	public ForwardInfo forwordInfo;
	
	public Integer midType;
	
}
