/*
 * Holds the selected lottery card for an invest form and checks it again against the entered
 * amount and period whenever any of the three changes. Cards come from the interactor and are
 * stored in the shared LotteryCardManager, and the selected one is matched by id; an
 * InvestCardInfo can also be turned into a card. Each change redraws the card view through
 * showCardState and tells the parent view to update its marquee and period, and its input when
 * asked. setCardParentView must run before any card is selected, because setCurrentLotteryCard and
 * setCardInfo call the parent view without a null check.
 */
package com.miratia.client.trade.periodinvest.widget.card;

import android.support.annotation.NonNull;

import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.lottery.LotteryCardParms;
import com.miratia.app.ifinance.share.salary.InvestCardInfo;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thcommonui.api.lottery.LotteryCardContract;
import com.miratia.client.thcommonui.api.lottery.LotteryCardInteractor;
import com.miratia.client.thcommonui.api.lottery.LotteryCardManager;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class InvestCardPresenter extends ThBasePresenter {
    private InvestCardContract.CardView mCardView;
    private InvestCardContract.CardParentView mCardParentView;
    private LotteryCard currentLotteryCard;
    private LotteryCardInteractor mInteractor;
    /**
     * Starts true, so until a query succeeds a null card shows the no-available-cards state
     * instead of the has-cards state.
     */
    private boolean noCards = true;
    /**
     * Compared with 1002, 1003 and 1004 to pick the query's support flag, and used as the manager
     * key in setCurrentLotteryCardById.
     */
    private int cardType;
    /**
     * inputText and period start null and are kept so that every redraw compares the card with the
     * latest values.
     */
    private CharSequence inputText;
    private String period;
    private InvestCardInfo cardInfo;

    public InvestCardPresenter(@NonNull InvestCardContract.CardView cardView) {
        this.mCardView = cardView;
        this.mInteractor = new LotteryCardInteractor();
    }

    public void setCardParentView(@NonNull InvestCardContract.CardParentView cardParentView) {
        this.mCardParentView = cardParentView;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    /**
     * Only the flag that matches cardType is set to 1 and the other two stay null; for example,
     * cardType 1003 sends only supportProfitInvest=1. Loading is dismissed in both callbacks, and
     * the request is registered through addDisposable.
     */
    public void queryLotteryCards(String fundCode, final String selectedId) {
        LotteryCardParms lotteryCardParms = new LotteryCardParms();
        lotteryCardParms.fundCode = fundCode;
        lotteryCardParms.businessCode = "3";
        lotteryCardParms.supportNormalInvest = 1002 == cardType ? Integer.valueOf(1) : null;
        lotteryCardParms.supportProfitInvest = 1003 == cardType ? Integer.valueOf(1) : null;
        lotteryCardParms.supportStrategyInvest = 1004 == cardType ? Integer.valueOf(1) : null;
        mCardView.showLoading();
        addDisposable(mInteractor.queryDiscounts(lotteryCardParms, new LotteryCardContract.OnQueryLotteryCardsCallBack() {
            @Override
            public void onQuerySucceed(List<LotteryCard> lotteryCards, List<LotteryCard> experienceCards, ArrayList<LotteryCard> allCards) {
                // allCards is stored under key 1005 and read back from that key, so selectedId is
                // searched in the full list, while noCards depends only on lotteryCards being
                // empty.
                LotteryCardManager.getInstance().setLotteryCards(1005, allCards);
                List<LotteryCard> cards = LotteryCardManager.getInstance().getLotteryCards(1005);
                noCards = ListUtils.isEmpty(lotteryCards);
                // An empty or unknown selectedId selects null, which redraws the no-cards or
                // has-cards state. Passing true also pushes the card to the parent's input
                // handler.
                setCurrentLotteryCard(getLotteryCardById(cards, selectedId), true);
                mCardView.dismissLoading();
            }

            @Override
            public void onQueryFailed() {
                mCardView.dismissLoading();
            }
        }));
    }

    /**
     * Matches by the string form of lotteryId, so lotteryId 42 matches "42". The first match wins,
     * and an empty id or list gives null.
     */
    private LotteryCard getLotteryCardById(List<LotteryCard> cards, String cardId) {
        if (StringUtils.isEmpty(cardId)) {
            return null;
        }
        if (!ListUtils.isEmpty(cards)) {
            for (LotteryCard card : cards) {
                if (("" + card.lotteryId).equals(cardId))
                    return card;
            }
        }
        return null;
    }

    public void setCurrentLotteryCardById(String cardId, boolean setToParent) {
        if (StringUtils.isEmpty(cardId)) {
            setCurrentLotteryCard(null, setToParent);
        } else {
            // Searches the manager list stored under cardType, not under the 1005 key used after a
            // query.
            setCurrentLotteryCard(getLotteryCardById(LotteryCardManager.getInstance().getLotteryCards(cardType), cardId), setToParent);
        }
    }

    /**
     * The card is stored before the redraw so that showCardState and the later validity checks see
     * the same card. handlePeriodByCard runs on every call, and handleInputByCard runs only when
     * setToParent is true.
     */
    public void setCurrentLotteryCard(LotteryCard lotteryCard, boolean setToParent) {
        currentLotteryCard = lotteryCard;
        showCardState(currentLotteryCard, inputText, period, noCards);
        if (lotteryCard == null) {
            mCardParentView.hideCardMarquee();
        } else {
            mCardParentView.showCardMarquee(lotteryCard.applyMarqueeTxt);
        }
        mCardParentView.handlePeriodByCard(lotteryCard, setToParent);
        if (setToParent) mCardParentView.handleInputByCard(lotteryCard);
    }

    public Long getCurrentLotteryCardId() {
        // Returns -1 when nothing is selected.
        return currentLotteryCard == null ? Long.valueOf(-1L) : currentLotteryCard.lotteryId;
    }

    public LotteryCard getCurrentLotteryCard() {
        return currentLotteryCard;
    }

    public void setInputText(@NonNull CharSequence inputText) {
        this.inputText = inputText;
        showCardState(currentLotteryCard, inputText, period, noCards);
    }

    public void setPeriod(@NonNull String period) {
        this.period = period;
        showCardState(currentLotteryCard, inputText, period, noCards);
    }

    /**
     * Status 2 enables clicks and selects the converted card without pushing it into the parent's
     * input. Any other status disables clicks and shows no available cards. A null value is stored
     * but changes nothing on screen.
     */
    public void setCardInfo(InvestCardInfo cardInfo) {
        this.cardInfo = cardInfo;
        if (cardInfo != null) {
            //可用:2
            if (cardInfo.cardStatus == 2) {
                mCardView.enableClick(true);
                mCardParentView.showCardMarquee(cardInfo.applyMarqueeTxt);
                setCurrentLotteryCard(cardInfoToCard(cardInfo), false);
            } else {
                mCardView.showNoAvailableCardsState();
                mCardView.enableClick(false);
                mCardParentView.hideCardMarquee();
            }
        }
    }

    public InvestCardInfo getCardInfo() {
        return cardInfo;
    }

    public void showDisableChooseToast() {
        if (cardInfo == null) return;
        mCardParentView.showDisableChooseToast(cardInfo.applyMarqueeTxt);
    }

    /**
     * Tags the card with type "200", the only type that showCardState and the check methods
     * evaluate.
     */
    private LotteryCard cardInfoToCard(InvestCardInfo investCardInfo) {
        LotteryCard card = new LotteryCard();
        card.lotteryId = investCardInfo.cardId;
        card.lotteryType = "200";
        card.cashText = investCardInfo.cashText;
        card.minExperienceCash = investCardInfo.minInvestAmount;
        card.investPeriod = investCardInfo.investPeriod;
        card.investTxt = investCardInfo.investTxt;
        card.applyMarqueeTxt = investCardInfo.applyMarqueeTxt;
        return card;
    }

    /**
     * A card of any type other than "200" leaves the card view unchanged.
     */
    private void showCardState(LotteryCard lotteryCard, CharSequence inputText, String period, boolean noCards) {
        if (lotteryCard == null) {
            //如果现在没有卡,有可能是没有可用卡，或者是手动取消选中体验金卡了
            if (noCards) mCardView.showNoAvailableCardsState();
            else mCardView.showHasAvailableCardsState();
            return;
        }
        String lotteryType = StringUtils.isEmpty(lotteryCard.lotteryType) ? "" : lotteryCard.lotteryType;
        boolean cashNotValid;
        boolean periodNotValid;
        switch (lotteryType) {
            case "200":
                String amount = StringUtils.isEmpty(lotteryCard.cashText) ? "" : lotteryCard.cashText;
                double inputDouble = MathUtils.getDecimalDouble(inputText == null ? "" : inputText.toString());
                double minExperienceCash = lotteryCard.minExperienceCash == null ? 0.00 : lotteryCard.minExperienceCash;
                // An empty input, or one below the minimum, fails; equal counts as enough.
                // Example: minimum 100 and input "80" fails with a shortfall of 20.
                cashNotValid = StringUtils.isEmpty(inputText) || MathUtils.isGreaterThan(minExperienceCash, inputDouble);
                // Compared as strings, so investPeriod 12 matches "12". A null period never
                // matches.
                periodNotValid = !(lotteryCard.investPeriod + "").equals(period);
                // If only the amount fails, the view gets the shortfall with no period text. If
                // only the period fails, it gets zero amounts with the period text. If both fail,
                // it gets everything; if neither fails, the card is shown as valid.
                if (cashNotValid && !periodNotValid) {
                    mCardView.showCardNotValidState(minExperienceCash - inputDouble, minExperienceCash, "", amount, null);
                } else if (!cashNotValid && periodNotValid) {
                    mCardView.showCardNotValidState(0.00, 0.00, lotteryCard.investTxt, amount, lotteryCard.investPeriod);
                } else if (cashNotValid) {
                    mCardView.showCardNotValidState(minExperienceCash - inputDouble, minExperienceCash, lotteryCard.investTxt, amount, lotteryCard.investPeriod);
                } else {
                    mCardView.showCardValidState(amount);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Requires a selected "200" card whose amount and period both pass. Unlike showCardState, an
     * empty input counts as meeting the minimum here.
     */
    public boolean isCardUsageValid() {
        if (currentLotteryCard == null ||
                StringUtils.isEmpty(currentLotteryCard.lotteryType) ||
                !"200".equals(currentLotteryCard.lotteryType))
            return false;
        //输入金额是否满足体验金要求
        boolean inputAmountValid;
        //输入的投资期限是否满足体验金要求
        boolean investPeriodValid;
        double inputDouble = MathUtils.getDecimalDouble(inputText == null ? "" : inputText.toString());
        double minExperienceCash = currentLotteryCard.minExperienceCash == null ? 0.00 : currentLotteryCard.minExperienceCash;
        // With a minimum of 100, an input of 100 passes through isEqualTo and 99.99 fails; a null
        // minimum is treated as 0.
        inputAmountValid = StringUtils.isEmpty(inputText) || MathUtils.isGreaterThan(inputDouble, minExperienceCash) || MathUtils.isEqualTo(minExperienceCash, inputDouble);
        // A null period, before setPeriod is called, fails.
        investPeriodValid = period != null && (period.equals(currentLotteryCard.investPeriod + ""));
        return inputAmountValid && investPeriodValid;
    }

    /**
     * Uses the same amount rule as isCardUsageValid but ignores the period.
     */
    public boolean isInputVerified() {
        if (currentLotteryCard == null ||
                StringUtils.isEmpty(currentLotteryCard.lotteryType) ||
                !"200".equals(currentLotteryCard.lotteryType))
                return false;
        //输入金额是否满足体验金要求
        boolean inputAmountValid;
        double inputDouble = MathUtils.getDecimalDouble(inputText == null ? "" : inputText.toString());
        double minExperienceCash = currentLotteryCard.minExperienceCash == null ? 0.00 : currentLotteryCard.minExperienceCash;
        inputAmountValid = StringUtils.isEmpty(inputText) || MathUtils.isGreaterThan(inputDouble,minExperienceCash) || MathUtils.isEqualTo(minExperienceCash, inputDouble);
        return inputAmountValid;
    }
    /**
     * Uses the same period rule as isCardUsageValid but ignores the amount.
     */
    public boolean isPeriodVerified() {
        if (currentLotteryCard == null ||
                StringUtils.isEmpty(currentLotteryCard.lotteryType) ||
                !"200".equals(currentLotteryCard.lotteryType))
            return false;
        //输入的投资期限是否满足体验金要求
        boolean investPeriodValid;
        investPeriodValid = period != null && (period.equals(currentLotteryCard.investPeriod + ""));
        return investPeriodValid;
    }
}
