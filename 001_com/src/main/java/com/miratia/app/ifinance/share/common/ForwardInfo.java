/*
 * A serializable jump target: a title, URL, page class name, bundle id, forward type, secret flag
 * and JSON parameters, plus an upgrade requirement and description text. The fields are public.
 * Most also have a getter and a setter, but needUpgrade has only a getter and forwardDesc has
 * neither, so code sets those through the field itself.
 */
package com.miratia.app.ifinance.share.common;

import java.io.Serializable;

/**
 * 跳转信息
 */
public class ForwardInfo implements Serializable {

    /**
     * 标题
     */
    public String title;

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
     * 跳转并携带的参数(JSON)
     */
    public String params;

    /**
     * 是否需要升级后才能跳转
     */
    public Boolean needUpgrade;

    /**
     * 跳转描述文案
     */
    public String forwardDesc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    /**
     * Boxed, so the value is null when absent; only 1 means an encrypted jump.
     */
    public Integer getTopicIsSecret() {
        return topicIsSecret;
    }

    public void setTopicIsSecret(Integer topicIsSecret) {
        this.topicIsSecret = topicIsSecret;
    }

    public Integer getForwardType() {
        return forwardType;
    }

    public void setForwardType(Integer forwardType) {
        this.forwardType = forwardType;
    }

    public String getAndroidClassName() {
        return androidClassName;
    }

    public void setAndroidClassName(String androidClassName) {
        this.androidClassName = androidClassName;
    }

    public String getBundleId() {
        return bundleId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    /**
     * Returns the boxed value, which is null when the flag is absent; unboxing that into a boolean
     * would throw NullPointerException.
     */
    public Boolean getNeedUpgrade() {
        return needUpgrade;
    }
}
