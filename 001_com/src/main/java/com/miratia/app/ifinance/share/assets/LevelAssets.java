/*
 * Carries one group in a second-level asset popup: the group's money, proportion and newest income
 * as text, its fund type, subtype and subtype name, the AssetsInfo holdings in it and a view card.
 * The accessors store and return the given references unchanged.
 */
package com.miratia.app.ifinance.share.assets;

import com.miratia.app.ifinance.share.card.ViewCard;

import java.io.Serializable;
import java.util.List;

/***
 * 二级弹窗返回的数据结构实体类
 */
public class LevelAssets implements Serializable {
    public String money;
    public String proportion;
    public String newestIncome;
    public String fundType;
    public String fundSubType;
    /**
     * The only private field, so fundSubTypeName can be reached only through its getter and
     * setter, unlike the public fields beside it.
     */
    private String fundSubTypeName;
    /**
     * Sorting this list by natural order uses AssetsInfo.compareTo, which puts the largest
     * totalAssets first and needs every entry's totalAssets to be numeric text.
     */
    public List<AssetsInfo> assetsInfos;
    public ViewCard viewCard;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getNewestIncome() {
        return newestIncome;
    }

    public void setNewestIncome(String newestIncome) {
        this.newestIncome = newestIncome;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public ViewCard getViewCard() {
        return viewCard;
    }

    public void setViewCard(ViewCard viewCard) {
        this.viewCard = viewCard;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getFundSubType() {
        return fundSubType;
    }

    public void setFundSubType(String fundSubType) {
        this.fundSubType = fundSubType;
    }

    public List<AssetsInfo> getAssetsInfos() {
        return assetsInfos;
    }

    public void setAssetsInfos(List<AssetsInfo> assetsInfos) {
        this.assetsInfos = assetsInfos;
    }

    public String getFundSubTypeName() {
        return fundSubTypeName;
    }

    public void setFundSubTypeName(String fundSubTypeName) {
        this.fundSubTypeName = fundSubTypeName;
    }
}
