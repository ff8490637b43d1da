/*
 * Response type that groups LotteryCard lists under four headings (unUseCards, usedCards,
 * usingCards, historyCards). It also holds a BankCardInfo, two sums and a bonus as strings, the
 * getGoldCardUrl string and a BannerItem. Every field is public, and each has a getter and setter
 * that read or write it directly, so the field path and the accessor path can be used
 * interchangeably. No method computes anything, and the sums are stored as text, not derived from
 * the lists.
 */
package com.miratia.app.ifinance.share.resp.lottery;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.cms.BannerItem;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.user.BankCardInfo;

import java.io.Serializable;
import java.util.List;

public class ExperienceLotteryCardResp extends Response implements Serializable {
    public List<LotteryCard> unUseCards;
    public List<LotteryCard> usedCards;
    public List<LotteryCard> usingCards;
    public List<LotteryCard> historyCards;
    public BankCardInfo hybBankCard;
    /**
     * Kept as a String, so any number formatting or rounding is decided by whoever sets it;
     * nothing here totals usingCards to produce it.
     */
    public String sumOfUsingExperience;
    public String sumOfAvailableExpenience;
    public String bonus;
    public String getGoldCardUrl;
    public BannerItem bannerItem;

    public String getSumOfUsingExperience() {
        return sumOfUsingExperience;
    }

    public void setSumOfUsingExperience(String sumOfUsingExperience) {
        this.sumOfUsingExperience = sumOfUsingExperience;
    }

    public String getSumOfAvailableExpenience() {
        return sumOfAvailableExpenience;
    }

    public void setSumOfAvailableExpenience(String sumOfAvailableExpenience) {
        this.sumOfAvailableExpenience = sumOfAvailableExpenience;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    /**
     * The accessor is named getGetGoldCardUrl because the field name itself begins with get.
     * Bean-style tools that derive property names from accessors will therefore see the property
     * getGoldCardUrl.
     */
    public String getGetGoldCardUrl() {
        return getGoldCardUrl;
    }

    public void setGetGoldCardUrl(String getGoldCardUrl) {
        this.getGoldCardUrl = getGoldCardUrl;
    }

    public BannerItem getBannerItem() {
        return bannerItem;
    }

    public void setBannerItem(BannerItem bannerItem) {
        this.bannerItem = bannerItem;
    }

    public List<LotteryCard> getUsedCards() {
        return usedCards;
    }

    public void setUsedCards(List<LotteryCard> usedCards) {
        this.usedCards = usedCards;
    }

    public List<LotteryCard> getUnUseCards() {
        return unUseCards;
    }

    public void setUnUseCards(List<LotteryCard> unUseCards) {
        this.unUseCards = unUseCards;
    }

    public List<LotteryCard> getUsingCards() {
        return usingCards;
    }

    public void setUsingCards(List<LotteryCard> usingCards) {
        this.usingCards = usingCards;
    }

    public List<LotteryCard> getHistoryCards() {
        return historyCards;
    }

    public void setHistoryCards(List<LotteryCard> historyCards) {
        this.historyCards = historyCards;
    }

    public BankCardInfo getHybBankCard() {
        return hybBankCard;
    }

    public void setHybBankCard(BankCardInfo hybBankCard) {
        this.hybBankCard = hybBankCard;
    }
}
