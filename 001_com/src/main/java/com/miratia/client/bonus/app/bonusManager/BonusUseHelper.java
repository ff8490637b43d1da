/*
 * Runs the steps for using a lottery card from an activity. useBonus checks the card in order: an
 * unsupported-version text, then for status 9 real-name auth, a bound bank card and a question
 * list. Each gate either stops or opens a dialog, and the question and confirm dialogs later call
 * useBonusLastStep; any other status goes straight to useBonusLastStep. That method either calls
 * the use RPC through useBuyCashGift or jumps to the card info page. After a successful use, any
 * answers are sent by updateAnswers, and the loadingHelper field is shared by both RPC callbacks.
 */
package com.miratia.client.bonus.app.bonusManager;

import android.view.Gravity;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.lottery.CardAnswer;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.bonus.app.R;
import com.miratia.client.bonus.app.answer.QuestionDialogFragment;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.update.UpdateRemindActivity;
import com.miratia.client.thrpcservice.api.LotteryRpcService.LotteryRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thusereventanalysis.api.impl.UserEventAnalysisManager;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.log.THLog;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

public class BonusUseHelper {
    /**
     * Created lazily by whichever RPC callback first needs it, then reused by every later call on
     * this instance, even when a different activity is passed in.
     */
    private LoadingHelper loadingHelper;

    public BonusUseHelper(){}

