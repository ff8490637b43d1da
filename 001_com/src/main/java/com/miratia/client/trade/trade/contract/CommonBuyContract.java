/*
 * Declares what a buy screen's view must offer its presenter, plus callbacks for four remote
 * calls: mark rates, payment accounts, apply initialisation and transaction configuration. Each
 * callback reports onRpcStart first, then either onRpcSuccess or onRpcFail. The view methods
 * switch between loading, error and content states, and fill the bank card, fee, coin deduction,
 * one-key buy, risk tip and coupon areas. They also read back the user's input.
 */
package com.miratia.client.trade.trade.contract;

import com.miratia.app.ifinance.share.resp.MarkRateResp;
import com.miratia.app.ifinance.share.resp.OneKeyBuyResp;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.resp.gold.DeductResp;
import com.miratia.app.ifinance.share.resp.lottery.LotteryCardApplyResp;
import com.miratia.app.ifinance.share.resp.transaction.ApplyInitResp;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.thrpcservice.api.dataManager.rateCalculate.RateCalTradeInfoWrapper;

import java.util.Map;

public interface CommonBuyContract {
    interface CommonBuyView{
        /**
         * 展示错误页面
         */
        void showError();

        /**
         * 展示内容
         */
        void showContent();

        RateCalTradeInfoWrapper getRateCalTradeInfoWrapper();

        /**
         *  获取用户输入费用
         */
        String getAmountInput();


        /**
         * 绑定活期宝信息
         */
        void setCoinData(DeductResp coinData,boolean available);

        /**
         * Unlike setCoinData, this method takes no availability flag.
         */
        void rebindCoinData(DeductResp coinData);

        void setCoinDeductInputLegal(boolean available);

        /**
         * Both amounts are doubles, so rounding and formatting are left to the implementer.
         */
        void setCoinDeductRateMoney(double resultMoney,double interval);

        void showInputAlert(String msg);

        void hideInputAlert();
        /**
         * 展示费率信息
         */
        void showMarkRate(CharSequence markRate);

        /**
         * 隐藏费率信息
         */
        void hideMarkRate();

        /**
         * 设置费率信息
         */
        void setTransactioninfo(String msgPre1);


        /**
         * 展示loading
         */
        void showLoading();

        /**
         * 取消loading
         */
        void dismissLoading();

        /**
         * 展示添加银行卡
         */
        void showAddBankCard();

        /**
         * 设置默认银行卡
         */
        void bindDefaultPaymentAccount(BankCardInfo card);


        /**
         * 隐藏添加银行卡内容
         */
        void hideAddBankCard();

        /**
         *  绑定一键购买信息
         * @param oneKeyBuyResp
         */
        void setOneKeyData(OneKeyBuyResp oneKeyBuyResp,boolean state);

        /**
         * 判断用户是否开启一键购买
         * @return
         */
        boolean isChannelOpenOneKeyBuy();

        /**
         * Like isChannelOpenOneKeyBuy, this is a query the presenter makes of the view rather than
         * a display command.
         */
        boolean isOpenSmartSubscribe();

        /**
         * 可用于设置用户风险提示
         * @param riskMap
         * @param show
         */
        void setRiskTip(Map<String,String> riskMap,String show);

        void queryListChannel();

        /**
         * 限定金额的基金默认填充和不能修改金额框
         * @param isFixed
         */
        void setFixRateMoney(boolean isFixed);

        /**
         * 可用于特定条件下按钮
         */
        void setNextStepState(boolean state);

        /**
         * 展示卡券视图
         * @param cardApply
         */
        void setLotteryData(LotteryCardApplyResp cardApply);
    }


    interface QueryMarkRatesCallback{
        void onRpcStart();
        void onRpcSuccess(MarkRateResp markRateResp);
        void onRpcFail();
    }

    interface ListPaymentAccountCallback{
        void onRpcStart();
        void onRpcSuccess(PaymentAccountResponse paymentAccountResp);
        void onRpcFail();
    }

    /**
     * Failure here and in GetTransactionConfigCallBack carries an error message. The mark rate and
     * payment account callbacks carry none.
     */
    interface ApplyInitCallBack{
        void onRpcStart();
        void onRpcSuccess(ApplyInitResp applyInitResp);
        void onRpcFail(String errorMsg);
    }

    interface GetTransactionConfigCallBack{
        void onRpcStart();
        void onRpcSuccess(TransactionConfigResp response);
        void onRpcFail(String errorMsg);
    }
}
