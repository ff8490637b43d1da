/*
 * Drives the details screen for one experience-cash card: it asks the interactor for the card,
 * keeps the returned card in mLotteryCard, and sends the user's action through a chain of checks
 * that ends in claiming the card, transferring it or opening its use page. The checks run in
 * order: status and type, then real-name auth, then the Yuebao open and sign flags. Interactor
 * results come back through the contract callbacks this class implements, and those callbacks
 * update the view. A detail response must have stored a card before the action methods are used;
 * userCardOrShowAnswer returns early without one, and the later steps read mLotteryCard directly.
 */
package com.miratia.client.bonus.app.experienceCash.presenter;

import android.content.Context;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.resp.lottery.ExperienceMoneyDetailResp;
import com.miratia.app.ifinance.share.resp.lottery.ExperienceMoneyTransferResp;
import com.miratia.client.bonus.app.experienceCash.contract.ExperienceCashDetailsContract;
import com.miratia.client.bonus.app.experienceCash.interactor.ExperienceCashDetailsInteractor;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.user.UserManager;

public class ExperienceCashDetailsPresenter implements ExperienceCashDetailsContract.UseCashBonusCardCallback, ExperienceCashDetailsContract.ExperienceMoneyDetailCallback, ExperienceCashDetailsContract.ExperienceMoneyTransferCallback, ExperienceCashDetailsContract.SignYuebaoCallback{
    /**
     * Values for the type argument. In userCardOrShowAnswer, TYPE_SELF picks the direct-use path
     * for a status-1 card, and any other value picks the transfer path.
     */
    public static final int TYPE_SELF = 0;
    public static final int TYPE_OTHER = 1;

    private ExperienceCashDetailsContract.ExperienceCashDetailsActivityView mView;
    private ExperienceCashDetailsInteractor mInteractor;

    /**
     * Card from the last detail response, or from a failed transfer response that carried one;
     * null until then.
     */
    private LotteryCard mLotteryCard;

