/*
 * Drives the experience-cash list screen: it loads all cards, groups the response into used,
 * unused and in-use sections for the view, and runs a use-card decision chain for whichever card
 * the user tapped. The tapped card is stored in mLotteryCard so userCardAfterAswer and later
 * dialogs can resume the chain. The response's gold-card URL is kept for getGoldUrl. Interactor
 * results return through the two callback interfaces this class implements.
 */
package com.miratia.client.bonus.app.experienceCash.presenter;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.resp.lottery.ExperienceLotteryCardResp;
import com.miratia.client.bonus.app.experienceCash.contract.ExperienceCashContract;
import com.miratia.client.bonus.app.experienceCash.entity.CashTagEntity;
import com.miratia.client.bonus.app.experienceCash.entity.ExperienceCashEntity;
import com.miratia.client.bonus.app.experienceCash.interactor.ExperienceCashInteractor;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.user.UserManager;

public class ExperienceCashPresenter implements ExperienceCashContract.QueryExperienceCardsCallback, ExperienceCashContract.UseCashBonusCardCallback {
    private ExperienceCashContract.ExperienceCashActivityView mView;
    private ExperienceCashInteractor mInteractor;

    private LotteryCard mLotteryCard;

    /**
     * Null until a non-null list response arrives.
     */
    private String mGoldUrl;

