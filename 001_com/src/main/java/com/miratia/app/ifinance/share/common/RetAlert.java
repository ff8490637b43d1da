/*
 * The serializable pop-up alert that a Response carries in retAlert: title, content and an ad id
 * for event tracking. The fields are public and can also be read through getters.
 */
package com.miratia.app.ifinance.share.common;

import java.io.Serializable;

/**
 * 响应中携带的弹窗提示
 */
public class RetAlert implements Serializable {

    /**
     * 标题
     */
    public String title;

    /**
     * 内容
     */
    public String content;

    /**
     * 广告位ID，用于埋点
     */
    public String adsId;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAdsId() {
        return adsId;
    }
}
