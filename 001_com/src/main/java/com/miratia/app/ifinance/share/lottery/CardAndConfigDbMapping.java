/*
 * Flat record pairing a user's card entry with its configuration detail, sync state and balance
 * figures, all in public fields with no accessors or logic. Every field is a boxed or reference
 * type, so a value that was never set reads as null rather than zero or false.
 */
package com.miratia.app.ifinance.share.lottery;

import java.io.Serializable;
import java.util.Date;

public class CardAndConfigDbMapping implements Serializable {
	public Long userId;
	public String cardSerialNo;
	public String tradeNo;
	public String centerId;
	public Long cardConfigId;
	public String detailFundCode;
	public Date detailStartTime;
	public Date detailEndTime;
	public Double depositAmount;
	public Integer status;
	public Date receiveTime;
	public Date useTime;
	public Integer checkStatus;
	public Date finalTime;
	public String remark;
	public Date detailUpdateTime;
	public Date detailCreateTime;
	public String earnStart;
	public String earnEnd;
	public Integer detailId;
	public Date syncTime;
	public Integer syncStatus;
	public String mobileNo;
	public String idNo;
	public Double minUnbalance;
	public Double maxUnbalance;
	public Double nowMoney;
	public Double incomeMoney;
	public Double avaliableVol; //可用份额
	public Double finalMoney;
	public String earnUpdateDay;
}
