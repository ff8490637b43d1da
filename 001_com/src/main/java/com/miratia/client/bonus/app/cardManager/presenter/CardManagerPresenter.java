/*
 * Drives the lottery card management screen: queryLotteryCards asks the interactor for the cards
 * and splits the reply into used, unused and in-use groups for the view. Using a card routes by
 * lotteryType and status, through an optional question dialog, an authentication check and Yuebao
 * open and sign checks. It then either redeems a cash bonus card through the interactor or
 * forwards to the card's own page. The presenter passes itself as callback to its interactor
 * requests, so their results arrive in the overrides below. mLotteryCard, stored by
 * userCardOrShowAnswer, is the card later steps resume with, so that method must run first.
 */
package com.miratia.client.bonus.app.cardManager.presenter;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.resp.lottery.LotteryCardResp;
import com.miratia.client.bonus.app.cardManager.contract.CardManagerContract;
import com.miratia.client.bonus.app.cardManager.entity.CardEntity;
import com.miratia.client.bonus.app.cardManager.entity.CardTagEntity;
import com.miratia.client.bonus.app.cardManager.interactor.CardManagerInteractor;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.user.UserManager;

/**
 * present调用model和view接口
 */
public class CardManagerPresenter implements CardManagerContract.QueryLotteryCardsCallback, CardManagerContract.UseCashBonusCardCallback
, CardManagerContract.SignYuebaoCallback {
    private CardManagerContract.CardManagerActivityView mView;
    private CardManagerInteractor mInteractor;

    /**
     * The card being used. It is set by userCardOrShowAnswer and read by userCardAfterAswer,
     * useDifferentCard and onSignYuebaoFinish, so it is null until that method has run.
     */
    private LotteryCard mLotteryCard;
    /**
     * Gold card link from the last non-null query reply; null until such a reply arrives.
     */
    private String mGoldUrl;

    public CardManagerPresenter(CardManagerContract.CardManagerActivityView view, CardManagerInteractor interactor) {
        this.mView = view;
        this.mInteractor = interactor;
        // The condition is constantly false, so this never runs.
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public LotteryCard getLotteryCard() {
        return mLotteryCard;
    }

    /**
     * 查询所有收益卡
     */
    public void queryLotteryCards() {
        // Results come back through onQueryLotteryCardsExecuteStart, onQueryLotteryCardsFinish and
        // onQueryLotteryCardsNetError.
        mInteractor.queryLotteryCards(this);
    }

    /**
     * 查询卡券公告
     */
    public void queryLotteryCardNotices() {

    }

    /**
     * 使用现金红包卡 或 显示每日问题
     * @param lotteryCard
     */
    public void userCardOrShowAnswer(LotteryCard lotteryCard){
        mLotteryCard = lotteryCard;
        //现金红包卡 || 状态为9的130类型卡
        if("120".equals(lotteryCard.lotteryType) || ("130".equals(mLotteryCard.lotteryType) && DataConvertUtils.integerToInt(mLotteryCard.lotteryStatus) == 9)){
            //如果需要答题  显示答题弹窗
            if(lotteryCard.question != null){
                mView.showAnswerDialog(lotteryCard);
            }else{
                mView.showUseGiftAlertDialog(lotteryCard);
            }
        }else if("110".equals(lotteryCard.lotteryType) || "130".equals(lotteryCard.lotteryType)){
            userCardByUserAuthState(lotteryCard);
        }else{
            mView.showUnKnownCardToast();
        }
    }

    /**
     * 通过答题后使用抽奖卡
     */
    public void userCardAfterAswer(){
        // Resumes with the stored card once the answer is accepted, so mLotteryCard must already
        // be set.
        if("120".equals(mLotteryCard.lotteryType) || "110".equals(mLotteryCard.lotteryType) || "130".equals(mLotteryCard.lotteryType)){
            userCardByUserAuthState(mLotteryCard);
        }else{
            mView.showUnKnownCardToast();
        }
    }

    /**
     * 根据用户认证状态使用卡券
     */
    public void userCardByUserAuthState(LotteryCard lotteryCard){
        //需要认证
        if(lotteryCard.needAuth){
            //已认证
            if(mView.isUserAuth()){
                //由是否都需要开通或签约月宝 来判别操作
               useCardAndrJudgeYuebao(lotteryCard);
            }
        }else{
            // Cards without needAuth go straight on. A card that needs auth is used only when the
            // view reports the user authenticated; otherwise the call does nothing.
            useCardAndrJudgeYuebao(lotteryCard);
        }
    }

    //如果需要开通签约月宝 判断是否已开通和签约
    private void useCardAndrJudgeYuebao(LotteryCard lotteryCard){
        //需要开通签约月宝
        if(lotteryCard.needSignYub){
                // Both flags must equal "1". Not opened shows the open dialog, opened but unsigned
                // asks the view to sign, and only opened and signed uses the card.
                boolean hasOpenYeb = "1".equals(UserManager.getInstance().getUserInfo().getYebFlag());
                boolean hasSignYeb = "1".equals(UserManager.getInstance().getUserInfo().getYebZxFlag());
                if(hasOpenYeb){
                    if(hasSignYeb){
                        //使用卡券
                        useDifferentCard(lotteryCard);
                    }else{
                        // The card is not used here; once signYuebao's request finishes,
                        // onSignYuebaoFinish uses mLotteryCard.
                        mView.signYEB();
                    }
                }else{
                    mView.showNoOpenYebDialog();
                }
        }else{//如果不需要开通签约月宝
            //使用卡券
            useDifferentCard(lotteryCard);
        }
    }

    /**
     * 根据不同卡的类型 进行不同的操作
     * @param lotteryCard
     */
    public void useDifferentCard(LotteryCard lotteryCard){
        // The 130 checks read mLotteryCard, not the argument. A 120 card, or a 130 card with
        // status 9, is redeemed through the interactor, 110 and other 130 cards open their forward
        // page, and any other type does nothing.
        if("120".equals(lotteryCard.lotteryType) ||("130".equals(mLotteryCard.lotteryType) && DataConvertUtils.integerToInt(mLotteryCard.lotteryStatus) == 9)){
            useBuyCashGift(lotteryCard);
        }else if("110".equals(lotteryCard.lotteryType) || "130".equals(mLotteryCard.lotteryType)){
            //直接跳转到卡券使用界面
            H5AndNativeSkipManager.getInstance().cardInfoSkip(lotteryCard.forwardInfo, lotteryCard.lotteryId, lotteryCard.cardConfigId);
        }
    }

    /**
     * 使用现金红包卡
     * @param lotteryCard
     */
    public void useBuyCashGift(LotteryCard lotteryCard){
        // Redeems the card with the user's token; the interactor reports back through the
        // onUseCashBonusCard callbacks below.
        String userToken = UserManager.getInstance().getUserInfo().getCustToken();
        mInteractor.useCashBonusCard(userToken, lotteryCard.lotteryId, this);
    }


    /**
     * 签约月宝
     * @param activity
     */
    public void signYuebao(BaseFragmentActivity activity){
        // Results arrive in the onSignYuebao callbacks; a successful sign carries on with the
        // stored card.
        mInteractor.signYEB(activity,this);
    }

    /**
     * 获取黄金卡的跳转链接
     * @return
     */
    public String getGoldUrl(){
        return mGoldUrl;
    }

    @Override
    public void onSignYuebaoExecuteStart() {
        mView.showProgressBar();
    }

    @Override
    public void onSignYuebaoFinish() {
        mView.dismissProgressBar();
        // Once signing succeeds, the stored card goes on to useDifferentCard without repeating the
        // auth or Yuebao checks.
        useDifferentCard(mLotteryCard);
    }

    @Override
    public void onSignYuebaoFail() {
        mView.dismissProgressBar();
    }

    @Override
    public void onNoOpenYeb() {
        // The sign request found Yuebao not opened, so the same dialog as the local check is
        // shown.
        mView.dismissProgressBar();
        mView.showNoOpenYebDialog();
    }

    @Override
    public void onUseCashBonusCardExecuteStart() {
        mView.showProgressBar();
    }

    @Override
    public void onUseCashBonusCardFinish() {
        mView.dismissProgressBar();
        // Refreshes the list and shows success, then posts event code 1063 on the event bus.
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
    public void onQueryLotteryCardsExecuteStart() {
        mView.showLoading();
    }

    @Override
    public void onQueryLotteryCardsFinish(LotteryCardResp lotteryCardResp) {
        mView.dismissLoading();
        // Clears the loading, progress and empty views before rebuilding; a null reply stops after
        // this and leaves the list unchanged.
        mView.dismissProgressBar();
        mView.dismissEmptyContent();
        if(lotteryCardResp != null){
            mGoldUrl = lotteryCardResp.getGoldCardUrl;
            boolean usedCardEmpty = false;
            boolean unUsedCardEmpty = false;
            boolean usingCardEmpty = false;
            CardEntity cardEntity = new CardEntity();
            // Groups are added in the order used, unused, in use, each only when its list is
            // non-empty; only the used group sets showTag.
            if(!ListUtils.isEmpty(lotteryCardResp.usedCards)){
                usedCardEmpty = false;
                CardTagEntity usedCardTagEntity = new CardTagEntity();
                usedCardTagEntity.tagsName = mView.getUsedCashString();
                usedCardTagEntity.showTag = true;
                usedCardTagEntity.cashList.addAll(lotteryCardResp.usedCards);
                cardEntity.allTagsList.add(usedCardTagEntity);
            }else{
                usedCardEmpty = true;
            }
            if(!ListUtils.isEmpty(lotteryCardResp.unUseCards)){
                unUsedCardEmpty = false;
                CardTagEntity unUsedCardTagEntity = new CardTagEntity();
                unUsedCardTagEntity.tagsName = mView.getUnUseCashString();
                unUsedCardTagEntity.cashList.addAll(lotteryCardResp.unUseCards);
                cardEntity.allTagsList.add(unUsedCardTagEntity);
            }else{
                unUsedCardEmpty = true;
            }
            if(!ListUtils.isEmpty(lotteryCardResp.usingCards)){
                usingCardEmpty = false;
                CardTagEntity usingCardTagEntity = new CardTagEntity();
                usingCardTagEntity.tagsName = mView.getUsingCashString();
                usingCardTagEntity.cashList.addAll(lotteryCardResp.usingCards);
                cardEntity.allTagsList.add(usingCardTagEntity);
            }else{
                usingCardEmpty = true;
            }

            // The grouped list is bound even when empty. For example, three empty lists bind an
            // empty list, hide the footer and show the empty view.
            mView.bindList(cardEntity.allTagsList);
            if(unUsedCardEmpty && usingCardEmpty && usedCardEmpty){
                mView.dissmissFooter();
                mView.showEmptyContent();
            }else{
                mView.showFooter();
            }
        }
    }

    @Override
    public void onQueryLotteryCardsNetError() {
        mView.dismissLoading();
        mView.dismissProgressBar();
        // The earlier list and gold URL stay as they were, and the error content is shown.
        mView.showNetErrorContent();
    }
}
