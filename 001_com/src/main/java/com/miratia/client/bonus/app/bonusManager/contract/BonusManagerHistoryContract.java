/*
 * Declares the history screen contract: a paged list view with set and add methods, pull-refresh
 * and load-more indicators, and a no-more-data flag. It also declares two query callbacks, one for
 * lottery card history and one for experience card history, each reporting its start, its
 * response, and a failure or network error.
 */
package com.miratia.client.bonus.app.bonusManager.contract;

import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.resp.lottery.ExperienceCardHistResp;
import com.miratia.app.ifinance.share.resp.lottery.LotteryCardHistResp;

import java.util.List;

public interface BonusManagerHistoryContract {


    interface BonusHistoryFragmentView {

        void setListData(List<LotteryCard> data);

        void showNoDataView();
        void showNetErrorView();
        void showPullRefresh();
        void addListData(List<LotteryCard> data);
        /**
         * The boolean states whether there is no more data to load.
         */
        void showNoMoreData(boolean isNodata);
        void dismissPullRefresh();

        void showLoadMore();
        void dismissLoadMore();

    }


    interface QueryHistLotteryCardsCallback {
        void onQueryHistLotteryCardsFinish(LotteryCardHistResp data);
        void onQueryHistLotteryCardsStart();
        void onQueryHistLotteryCardsFail();

    }

    interface QueryExperienceCardHistCallback  {
        void onQueryExperienceCardHistFinish(ExperienceCardHistResp data);
        void onQueryExperienceCardHistNetError();
        void onQueryExperienceCardHistStart();

    }

}
