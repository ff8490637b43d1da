/*
 * Response type combining four LotteryCard lists (unUseCards, usedCards, usingCards, historyCards)
 * with three int counters, a text field, the getGoldCardUrl string and a BankCardInfo. All fields
 * are public, and each getter or setter reads or writes its field with no checks or copying, so
 * the lists handed in stay shared with the caller. The counters are stored independently of the
 * lists, and nothing here derives any counter from a list size. Whoever fills the response must
 * set the lists and the counts separately.
 */
package com.miratia.app.ifinance.share.resp.lottery;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.user.BankCardInfo;

import java.io.Serializable;
import java.util.List;

public class LotteryCardResp extends Response implements Serializable {
    public List<LotteryCard> unUseCards;
    public List<LotteryCard> usedCards;
    public List<LotteryCard> usingCards;
    public List<LotteryCard> historyCards;
    /**
     * The three counters are primitive ints, so a response that never sets them reports 0 for
     * each.
     */
    public int unTakeAlertNum;
    public int unReadAlertNum;
    public int unUsingNum;
    /**
     * A String beside the int counters, so its wording is whatever the producer supplies.
     */
    public String usingNumText;
    public String getGoldCardUrl;
    public BankCardInfo hybBankCard;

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

    public int getUnTakeAlertNum() {
        return unTakeAlertNum;
    }

    public void setUnTakeAlertNum(int unTakeAlertNum) {
        this.unTakeAlertNum = unTakeAlertNum;
    }

    public int getUnReadAlertNum() {
        return unReadAlertNum;
    }

    public void setUnReadAlertNum(int unReadAlertNum) {
        this.unReadAlertNum = unReadAlertNum;
    }

    public int getUnUsingNum() {
        return unUsingNum;
    }

    public void setUnUsingNum(int unUsingNum) {
        this.unUsingNum = unUsingNum;
    }

    public String getUsingNumText() {
        return usingNumText;
    }

    public void setUsingNumText(String usingNumText) {
        this.usingNumText = usingNumText;
    }

    public List<LotteryCard> getUsedCards() {
        return usedCards;
    }

    public void setUsedCards(List<LotteryCard> usedCards) {
        this.usedCards = usedCards;
    }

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

    public List<LotteryCard> getHistoryCards() {
        return historyCards;
    }

    public void setHistoryCards(List<LotteryCard> historyCards) {
        this.historyCards = historyCards;
    }
}
