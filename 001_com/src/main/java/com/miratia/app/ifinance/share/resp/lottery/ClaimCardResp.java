/*
 * Response type holding one list of CardAndConfigDbMapping entries. The list is reachable both as
 * a public field and through the getter and setter, which read and write that same reference.
 */
package com.miratia.app.ifinance.share.resp.lottery;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.lottery.CardAndConfigDbMapping;

import java.io.Serializable;
import java.util.List;

public class ClaimCardResp extends Response implements Serializable {

    public List<CardAndConfigDbMapping> lotteryCards;

    public List<CardAndConfigDbMapping> getLotteryCards() {
        return lotteryCards;
    }

    public void setLotteryCards(List<CardAndConfigDbMapping> lotteryCards) {
        this.lotteryCards = lotteryCards;
    }
}
