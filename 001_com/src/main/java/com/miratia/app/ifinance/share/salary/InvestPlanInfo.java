/*
 * Gathers the fields of a regular investment submit request. These cover fund and product codes,
 * first and continuing amounts, mode, periods, cycle and protocol timing. They also cover bank and
 * account data, the plan number, confirmation flags, a card id and the protocol list. Amounts,
 * codes and flags are all Strings, so numbers arrive already formatted, and only cardId is boxed.
 * The action field takes one of the five one-letter constants A, M, R, P or C. Most fields pair
 * with a getter and setter that read or replace the public field directly.
 */
package com.miratia.app.ifinance.share.salary;

import com.miratia.app.ifinance.share.config.ProtocolMap;

import java.io.Serializable;
import java.util.List;

/**
 * 定期投资－购买提交 对象
 */
public class InvestPlanInfo implements Serializable {
	/** 3145_discount_v2.0 */
	public String businessKind;
	/** 1 */
	public String channelId;
	/** 200040 */
	public String fundCode;// "200040",
	/** 500 */
	public String firstInvestAmount;// 首笔金额 "500.00",
	/** 50 */
	public String continueInvestAmount;// "50.00",
	/** 3 – 项目开始后第二个月 */
	public String investMode;// 定投模式 ,
	/** 1 */
	public String investPeriods;// 定投期数，
	/** 2 */
	public String investPeriodsValue;// 定投期数值
	/** 1 */
	public String investCycleValue;// 定投周期
	/** 1 协议递交时间，0为当前时间，1为下一个交易日，2为下下一个交易日 */
	public String protocolTime;
	/** N */
	public String savePlanFlag;// 是否保存计划 ,
	/**
	 * Public String set through setR5InfoReveal; among the accessors here it has only that setter.
	 */
	public String r5InfoReveal;
	/** 001 */
	public String bankId;// 银行Id
	/**
	 * Free-form String with no format check here; bankId, transactionAccountId and accountNo are
	 * stored independently, so nothing keeps them consistent with each other.
	 */
	public String transactionAccountId;
	/**
	 * Held as a String, so leading zeros in an account number are kept.
	 */
	public String accountNo;
	/** BUY */
	public String paycenterId;
	/** 薪计划购买 */
	public String buyPlanName;
	/** 028335 */
	public String productCode;
	/**
	 * Matches InvestPlanResp.buyPlanNo in name and String type, so the plan number from a reply
	 * fits this field without conversion.
	 */
	public String buyPlanNo;
	/**
	 * Stored as given; no accessor here derives or validates it.
	 */
	public String bankSerialNo;
	/**
	 * Free String with no constants defined in this class, unlike action.
	 */
	public String status;
	/**
	 * Same name and type as nextInvestDate on InvestPlanResp and InvestDateResp, so a date from
	 * those replies fits this field unchanged.
	 */
	public String nextInvestDate;
	/** while update, must provider it */
	public String action;
	/**
	 * A 新建
	 */
	public static final String ACTION_NEW = "A";
	/***
	 * M 修改
	 */
	public static final String ACTION_MODIFY = "M";

	/***
	 * R 恢复薪计划
	 */
	public static final String ACTION_RESUME = "R";
	/***
	 * P 挂起暂停
	 */
	public static final String ACTION_PAUSE = "P";
	/***
	 * C 取消
	 */
	public static final String ACTION_CANCLE = "C";

	/**
	 * Y 确认基金风险告知书 N 未确认
	 */
	public String fConfirm;
	/**
	 * Y 确认薪基金协议 N 未确认
	 */
	public String sConfirm;
	/**
	 * Public String read and written through getOpenOkb and setOpenOkb; null until set.
	 */
	public String openOkb;

	/**
	 * 薪卡券
	 */
	public Long cardId;

	/**
	 * Kept as a String like InvestPlanResp.targetProfitRate, so a value moves between the two
	 * without conversion.
	 */
	public String targetProfitRate;

	// 协议
	public List<ProtocolMap> protocols;

	/**
	 * Accessed through gettConfirm and settConfirm, whose lowercase t after get and set keeps the
	 * field name as it stands.
	 */
	public String tConfirm;
	/**
	 * Read and replaced through gettPasswd and settPasswd, which copy the reference with no
	 * transformation.
	 */
	public String tPasswd;

