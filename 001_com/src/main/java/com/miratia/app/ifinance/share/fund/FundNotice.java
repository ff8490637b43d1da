/*
 * Fund notice with public fields for id, title, image, target URL and navigation data. Only the
 * image URL also has a getter; the other fields are read directly.
 */
package com.miratia.app.ifinance.share.fund;

import java.io.Serializable;

/**
 * 基金公告
 */
public class FundNotice implements Serializable {

    /**
     * 公告ID
     */
    public String noticeId;

    /**
     * 标题
     */
    public String title;

    /**
     * 图片地址
     */
    public String imgUrl;

    /**
     * 跳转URL
     */
    public String url;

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
     * 是否加密跳转，1 为加密
     */
    public Integer topicIsSecret;

    /**
     * 跳转并携带的参数
     */
    public String paramers;

    public String getImgUrl() {
        return imgUrl;
    }
}
