/*
 * Plain data record for one product tile: titles, tag and button text, fund or plan codes, a
 * return figure with its label, countdown and corner-mark flags, a forward target and animation
 * settings. Unlike SubWalletCard, it is not Serializable and has no accessors.
 */
package com.miratia.app.local;

import com.miratia.app.ifinance.share.common.ForwardInfo;

public class SingleProductData {
    /**
     * id
     */
    public String id;
    /**
     * 一级标题
     */
    public String primaryTitle;
    /**
     * 二级标题
     */
    public String secondaryTitle;
    /**
     * 标签
     */
    public String tags;
    /**
     * 按钮文字
     */
    public String buttonText;
    /**
     * 基金代码
     */
    public String fundCode;
    /**
     * 组合方案代码
     */
    public String cardCode;

    /**
     * 组合方案大类（或者基金大类）
     */
    public String cardCodeType;

    /**
     * 跳转收益率排行
     */
    public String increaseIcon;
    /**
     * 日涨幅或年化收益率
     */
    public String increaseValue;
    /**
     * 日涨幅或年化收益率的字样
     */
    public String increaseTypeDesc;
    /**
     * 是否展示收益率icon，0-不显示，1-显示
     */
    public String showIncreaseIcon;
    /**
     * 是否展示倒计时，1-展示，0-不展示
     */
    public String showCountdown;
    /**
     * 倒计时文本
     */
    public String countDownText;
    /**
     * 右上角角标
     */
    public String cornerMark;
    /**
     * 跳转信息
     */

    public ForwardInfo forwardInfo;

    public String adsIcon;

    public String bubbleIcon;

    /**
     * 广告牌跳转的产品经理号
     */
    public String productCode;
    /**
     * 动画类型
     */
    public Integer iconAnimationType;

    /**
     * Candidate values for iconAnimationType. The numbers match ThAppHomePage.ANI_JSON and
     * ANI_ZIP, so one numeric check works for both classes.
     */
    public static final int ANI_JSON = 1;

    public static final int ANI_ZIP = 2;
}