    public ExperienceCashPresenter(ExperienceCashContract.ExperienceCashActivityView mView, ExperienceCashInteractor mInteractor) {
        this.mView = mView;
        this.mInteractor = mInteractor;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public LotteryCard getLotteryCard() {
        return mLotteryCard;
    }

    /**
     * 请求券列表
     */
    public void queryExperienceCards() {
        // Results arrive in onQueryExperienceCardsStart, Finish and NetError.
        mInteractor.queryExperienceCards(this);
    }

    /**
     * 判断是领取答案还是用券
     *
     * @param lotteryCard
     */
    public void userCardOrShowAnswer(LotteryCard lotteryCard) {
        // A null card does nothing and keeps any previously stored card.
        if (lotteryCard != null) {
            // The card is stored before branching so dialogs opened below can resume the flow
            // through userCardAfterAswer.
            mLotteryCard = lotteryCard;
            // Status 9 with type "110" or "140" is an issued card: one with a question opens the
            // answer dialog, otherwise the use confirmation opens.
            if (DataConvertUtils.integerToInt(lotteryCard.lotteryStatus) == 9 && ("110".equals(mLotteryCard.lotteryType) || "140".equals(mLotteryCard.lotteryType))) {// 奖券已发放时领取奖券
                if (lotteryCard.question != null) {
                    mView.showAnswerDialog(lotteryCard, false);
                } else {
                    mView.showUseGiftAlertDialog(lotteryCard);
                }
            } else if ("110".equals(mLotteryCard.lotteryType) || "140".equals(mLotteryCard.lotteryType)) {
                userCardByUserAuthState(mLotteryCard);
            }
        }
    }

    /**
     * Resumes with the stored card; with none stored, the null check in userCardByUserAuthState
     * makes this a no-op.
     */
    public void userCardAfterAswer() {
        userCardByUserAuthState(mLotteryCard);
    }

    /**
     * 根据用户认证状态决定是否实名认证
     * 1.需要认证并且未认证
     * 2.需要认证并且已经认证
     * 3.不要认证
     *
     * @param lotteryCard
     */
    public void userCardByUserAuthState(LotteryCard lotteryCard) {
        if (lotteryCard != null) {
            // Storing here too means callers that enter directly also set the card that later
            // dialogs resume with.
            mLotteryCard = lotteryCard;
            // Only "1" counts as authenticated; the auth dialog blocks only cards that need auth.
            boolean userAuthed = "1".equals(UserManager.getInstance().getUserInfo().getAuthFlag());
            if (lotteryCard.needAuth && !userAuthed) {
                mView.showAuthDialog();
            } else {
                useCardAndJudgeYuebao(lotteryCard);
            }
        }
    }

    /**
     * 判断用券时是否需要签约余额宝
     *
     * @param lotteryCard
     */
    public void useCardAndJudgeYuebao(LotteryCard lotteryCard) {
        // Both flags must be "1" for a card that needs signing to be used at once.
        boolean hasOpenYeb = "1".equals(UserManager.getInstance().getUserInfo().getYebFlag());
        boolean hasSignYeb = "1".equals(UserManager.getInstance().getUserInfo().getYebZxFlag());
        if (lotteryCard.needSignYub) {//需要签约余额宝
            if (hasOpenYeb) {//已开通余额宝
                if (hasSignYeb) {
                    useExperienceCash(lotteryCard);//已经签约余额宝，就直接用体验金
                } else {
                    // An issued card (status 9) signs directly; any other status asks first
                    // through the sign dialog.
                    if (DataConvertUtils.integerToInt(lotteryCard.lotteryStatus) == 9) {//奖券已发放,直接签约
                        mView.signYEB();
                    } else {
                        mView.showSignYebDialog();
                    }
                }
            } else {//未开通余额宝
                mView.showNoOpenYebDialog();
            }
        } else {//不需要签约余额宝
            useExperienceCash(lotteryCard);//直接用体验金
        }
    }

    /**
     * 领取卡片
     *
     * @param lotteryCard
     */
    public void useBuyCashGift(LotteryCard lotteryCard) {
        // The result arrives in the onUseCashBonusCard callbacks below.
        mInteractor.useCashBonusCard(UserManager.getInstance().getUserInfo().getCustToken(), lotteryCard.lotteryId, this);
    }

    /**
     * 使用体验金：已发放的先领取，否则跳转到卡片对应的使用页面
     *
     * @param lotteryCard
     */
    public void useExperienceCash(LotteryCard lotteryCard) {
        // Status 9 claims the card. Otherwise type "140" opens the use page with the maximum cash
        // and interest days, and any other type opens it with only the id fields.
        int status = DataConvertUtils.integerToInt(lotteryCard.lotteryStatus);
        if (9 == status) {// 奖券已发放
            useBuyCashGift(lotteryCard);
        } else if ("140".equals(lotteryCard.lotteryType)) {//体验金余额宝卡片
            H5AndNativeSkipManager.getInstance().cardInfoSkip(lotteryCard.forwardInfo, lotteryCard.lotteryId, lotteryCard.cardConfigId, String.valueOf(lotteryCard.maxExperienceCash), lotteryCard.interestDays);
        } else {
            H5AndNativeSkipManager.getInstance().cardInfoSkip(lotteryCard.forwardInfo, lotteryCard.lotteryId, lotteryCard.cardConfigId);
        }
    }

    public String getGoldUrl() {
        return mGoldUrl;
    }

    @Override
    public void onExecuteStart() {
        mView.showProgressBar();
    }

    @Override
    public void onUseCashBonusCardFinish() {
        mView.dismissProgressBar();
        // The list is reloaded after a claim so the claimed card moves to its new section.
        mView.refreshList();
        mView.showGiftUsedSuccess();
        EventBusUtils.post(1063);
    }

    @Override
    public void onUseCashBonusCardFail() {
        mView.dismissProgressBar();
    }

    @Override
    public void onUseCashBonusCardNetError() {
        mView.dismissProgressBar();
    }

    @Override
    public void onQueryExperienceCardsStart() {
        mView.showLoading();
    }

    @Override
    public void onQueryExperienceCardsFinish(ExperienceLotteryCardResp experienceLotteryCardResp) {
        // The refresh, loading and empty views are cleared even for a null response; a null
        // response then binds nothing and leaves the footer as it was.
        mView.dismissRefreshView();
        mView.dismissLoading();
        mView.dismissEmptyContent();
        if (experienceLotteryCardResp != null) {
            mGoldUrl = experienceLotteryCardResp.getGoldCardUrl;
            ExperienceCashEntity experienceCashEntity = new ExperienceCashEntity();

            // Sections are added in a fixed order: used, then unused, then in-use, and only the
            // used section sets showTag. Each non-empty card list becomes one section titled by a
            // view string. For example, no used cards, 3 unused and 1 in use give two sections,
            // unused(3) and in-use(1), and the footer is shown.
            boolean noHasUsedCash = true;
            if (!ListUtils.isEmpty(experienceLotteryCardResp.usedCards)) {
                noHasUsedCash = false;

                CashTagEntity cashTagEntity = new CashTagEntity();
                cashTagEntity.tagsName = mView.getUsedCashString();
                cashTagEntity.showTag = true;
                cashTagEntity.cashList.addAll(experienceLotteryCardResp.usedCards);
                experienceCashEntity.allTagsList.add(cashTagEntity);
            }

            boolean noHasUnusedCash = true;
            if (!ListUtils.isEmpty(experienceLotteryCardResp.unUseCards)) {
                noHasUnusedCash = false;

                CashTagEntity cashTagEntity = new CashTagEntity();
                cashTagEntity.tagsName = mView.getUnUseCashString();
                cashTagEntity.cashList.addAll(experienceLotteryCardResp.unUseCards);
                experienceCashEntity.allTagsList.add(cashTagEntity);
            }

            boolean noHasUsingCash = true;
            if (!ListUtils.isEmpty(experienceLotteryCardResp.usingCards)) {
                noHasUsingCash = false;

                CashTagEntity cashTagEntity = new CashTagEntity();
                cashTagEntity.tagsName = mView.getUsingCashString();
                cashTagEntity.cashList.addAll(experienceLotteryCardResp.usingCards);
                experienceCashEntity.allTagsList.add(cashTagEntity);
            }

            // The header is bound from the same response before the section list.
            mView.bindHeader(experienceLotteryCardResp);
            mView.bindList(experienceCashEntity.allTagsList);

            // The footer is hidden only when all three lists are empty; the empty section list is
            // still bound.
            if(noHasUnusedCash && noHasUsingCash && noHasUsedCash){
                mView.dissmissFooter();
            }else{
                mView.showFooter();
            }
        }
    }

    @Override
    public void onQueryExperienceCardsNetError() {
        // A network error does not clear the empty-content view, unlike the finish callback.
        mView.dismissRefreshView();
        mView.dismissLoading();
        mView.showNetErrorContent();
    }
}
