/*
 * Serializable description of one homepage card. The cardType field picks which kind of card it is
 * from the int constants declared here. Its entries sit in subCards, with an optional Banner used
 * as the "more" entry.
 */
package com.miratia.app.ifinance.share.homepage.common;

import java.io.Serializable;
import java.util.List;

public class CardObj implements Serializable{
	/**
	 * 新客尊享
	 */
	public static final int NEW_BOUTIQUE = 0;
	/**
	 * 新客福利，未登录首页
	 */
	public static final int UNLOGIN_NEW_USER = 1;
	/**
	 * 未登陆首页底部入口
	 */
	public static final int UNLOGIN_ADS = 2;
	/**
	 * 余额宝
	 */
	public static final int YUEBAO = 3;
	/**
	 * 明星基金
	 */
	public static final int STAR_FUND = 4;
	/**
	 * 福利活动
	 */
	public static final int WELFARE_ACTIVITY = 5;
	/**
	 * 热门活动
	 */
	public static final int HOT_ACTIVITY = 6;
	
	/**
	 * 观点
	 */
	public static final int VIEW_POINT = 8;
	/**
	 * 最新推荐计划
	 */
	public static final int NEW_RECOMMEND = 9;
	/**
	 * 策略推荐
	 */
	public static final int STRATEGY_RECOMMEND = 10;
	/**
	 * 热点速递
	 */
	public static final int HOT_POINT_RECOMMEND = 11;
	/**
	 * 猜你喜欢
	 */
	public static final int LIKE_RECOMMENDATION = 12;
	
	/**
	 * 零钱计划
	 */
	public static final int CASH_RECOMMENDATION = 13;
	
	public String title;
	
	public String subTitle;
	
	/**
	 * Boxed, so it may be null when unset; compare it with the constants above, which skip the
	 * value 7.
	 */
	public Integer cardType;
	
	/**
	 * Entries of this card, each telling its own layout through SubCardObj.subCardType.
	 */
	public List<SubCardObj> subCards;
	/**
	 * 更多入口
	 */
	public Banner moreItem;

}
