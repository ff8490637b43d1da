/*
 * Holds one serializable asset entry on a card: asset text, a sub-description, a date string and a
 * colour code. It also carries the same jump fields found on buttons: target URL, secret-topic
 * flag, forward type, platform class names, bundle id and parameters. The jump fields are private
 * and reachable only through the accessors, while the display fields are also public. Every
 * accessor stores or returns the value unchanged.
 */
package com.miratia.app.ifinance.share.homepage;

import java.io.Serializable;

/**
 * 卡片-资产
 */
public class CardAsset implements Serializable {
    /**
     * 借款相关信息
     */
    public String subDesc;
    /**
     * Kept as free text; no date parsing or format check happens here.
     */
    public String assetDate;
    /**
     * Primitive int, so an unset entry reads 0. Only 1 has a named meaning, COLORTYPE_YELLOW, and
     * any other value passes through unchecked.
     */
    public int colorType;

    /**
     * 背景颜色为黄色
     */
    public static final int COLORTYPE_YELLOW =1;

    /**
     * 资产描述信息
     */
    public String assetInfo;
    /**
     * 点击事件url
     */
    private String targetUrl;
    /**
     * 话题是否秘密标志, 0表示不是, 1表示是
     */
    private Integer topicIsSecret;
    /**
     * 跳转类型 0 URL地址, 1ios原生界面样式, 2Android原生界面样式
     */
    private Integer forwardType;
    /**
     * ios类名
     */
    private String iosClassName;
    /**
     * android类名
     */
    private String androidClassName;
    /**
     * ios bundleId
     */
    private String bundleId;
    /**
     * 参数
     */
    private String params;
    public String getAssetInfo() {
        return assetInfo;
    }

    public void setAssetInfo(String assetInfo) {
        this.assetInfo = assetInfo;
    }

    public String getSubDesc() {
        return subDesc;
    }

    public void setSubDesc(String subDesc) {
        this.subDesc = subDesc;
    }

    public String getAssetDate() {
        return assetDate;
    }

    public void setAssetDate(String assetDate) {
        this.assetDate = assetDate;
    }

    public int getColorType() {
        return colorType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    /**
     * The field comment expects 0 or 1, but the setter accepts any Integer or null.
     */
    public Integer getTopicIsSecret() {
        return topicIsSecret;
    }

    public void setTopicIsSecret(Integer topicIsSecret) {
        this.topicIsSecret = topicIsSecret;
    }

    /**
     * Returns null when not set, unlike colorType, because this field is a boxed Integer.
     */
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
