/*
 * Serializable home-page sub-account row: name, icon, product text, operation copy, position
 * value, an operation-permission code, an account-status code and a fund code. Fields are public
 * and also have getters and setters, so both routes read and write the same values.
 */
package com.miratia.app.ifinance.share.mobilepage;

import java.io.Serializable;

/**
 * 首页子账户项
 */
public class SubAccountItem implements Serializable
{
	/**
	 * 子账户名称
	 */
	public String subAccountName;
	/**
	 * 子账户图标
	 */
	public String accountIcon;
	/**
	 * 产品描述
	 */
	public String productDesc;
	/**
	 * 运营文案
	 */
	public String operationWords;
	/**
	 * 基金市值
	 */
	public String positionValue;
	/**
	 * 产品操作权限 0无权限，1买入(不开放子账户内走买入操作)，2卖出，3定时定额，4基金转换
	 */
	public Integer operationOpenFlag;
	/**
	 * 账户状态： 1 正常，0 冻结
	 */
	public Integer accountStatus;
	/**
	 * 基金代码
	 */
	public String fundCode;

	public String getSubAccountName()
	{
		return subAccountName;
	}
	public void setSubAccountName(String subAccountName)
	{
		this.subAccountName = subAccountName;
	}
	public String getAccountIcon()
	{
		return accountIcon;
	}
	public void setAccountIcon(String accountIcon)
	{
		this.accountIcon = accountIcon;
	}
	public String getProductDesc()
	{
		return productDesc;
	}
	public void setProductDesc(String productDesc)
	{
		this.productDesc = productDesc;
	}
	public String getOperationWords()
	{
		return operationWords;
	}
	public void setOperationWords(String operationWords)
	{
		this.operationWords = operationWords;
	}
	/**
	 * positionValue is kept as a String, so this class does no number formatting or arithmetic on
	 * it.
	 */
	public String getPositionValue()
	{
		return positionValue;
	}
	public void setPositionValue(String positionValue)
	{
		this.positionValue = positionValue;
	}
	/**
	 * The setter stores any Integer unchecked, including null or values outside the documented 0
	 * to 4.
	 */
	public Integer getOperationOpenFlag()
	{
		return operationOpenFlag;
	}
	public void setOperationOpenFlag(Integer operationOpenFlag)
	{
		this.operationOpenFlag = operationOpenFlag;
	}
	/**
	 * Also unchecked: any Integer, not only 1 or 0, is stored.
	 */
	public Integer getAccountStatus()
	{
		return accountStatus;
	}
	public void setAccountStatus(Integer accountStatus)
	{
		this.accountStatus = accountStatus;
	}
	public String getFundCode()
	{
		return fundCode;
	}
	public void setFundCode(String fundCode)
	{
		this.fundCode = fundCode;
	}
}
