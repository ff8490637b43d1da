/*
 * Response payload returned after a sign-in. It carries the consecutive-day count, the stamps
 * granted, the bottom tip text, a percentage multiple, two popup texts, the season's list of daily
 * sign-ins and an extra view card section. All fields are public, and each has a plain getter and
 * setter.
 */
package com.miratia.app.ifinance.share.resp.gold;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.lottery.points.growth.DailySignIn;

import java.io.Serializable;
import java.util.List;

public class SignInResultResp extends Response implements Serializable {
	
	/** 连续签到天数*/
	public Integer continuousSignInDays;
	
	/** 签到成功本月连签印章赠送数量*/
	public String todaySignInPoints;
	
	/**底部补签文案*/
	public String signInHomeTip;
	
	/**返回整数，百分比=signMultiple%*/
	public String signMultiple;
	
	/**签到成功弹框要现实的文案1*/
	public String signInPopupText1;
	
	/**签到成功弹框要现实的文案2*/
	public String signInPopupText2;

	/**当季签到列表*/
	public List<DailySignIn> dailySignInList;
	
	/**多点少点入口*/
	public ViewCard optSection;

	public Integer getContinuousSignInDays() {
		return continuousSignInDays;
	}

	public void setContinuousSignInDays(Integer continuousSignInDays) {
		this.continuousSignInDays = continuousSignInDays;
	}

	/**
	 * Despite holding a count, this is a String and is passed through as is, with no parsing here.
	 */
	public String getTodaySignInPoints() {
		return todaySignInPoints;
	}

	public void setTodaySignInPoints(String todaySignInPoints) {
		this.todaySignInPoints = todaySignInPoints;
	}

	public String getSignInHomeTip() {
		return signInHomeTip;
	}

	public void setSignInHomeTip(String signInHomeTip) {
		this.signInHomeTip = signInHomeTip;
	}

	public String getSignInPopupText1() {
		return signInPopupText1;
	}

	public void setSignInPopupText1(String signInPopupText1) {
		this.signInPopupText1 = signInPopupText1;
	}

	public String getSignInPopupText2() {
		return signInPopupText2;
	}

	public void setSignInPopupText2(String signInPopupText2) {
		this.signInPopupText2 = signInPopupText2;
	}

	/**
	 * The list reference itself is returned, so changes made through it show up in this response.
	 */
	public List<DailySignIn> getDailySignInList() {
		return dailySignInList;
	}

	public void setDailySignInList(List<DailySignIn> dailySignInList) {
		this.dailySignInList = dailySignInList;
	}
	
	/**
	 * The value is a whole number carried as a String, which per the field note is read as a
	 * percent; for example "25" means 25%.
	 */
	public String getSignMultiple() {
		return signMultiple;
	}

	public void setSignMultiple(String signMultiple) {
		this.signMultiple = signMultiple;
	}

	/**
	 * The ViewCard is held as given and may be null when no such section is sent.
	 */
	public ViewCard getOptSection() {
		return optSection;
	}

	public void setOptSection(ViewCard optSection) {
		this.optSection = optSection;
	}

}
