/*
 * Serializable detail item for one fixed home-page column entry. It holds the texts, a change
 * value with its colour key, an image address, a ForwardInfo for navigation and a showData flag.
 * Each field is public and also has a matching getter and setter, so both access styles reach the
 * same state.
 */
package com.miratia.app.ifinance.share.config;

import com.miratia.app.ifinance.share.common.ForwardInfo;

import java.io.Serializable;

/**
 * 首页固定栏目细节
 */
public class FixedAreaDetailVO implements Serializable{
	public String title;//Banner标题
	public String subTitle;//Banner子标题
	/**
	 * increate is display text, not a number, so it is shown as given and never calculated here.
	 */
	public String increate;//Banner涨跌值
	public String increateType;//Banner涨跌显示 red = 红色，green = 绿色，gray = 灰色
    public Integer detailId;//唯一标识
	public String picURL;//图片地址
	public ForwardInfo forwardInfo;
	/**
	 * showData is a nullable Boolean, so unboxing it in a condition throws a NullPointerException
	 * when it is unset.
	 */
	public Boolean showData;//显示数字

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

	public Integer getDetailId() {
		return detailId;
	}

	public void setDetailId(Integer detailId) {
		this.detailId = detailId;
	}

	public Boolean getShowData() {
		return showData;
	}

	public void setShowData(Boolean showData) {
		this.showData = showData;
	}
}
