/*
 * Holds a snapshot of one fund's valuation for display: its identity, the latest net value and
 * change with their date and time, the minimum purchase amount, status codes, history series and
 * whether the user has selected it. Every value except userSelected is an unparsed string. Each is
 * a public field with a matching getter and setter.
 */
package com.miratia.app.ifinance.share.fund;

import java.io.Serializable;

/**
 * 基金估值信息
 */
public class FundValuation implements Serializable{

	/**
	 * 基金代码
	 */
	public String fundCode;
	/**
	 * 基金名称
	 */
	public String fundName;
	
	/**
	 * 基金当前净值
	 */
	public String netValue;
	/**
	 * 基金涨跌幅度
	 */
	public String fundInc;
	/**
	 * 基金净值日期
	 */
	public String fundDate;
	/**
	 * 基金净值时间
	 */
	public String fundTime;
	
	/**
	 * 起购金额
	 */
	public String applyMinAmt;
	
	
	/**
	 * 当前基金相关的状态
	 * 1:认购
	 * 2:申购
	 * 3:赎回
	 * 4:暂停认购
	 * 5:暂停申购
	 * 6:恢复赎回
	 * 7:封闭期
	 * 8:定开状态
	 * </br>
	 * 当基金状态包括多个状态时,每个状态之间用","分隔
	 */
	public String fundStatus;
	
	/**净值走势的历史数据**/
	public String netValueHistory;
	
	/**涨跌幅走势的历史数据**/
	public String fundIncHistory;

	/**
	 * A primitive, so it reads false until set, unlike the string fields, which stay null.
	 */
	public boolean userSelected;
	
	public String getFundCode() {
		return fundCode;
	}
	public void setFundCode(String fundCode) {
		this.fundCode = fundCode;
	}
	public String getFundName() {
		return fundName;
	}
	public void setFundName(String fundName) {
		this.fundName = fundName;
	}
	public String getNetValue() {
		return netValue;
	}
	public void setNetValue(String netValue) {
		this.netValue = netValue;
	}
	public String getFundInc() {
		return fundInc;
	}
	public void setFundInc(String fundInc) {
		this.fundInc = fundInc;
	}
	public String getFundDate() {
		return fundDate;
	}
	public void setFundDate(String fundDate) {
		this.fundDate = fundDate;
	}
	public String getFundTime() {
		return fundTime;
	}
	public void setFundTime(String fundTime) {
		this.fundTime = fundTime;
	}
	public String getApplyMinAmt() {
		return applyMinAmt;
	}
	public void setApplyMinAmt(String applyMinAmt) {
		this.applyMinAmt = applyMinAmt;
	}
	/**
	 * fundStatus may hold several codes. For example, "2,3" splits on "," into "2" and "3",
	 * meaning purchase and redemption both apply. Compare each part, not the whole string, against
	 * a single code.
	 */
	public String getFundStatus() {
		return fundStatus;
	}
	public void setFundStatus(String fundStatus) {
		this.fundStatus = fundStatus;
	}
	public String getNetValueHistory() {
		return netValueHistory;
	}
	public void setNetValueHistory(String netValueHistory) {
		this.netValueHistory = netValueHistory;
	}
	public String getFundIncHistory() {
		return fundIncHistory;
	}
	public void setFundIncHistory(String fundIncHistory) {
		this.fundIncHistory = fundIncHistory;
	}

    public boolean isUserSelected() {
        return userSelected;
    }

    public void setUserSelected(boolean userSelected) {
        this.userSelected = userSelected;
    }
}
