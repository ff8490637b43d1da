/*
 * Response payload for a target-based fund recommender. It carries two icon URLs, all recommended
 * funds keyed by String, an achievement-rate range with a default value, probability and data
 * source texts, and a map from rate to its fund list. Unlike its sibling responses, all fields are
 * private, so every value goes through its getter and setter.
 */
package com.miratia.app.ifinance.share.resp.invest;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.invest.TargetRecommend;
import com.miratia.app.ifinance.share.invest.TargetRecommendList;

import java.util.Map;

public class TargetRcommendResp extends Response {

	/**
	 * 全民极智目标推荐器图标
	 */
	private String formulaIconUrl;

	/**
	 * 全民极智目标推荐器提示词或者按钮图片
	 */
	private String txtIconUrl;

	/**
	 * 所有推荐的基金列表
	 */
	private Map<String, TargetRecommendList> allRecommendFunds;
	/**
	 * 达成可能性提示
	 */
	private String probabilityDesc;

	/**
	 * 默认显示的达成率
	 */
	private Integer rateDefault;

	/**
	 * 最小达成率，步长为1
	 */
	private Integer rateMin;

	/**
	 * 最大达成率，步长为1
	 */
	private Integer rateMax;

	/**
	 * 数据源描述
	 */
	private String dataSourceDesc;

	/**
	 * 不同达成率推荐的基金列表。每次只显示一种达成率的基金列表
	 */
	private Map<String, TargetRecommend> recommendMap;

	public String getFormulaIconUrl() {
		return formulaIconUrl;
	}

	public void setFormulaIconUrl(String formulaIconUrl) {
		this.formulaIconUrl = formulaIconUrl;
	}

	public String getTxtIconUrl() {
		return txtIconUrl;
	}

	public void setTxtIconUrl(String txtIconUrl) {
		this.txtIconUrl = txtIconUrl;
	}

	/**
	 * The map reference itself is returned, not a copy, so edits made through it change this
	 * response.
	 */
	public Map<String, TargetRecommendList> getAllRecommendFunds() {
		return allRecommendFunds;
	}

	public void setAllRecommendFunds(Map<String, TargetRecommendList> allRecommendFunds) {
		this.allRecommendFunds = allRecommendFunds;
	}

	public String getProbabilityDesc() {
		return probabilityDesc;
	}

	public void setProbabilityDesc(String probabilityDesc) {
		this.probabilityDesc = probabilityDesc;
	}

	public Integer getRateDefault() {
		return rateDefault;
	}

	public void setRateDefault(Integer rateDefault) {
		this.rateDefault = rateDefault;
	}

	/**
	 * The setter for this field is placed further down, after the rate range accessors.
	 */
	public String getDataSourceDesc() {
		return dataSourceDesc;
	}

	public Integer getRateMin() {
		return rateMin;
	}

	public void setRateMin(Integer rateMin) {
		this.rateMin = rateMin;
	}

	public Integer getRateMax() {
		return rateMax;
	}

	public void setRateMax(Integer rateMax) {
		this.rateMax = rateMax;
	}

	public void setDataSourceDesc(String dataSourceDesc) {
		this.dataSourceDesc = dataSourceDesc;
	}

	public Map<String, TargetRecommend> getRecommendMap() {
		return recommendMap;
	}

	public void setRecommendMap(Map<String, TargetRecommend> recommendMap) {
		this.recommendMap = recommendMap;
	}
}
