/*
 * Declares the contracts for the bonus manager screen. One is the view that shows the two card
 * groups with banners, tab markers, notices, reward value and bank card state. The other two are
 * callbacks for the card query and the use-cash-card request, each reporting start, finish and a
 * network error.
 */
package com.miratia.client.bonus.app.bonusManager.contract;

import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.lottery.card.LotteryCardCenterResp;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.bonus.app.bonusManager.beans.BonusCardEntity;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;

import java.util.ArrayList;
import java.util.List;

public interface BonusManagerContract {


    interface CardManagerActivityView {

        void showNetErrorContent();

        /**
         * Each bind method takes one group's entities together with its banner list, matching the
         * two pages that the pager adapter fills by position.
         */
        void bindExperienceList(ArrayList<BonusCardEntity> experienceCashList, List<ViewCardItem> fundBannerList);

        void bindEnvelopeDatasList(ArrayList<BonusCardEntity> enventloCardList, List<ViewCardItem> fundBannerList);

        void showProgressBar();

        void dismissProgressBar();

        void setHYBBankCard(BankCardInfo bankCard);

        void showGrandBindBankCard(LotteryCard card);

        void setRewardValue(String value);

        void setDefaultTabShow(boolean tabShowTag, boolean tabShowTag1);

        void setExperienceTabRedPoint(int count);

        void setRedCardTabRedPoint(int count);

        void setExperienceTabNew();

        void setRedCardTabNew();

        void setNoticeView(List<CommonNoticeViewBean> list);

        void refreshList();
    }


    /**
     * A query reports its start, then either a response or a network error.
     */
    interface QueryLotteryCardsCallback {
        void onQueryLotteryCardsFinish(LotteryCardCenterResp data);

        void onQueryLotteryCardsExecuteStart();

        void onQueryLotteryCardsNetError();

    }

    /**
     * Unlike the query callback, this one reports a failure separately from a network error.
     */
    interface UseCashBonusCardCallback {
        void onUseCashBonusCardFinish();

        void onUseCashBonusCardExecuteStart();

        void onUseCashBonusCardNetError();

        void onUseCashBonusCardFail();

    }


}
