/*
 * Carries a card's remaining use count and a share quantity. The accessors only read and write the
 * public fields, and needHoldVol is kept as text rather than as a number.
 */
package com.miratia.app.ifinance.share.lottery;

import java.io.Serializable;

public class CardUsageInfo implements Serializable {
    public Integer usingNum;
    public String needHoldVol;
    
    /*
        usingNum			可用次数 - Integer
        needHoldVol			满足我的红包购买业务可转份额数
    */
	public Integer getUsingNum() {
		return usingNum;
	}

	public void setUsingNum(Integer usingNum) {
		this.usingNum = usingNum;
	}

	public String getNeedHoldVol() {
		return needHoldVol;
	}

	public void setNeedHoldVol(String needHoldVol) {
		this.needHoldVol = needHoldVol;
	}
}
