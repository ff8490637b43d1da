/*
 * One page item with its navigation data: title, target URL, forward type, Android page class,
 * bundleId, a Boolean secrecy flag and a parameter string. All fields are private and read through
 * getters, with no setters.
 */
package com.miratia.app.ifinance.share.mobilepage;

import java.io.Serializable;

/**
 * 页面条目元素
 */
public class HomePageItemElement implements Serializable {

    /**
     * 标题
     */
    private String title;

    /**
     * 跳转URL
     */
    private String targetUrl;

    /**
     * 跳转方式
     */
    private Integer type;

    /**
     * 对应的页面名称
     */
    private String androidClassName;

    private String bundleId;

    /**
     * 是否加密跳转
     */
    private Boolean topicIsSecret;

    /**
     * 跳转并携带的参数
     */
    private String paramers;

    public String getTitle() {
        return title;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public Integer getType() {
        return type;
    }

    public String getAndroidClassName() {
        return androidClassName;
    }

    public String getBundleId() {
        return bundleId;
    }

    /**
     * Boolean, so it may be null; test it with Boolean.TRUE.equals instead of unboxing.
     */
    public Boolean getTopicIsSecret() {
        return topicIsSecret;
    }

    public String getParamers() {
        return paramers;
    }
}
