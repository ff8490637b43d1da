/*
 * Serializable home-page block: a type code picks the block kind, left and right titles with their
 * colours head it, and an element list plus an external link and its title fill it. All fields are
 * private and are set and read only through the paired getters and setters.
 */
package com.miratia.app.ifinance.share.mobilepage;

import java.io.Serializable;
import java.util.List;

/**
 * 首页分块
 */
public class HomePageItem implements Serializable
{
	//首页内容块类型：0 公告等提示类，1 热门基金等运营类，2 理财海报等宣传类，3 头条基金等展示类，6定投基金等交易类
	public static final int ITEM_TYPE_NOTICE = 0;
	public static final int ITEM_TYPE_HOMEFUND = 1;
	public static final int ITEM_TYPE_POSTER = 2;
	public static final int ITEM_TYPE_COMMON = 3;
	/**
	 * No constant exists for type codes 4 or 5, so the ITEM_TYPE values jump from 3 to 6.
	 */
	public static final int ITEM_TYPE_DIRECTEDINVEST = 6;
	/**
	 * 首页内容块ID
	 */
	private Integer itemId;
	/**
	 * 首页内容块类型：0 公告等提示类，1 热门基金等运营类，2 理财海报等宣传类，3 头条基金等展示类，6定投基金等交易类
	 */
	private Integer itemType;
	/**
	 * 左边标题
	 */
	private String leftTitle;
	/**
	 * 右边标题
	 */
	private String rightTitle;
	/**
	 * 左边标题颜色
	 */
	private String leftTitleColor;
	/**
	 * 右边标题颜色
	 */
	private String rightTitleColor;
	/**
	 * 元素列表
	 */
	private List<HomePageItemElement> elements;
	/**
	 * 外链
	 */
	private String targetUrl;
	/**
	 * 外链-多处标题
	 */
	private String outerLinkTitle;

	public Integer getItemId() {
		return itemId;
	}
	public void setItemId(Integer itemId) {
		this.itemId = itemId;
	}
	/**
	 * Returns the raw Integer, which stays null until setItemType is called; unboxing it for an
	 * int comparison against the ITEM_TYPE constants would then throw.
	 */
	public Integer getItemType() {
		return itemType;
	}
	public void setItemType(Integer itemType) {
		this.itemType = itemType;
	}
	public String getLeftTitle() {
		return leftTitle;
	}
	public void setLeftTitle(String leftTitle) {
		this.leftTitle = leftTitle;
	}
	public String getRightTitle() {
		return rightTitle;
	}
	public void setRightTitle(String rightTitle) {
		this.rightTitle = rightTitle;
	}
	public String getLeftTitleColor() {
		return leftTitleColor;
	}
	public void setLeftTitleColor(String leftTitleColor) {
		this.leftTitleColor = leftTitleColor;
	}
	public String getRightTitleColor() {
		return rightTitleColor;
	}
	public void setRightTitleColor(String rightTitleColor) {
		this.rightTitleColor = rightTitleColor;
	}
	/**
	 * Returns the stored list itself, so changes made through it change this item's elements.
	 */
	public List<HomePageItemElement> getElements() {
		return elements;
	}
	public void setElements(List<HomePageItemElement> elements) {
		this.elements = elements;
	}
	public String getTargetUrl()
	{
		return targetUrl;
	}
	public void setTargetUrl(String targetUrl)
	{
		this.targetUrl = targetUrl;
	}
	public String getOuterLinkTitle()
	{
		return outerLinkTitle;
	}
	public void setOuterLinkTitle(String outerLinkTitle)
	{
		this.outerLinkTitle = outerLinkTitle;
	}
}
