/*
 * Declares the interfaces a wallet recharge screen and its data layer use to talk to each other.
 * One nested interface is the screen: it shows or hides bank-card entry, password input, errors,
 * loading, fund details, large-remittance views and limit alerts. The other five are callbacks for
 * separate requests, each reporting a start, a success carrying the response object, and a
 * failure. No state or call order is set here; callers fix both.
 */
package com.miratia.client.trade.trade.contract;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.resp.transaction.ApplyInitResp;
import com.miratia.app.ifinance.share.user.BankCardInfo;

public interface ThWalletRechargeContract {

    /**
     * Most screen methods come in show/dismiss or show/hide pairs (add bank card, fund limit tip,
     * loading, limit alert), so an implementation must keep each pair's visibility consistent
     * itself.
     */
    interface ThWalletRechargeActivityView {

        void hideAddBankCard();

        void showAddBankCard();

        void setWalletText(String remainPurchaseLimit);

        void showPswView(BankCardInfo bankCardInfo, String bankRemainPurchaseLimit);

        /**
         * The error arrives as an int status, not a message, so the implementation has to map each
         * status the caller may pass to what it displays.
         */
        void showNextError(int inputMoneyStatus);

        void showNextEnable(boolean buttonState);

        void bindDefaultPaymentAccount(BankCardInfo cardInfo);

        void showFundLimitTip();

        void dismissFundLimitTip();

        void setNextStepState(boolean mButtonState);
        void showLoading();
        void dismissLoading();
        void showFundInfo(FundInfo fundInfo);
        void changeExperienceView(String largeRemittanceDesc);

        void setLargeRemittanceFlag(String remitLargeFlag);

        void setTransactioninfo(String transactioninfo);

        void setLargeRemittanceView(boolean showLargeRemittanceView);

        void showChangeFund(boolean isShow);

        void showLimitAlert(String message);

        void dismissLimitAlert();

    }


    /**
     * Failure here carries no message. GetTransactionConfigCallBack and ApplyInitCallBack pass the
     * error text, while ListPaymentAccountCallback and getFundCallback drop it as well.
     */
    interface QueryFundInfoCallback {
        void onQueryFundInfoStart();
        void onQueryFundInfoSuccess(FundInfoResp infoResp);
        void onQueryFundInfoFail();
    }

    interface GetTransactionConfigCallBack {
        void onRpcStart();
        void onRpcSuccess(TransactionConfigResp resp);
        void onRpcFail(String errorMsg);
    }


    interface ListPaymentAccountCallback {
        void onRpcStart();
        void onRpcSuccess(PaymentAccountResponse response);
        void onRpcFail();
    }

    interface ApplyInitCallBack {
        void onRpcStart();
        void onRpcSuccess(ApplyInitResp resp);
        void onRpcFail(String errorMsg);
    }

    /**
     * Members of a nested interface are implicitly public, so the explicit public modifiers here
     * change nothing.
     */
    public interface  getFundCallback {
        public void onRpcStart();
        public void onRpcSuccess(FundInfoResp result);
        public void onRpcFail();
    }

}
