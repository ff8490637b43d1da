/*
 * Drives the bank-card steps: checking a card, sending an authentication or
 * reset-transaction-password verification code, and validating the received code. Each public
 * method hands the card to the interactor with its own callback. Every callback maps RPC start,
 * network failure and completion onto the same three view methods: onRequestStart, onNetError and
 * onRequestFinished. Only the business outcomes differ per method. The two send flows share
 * onSendVerifyCodeSuccess and onSendVerifyCodeFail and are told apart by that call's third
 * argument.
 */
package com.miratia.client.userlogin.userAuth.presenter;

import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.userlogin.userAuth.contract.UserBankCardContract;
import com.miratia.client.userlogin.userAuth.interactor.UserInfoInteractor;

public class UserBankCardPresenter {

    private UserBankCardContract.View mView;
    private UserInfoInteractor interactor;


    public UserBankCardPresenter(UserBankCardContract.View mView, UserInfoInteractor interactor) {
        this.mView = mView;
        this.interactor = interactor;
    }

    /**
     * The checkAndAuth flag goes both to the interactor and into onRequestStart. The view's start
     * state therefore follows the caller's choice, instead of the fixed true used by the other
     * three requests.
     */
    public void checkBankCard(BankCardInfo bankCardInfo,boolean checkAndAuth) {
        interactor.checkBankCard(bankCardInfo, checkAndAuth, new UserBankCardContract.CheckBankCardCallback() {
            @Override
            public void onCheckSuccess(BankCardInfo bankCardInfo, boolean checkAndAuth) {
                // These bankCardInfo and checkAndAuth values are the callback's own parameters and
                // shadow the method's arguments, so the view gets whatever the interactor reports.
                mView.onCheckSuccess(bankCardInfo,checkAndAuth);
            }

            @Override
            public void onRpcStart() {
                mView.onRequestStart(checkAndAuth);
            }

            @Override
            public void onRpcFail() {
                mView.onNetError();
            }

            @Override
            public void onCheckFail() {
                mView.onCheckFail();
            }

            @Override
            public void onRpcCompleted() {
                mView.onRequestFinished();
            }
        });
    }

    public void requestAuthSend(BankCardInfo bankCardInfo, boolean isResend) {
        interactor.authMsgSend(bankCardInfo, isResend, new UserBankCardContract.RpcAuthSendCallback() {
            @Override
            public void onAuthSendSuccess(BankCardInfo bankCardInfo, boolean isResend) {
                // True marks this as the authentication send, as opposed to the false passed from
                // requestResetTransPwdSend.
                mView.onSendVerifyCodeSuccess(bankCardInfo, isResend, true);
            }

            @Override
            public void onAuthSendFail() {
                mView.onSendVerifyCodeFail();
            }

            @Override
            public void onRpcStart() {
                mView.onRequestStart(true);
            }

            @Override
            public void onRpcFail() {
                mView.onNetError();
            }

            @Override
            public void onRpcCompleted() {
                mView.onRequestFinished();
            }
        });
    }

    /**
     * On success the view gets the interactor's card and hasDealPsw flag. A rejected code and a
     * network failure reach separate view methods.
     */
    public void authMsgCodeValidate(BankCardInfo bankCardInfo) {
        interactor.authMsgCodeValidate(bankCardInfo, new UserBankCardContract.RpcAuthReceiveCallback() {
            @Override
            public void onAuthReceiveSuccess(BankCardInfo bankCardInfo, boolean hasDealPsw) {
                mView.onAuthReceiveSuccess(bankCardInfo, hasDealPsw);
            }

            @Override
            public void onAuthReceiveFail() {
                mView.onAuthReceiveFail();
            }

            @Override
            public void onRpcStart() {
                mView.onRequestStart(true);
            }

            @Override
            public void onRpcFail() {
                mView.onNetError();
            }

            @Override
            public void onRpcCompleted() {
                mView.onRequestFinished();
            }
        });
    }

    public void requestResetTransPwdSend(BankCardInfo bankCardInfo, boolean isResend) {
        interactor.requestResetTransPwdSend(bankCardInfo, isResend, new UserBankCardContract.ResetTransPwdSendCallback() {
            @Override
            public void onResetTransPwdSendSuccess(BankCardInfo bankCardInfo, boolean isResend) {
                // False tells the shared view callback that this code was sent for a
                // transaction-password reset, not for authentication.
                mView.onSendVerifyCodeSuccess(bankCardInfo, isResend, false);
            }

            @Override
            public void onResetTransPwdSendFail() {
                mView.onSendVerifyCodeFail();
            }

            @Override
            public void onRpcStart() {
                mView.onRequestStart(true);
            }

            @Override
            public void onRpcFail() {
                mView.onNetError();
            }

            @Override
            public void onRpcCompleted() {
                mView.onRequestFinished();
            }
        });
    }
}
