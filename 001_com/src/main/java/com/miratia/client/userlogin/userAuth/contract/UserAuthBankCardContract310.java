/*
 * Declares the view and callback interfaces for a bank-card authentication screen: the View covers
 * card info, phone input, the SMS dialog and loading states, while the callbacks carry
 * card-support, reset-SMS and SMS-verify results. Every callback extends the nested BaseCallback
 * rather than BaseRpcCallback, so each must implement onRpcStart and reports failure only through
 * its own fail method.
 */
package com.miratia.client.userlogin.userAuth.contract;

import com.miratia.app.ifinance.share.resp.AddCardResponse;
import com.miratia.app.ifinance.share.user.BankCardInfo;

import java.util.HashMap;

public interface UserAuthBankCardContract310 {
    interface View {
        void showInfoError(String errorStr);

        void showSupportCards();

        void showCardInfo(BankCardInfo info);

        boolean checkPhoneInput();

        void setNextButtonEnable(boolean isEnable);

        // show error in popup which has input phone
        void showVerifySmsError(String errorStr);

        void showInputSmsDialog(BankCardInfo cardInfo);

        void dismissInputSms();

        void showNextBtnLoading();

        void showSendSmsToast();

        void dismissNextBtnLoading();

        void showLoading();

        void dismissLoading();

        void tryShowPhoneInputWithAnim();

        void tryHidPhoneInputWithAnim();

        void onNextSendSms(BankCardInfo cardInfo);

        void skipToSetDealPsw(String transactionPsw);

        void skipToH5PageWithPostLoad(String h5Url, String title, HashMap<String, String> postload);
    }

    /**
     * check card support callback
     */
    interface CardIsSupportCallback extends BaseCallback {
        /**
         * The card info passed here has the same type that showCardInfo and showInputSmsDialog
         * accept.
         */
        void onCheckSuccess(BankCardInfo cardInfo);

        void onCheckFail(String errorStr);
    }

    /**
     * send reset psw sms callback
     */
    interface ResetTransPwdSendCallback extends BaseCallback {
        void onSendSuccess(AddCardResponse response);

        void onSendFail(String errorStr);
    }

    interface VerifyBankMsgCodeCallback extends BaseCallback {
        /**
         * The success value is a String, the same type that View.skipToSetDealPsw accepts.
         */
        void onVerifySuccess(String transactionPassword);

        void onVerifyFail(String errorStr);
    }

    /**
     * Has no default failure or completion methods, so it requires only onRpcStart.
     */
    interface BaseCallback {
        void onRpcStart();
    }
}
