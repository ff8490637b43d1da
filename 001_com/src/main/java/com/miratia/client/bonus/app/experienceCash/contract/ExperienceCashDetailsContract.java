/*
 * Declares the contract of the single-card details screen: its view, plus one callback per
 * operation of ExperienceCashDetailsInteractor. Those operations fetch card details, request a
 * money transfer, use the card and run the AddYEBPayHelper sign-up. For the RPC callbacks, the
 * interactor maps a finished call to Finish or Fail and a network error to NetError, then shows
 * its own toast after Fail and NetError.
 */
package com.miratia.client.bonus.app.experienceCash.contract;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.resp.lottery.ExperienceMoneyDetailResp;
import com.miratia.app.ifinance.share.resp.lottery.ExperienceMoneyTransferResp;

public interface ExperienceCashDetailsContract {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    interface ExperienceCashDetailsActivityView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void setCashDetailsData(LotteryCard detailsData);

        void showNetErrorContent();

        void showProgressBar();

        void dismissProgressBar();

        void showAnswerDialog(LotteryCard experienceCardsData, boolean isRight);

        void showAuthDialog();

        void showGiftUsedSuccess();

        void signYEB();

        void showSignYebDialog();

        void showNoOpenYebDialog();

        void showUseGiftAlertDialog(LotteryCard experienceCardsData);

        void showGitCashSuccess();
    }

    /**
     * Finish is called only for a non-null response with retCode "000000". Fail carries no
     * response, so the caller learns the reason only from the toast the interactor shows.
     */
    interface ExperienceMoneyDetailCallback {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void onExecuteStart();

        void onExperienceMoneyDetailFinish(ExperienceMoneyDetailResp experienceMoneyDetailResp);

        void onExperienceMoneyDetailFail();

        void onExperienceMoneyDetailNetError();
    }

    /**
     * onExperienceMoneyTransferFail gets any response other than success, null included; its
     * retMsg, or the generic server-error text when it has none, is shown as a toast right after
     * the call.
     */
    interface ExperienceMoneyTransferCallback {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void onExecuteStart();

        void onExperienceMoneyTransferFinish(ExperienceMoneyTransferResp experienceMoneyTransferResp);

        void onExperienceMoneyTransferNetError();

        void onExperienceMoneyTransferFail(ExperienceMoneyTransferResp experienceMoneyTransferResp);
    }

    /**
     * Same shape as the list screen's UseCashBonusCardCallback but a separate type, driven by
     * ExperienceCashDetailsInteractor.useCashBonusCard.
     */
    interface UseCashBonusCardCallback {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void onExecuteStart();

        void onUseCashBonusCardFinish();

        void onUseCashBonusCardNetError();

        void onUseCashBonusCardFail();

    }

    /**
     * signYEB calls only onSignYuebaoFinish, and only when the helper reports success; it never
     * calls onExecuteStart. On failure or onNoOpenYeb only a toast appears and no callback is
     * made.
     */
    interface SignYuebaoCallback {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void onExecuteStart();

        void onSignYuebaoFinish();
    }

}
