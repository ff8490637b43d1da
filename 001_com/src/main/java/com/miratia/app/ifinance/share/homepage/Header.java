/*
 * Gathers the serializable content for the top of the home page. It holds a picture URL, an asset
 * summary, a current-date string, two banner lists, one brand banner and a list of fund notices.
 * It only stores what a caller sets: nothing here builds or validates the values, and every field
 * starts null.
 */
package com.miratia.app.ifinance.share.homepage;

import com.miratia.app.ifinance.share.cms.BannerItem;
import com.miratia.app.ifinance.share.fund.FundNotice;

import java.io.Serializable;
import java.util.List;

/**
 * 顶部卡片
 */
public class Header implements Serializable{

    /**
     * 图片路径
     */
    public String picUrl;
    /**
     * 首页资产信息
     */
    public HomePageAssetInfo homePageAssetInfo;
    /**
     * 当前时间
     */
    public String currentDate;
    /**
     * 平台信息
     */
    public List<BannerItem> platformData;
    /**
     * 运营banner
     */
    public List<BannerItem> operationBanners;
    /**
     * 品牌banner
     */
    public BannerItem brandBanner;

    /**
     * 交易通知
     */
    public List<FundNotice> notices;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }


    public HomePageAssetInfo getHomePageAssetInfo() {
        return homePageAssetInfo;
    }

    public void setHomePageAssetInfo(HomePageAssetInfo homePageAssetInfo) {
        this.homePageAssetInfo = homePageAssetInfo;
    }

    /**
     * Kept as a plain string, so its format is whatever the producer supplied.
     */
    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public List<BannerItem> getPlatformData() {
        return platformData;
    }

    /**
     * Platform data reuses BannerItem elements rather than a type of its own, and the list is
     * stored by reference.
     */
    public void setPlatformData(List<BannerItem> platformData) {
        this.platformData = platformData;
    }

    public BannerItem getBrandBanner() {
        return brandBanner;
    }

    public void setBrandBanner(BannerItem brandBanner) {
        this.brandBanner = brandBanner;
    }

    public List<FundNotice> getNotices() {
        return notices;
    }

    /**
     * Stores the given list as is; null means no notices were set.
     */
    public void setNotices(List<FundNotice> notices) {
        this.notices = notices;
    }

    public List<BannerItem> getOperationBanners() {
        return operationBanners;
    }

    public void setOperationBanners(List<BannerItem> operationBanners) {
        this.operationBanners = operationBanners;
    }
}
