/*
 * Response carrying one public LotteryCard list, with a getter and setter over the same field. The
 * list is null until set, as no initializer is given.
 */
package com.miratia.app.ifinance.share.resp.lottery;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.lottery.LotteryCard;

import java.io.Serializable;
import java.util.List;

public class LotteryCardHistResp extends Response implements Serializable {

    public List<LotteryCard> lotteryCards;

    public List<LotteryCard> getLotteryCards() {
        return lotteryCards;
    }

    public void setLotteryCards(List<LotteryCard> lotteryCards) {
        this.lotteryCards = lotteryCards;
    }
}