    public ExperienceCashDetailsPresenter(ExperienceCashDetailsContract.ExperienceCashDetailsActivityView view, ExperienceCashDetailsInteractor interactor) {
        this.mView = view;
        this.mInteractor = interactor;
        // Boolean.FALSE unboxes to false, so the log call never runs and the block only references
        // ClassVerifier.
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public LotteryCard getLotteryCard() {
        return mLotteryCard;
    }

    /**
     * 请求券详情
     *
     * @param id
     */
    public void queryExperienceMoneyDetail(Long id, int type) {
        // The type is passed through unchanged; the result arrives in
        // onExperienceMoneyDetailFinish, Fail or NetError.
        mInteractor.experienceMoneyDetail(id, type, this);
    }

    /**
     * 体验金转换
     *
     * @param id
     */
    public void experienceMoneyTransfer(Long id) {
        // The outcome arrives in onExperienceMoneyTransferFinish, Fail or NetError.
        mInteractor.experienceMoneyTransfer(id, this);
    }

    /**
     * 判断是领取答案还是用券
     *
     * @param type
     */
    public void userCardOrShowAnswer(Context context, int type) {
        if (mLotteryCard == null) {
            return;
        }

        // Status 9 with card type "110" or "140" means the card is issued. A card with a question
        // opens the answer dialog first; one without goes straight to the use confirmation.
        if (DataConvertUtils.integerToInt(mLotteryCard.lotteryStatus) == 9 && ("110".equals(mLotteryCard.lotteryType) || "140".equals(mLotteryCard.lotteryType))) {// 奖券已发放时领取奖券
            if (mLotteryCard.question != null) {
                mView.showAnswerDialog(mLotteryCard,false);
            } else {
                mView.showUseGiftAlertDialog(mLotteryCard);
            }
        } else if (DataConvertUtils.integerToInt(mLotteryCard.lotteryStatus) == 1 && ("110".equals(mLotteryCard.lotteryType) || "140".equals(mLotteryCard.lotteryType)) && type == TYPE_SELF) {
            UserEventAnalysis.onCommenEvent(context, "click", "clk_exp_gold_detl_use", "id", String.valueOf(mLotteryCard.cardConfigId));
            userCardByUserAuthState();
        } else if (DataConvertUtils.integerToInt(mLotteryCard.lotteryStatus) == 1 && ("110".equals(mLotteryCard.lotteryType) || "140".equals(mLotteryCard.lotteryType))) {
            UserEventAnalysis.onCommenEvent(context, "click", "clk_exp_gold_detl_accept_use", "id", String.valueOf(mLotteryCard.cardConfigId));
            experienceMoneyTransfer(mLotteryCard.lotteryId);
        }
    }

    /**
     * Entry after the answer dialog; it skips the status tests and resumes at the auth check with
     * the stored card.
     */
    public void userCardAfterAswer() {
        userCardByUserAuthState();
    }

    /**
     * 根据用户认证状态决定是否实名认证
     * 1.需要认证并且未认证
     * 2.需要认证并且已经认证
     * 3.不要认证
     */
    public void userCardByUserAuthState() {
        if (mLotteryCard != null) {
            // Only the flag value "1" counts as authenticated; any other value, null included,
            // counts as not authenticated.
            boolean userAuthed = "1".equals(UserManager.getInstance().getUserInfo().getAuthFlag());
            // The auth dialog appears only when the card needs auth and the user lacks it. Both
            // other cases go on to the Yuebao check.
            if (mLotteryCard.needAuth && !userAuthed) {
                mView.showAuthDialog();
            } else {
                useCardAndorJudgeYuebao();
            }
        }
    }

    /**
     * 判断用券时是否需要签约余额宝
     */
    public void useCardAndorJudgeYuebao() {
        // The Yuebao open and sign flags are read fresh on each call, so a sign completed earlier
        // in the flow is seen here.
        boolean hasOpenYeb = "1".equals(UserManager.getInstance().getUserInfo().getYebFlag());
        boolean hasSignYeb = "1".equals(UserManager.getInstance().getUserInfo().getYebZxFlag());
        if (mLotteryCard.needSignYub) {//需要签约余额宝
            if (hasOpenYeb) {//已开通余额宝
                if (hasSignYeb) {
                    useExperienceCash();//已经签约余额宝，就直接用体验金
                } else {
                    // An issued card (status 9) starts signing directly. Any other status asks
                    // first through the sign dialog.
                    if (DataConvertUtils.integerToInt(mLotteryCard.lotteryStatus) == 9) {//奖券已发放,直接签约
                        mView.signYEB();
                    } else {
                        mView.showSignYebDialog();
                    }
                }
            } else {//未开通余额宝
                mView.showNoOpenYebDialog();
            }
        } else {//不需要签约余额宝
            useExperienceCash();//直接用体验金
        }
    }

    /**
     * 领取卡片
     */
    public void useBuyCashGift() {
        // Claims the stored card with the user's customer token; the result arrives in the
        // onUseCashBonusCard callbacks.
        mInteractor.useCashBonusCard(UserManager.getInstance().getUserInfo().getCustToken(), mLotteryCard.lotteryId, this);
    }

    /**
     * 使用体验金：已发放的先领取，否则跳转到卡片对应的使用页面
     */
    public void useExperienceCash() {
        // A status of 9 means the card must be claimed first. Otherwise the card type decides
        // which skip overload is used.
        int status = DataConvertUtils.integerToInt(mLotteryCard.lotteryStatus);
        if (9 == status) {// 体验券已发放
            useBuyCashGift();
        } else if ("140".equals(mLotteryCard.lotteryType)) {//体验金余额宝卡片
            // Yuebao experience cards ("140") also pass the maximum experience cash as a string
            // and the interest days to the use page.
            H5AndNativeSkipManager.getInstance().cardInfoSkip(mLotteryCard.forwardInfo, mLotteryCard.lotteryId, mLotteryCard.cardConfigId, String.valueOf(mLotteryCard.maxExperienceCash), mLotteryCard.interestDays);
        } else {
            H5AndNativeSkipManager.getInstance().cardInfoSkip(mLotteryCard.forwardInfo, mLotteryCard.lotteryId, mLotteryCard.cardConfigId);
        }
    }

    /**
     * 签约余额宝
     */
    public void signYuebao() {
        // When signing completes, onSignYuebaoFinish resumes useExperienceCash on the same stored
        // card.
        mInteractor.signYEB(this);
    }

    @Override
    public void onExecuteStart() {
        mView.showProgressBar();
    }


    @Override
    public void onSignYuebaoFinish() {
        useExperienceCash();
    }


    @Override
    public void onExperienceMoneyTransferFinish(ExperienceMoneyTransferResp experienceMoneyTransferResp) {
        // On success the view shows the gift result. On failure a toast appears only when the
        // response has a message; a null message shows nothing.
        if (experienceMoneyTransferResp.success) {
            mView.showGitCashSuccess();
        } else if (experienceMoneyTransferResp.message != null) {
            ToastUtil.showMsg(experienceMoneyTransferResp.message);
        }
    }

    @Override
    public void onExperienceMoneyTransferFail(ExperienceMoneyTransferResp experienceMoneyTransferResp) {
        // A failed transfer can still return the card's current state; the stored card and the
        // screen are replaced with it so later actions use that state.
        if (experienceMoneyTransferResp != null && experienceMoneyTransferResp.experienceMoney != null) {
            mLotteryCard = experienceMoneyTransferResp.experienceMoney;
            mView.setCashDetailsData(mLotteryCard);
        }
    }

    @Override
    public void onExperienceMoneyTransferNetError() {

    }

    @Override
    public void onExperienceMoneyDetailFinish(ExperienceMoneyDetailResp experienceMoneyDetailResp) {
        // A response without a card keeps the previous card and leaves the view as it was.
        if (experienceMoneyDetailResp.experienceMoney != null) {
            mLotteryCard = experienceMoneyDetailResp.experienceMoney;
            mView.setCashDetailsData(mLotteryCard);
        }
    }

    @Override
    public void onExperienceMoneyDetailFail() {
        mView.showNetErrorContent();
    }

    @Override
    public void onExperienceMoneyDetailNetError() {
        mView.showNetErrorContent();
    }

    @Override
    public void onUseCashBonusCardFinish() {
        mView.dismissProgressBar();
        mView.showGiftUsedSuccess();
        EventBusUtils.post(1038);
    }

    @Override
    public void onUseCashBonusCardFail() {
        mView.dismissProgressBar();
    }

    @Override
    public void onUseCashBonusCardNetError() {
        mView.dismissProgressBar();
    }
}
