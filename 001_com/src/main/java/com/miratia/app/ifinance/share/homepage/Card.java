/*
 * Models one serializable home-page card whose cardType code says which kind of card it is,
 * alongside the list and object fields that can carry its content. The static CARDTYPE_CARD test
 * and the three int constants split the type codes into ordinary cards, the banner, the horizontal
 * scroll view and the article card. Fields are public with matching accessors. Setters keep the
 * reference they are given, so a list passed in stays shared between the caller and the card.
 */
package com.miratia.app.ifinance.share.homepage;

import com.miratia.app.ifinance.share.cms.BannerItem;
import com.miratia.app.ifinance.share.fund.FundNotice;

import java.io.Serializable;
import java.util.List;

/**
 * 首页卡片
 */
public class Card implements Serializable {

    /**
     * 卡片类型 0 资产卡片 1 交易提醒 2 钱花钱乐卡片 3 顶部原生广播 4 横向滚动的视图 5 自定义基金/基金定投 6 推荐基金 7 精选栏目+文章
     */
    public Integer cardType;
    /**
     * 卡片图标
     */
    public String cardIconUrl;
    /**
     * 卡片标题
     */
    public String title;
    /**
     * 资产卡片列表
     */
    public List<CardAsset> cardAssets;
    /**
     * 交易公告列表
     */
    public List<FundNotice> notices;
    /**
     * 自定义基金/定投信息
     */
    public TopCustomInfo topCustomInfo;
    /**
     * 入口列表
     */
    public List<Entrance> entrances;
    /**
     * 广播列表
     */
    public List<BannerItem> bannerItems;
    /**
     * 自定义基金或者基金定投卡片信息列表
     */
    public List<CustomFundInfo> customFundInfos;

    /**
     * 按钮列表
     */
    public List<ActionButton> buttons;

    /**
     * 公告
     */
    public List<FundRevise> fundRevises;

    /**
     * 卡片为普通卡片
     */
    public static boolean CARDTYPE_CARD(int cardType) {
        // Codes 0, 1, 2, 5 and 6 count as ordinary cards. Codes 3, 4 and 7 match the banner,
        // scroll-view and article constants and give false here, as do codes outside 0 to 7.
        // Example: CARDTYPE_CARD(5) is true and CARDTYPE_CARD(3) is false. Passing a null cardType
        // field here unboxes it to int and throws NullPointerException.
        return cardType == 0 || cardType == 1 || cardType == 2 || cardType == 5 || cardType == 6;
    }

    /**
     * 卡片为banner
     */
    public static final int CARDTYPE_BANNER = 3;

    /**
     * 卡片为horizentalScrollView
     */
    public static final int CARDTYPE_HORIZENTALSCROLLVIEW = 4;

    /**
     * 卡片为文章类型
     */
    public static final int CARDTYPE_ARTICAL = 7;

    /**
     * Integer, so this is null when no type has been set; check it before passing it to
     * CARDTYPE_CARD.
     */
    public Integer getCardType() {
        return cardType;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public String getCardIconUrl() {
        return cardIconUrl;
    }

    public void setCardIconUrl(String cardIconUrl) {
        this.cardIconUrl = cardIconUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CardAsset> getCardAssets() {
        return cardAssets;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through this
     * card.
     */
    public void setCardAssets(List<CardAsset> cardAssets) {
        this.cardAssets = cardAssets;
    }

    public List<FundNotice> getNotices() {
        return notices;
    }

    public void setNotices(List<FundNotice> notices) {
        this.notices = notices;
    }

    public TopCustomInfo getTopCustomInfo() {
        return topCustomInfo;
    }

    public void setTopCustomInfo(TopCustomInfo topCustomInfo) {
        this.topCustomInfo = topCustomInfo;
    }

    public List<Entrance> getEntrances() {
        return entrances;
    }

    public void setEntrances(List<Entrance> entrances) {
        this.entrances = entrances;
    }

    public List<BannerItem> getBannerItems() {
        return bannerItems;
    }

    public void setBannerItems(List<BannerItem> bannerItems) {
        this.bannerItems = bannerItems;
    }

    public List<CustomFundInfo> getCustomFundInfos() {
        return customFundInfos;
    }

    public void setCustomFundInfos(List<CustomFundInfo> customFundInfos) {
        this.customFundInfos = customFundInfos;
    }

    public List<ActionButton> getButtons() {
        return buttons;
    }

    public void setButtons(List<ActionButton> buttons) {
        this.buttons = buttons;
    }

    public List<FundRevise> getFundRevises() {
        return fundRevises;
    }

    public void setFundRevises(List<FundRevise> fundRevises) {
        this.fundRevises = fundRevises;
    }
}
