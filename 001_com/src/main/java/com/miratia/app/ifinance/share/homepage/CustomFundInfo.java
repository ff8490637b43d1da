/*
 * Card data for a custom fund or fund plan entry: title, target URL, a secrecy flag where 1 means
 * encrypted, the forward type, Android page class, bundleId and a parameter string. Every field is
 * public and also has a getter.
 */
package com.miratia.app.ifinance.share.homepage;

import java.io.Serializable;

/**
 * 自定义基金/基金定投卡片信息
 */
public class CustomFundInfo implements Serializable {

    /**
     * 标题
     */
    public String titel;

    /**
     * 跳转地址
     */
    public String targetUrl;

    /**
     * 是否加密跳转，1 为加密
     */
    public Integer topicIsSecret;

    /**
     * 跳转方式
     */
    public Integer forwardType;

    /**
     * 对应的页面名称
     */
    public String androidClassName;

    public String bundleId;

    /**
     * 跳转并携带的参数
     */
    public String params;

    public String getTitel() {
        return titel;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    /**
     * Boxed Integer; compare it with Integer.valueOf(1).equals(...) or check for null first, since
     * unboxing null throws.
     */
    public Integer getTopicIsSecret() {
        return topicIsSecret;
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

    public String getParams() {
        return params;
    }
}
