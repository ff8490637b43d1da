/*
 * Declares the contract of the paged history screen: a view that can bind a grouped list or append
 * cards and toggle load-more, and the callback HistoryExperienceCashInteractor drives for each
 * page request.
 */
package com.miratia.client.bonus.app.experienceCash.contract;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.resp.lottery.ExperienceCardHistResp;
import com.miratia.client.bonus.app.experienceCash.entity.CashTagEntity;

import java.util.ArrayList;
import java.util.List;

public interface HistoryExperienceCashContract {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    interface HistoryExperienceCashActivityView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void showLoading();

        void dismissLoading();

        void showEmptyContent();

        void dismissEmptyContent();

        void showProcessLoading();

        void dismissProcessLoading();

        void setLoadMoreEnable(boolean enable);

        void showNeErrorContent();

        String getHistoryString();

        void bindList(ArrayList<CashTagEntity> list);

        void addList(List<LotteryCard> cardList);
    }

    /**
     * Finish receives the page response exactly as the RPC adapter delivered it, with no retCode
     * or null check and no toast. Any RPC failure becomes NetError, whatever its message.
     */
    interface QueryHistLotteryCardsCallback {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void onExecuteStart();

        void onQueryHistLotteryCardsNetError();

        void onQueryHistLotteryCardsFinish(ExperienceCardHistResp experienceCardHistResp);
    }
}