    /**
     * 使用抵代金券的接口
     */
    public void useBonus(LotteryCard lotteryCard, BankCardInfo bankCardInfo,final ThBaseSupportActivity activity){
        // A null card or activity only logs and returns, so no dialog or RPC happens.
        if(lotteryCard == null){
            THLog.error("BonusUseHelper","useBonus : lotteryCard is null");
            return;
        }

        if(activity == null){
            THLog.error("BonusUseHelper","useBonus : activity is null");
            return;
        }
        //如果需要更新版本，提示更新
        if(!StringUtils.isEmpty(lotteryCard.getUnSupportVersionText())) {
            UpdateRemindActivity.startActivity();
            return;
        }
        //卡可用
        if(9 == DataConvertUtils.integerToInt(lotteryCard.lotteryStatus)){
            //需要实名认证
            boolean isAuth = CheckAuthHelper.getInstance().isAuth();
            // Auth is enforced only when the card asks for it; the activity overload of isAuth is
            // called and useBonus returns, so nothing here resumes the use flow after
            // authentication.
            if(lotteryCard.needAuth && !isAuth){
                //去实名认证
                CheckAuthHelper.getInstance().isAuth(activity);
                return;
            }

            //需要绑定银行卡
            if(bankCardInfo == null){
                showBindBankCard(lotteryCard,activity);
                return;
            }

            //需要答题
            UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(activity, "click", "clk_card_detail_award");
            // Answers picked in the dialog travel through useBonusLastStep to useBuyCashGift and
            // are submitted only after the use RPC succeeds.
            if(!ListUtils.isEmpty(lotteryCard.questionList)){
                showAnswerDialog(lotteryCard,activity);
                return;
            }
            //不需要答题
            showUseGiftAlertDialog(lotteryCard,activity);
        }else{
            useBonusLastStep(lotteryCard,activity,null);
        }
    }
    /**
     * 点击使用弹答题对话框
     */
    private void showAnswerDialog(final LotteryCard lotteryCard, final ThBaseSupportActivity activity){
        if(activity.getSupportFragmentManager() != null && lotteryCard != null){
            String desc = lotteryCard.profit;
            if(desc == null){
                desc = "";
            }

            // Types 110 and 140 get the experience text, all others the card text, both filled
            // with profit; a null profit becomes "".
            QuestionDialogFragment questionDialogFragment = QuestionDialogFragment.newInstance(lotteryCard,
                    "110".equals(lotteryCard.getLotteryType()) || "140".equals(lotteryCard.getLotteryType()) ? activity.getString(R.string.use_lotterycard_grand_experience, desc)
                            : activity.getString(R.string.use_lotterycard_grand_card, desc));
            // Receipt in the dialog continues to useBonusLastStep with the chosen answers.
            questionDialogFragment.setQuestionListner(new QuestionDialogFragment.QuestionListner() {
                @Override
                public void onClickReceipt(List<CardAnswer> cardAnswerList) {
                    useBonusLastStep(lotteryCard,activity,cardAnswerList);
                }
            });
            questionDialogFragment.show(activity.getSupportFragmentManager(),"QuestionDialogFragment");
        }
    }
    /**
     * 弹出去绑定银行卡的对话框
     */
    private void showBindBankCard(final LotteryCard lotteryCard,final ThBaseSupportActivity activity){
        // Confirm jumps to the bank card add page with a fixed argument; cancel does nothing, so
        // the use flow simply ends.
        if(activity.getSupportFragmentManager() != null && lotteryCard != null){
            ThAlertDialogHelper.build(activity)
                    .content(activity.getString(R.string.bind_bankcard))
                    .contentGravity(Gravity.CENTER)
                    .confirmText(activity.getString(R.string.bind_now))
                    .cancelText(activity.getString(R.string.not_bind))
                    .listener(new ThAlertDialogClickListener() {
                        @Override
                        public void onClickConfirm() {
                            //立即绑定
                            PropertySkipInterface.toBankCardAdd("18706031");
                        }

                        @Override
                        public void onClickCancel() {
                        }
                    })
                    .create().show();
        }
    }
    /**
     * Confirmation dialog for status 9 cards that have no questions.
     */
    private void showUseGiftAlertDialog(final LotteryCard lotteryCard,final ThBaseSupportActivity activity){
        if(activity.getSupportFragmentManager() != null && lotteryCard != null){
            // Types other than 110 and 140 show cashText formatted by getDecimalString, while 110
            // and 140 show profit; the question dialog uses profit for every type.
            String desc = MathUtils.getDecimalString(lotteryCard.cashText);
            String contentText = !"110".equals(lotteryCard.getLotteryType()) && !"140".equals(lotteryCard.getLotteryType()) ? activity.getString(R.string.use_lotterycard_grand_card, desc)
                    : activity.getString(R.string.use_lotterycard_grand_experience, lotteryCard.profit == null ? "" : lotteryCard.profit);
            String cancelText = "110".equals(lotteryCard.getLotteryType()) || "140".equals(lotteryCard.getLotteryType()) ? activity.getString(R.string.cancel)
                    : activity.getString(R.string.cancel);
            String confirmText = "110".equals(lotteryCard.getLotteryType()) || "140".equals(lotteryCard.getLotteryType()) ? activity.getString(R.string.dialog_answer_correct_right_btn)
                    : activity.getString(R.string.dialog_answer_correct_right_btn);
            ThAlertDialogHelper.build(activity)
                    .content(contentText)
                    .contentGravity(Gravity.CENTER)
                    .cancelText(cancelText)
                    .confirmText(confirmText)
                    .listener(new ThAlertDialogClickListener() {
                        @Override
                        public void onClickConfirm() {
                            // No answers exist on this path, so null is passed and no answer
                            // submission follows the use RPC.
                            useBonusLastStep(lotteryCard,activity,null);
                        }

                        @Override
                        public void onClickCancel() {
                        }
                    })
                    .create().show();
        }
    }

