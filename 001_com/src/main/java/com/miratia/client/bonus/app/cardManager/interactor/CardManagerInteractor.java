/*
 * Runs the card-manager screen's asynchronous work: querying cards, querying card notices, using a
 * cash bonus card and signing up for YEB payment. Each method wraps an anonymous listener and
 * turns its start, finish and error events into the matching CardManagerContract callback. For
 * failures it toasts the response's retMsg, or a generic server or network string read through the
 * stored Context. A response counts as successful only when its retCode equals "000000". Callbacks
 * are not null-checked, so every method needs a non-null callback.
 */
package com.miratia.client.bonus.app.cardManager.interactor;

import android.content.Context;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.AuthResponse;
import com.miratia.app.ifinance.share.resp.NoticeResp;
import com.miratia.app.ifinance.share.resp.lottery.LotteryCardResp;
import com.miratia.client.bonus.app.cardManager.contract.CardManagerContract;
import com.miratia.client.thcommonui.api.auth.AddYEBPayHelper;
import com.miratia.client.thrpcservice.api.LotteryRpcService.LotteryRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.UmengEventUtils;
import com.miratia.client.userlogin.utils.OnRpcListnerCallback;

public class CardManagerInteractor {

    /**
     * Used only to load the generic server-error and network-error strings shown in toasts.
     */
    private Context mContext;

    public CardManagerInteractor(Context mContext){
        this.mContext = mContext;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Unlike the other methods, this one calls the finish callback for every completed response
     * before any toast, so the view must handle null and failed responses itself.
     */
    public void queryLotteryCards(final CardManagerContract.QueryLotteryCardsCallback callback) {
        LotteryRpcService.queryLotteryCards(new OnRpcListnerCallback<>(new OnRpcListner<LotteryCardResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onExecuteStart() {
                callback.onQueryLotteryCardsExecuteStart();
            }

            @Override
            public void onExecuteFinish(LotteryCardResp lotteryCardResp) {
                callback.onQueryLotteryCardsFinish(lotteryCardResp);
                // A non-null response whose retCode is not "000000" toasts its retMsg only if the
                // message is non-empty, and a null response toasts the generic server error.
                // Example: retCode "100001" with an empty retMsg shows no toast, and retCode
                // "000000" also shows none.
                if(lotteryCardResp!=null && !"000000".equals(lotteryCardResp.retCode) && !StringUtils.isEmpty(lotteryCardResp.retMsg)){
                    ToastUtil.showMsg(lotteryCardResp.retMsg);
                }else if(lotteryCardResp==null){
                    ToastUtil.showMsg(ResUtils.getServerErrorString(mContext));
                }
            }

            @Override
            public void onNetErrorListner() {
                callback.onQueryLotteryCardsNetError();
                ToastUtil.showMsg(ResUtils.getNetErrorString(mContext));
            }
        }));
    }

    public void queryLotteryCardNotices(final CardManagerContract.QueryLotteryCardNoticesCallback callback) {
        LotteryRpcService.queryLotteryCardNotices(new OnRpcListnerCallback<>(new OnRpcListner<NoticeResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onExecuteStart() {
                callback.onQueryLotteryCardNoticesExecuteStart();
            }

            @Override
            public void onExecuteFinish(NoticeResp noticeResp) {
                // Only a successful response passes its notices to the callback. A failure with a
                // message toasts that message, and a null response or one with an empty retMsg
                // toasts the server error; in both cases no callback is made.
                if (noticeResp != null && "000000".equals(noticeResp.retCode)) {
                    callback.onQueryLotteryCardNoticesFinish(noticeResp.getNotices());
                }else if(noticeResp!=null && !StringUtils.isEmpty(noticeResp.retMsg)){
                    ToastUtil.showMsg(noticeResp.retMsg);
                }else {
                    ToastUtil.showMsg(ResUtils.getServerErrorString(mContext));
                }
            }

            @Override
            public void onNetErrorListner() {
                callback.onQueryLotteryCardNoticesNetError();
                ToastUtil.showMsg(ResUtils.getNetErrorString(mContext));
            }
        }));
    }

    /**
     * custToken and cashBonusCardPaymentId are passed to LotteryRpcService as given, after the
     * listener.
     */
    public void useCashBonusCard(String custToken, Long cashBonusCardPaymentId, final CardManagerContract.UseCashBonusCardCallback callback) {
        LotteryRpcService.useCashBonusCard(new OnRpcListnerCallback<>(new OnRpcListner<Response>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onExecuteStart() {
                callback.onUseCashBonusCardExecuteStart();
            }

            @Override
            public void onExecuteFinish(Response response) {
                // Success needs a non-null response with retCode "000000". Any other completed
                // response calls onUseCashBonusCardFail before the toast, which prefers the
                // server's retMsg and falls back to the generic server error when retMsg is empty
                // or the response is null.
                if(response!=null&&"000000".equals(response.retCode)){
                    callback.onUseCashBonusCardFinish();
                }else if(response!=null&&!StringUtils.isEmpty(response.retMsg)){
                    callback.onUseCashBonusCardFail();
                    ToastUtil.showMsg(response.retMsg);
                }else {
                    callback.onUseCashBonusCardFail();
                    ToastUtil.showMsg(ResUtils.getServerErrorString(mContext));
                }
            }

            @Override
            public void onNetErrorListner() {
                // A network failure has its own callback and always toasts the generic
                // network-error string.
                callback.onUseCashBonusCardNetError();
                ToastUtil.showMsg(ResUtils.getNetErrorString(mContext));
            }
        }), custToken, cashBonusCardPaymentId);
    }

    /**
     * Delegates to the shared AddYEBPayHelper singleton with the given activity. Each helper event
     * is mapped to one SignYuebaoCallback method.
     */
    public void signYEB(final BaseFragmentActivity activity, final CardManagerContract.SignYuebaoCallback callback) {
        AddYEBPayHelper.getSingleton().startAddYEBPay(activity, new AddYEBPayHelper.CallbackAdapter() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onStart() {
                callback.onSignYuebaoExecuteStart();
            }

            @Override
            public void onSuccess(AuthResponse authResponse) {
                // The AuthResponse is dropped; the callback learns only that signing succeeded.
                callback.onSignYuebaoFinish();
            }

            @Override
            public void onNoOpenYeb() {
                // Logs the analytics event against the activity before reporting the not-opened
                // case; no toast is shown here.
                UmengEventUtils.getInstance().onEvent(activity, "page_coupon_push_no_yueb");
                callback.onNoOpenYeb();
            }

            @Override
            public void onFail(String errorTip) {
                // The callback hears of the failure first, then the helper's errorTip is shown as
                // given.
                callback.onSignYuebaoFail();
                ToastUtil.showMsg(errorTip);
            }
        });
    }



}
