/*
 * Banner entry for the fund home page; its title, target URL, forward type, Android page class,
 * bundleId, secrecy flag and parameter string are public fields read directly.
 */
package com.miratia.app.ifinance.share.fund;

import java.io.Serializable;

/**
 * 基金首页banner
 */
public class FundBanner implements Serializable {

    /**
     * 标题
     */
    public String title;

    /**
     * 跳转URL
     */
    public String targetUrl;

    /**
     * 跳转方式
     */
    public Integer type;

    /**
     * 对应的页面名称
     */
    public String androidClassName;

    public String bundleId;

    /**
     * 是否加密跳转
     */
    public Boolean topicIsSecret;

    /**
     * 跳转并携带的参数
     */
    public String paramers;
}
