/*
 * Serializable detail item of an investment home-page column, holding texts, a change value with
 * its colour key, an image and a ForwardInfo target.
 */
package com.miratia.app.ifinance.share.config;

import com.miratia.app.ifinance.share.common.ForwardInfo;

import java.io.Serializable;

/**
 * 首页投资栏目细节
 */
public class InvestAreaDetailVO implements Serializable{
	public String title;//标题
	public String subTitle;//副标题
	public String increate;//涨跌值
	public String increateType;//涨跌类型 red = 红色，green = 绿色，gray = 灰色
	/**
	 * Nullable Integer, so unboxing an unset id throws a NullPointerException.
	 */
	public Integer detailId;//唯一标识
	public String picURL;//图片地址
	public ForwardInfo forwardInfo;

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

	/**
	 * getId returns detailId under a different name. There is no getDetailId and no setter, so
	 * detailId is written only through the public field.
	 */
	public Integer getId() {
		return detailId;
	}


}