	public String getBusinessKind() {
		return businessKind;
	}

	public void setBusinessKind(String businessKind) {
		this.businessKind = businessKind;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getFundCode() {
		return fundCode;
	}

	public void setFundCode(String fundCode) {
		this.fundCode = fundCode;
	}

	public String getFirstInvestAmount() {
		return firstInvestAmount;
	}

	public void setFirstInvestAmount(String firstInvestAmount) {
		this.firstInvestAmount = firstInvestAmount;
	}

	public String getInvestMode() {
		return investMode;
	}

	public void setInvestMode(String investMode) {
		this.investMode = investMode;
	}

	public String getContinueInvestAmount() {
		return continueInvestAmount;
	}

	public void setContinueInvestAmount(String continueInvestAmount) {
		this.continueInvestAmount = continueInvestAmount;
	}

	public String getInvestPeriods() {
		return investPeriods;
	}

	public void setInvestPeriods(String investPeriods) {
		this.investPeriods = investPeriods;
	}

	public String getInvestPeriodsValue() {
		return investPeriodsValue;
	}

	public void setInvestPeriodsValue(String investPeriodsValue) {
		this.investPeriodsValue = investPeriodsValue;
	}

	public String getInvestCycleValue() {
		return investCycleValue;
	}

	public void setInvestCycleValue(String investCycleValue) {
		this.investCycleValue = investCycleValue;
	}

	public String getSavePlanFlag() {
		return savePlanFlag;
	}

	public void setSavePlanFlag(String savePlanFlag) {
		this.savePlanFlag = savePlanFlag;
	}

	public String gettPasswd() {
		return tPasswd;
	}

	public void settPasswd(String tPasswd) {
		this.tPasswd = tPasswd;
	}

	public String getBuyPlanNo() {
		return buyPlanNo;
	}

	public void setBuyPlanNo(String buyPlanNo) {
		this.buyPlanNo = buyPlanNo;
	}

	/**
	 * Returns the raw action letter; compare it with ACTION_NEW and the other constants using
	 * equals, since == on Strings tests identity and can fail for equal text.
	 */
	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getNextInvestDate() {
		return nextInvestDate;
	}

	public void setNextInvestDate(String nextInvestDate) {
		this.nextInvestDate = nextInvestDate;
	}

	public String getBankSerialNo() {
		return bankSerialNo;
	}

	public void setBankSerialNo(String bankSerialNo) {
		this.bankSerialNo = bankSerialNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getPaycenterId() {
		return paycenterId;
	}

	public void setPaycenterId(String paycenterId) {
		this.paycenterId = paycenterId;
	}

	public String getBuyPlanName() {
		return buyPlanName;
	}

	public void setBuyPlanName(String buyPlanName) {
		this.buyPlanName = buyPlanName;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getTransactionAccountId() {
		return transactionAccountId;
	}

	public void setTransactionAccountId(String transactionAccountId) {
		this.transactionAccountId = transactionAccountId;
	}

	public String getTargetProfitRate() {
		return targetProfitRate;
	}

	public void setTargetProfitRate(String targetProfitRate) {
		this.targetProfitRate = targetProfitRate;
	}

	/**
	 * Takes the Y or N flag; the accessors here only set it, so reads use the public field.
	 */
	public void setfConfirm(String fConfirm) {
		this.fConfirm = fConfirm;
	}

	public void setsConfirm(String sConfirm) {
		this.sConfirm = sConfirm;
	}

	public void setR5InfoReveal(String r5InfoReveal) {
		this.r5InfoReveal = r5InfoReveal;
	}

	public String getOpenOkb() {
		return openOkb;
	}

	public void setOpenOkb(String openOkb) {
		this.openOkb = openOkb;
	}

	/**
	 * Returns the stored list itself, so changes made through it change this object's protocols.
	 */
	public List<ProtocolMap> getProtocols() {
		return protocols;
	}

	public void setProtocols(List<ProtocolMap> protocols) {
		this.protocols = protocols;
	}

	public String getProtocolTime() {
		return protocolTime;
	}

	public void setProtocolTime(String protocolTime) {
		this.protocolTime = protocolTime;
	}

	public String gettConfirm() {
		return tConfirm;
	}

	public void settConfirm(String tConfirm) {
		this.tConfirm = tConfirm;
	}

}