    /**
     * 使用最后一步
     */
    private void useBonusLastStep(LotteryCard lotteryCard, ThBaseSupportActivity activity,List<CardAnswer> cardAnswerList){
        // Routing: type 110 or 140 with status 9 calls the use RPC; 140 with another status opens
        // the card page with max experience cash and interest days; 110 with another status opens
        // it with three arguments; 120 or 130 with status 9 calls the use RPC; everything else
        // opens the page with three arguments. For example, type 130 with status 5 falls to the
        // final else.
        if (lotteryCard == null) return;
        int id = DataConvertUtils.integerToInt(lotteryCard.lotteryStatus);
        if("110".equals(lotteryCard.getLotteryType()) || "140".equals(lotteryCard.getLotteryType())){
            if (9 == id) { //可用
                useBuyCashGift(lotteryCard, activity, cardAnswerList);
            }else {
                if ("140".equals(lotteryCard.lotteryType)) {
                    H5AndNativeSkipManager.getInstance().cardInfoSkip(lotteryCard.forwardInfo, lotteryCard.lotteryId, lotteryCard.cardConfigId
                            , String.valueOf(lotteryCard.maxExperienceCash), lotteryCard.interestDays);
                    // Only a BonusManagerActivity host is flagged for refresh before leaving for
                    // the card page; other hosts get no flag.
                    if (activity instanceof BonusManagerActivity) {
                        ((BonusManagerActivity) activity).setNeedRefresh();
                    }
                } else {
                    H5AndNativeSkipManager.getInstance().cardInfoSkip(lotteryCard.forwardInfo, lotteryCard.lotteryId, lotteryCard.cardConfigId);
                    if (activity instanceof BonusManagerActivity) {
                        ((BonusManagerActivity) activity).setNeedRefresh();
                    }
                }
            }
        }else if(("120".equals(lotteryCard.lotteryType) || "130".equals(lotteryCard.lotteryType)) && 9 == DataConvertUtils.integerToInt(lotteryCard.lotteryStatus) ) {
            useBuyCashGift(lotteryCard, activity, cardAnswerList);
        }else{
            H5AndNativeSkipManager.getInstance().cardInfoSkip(lotteryCard.forwardInfo, lotteryCard.lotteryId, lotteryCard.cardConfigId);
            if(activity instanceof BonusManagerActivity){
                ((BonusManagerActivity)activity).setNeedRefresh();
            }
        }
    }

    /**
     * 使用答案提交接口
     */
    private void updateAnswers(ThBaseSupportActivity baseSupportActivity, List<CardAnswer> cardAnswerList){
        // Normally already created by useBuyCashGift, whose spinner is still showing when this is
        // called.
        if(loadingHelper == null){
            loadingHelper = LoadingHelper.newInstance(baseSupportActivity);
        }
        // show runs again on start, and dismiss runs on both success and failure; the result of
        // the answer submission is not reported to the user.
        LotteryRpcService.submitCardQuestionAnswers(new RpcCallbackAdapter<Response>(){
            @Override
            public void onRpcStart() {
                loadingHelper.show();
            }

            @Override
            public void onRpcSuccess(Response response, boolean cache) {
                super.onRpcSuccess(response, cache);
                loadingHelper.dismiss();
            }
            @Override
            public void onRpcFail(String msg) {
                super.onRpcFail(msg);
                loadingHelper.dismiss();
            }
        },cardAnswerList);
    }

    private void useBuyCashGift(final LotteryCard lotteryCard, final ThBaseSupportActivity activity, final List<CardAnswer> cardAnswerList){
        // The use request is sent with the current user's cust token and the card's lottery id.
        LotteryRpcService.useCashBonusCard(new RpcCallbackAdapter<Response>(){
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                if( loadingHelper == null ){
                    loadingHelper = LoadingHelper.newInstance(activity);
                }
                loadingHelper.show();
            }
            @Override
            public void onRpcSuccess(Response response, boolean cache) {
                super.onRpcSuccess(response, cache);
                //使用接口成功，提交答案
                if(!ListUtils.isEmpty(cardAnswerList)){
                    updateAnswers(activity,cardAnswerList);
                }else{
                    if(loadingHelper != null){
                        loadingHelper.dismiss();
                    }
                }
                // The success toast and the event are issued as soon as the use RPC succeeds,
                // without waiting for the answer submission.
                ToastUtil.showMsg(activity.getString(R.string.use_success));
                EventBusUtils.post(1063);
            }
            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                if(loadingHelper != null){
                    loadingHelper.dismiss();
                }
                // Event 1063 is posted on failure as well as on success, so listeners are notified
                // either way.
                EventBusUtils.post(1063);
            }
        },UserManager.getInstance().getUserInfo().getCustToken(),lotteryCard.lotteryId);
    }
}
