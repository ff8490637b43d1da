package com.miratia.client.userlogin.userAuth.contract;

import com.miratia.app.ifinance.share.user.BankCardInfo;

import java.util.HashMap;

/**
 * Holds only the view and RPC callback interfaces of the bind-bank-card flow; there is no state
 * here.
 */
public class BindBankCardContract {
    public interface BindBankCardFragmentView {
        void hidePhoneInput();

        void showPhoneInput();

        void showErrorMsg(String errorStr);

        // show error in popup which has input phone
        void showErrorOnSmsDialog(String errorStr);

        void showLoading();

        void dismissLoading();

        void showBtnConfirmLoading();

        void dismissBtnConfirmLoading();

        /**
         * show loading.
         * the loading is normal progress bar
         */
        void showProgressBar();

        /**
         * dismiss loading.
         * the loading is normal progress bar
         */
        void dismissProgressBar();

        // check phone input is valid or not.
        boolean checkPhoneInput();

        void onCheckSuccess(BankCardInfo cardInfo);

        void onCheckFail(String errorStr);

        void onAuthReceiveSuccess(BankCardInfo cardInfo, boolean showSuccess);

        void onAuthAddCardAndCRSSuccess(BankCardInfo cardInfo, boolean showConfirm);

        void onSendVerifyCodeSuccess(BankCardInfo cardInfo, boolean showSuccess);

        /**
         * this call back is for enter user input transaction password.
         */
        void onVerifyResetTransPwdSmsSuccess(String successMsg);

        void skipToH5PageWithPostLoad(String h5Url, String title, HashMap<String, String> postload);
    }


    /**
     * auth api begin
     */
    public interface RpcAuthReceiveCallback extends BaseRpcCallback {
        void onAuthReceiveSuccess(BankCardInfo cardInfo, boolean showSuccess);
    }

    public interface RpcAuthSendCallback extends BaseRpcCallback {
        void onAuthSendSuccess(BankCardInfo cardInfo, boolean showSuccess);
    }

    /**
     * Same methods as UserCrsContract.AuthAddCardAndCRSCallback, but a separate type, so an
     * implementation of one does not satisfy the other.
     */
    public interface AuthAddCardAndCRSCallback extends BaseRpcCallback {
        void onSuccess(BankCardInfo cardInfo, boolean showConfirm);
    }

    /**
     * check bank support for user & bank card No.
     */
    public interface CheckBankCardCallback extends BaseRpcCallback {
        /**
         * A rejected card is reported through onCheckFail with its message; onRpcFail, inherited
         * from the base, stays a separate failure path.
         */
        void onCheckSuccess(BankCardInfo cardInfo);

        void onCheckFail(String errorStr);
    }


}
