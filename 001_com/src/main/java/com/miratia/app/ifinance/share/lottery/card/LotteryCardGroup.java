/*
 * Sorts lottery cards into three lists by the stage their names give (not used, in use, used),
 * plus a flag for the new marker.
 */
package com.miratia.app.ifinance.share.lottery.card;

import com.miratia.app.ifinance.share.lottery.LotteryCard;

import java.io.Serializable;
import java.util.List;

public class LotteryCardGroup implements Serializable {
    /*是否展示new标记*/
    public boolean hasNewCard;
    /**
     * Getters and setters hand these lists over by reference with no copy, so a caller that
     * changes a returned list changes this group too; any list may be null.
     */
    public List<LotteryCard> unUseCards;
    public List<LotteryCard> usingCards;
    public List<LotteryCard> usedCards;

    public boolean isHasNewCard() {
        return hasNewCard;
    }

    public void setHasNewCard(boolean hasNewCard) {
        this.hasNewCard = hasNewCard;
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

    public List<LotteryCard> getUsedCards() {
        return usedCards;
    }

    public void setUsedCards(List<LotteryCard> usedCards) {
        this.usedCards = usedCards;
    }
}
