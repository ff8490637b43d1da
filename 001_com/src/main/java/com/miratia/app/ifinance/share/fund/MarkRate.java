/*
 * Holds one fee-discount rule for a fund or portfolio: the channel, bank and business it covers,
 * the amount range, the rates before and after discount, the bank and fund-company rates, its
 * validity period and a wallet-account flag. All of these are strings. The two constants give the
 * businessCode strings for purchase and regular investment.
 */
package com.miratia.app.ifinance.share.fund;

import java.io.Serializable;
import java.util.List;

/**
 * 费率优惠标签信息
 */
public class MarkRate implements Serializable{

	/**
	 * 渠道ID,参考{@link ChannelInfo}
	 */
	public String channelId;
	/**
	 * 基金代码
	 */
	public String fundCode;
	/**
	 * 组合代码
	 */
	public String portfolioCode;
	/**
	 * 申购/定投标记
	 * 购买 "22"
	 * 定投 "39"
	 */
	public static final String BUSINESSCODE_BUY = "22";
	/**
	 * These are strings so they compare directly with businessCode. For example,
	 * MarkRate.BUSINESSCODE_INVEST.equals(rate.businessCode) tells a regular-investment rule from
	 * a purchase rule.
	 */
	public static final String BUSINESSCODE_INVEST = "39";
	/**
	 * May be null when unset, so call equals on a constant rather than on this field to avoid a
	 * NullPointerException.
	 */
	public String businessCode;
	/**
	 * 申购/定投上限
	 */
	public String amountUpper;
	/**
	 * 申购/定投下线
	 */
	public String amountLower;
	/**
	 * 申购优惠前费率
	 */
	public String sharetype;
	/**
	 * 申购优惠后费率
	 */
	public String discount;
	/**
	 * 银行费率
	 */
	public String bankRate;
	/**
	 * TA费率(基金公司费率)
	 */
	public String taRate;
	/**
	 * 银行ID,参考相关postBank传入参数定义
	 */
	public String bankId;
	/**
	 * 当前有效期
	 */
	public String datetime;
	/**
	 * 是否为钱包支付账户ID  1：钱包 0：非钱包
	 */
	public String isWalletPaymentAccount;

	/**多个优惠标识**/
	public List<String> fundCodes;

	/**
	 * A primitive long, so an unset id reads 0 rather than null. It is the only private field and
	 * can be reached only through its getter and setter.
	 */
	private long markRateId;

	public long getMarkRateId() {
		return markRateId;
	}

	public void setMarkRateId(long markRateId) {
		this.markRateId = markRateId;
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
	public String getPortfolioCode() {
		return portfolioCode;
	}
	public void setPortfolioCode(String portfolioCode) {
		this.portfolioCode = portfolioCode;
	}
	public String getBusinessCode() {
		return businessCode;
	}
	public void setBusinessCode(String businessCode) {
		this.businessCode = businessCode;
	}
	public String getAmountUpper() {
		return amountUpper;
	}
	public void setAmountUpper(String amountUpper) {
		this.amountUpper = amountUpper;
	}
	public String getAmountLower() {
		return amountLower;
	}
	public void setAmountLower(String amountLower) {
		this.amountLower = amountLower;
	}
	public String getSharetype() {
		return sharetype;
	}
	public void setSharetype(String sharetype) {
		this.sharetype = sharetype;
	}
	public String getDiscount() {
		return discount;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public String getBankRate() {
		return bankRate;
	}
	public void setBankRate(String bankRate) {
		this.bankRate = bankRate;
	}
	public String getTaRate() {
		return taRate;
	}
	public void setTaRate(String taRate) {
		this.taRate = taRate;
	}

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public String getIsWalletPaymentAccount() {
		return isWalletPaymentAccount;
	}

	public void setIsWalletPaymentAccount(String isWalletPaymentAccount) {
		this.isWalletPaymentAccount = isWalletPaymentAccount;
	}

	/**
	 * Lists several fund codes sharing this discount, beside the single fundCode field. The setter
	 * stores the caller's list reference and the getter returns that same list, so changes on
	 * either side are shared.
	 */
	public List<String> getFundCodes() {
		return fundCodes;
	}

	public void setFundCodes(List<String> fundCodes) {
		this.fundCodes = fundCodes;
	}

}
