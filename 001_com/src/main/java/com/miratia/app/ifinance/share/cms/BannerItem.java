/*
 * A serializable banner entry: a title and a jump target, made up of the URL, forward type, page
 * class name, bundle id, secret flag and parameters. Every field is private and has a getter but
 * no setter, so outside code gets values in only through deserialization or reflection.
 */
package com.miratia.app.ifinance.share.cms;

import java.io.Serializable;

/**
 * banner 条目
 */
public class BannerItem implements Serializable {

    /**
     * banner 标题
     */
    private String bannerTitle;

    /**
     * 跳转URL
     */
    private String targetUrl;

    /**
     * 跳转方式
     */
    private Integer forwardType;

    /**
     * 对应的页面名称
     */
    private String androidClassName;

    private String bundleId;

    /**
     * 是否加密跳转，1 为加密
     */
    private Integer topicIsSecret;

    /**
     * 跳转并携带的参数
     */
    private String params;

    public String getBannerTitle() {
        return bannerTitle;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public Integer getForwardType() {
        return forwardType;
    }

    public String getAndroidClassName() {
        return androidClassName;
    }

    public String getBundleId() {
        return bundleId;
    }

    public Integer getTopicIsSecret() {
        return topicIsSecret;
    }

    public String getParams() {
        return params;
    }
}
