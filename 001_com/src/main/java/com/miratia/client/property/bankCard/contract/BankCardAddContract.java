/*
 * Defines the add-card screen's View and the callbacks the interactor uses to hand results back to
 * the presenter. The presenter drives the View to show the bank name and icon, the phone field,
 * loading states, the SMS dialog and errors. The two RPC callbacks take onRpcStart and
 * onRpcFail(String) from BaseRpcCallback and differ only in their success response type.
 */
package com.miratia.client.property.bankCard.contract;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.AddCardResponse;
import com.miratia.app.ifinance.share.user.BankCardInfo;

import java.util.HashMap;

public class BankCardAddContract {

    public interface View {

        boolean checkPhoneValidate();

        void checkNextBtnEnable();

        void setNextBtnEnable(boolean isEnable);

        void showBankName(String bankName);

        void showDefaultTip();

        void showDefaultBankName();

        void hidePhoneEditText();

        void showPhoneEditText();

        void showBankIcon(String iconUrl);

        void hideBankIcon();

        /**
         * The presenter calls this with an empty title and a map holding the response data under
         * "data".
         */
        void skipToH5PageWithPostLoad(String url, String title, HashMap<String, String> map);

        void showLoading();

        void dismissLoading();

        void showBtnConfirmLoading();

        void dismissBtnConfirmLoading();

        void showErrorOnSmsDialog(String msg);

        void showSmsCodeDialog();

        void showSendSuccessToast();

        void showAddSuccessToast();

        void setResultAndFinish();

        void showErrorMsg(String msg);

        void showBankIconLoading();

        void dismissBankIconLoading();
    }

    public interface CheckBankCardCallback {

        void onCheckSuccess(BankCardInfo bankCardInfo);

        void onCheckStart();

        void onCheckFail(String msg);
    }

    /**
     * Its success response may carry a page to open instead of starting SMS verification.
     */
    public interface AddBankCardSendCallback extends BaseRpcCallback {

        void onRpcSuccess(AddCardResponse response);

    }

    public interface AddBankCardCallback extends BaseRpcCallback {

        void onRpcSuccess(Response response);

    }
}
