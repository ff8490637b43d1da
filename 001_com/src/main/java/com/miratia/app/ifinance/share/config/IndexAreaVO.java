/*
 * Serializable dynamic home-page column identified by areaId. It carries titles, an image, a
 * ForwardInfo target, a list of IndexMarket quotes and nested IndexAreaDetailVO items. The
 * AREAID_* constants are areaId strings for the quotes column, the radio and daily recommendation
 * column, and the followed-funds column.
 */
package com.miratia.app.ifinance.share.config;

import com.miratia.app.ifinance.share.common.ForwardInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 首页动态栏目
 */
public class IndexAreaVO implements Serializable{
	public static final String AREAID_QUOTATIONS ="new_market"; //行情数据
	public static final String AREAID_FM = "daily_market"; //电台和今日荐基
	public static final String AREAID_FOLLOW = "follow_market";//关注的基金

	public String areaId;
	public String title;//标题
	public String subTitle;//副标题
	public String picURL;
	/**
	 * indexMarketList and indexAreaDetailVOList are separate lists. A column may fill either, both
	 * or neither, so each list needs its own null check.
	 */
	public List<IndexMarket> indexMarketList;//行情
	public ForwardInfo forwardInfo;
	public List<IndexAreaDetailVO> indexAreaDetailVOList;

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubTitle() {
		return subTitle;
	}



	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public String getPicURL() {
		return picURL;
	}

	public void setPicURL(String picURL) {
		this.picURL = picURL;
	}

	public ForwardInfo getForwardInfo() {
		return forwardInfo;
	}



	public void setForwardInfo(ForwardInfo forwardInfo) {
		this.forwardInfo = forwardInfo;
	}

	public List<IndexMarket> getIndexMarketList() {
		return indexMarketList;
	}

	public void setIndexMarketList(List<IndexMarket> indexMarketList) {
		this.indexMarketList = indexMarketList;
	}

	public List<IndexAreaDetailVO> getIndexAreaDetailVOList() {
		return indexAreaDetailVOList;
	}

	public void setIndexAreaDetailVOList(List<IndexAreaDetailVO> indexAreaDetailVOList) {
		this.indexAreaDetailVOList = indexAreaDetailVOList;
	}
}
