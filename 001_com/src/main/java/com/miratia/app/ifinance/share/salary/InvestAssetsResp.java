/*
 * Holds the salary plan earnings reply: update date, day and accumulated return, position value,
 * per-unit assets and frozen volume. Every value is a String, so numbers reach callers already
 * formatted and must be parsed before any arithmetic.
 */
package com.miratia.app.ifinance.share.salary;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

/**
 * 薪计划收益列表返回对象
 */
public class InvestAssetsResp extends Response implements Serializable {
	/**
	 * 更新日期
	 */
	public String returnDate;

	/**
	 * 当日收益
	 */
	public String dayReturn;
	/**
	 * 累计收益
	 */
	public String positionReturn;
	/***
	 * 资产
	 */
	public String positionValue;
	/**
	 * 每份资产份额
	 */
	public String perAssets;
	/**
	 * 份额（冻结份额）
	 */
	public String frozenvol;

	/**
	 * Each field is also public, so these accessors and direct field access read and write the
	 * same value; any field not set stays null.
	 */
	public String getReturnDate() {
		return returnDate;
	}

	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}

	public String getDayReturn() {
		return dayReturn;
	}

	public void setDayReturn(String dayReturn) {
		this.dayReturn = dayReturn;
	}

	public String getPositionReturn() {
		return positionReturn;
	}

	public void setPositionReturn(String positionReturn) {
		this.positionReturn = positionReturn;
	}

	public String getPositionValue() {
		return positionValue;
	}

	public void setPositionValue(String positionValue) {
		this.positionValue = positionValue;
	}

	public String getPerAssets() {
		return perAssets;
	}

	public void setPerAssets(String perAssets) {
		this.perAssets = perAssets;
	}

	public String getFrozenvol() {
		return frozenvol;
	}

	/**
	 * Replaces the frozen volume text as given, with no parsing or check, so an empty or
	 * non-numeric string is stored unchanged.
	 */
	public void setFrozenvol(String frozenvol) {
		this.frozenvol = frozenvol;
	}

}
