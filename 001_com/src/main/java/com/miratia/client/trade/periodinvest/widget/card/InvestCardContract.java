/*
 * Declares the two views an invest-card presenter drives. The card view shows the card's valid,
 * invalid, empty and loading states. The parent view reacts to the chosen card by updating its
 * marquee, period and input amount.
 */
package com.miratia.client.trade.periodinvest.widget.card;

import com.miratia.app.ifinance.share.lottery.LotteryCard;

public interface InvestCardContract {

    interface CardView {
        void showCardValidState(String cardName);

        /**
         * The presenter passes a null period and empty inputFormatted when only the amount fails,
         * and zero amounts when only the period fails.
         */
        void showCardNotValidState(double amount, double experienceCash, String inputFormatted, String cardName, Integer period);

        void showNoAvailableCardsState();

        void showHasAvailableCardsState();

        void dismissLoading();

        void showLoading();

        void enableClick(boolean isEnable);

        void showPeriodInvalidToastModify(String marqueeTxt);

        void showPeriodInvalidToastCreate(String marqueeTxt);

        void showInputAlertModify();

        void showInputAlertCreate();
    }

    interface CardParentView {
        void showCardMarquee(String txt);

        void hideCardMarquee();

        void handleInputByCard(LotteryCard lotteryCard);

        void handlePeriodByCard(LotteryCard lotteryCard, boolean isWithInvestCardInfo);

        void showDisableChooseToast(String marqueeTxt);
    }
}
