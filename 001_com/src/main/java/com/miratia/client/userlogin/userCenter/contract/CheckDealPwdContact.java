/*
 * Pairs the callback for the deal-password check with the view it drives. Failure comes either as
 * a RetAlert or as a plain message, matching the view's dialog and message hooks; success leads to
 * the next page.
 */
package com.miratia.client.userlogin.userCenter.contract;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.common.RetAlert;

/**
 * 校验交易密码 contract
 */
public class CheckDealPwdContact {
    public interface CheckDealPwdCallBack {
        void onRequestStart();

        void onRequestSuccess(Response response);

        void onRequestFail(RetAlert retAlert);

        /**
         * Overloads the RetAlert variant, so a call with a bare null argument is ambiguous and
         * will not compile without a cast.
         */
        void onRequestFail(String message);
    }

    public interface CheckDealPwdView {
        void showLoading();

        void dismissLoading();

        void skipToNextPage();

        void showErrorMsg(String msg);

        void showErrorDialog(RetAlert retAlert);
    }
}
