/*
 * Declares what the experience-cash list screen and its data layer exchange: a view interface the
 * screen implements, and two callbacks that ExperienceCashInteractor drives from RPC events. The
 * interactor calls only the callbacks and never the view, so results reach the view only through
 * whatever implements the callbacks.
 */
package com.miratia.client.bonus.app.experienceCash.contract;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.resp.lottery.ExperienceLotteryCardResp;
import com.miratia.client.bonus.app.experienceCash.entity.CashTagEntity;

import java.util.ArrayList;

public interface ExperienceCashContract {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    interface ExperienceCashActivityView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void dissmissFooter();

        void showFooter();

        void showLoading();

        void dismissLoading();

        String getUsedCashString();

        String getUnUseCashString();

        String getUsingCashString();

        String getHistoryCashString();

        void bindHeader(ExperienceLotteryCardResp footer);

        void bindList(ArrayList<CashTagEntity> list);

        void showEmptyContent();

        void dismissEmptyContent();

        void showNetErrorContent();

        void dismissRefreshView();

        void showProgressBar();

        void dismissProgressBar();

        void showUseGiftAlertDialog(LotteryCard active);

        void showAnswerDialog(LotteryCard active, boolean isRight);

        void showAuthDialog();

        void showGiftUsedSuccess();

        void signYEB();

        void showSignYebDialog();

        void showNoOpenYebDialog();

        void refreshList();
    }

    /**
     * Driven by queryExperienceCards: Start when the RPC begins, NetError on a transport failure,
     * and Finish for every other outcome. That includes a null or non-success response, so
     * implementers must check the response and its retCode themselves.
     */
    interface QueryExperienceCardsCallback {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void onQueryExperienceCardsStart();

        void onQueryExperienceCardsNetError();

        void onQueryExperienceCardsFinish(ExperienceLotteryCardResp experienceLotteryCardResp);
    }

    /**
     * Driven by ExperienceCashInteractor.useCashBonusCard. Fail takes no argument; the reason
     * reaches the user only as the toast the interactor shows right after calling it.
     */
    interface UseCashBonusCardCallback {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void onExecuteStart();

        void onUseCashBonusCardFinish();

        void onUseCashBonusCardNetError();

        void onUseCashBonusCardFail();

    }
}
