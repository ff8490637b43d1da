/*
 * Holds one homepage product recommendation, extending FundHomepageSubResult with a fund or
 * portfolio code, a change figure and its type, labels, manager info, three tag slots, countdown
 * and progress values, and an icon. Every value is a public field, and most also have a getter and
 * setter over the same field.
 */
package com.miratia.app.ifinance.share.fund;

import java.io.Serializable;
import java.util.List;

/**
 * 首页产品推荐
 */
public class FundRecommend extends FundHomepageSubResult implements Serializable{
	
	/**
	 * 基金代码
	 */
	public String fundCode;
	/**
	 * 组合ID
	 */
	public String portfolioCode;
	/**
	 * 涨跌幅
	 */
	public String increate;
	/**
	 * 涨跌幅类型(1:万份收益,涨跌幅 2:每日涨跌幅,3:每周涨跌幅,4:每月涨跌幅)
	 */
	public String increateType;
	/**
	 * 基金标签列表
	 */
	public List<String> labels;
	/**
	 * 基金经理信息
	 */
	public FundManagerInfo fundManagerInfo;
	/**
	 * 基金标签1
	 */
	public String fundTag1;
	/**
	 * 基金标签2
	 */
	public String fundTag2;
	/**
	 * 基金标签3
	 */
	public String fundTag3;
	/**
	 * 剩余时间 单位 ":"
	 */
	public String daysRemaining;

	/**
	 * 进度条比例
	 */
	public String progressBarRatio;
	/**
	 * 产品logo图片
	 */
	public String iconUrl;
	/**
	 * 是否显示logo
	 */
	public Boolean showIcon;

	/**
	 * 埋点ID
	 */
	public String buriedPointId;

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

	/**
	 * Read increate only together with increateType. For example, type "2" makes it a daily
	 * change, while type "1" makes it a per-ten-thousand-share income figure, so check the type
	 * before labelling the number.
	 */
	public String getIncreate() {
		return increate;
	}

	public void setIncreate(String increate) {
		this.increate = increate;
	}

	public String getIncreateType() {
		return increateType;
	}

	public void setIncreateType(String increateType) {
		this.increateType = increateType;
	}

	public List<String> getLabels() {
		return labels;
	}

	public void setLabels(List<String> labels) {
		this.labels = labels;
	}

	public FundManagerInfo getFundManagerInfo() {
		return fundManagerInfo;
	}

	public void setFundManagerInfo(FundManagerInfo fundManagerInfo) {
		this.fundManagerInfo = fundManagerInfo;
	}

	public String getFundTag1() {
		return fundTag1;
	}

	public void setFundTag1(String fundTag1) {
		this.fundTag1 = fundTag1;
	}

	public String getFundTag2() {
		return fundTag2;
	}

	public void setFundTag2(String fundTag2) {
		this.fundTag2 = fundTag2;
	}

	public String getFundTag3() {
		return fundTag3;
	}

	public void setFundTag3(String fundTag3) {
		this.fundTag3 = fundTag3;
	}

	public String getDaysRemaining() {
		return daysRemaining;
	}

	public void setDaysRemaining(String daysRemaining) {
		this.daysRemaining = daysRemaining;
	}

	public String getProgressBarRatio() {
		return progressBarRatio;
	}

	public void setProgressBarRatio(String progressBarRatio) {
		this.progressBarRatio = progressBarRatio;
	}

	/**
	 * iconUrl and showIcon have no getter or setter, unlike the fields around them, so code must
	 * reach them through the public fields. showIcon is a Boolean and stays null when unset,
	 * rather than false.
	 */
	public String getBuriedPointId() {
		return buriedPointId;
	}

	public void setBuriedPointId(String buriedPointId) {
		this.buriedPointId = buriedPointId;
	}
}
