/*
 * Declares a bank card screen and four RPC callbacks. Each callback has a success method that
 * carries a BankCardInfo and a flag, plus a failure method with no arguments. The view has
 * matching success and failure methods for the check and receive results.
 */
package com.miratia.client.userlogin.userAuth.contract;

import com.miratia.app.ifinance.share.user.BankCardInfo;

public interface UserBankCardContract {

    interface View {

        void onCheckSuccess(BankCardInfo info, boolean isNeedJump);

        /**
         * Takes one more flag than the send callback's success method: isNeedVerifyCode, which
         * that callback does not supply.
         */
        void onSendVerifyCodeSuccess(BankCardInfo info, boolean isNeedVerifyCode, boolean isAuthSuccessHasInfo);

        void onAuthReceiveSuccess(BankCardInfo info, boolean isAuthSuccessHasInfo);

        void onCheckFail();

        void onSendVerifyCodeFail();

        void onAuthReceiveFail();

        void onRequestStart(boolean flag);

        void onRequestFinished();

        void onNetError();

    }

    interface CheckBankCardCallback extends BaseRpcCallback {

        void onCheckSuccess(BankCardInfo info, boolean isNeedJump);

        void onCheckFail();
    }

    interface RpcAuthSendCallback extends BaseRpcCallback {
        void onAuthSendSuccess(BankCardInfo info, boolean isAuthSuccessHasInfo);

        void onAuthSendFail();
    }

    interface RpcAuthReceiveCallback  extends BaseRpcCallback{
        void onAuthReceiveSuccess(BankCardInfo info, boolean isAuthSuccessHasInfo);
        void onAuthReceiveFail();
    }
    /**
     * Its success method reports isNeedJump, as the check callback does, rather than
     * isAuthSuccessHasInfo; the view has no method of its own for this result.
     */
    interface ResetTransPwdSendCallback  extends BaseRpcCallback{
        void onResetTransPwdSendSuccess(BankCardInfo info, boolean isNeedJump);
        void onResetTransPwdSendFail();
    }
}
