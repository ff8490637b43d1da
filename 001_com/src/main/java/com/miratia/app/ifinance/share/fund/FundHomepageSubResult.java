/*
 * Fund-homepage item that adds an icon URL, a banner id, forward info and a bubble icon to
 * FundHomepageCommonResult. All are public fields with plain accessors, except bannerId, which has
 * a getter only and is set through the field itself.
 */
package com.miratia.app.ifinance.share.fund;

import com.miratia.app.ifinance.share.common.ForwardInfo;

import java.io.Serializable;

public class FundHomepageSubResult extends FundHomepageCommonResult implements Serializable {
    public String iconURL;
    public String bannerId;
    /**
	 * 1 url 2module 3fundcode 4.portfolioCode；
	 */
	public ForwardInfo forwardInfo;
	//运营气泡图标（仅用于主页使用）
	public String bubbleIcon;

	public String getIconURL() {
		return iconURL;
	}

	public void setIconURL(String iconURL) {
		this.iconURL = iconURL;
	}

	public ForwardInfo getForwardInfo() {
		return forwardInfo;
	}

	public void setForwardInfo(ForwardInfo forwardInfo) {
		this.forwardInfo = forwardInfo;
	}


    public String getBannerId() {
        return bannerId;
    }

	public String getBubbleIcon() {
		return bubbleIcon;
	}

	public void setBubbleIcon(String bubbleIcon) {
		this.bubbleIcon = bubbleIcon;
	}
}
