/*
 * Describes the product shown at the top of a custom-fund or fixed-investment card: an income-rate
 * label and value, and a product name and description. These are followed by the common jump
 * fields: target URL, secret-topic flag, forward type, platform class names, bundle id and
 * parameters. The rate and its label are separate strings, so whatever displays them must combine
 * them itself. All fields are public and serializable, and the accessors pass values through
 * unchanged.
 */
package com.miratia.app.ifinance.share.homepage;

import java.io.Serializable;

public class TopCustomInfo implements Serializable {
    /**
     * 收益标签 七日年化/近1月/历史收益
     */
    public String incomeRateType;
    /**
     * 收益率
     */
    public String incomeRate;
    /**
     * 产品名称
     */
    public String productName;
    /**
     * 产品描述 定投
     */
    public String productDesc;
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

    public String getIncomeRateType() {
        return incomeRateType;
    }

    public void setIncomeRateType(String incomeRateType) {
        this.incomeRateType = incomeRateType;
    }

    /**
     * A string, not a number, so no percentage sign or rounding is applied here; its meaning
     * depends on incomeRateType.
     */
    public String getIncomeRate() {
        return incomeRate;
    }

    public void setIncomeRate(String incomeRate) {
        this.incomeRate = incomeRate;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }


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

    /**
     * Nullable Integer. The field comment lists 0 for a URL jump and 1 or 2 for native iOS or
     * Android screens, yet nothing here restricts the value.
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

    /**
     * One opaque string handed through unchanged; any structure inside it is left for the consumer
     * to parse.
     */
    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
