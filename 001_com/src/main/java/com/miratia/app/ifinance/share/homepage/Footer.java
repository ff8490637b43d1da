/*
 * Wraps the single serializable banner item for the bottom of the home page, exposed both as a
 * public field and through accessors.
 */
package com.miratia.app.ifinance.share.homepage;

import com.miratia.app.ifinance.share.cms.BannerItem;

import java.io.Serializable;

/**
 * 底部卡片
 */
public class Footer implements Serializable{
    /**
     * 底部banner
     */
    public BannerItem banner;

    public BannerItem getBanner() {
        return banner;
    }

    public void setBanner(BannerItem banner) {
        this.banner = banner;
    }
}
