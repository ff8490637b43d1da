/*
 * Wraps one LotteryCardCenter in the shared Response type so it can travel as a single reply; the
 * payload stays null until it is set.
 */
package com.miratia.app.ifinance.share.lottery.card;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

/**
 * 首页里的一些入口信息
 */
public class LotteryCardCenterResp extends Response implements Serializable {
    public LotteryCardCenter lotteryCardCenter;

    public LotteryCardCenter getLotteryCardCenter() {
        return lotteryCardCenter;
    }

    public void setLotteryCardCenter(LotteryCardCenter lotteryCardCenter) {
        this.lotteryCardCenter = lotteryCardCenter;
    }

}
