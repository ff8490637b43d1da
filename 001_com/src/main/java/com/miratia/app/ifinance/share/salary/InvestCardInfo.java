/*
 * Describes one investment card: id, status, use record, expiry and rule text, minimum amount,
 * period and display strings. Status is an Integer meant to match the two constants here, 2 while
 * the card is being issued and 5 once used up. Each entry of useRecord is an InvestCardUseStep
 * holding one investment row.
 */
package com.miratia.app.ifinance.share.salary;

import java.io.Serializable;
import java.util.List;

/**
 * Boxed Long, Integer and Double fields start as null, so a card built without setters has no id,
 * status, amount or period.
 */
public class InvestCardInfo implements Serializable {
	/** 卡片状态 已用完 */
	public static final int CARDSTATUS_FINISHED = 5;
	/** 卡片状态 发放中 */
	public static final int CARDSTATUS_USING = 2;
	/** 卡片ID */
	public Long cardId;
	/** 卡片状态 2发放中，5已用完* */
	public Integer cardStatus;
	/*** 投资记录 */
	public List<InvestCardUseStep> useRecord;
	/** 卡券有效期 */
	public String expireTime;
	/**
	 * 执行规则
	 */
	public String useRule;

	// 定投金额
	public Double minInvestAmount;
	// 定投期限
	public Integer investPeriod;
	// 展示文案
	public String investTxt;
	//获得的卡券金额text
	public String cashText;
	
	//底部滚动文本
	public String applyMarqueeTxt;

	public Long getCardId() {
		return cardId;
	}

	/**
	 * Returns the boxed status; comparing it with == against CARDSTATUS_USING unboxes it, which
	 * throws NullPointerException when the status was never set.
	 */
	public Integer getCardStatus() {
		return cardStatus;
	}

	public List<InvestCardUseStep> getUseRecord() {
		return useRecord;
	}

	public String getExpireTime() {
		return expireTime;
	}

	public String getUseRule() {
		return useRule;
	}

	public void setCardId(Long cardId) {
		this.cardId = cardId;
	}

	public void setCardStatus(Integer cardStatus) {
		this.cardStatus = cardStatus;
	}

	public void setUseRecord(List<InvestCardUseStep> useRecord) {
		this.useRecord = useRecord;
	}

	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}

	public void setUseRule(String useRule) {
		this.useRule = useRule;
	}

	/**
	 * A Double, unlike the String amounts in the other plan classes, so a caller formats it before
	 * display and must allow for null.
	 */
	public Double getMinInvestAmount() {
		return minInvestAmount;
	}

	public void setMinInvestAmount(Double minInvestAmount) {
		this.minInvestAmount = minInvestAmount;
	}

	/**
	 * Boxed Integer, so an unset period is null rather than 0.
	 */
	public Integer getInvestPeriod() {
		return investPeriod;
	}

	public void setInvestPeriod(Integer investPeriod) {
		this.investPeriod = investPeriod;
	}

	public String getInvestTxt() {
		return investTxt;
	}

	public void setInvestTxt(String investTxt) {
		this.investTxt = investTxt;
	}

	public String getCashText() {
		return cashText;
	}

	public void setCashText(String cashText) {
		this.cashText = cashText;
	}

	public String getApplyMarqueeTxt() {
		return applyMarqueeTxt;
	}

	public void setApplyMarqueeTxt(String applyMarqueeTxt) {
		this.applyMarqueeTxt = applyMarqueeTxt;
	}

}
