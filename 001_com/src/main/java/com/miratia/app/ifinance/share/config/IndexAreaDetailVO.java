/*
 * Serializable detail of a dynamic home-page column, holding texts, a button label, an image, a
 * navigation target and a list of IndexTurn notices. indexAreaDetailVOList holds more objects of
 * this same type, so details can nest into a tree of any depth. Each public field also has a
 * getter and setter that return or replace the stored reference.
 */
package com.miratia.app.ifinance.share.config;

import com.miratia.app.ifinance.share.common.ForwardInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 首页动态栏目细节
 */
public class IndexAreaDetailVO implements Serializable{
	public String title;//标题
	public String subTitle;//副标题
	public String descibe;//描述
	public String buttonText;//按钮文本
	public String picURL;//图片地址
	public ForwardInfo forwardInfo;//跳转
	public List<IndexTurn> indexTurnList;//布告
	/**
	 * Code that walks this list recursively must stop at null or empty lists. The class sets no
	 * depth limit, and a list that contains an ancestor would make such a walk loop forever.
	 */
	public List<IndexAreaDetailVO> indexAreaDetailVOList;

	public String getDescibe() {
		return descibe;
	}

	public void setDescibe(String descibe) {
		this.descibe = descibe;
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

	public ForwardInfo getForwardInfo() {
		return forwardInfo;
	}

	public void setForwardInfo(ForwardInfo forwardInfo) {
		this.forwardInfo = forwardInfo;
	}

	public String getButtonText() {
		return buttonText;
	}

	public void setButtonText(String buttonText) {
		this.buttonText = buttonText;
	}

	public List<IndexTurn> getIndexTurnList() {
		return indexTurnList;
	}

	public void setIndexTurnList(List<IndexTurn> indexTurnList) {
		this.indexTurnList = indexTurnList;
	}

	public List<IndexAreaDetailVO> getIndexAreaDetailVOList() {
		return indexAreaDetailVOList;
	}

	public void setIndexAreaDetailVOList(List<IndexAreaDetailVO> indexAreaDetailVOList) {
		this.indexAreaDetailVOList = indexAreaDetailVOList;
	}

	public String getPicURL() {
		return picURL;
	}

	public void setPicURL(String picURL) {
		this.picURL = picURL;
	}
}
