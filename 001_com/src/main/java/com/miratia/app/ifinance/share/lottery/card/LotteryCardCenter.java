/*
 * Holds the entry data a home screen shows for lottery cards: two display cards, two
 * LotteryCardGroup sets, a gold-card link, a bank card and a total-bonus figure. Every field is
 * public and also has a plain getter and setter, so serializers that use fields or bean properties
 * both see the same values.
 */
package com.miratia.app.ifinance.share.lottery.card;

import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.user.BankCardInfo;

import java.io.Serializable;

/**
 * 首页里的一些入口信息
 */
public class LotteryCardCenter implements Serializable{
    /**
     * Both ViewCard slots and both groups start as null and stay null until something sets them.
     */
    public ViewCard marquee;
    public ViewCard viewCard;
    public LotteryCardGroup expCardGroup;
    public LotteryCardGroup redCardGroup;
    // 前往获取金卡的URL
    public String getGoldCardUrl;
    // 开通惠益金包的银行卡
    public BankCardInfo hybBankCard;
    // 金包账户总收益
    public String totalBonus;

    public ViewCard getMarquee() {
        return marquee;
    }

    public void setMarquee(ViewCard marquee) {
        this.marquee = marquee;
    }

    public ViewCard getViewCard() {
        return viewCard;
    }

    public void setViewCard(ViewCard viewCard) {
        this.viewCard = viewCard;
    }

    public LotteryCardGroup getExpCardGroup() {
        return expCardGroup;
    }

    public void setExpCardGroup(LotteryCardGroup expCardGroup) {
        this.expCardGroup = expCardGroup;
    }

    public LotteryCardGroup getRedCardGroup() {
        return redCardGroup;
    }

    public void setRedCardGroup(LotteryCardGroup redCardGroup) {
        this.redCardGroup = redCardGroup;
    }

    /**
     * The getter is named getGetGoldCardUrl because bean naming adds get before a field that
     * already starts with get; a bean-based serializer therefore sees a property named
     * getGoldCardUrl.
     */
    public String getGetGoldCardUrl() {
        return getGoldCardUrl;
    }

    public void setGetGoldCardUrl(String getGoldCardUrl) {
        this.getGoldCardUrl = getGoldCardUrl;
    }

    public BankCardInfo getHybBankCard() {
        return hybBankCard;
    }

    public void setHybBankCard(BankCardInfo hybBankCard) {
        this.hybBankCard = hybBankCard;
    }

    public String getTotalBonus(){
        return totalBonus;
    }

    public void setTotalBonus(String totalBonus){
        this.totalBonus = totalBonus;
    }

}
