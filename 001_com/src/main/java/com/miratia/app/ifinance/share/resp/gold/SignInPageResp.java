/*
 * Response payload for the sign-in entry on a page: today's sign-in status, the tip text and the
 * activity page link, each with a getter and setter.
 */
package com.miratia.app.ifinance.share.resp.gold;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

public class SignInPageResp extends Response implements Serializable {

	/** 当天签到状态  true 已签到  false  未签到*/
	public Boolean todaySignInStatus;
	
	/** 当季签到弹框文案*/
	public String signInHomeTip;
	
	/**签到活动页面链接*/
	public String signInForwardUrl;

	/**
	 * A Boolean has three states: true means signed in today, false means not, and null means the
	 * value was never set.
	 */
	public Boolean getTodaySignInStatus() {
		return todaySignInStatus;
	}

	public void setTodaySignInStatus(Boolean todaySignInStatus) {
		this.todaySignInStatus = todaySignInStatus;
	}

	public String getSignInHomeTip() {
		return signInHomeTip;
	}

	public void setSignInHomeTip(String signInHomeTip) {
		this.signInHomeTip = signInHomeTip;
	}

	public String getSignInForwardUrl() {
		return signInForwardUrl;
	}

	public void setSignInForwardUrl(String signInForwardUrl) {
		this.signInForwardUrl = signInForwardUrl;
	}
	
	
}
