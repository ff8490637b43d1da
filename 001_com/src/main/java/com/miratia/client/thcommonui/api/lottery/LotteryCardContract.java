/*
 * Defines the callbacks of the lottery card screen: View for the quote states the presenter can
 * show, OutterView to show or hide a marquee with a count text, and the query callback. On success
 * the query callback receives the available and unavailable cards plus a combined list, which the
 * interactor builds as the available cards followed by the unavailable ones.
 */
package com.miratia.client.thcommonui.api.lottery;

import com.miratia.app.ifinance.share.lottery.LotteryCard;

import java.util.ArrayList;
import java.util.List;

public interface LotteryCardContract {
    interface View {
        void showMeetReturnCashValueEffective(String minValue);

        void showAvailableLotteryCard();

        void showUnavailableLotteryCard();

        void showNoEffectExperience(String minValue);

        void showNeedValueExperience(String effectCondition, String effectValue, String needValue);

        void showEffectExperience(String minValue, String effectValue);

        void showMeetReturnCashValueMismatch(String minValue, String effectCondition, String needValue);
    }

    interface OutterView {
        void showCardMarquee(String countStr);

        void hideCardMarquee();
    }

    interface OnQueryLotteryCardsCallBack {
        void onQuerySucceed(List<LotteryCard> availableLotteryCards, List<LotteryCard> unAvailableLotteryCards, ArrayList<LotteryCard> lotteryCards);

        void onQueryFailed();
    }
}
