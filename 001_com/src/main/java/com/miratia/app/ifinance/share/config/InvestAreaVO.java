/*
 * Serializable investment home-page column with an id, a name, an image, a show-more flag and its
 * InvestAreaDetailVO list. The AREAID_* constants are string ids for the known columns.
 */
package com.miratia.app.ifinance.share.config;

import java.io.Serializable;
import java.util.List;

/**
 * 首页投资栏目
 */
public class InvestAreaVO implements Serializable{
 	public static final String AREAID_HEADER = "fixed_zone_top";//头部的banner图片和标题
	public static final String AREAID_STRATEGY = "fixed_strategy_all";//起飞投资策略
	public static final String AREAID_BANNER = "fixed_zone_recommend";//banner滚动图片
	public static final String AREAID_SELECTED = "fix_zone_choice";//专区精选
	public static final String AREAID_NEWUSER = "fixed_zone_new_user";//新人专属
	public static final String SHOW_MORE = "1";
	public String areaId;
	public String areaName; //标题
	public String picURL;// 图片地址
	/**
	 * isShowMore is text, not a Boolean. Compare it with SHOW_MORE using equals called on the
	 * constant, so that a null flag yields false instead of an exception.
	 */
	public String isShowMore;//是否展示更多按钮
	/**
	 * The getter hands back the stored list itself, not a copy.
	 */
	public List<InvestAreaDetailVO> investAreaDetailVOList;

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getPicURL() {
		return picURL;
	}

	public void setPicURL(String picURL) {
		this.picURL = picURL;
	}

	public String getIsShowMore() {
		return isShowMore;
	}

	public void setIsShowMore(String isShowMore) {
		this.isShowMore = isShowMore;
	}

	public List<InvestAreaDetailVO> getInvestAreaDetailVOList() {
		return investAreaDetailVOList;
	}

	public void setInvestAreaDetailVOList(List<InvestAreaDetailVO> investAreaDetailVOList) {
		this.investAreaDetailVOList = investAreaDetailVOList;
	}



}
