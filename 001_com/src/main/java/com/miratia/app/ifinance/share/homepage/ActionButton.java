/*
 * Carries one serializable action button: the label shown on it, plus the jump description shared
 * with the other home-page items. That description is a target URL, a secret-topic flag, a forward
 * type, per-platform class names, an iOS bundle id and a parameter string. Every field is public
 * and also has a plain getter and setter, so callers can use either. Neither path checks or
 * converts values, and any field may be null.
 */
package com.miratia.app.ifinance.share.homepage;

import java.io.Serializable;

/**
 * 操作按钮
 */
public class ActionButton implements Serializable {
    /**
     * 按钮名称
     */
    public String buttonName;

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    /**
     * 目标url跳转地址
     */
    public String targetUrl;
    /**
     * 话题是否秘密标志, 0表示不是, 1表示是
     */
    public Integer topicIsSecret;
    /**
     * 跳转类型 0 URL地址, 1ios原生界面样式, 2Android原生界面样式
     */
    public Integer forwardType;
    /**
     * ios类名
     */
    public String iosClassName;
    /**
     * android类名
     */
    public String androidClassName;
    /**
     * ios bundleId
     */
    public String bundleId;
    /**
     * 参数
     */
    public String params;

    /**
     * Returned as stored; this class never looks at forwardType, so it does not decide whether
     * this URL or the native class names get used.
     */
    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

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

    public String getIosClassName() {
        return iosClassName;
    }

    public void setIosClassName(String iosClassName) {
        this.iosClassName = iosClassName;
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
}
