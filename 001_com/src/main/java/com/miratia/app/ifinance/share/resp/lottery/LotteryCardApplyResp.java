/*
 * Response splitting LotteryCard entries into two public lists, unAvailableLotteryCards and
 * availableLotteryCards, with getters and setters; nothing here decides which list a card goes in.
 */
package com.miratia.app.ifinance.share.resp.lottery;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.lottery.LotteryCard;

import java.io.Serializable;
import java.util.List;

public class LotteryCardApplyResp extends Response implements Serializable {
    public List<LotteryCard> unAvailableLotteryCards;

    public List<LotteryCard> availableLotteryCards;

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this response.
     */
    public List<LotteryCard> getUnAvailableLotteryCards() {
        return unAvailableLotteryCards;
    }

    public void setUnAvailableLotteryCards(List<LotteryCard> unAvailableLotteryCards) {
        this.unAvailableLotteryCards = unAvailableLotteryCards;
    }

    public List<LotteryCard> getAvailableLotteryCards() {
        return availableLotteryCards;
    }

    public void setAvailableLotteryCards(List<LotteryCard> availableLotteryCards) {
        this.availableLotteryCards = availableLotteryCards;
    }
}
