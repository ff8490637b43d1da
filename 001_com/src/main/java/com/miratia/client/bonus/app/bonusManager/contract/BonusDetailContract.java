/*
 * Declares what a card usage detail screen must show: loading on and off, an error, an empty
 * state, or one card's content.
 */
package com.miratia.client.bonus.app.bonusManager.contract;

import com.miratia.app.ifinance.share.lottery.LotteryCard;

/**
 * 说明：卡券使用详情的View层
 */

public class BonusDetailContract {



    public interface BonusDetailView {

        void dimissLoading();

        void showLoading();

        void showErrorView();

        void showContentView(LotteryCard data);
        void showEmptyView();

    }

}
