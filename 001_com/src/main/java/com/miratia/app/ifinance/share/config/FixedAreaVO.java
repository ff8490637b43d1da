/*
 * Serializable fixed home-page column holding its id, titles, a show-more flag, an areaKey and the
 * list of FixedAreaDetailVO entries it displays. The FIXED_AREA_* constants are string keys for
 * the known columns. Nothing in the class ties them to a field, so callers choose whether areaId
 * or areaKey is compared with them.
 */
package com.miratia.app.ifinance.share.config;

import java.io.Serializable;
import java.util.List;

/**
 *
 *首页固定栏目VO
 */
public class FixedAreaVO implements Serializable{
	public static final String FIXED_AREA_NOVICE = "fixed_area_novice";//Banner页面
	public static final String FIXED_AREA_HIT_NEW = "fixed_area_hit_new";//爆款专区
	public static final String FIXED_AREA_TOP = "fixed_area_top";//头条
	public static final String FIXED_AREA_RECOMMEND = "fixed_area_recommend";//新基推荐
	public static final String FIXED_AREA_CN_AND_HK = "fixed_area_cn_and_hk";//内地和香港市场
	public static final String FIXED_AREA_BOND = "fixed_area_bond";//债券专区
	public static final String FIXED_AREA_MONEY_INC="fixed_area_money_inc";//活期理财
	public static final String FIXED_AREA_PARTIAL_BOND = "fixed_area_partial_bond";//投资助手

	public String areaId;
	public String title;//标题
	public String subTitle;//副标题
	/**
	 * Nullable Boolean, so unboxing an unset value throws.
	 */
	public Boolean showMore;//是否显示更多
	public String areaKey;
	/**
	 * The list may be null or empty. The getter returns the stored reference itself, so a caller
	 * that modifies it changes this column's content.
	 */
	public List<FixedAreaDetailVO> fixedAreaDetailVOList;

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

	public Boolean getShowMore() {
		return showMore;
	}

	public void setShowMore(Boolean showMore) {
		this.showMore = showMore;
	}

	public String getAreaKey() {
		return areaKey;
	}

	public void setAreaKey(String areaKey) {
		this.areaKey = areaKey;
	}

	public List<FixedAreaDetailVO> getFixedAreaDetailVOList() {
		return fixedAreaDetailVOList;
	}

	public void setFixedAreaDetailVOList(List<FixedAreaDetailVO> fixedAreaDetailVOList) {
		this.fixedAreaDetailVOList = fixedAreaDetailVOList;
	}
}
