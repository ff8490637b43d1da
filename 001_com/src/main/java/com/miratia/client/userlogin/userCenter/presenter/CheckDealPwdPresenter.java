/*
 * Verifies the trade password the user entered. The presenter creates its own interactor, sends
 * the text, and turns the result into view actions: it moves to the next page on success or shows
 * an error otherwise.
 */
package com.miratia.client.userlogin.userCenter.presenter;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.common.RetAlert;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.userlogin.userCenter.contract.CheckDealPwdContact;
import com.miratia.client.userlogin.userCenter.interactor.CheckDealPwdInteractor;

/**
 * 校验交易密码的presenter
 */

public class CheckDealPwdPresenter extends ThBasePresenter {

    private CheckDealPwdContact.CheckDealPwdView mView;
    private CheckDealPwdInteractor checkDealPwdInteractor;

    public CheckDealPwdPresenter(CheckDealPwdContact.CheckDealPwdView view){
        mView = view;
        checkDealPwdInteractor = new CheckDealPwdInteractor();
    }

    /**
     * 校验交易密码
     * @param msg
     */
    public void verifyTransPassword(String msg)  {
        // Each callback closes the loading indicator before its own action, so the view does not
        // stay in the loading state once the request reports back.
        addDisposable(checkDealPwdInteractor.verifyTransPassword(msg, new CheckDealPwdContact.CheckDealPwdCallBack() {
            @Override
            public void onRequestStart() {
                mView.showLoading();
            }

            @Override
            public void onRequestSuccess(Response response) {
                mView.dismissLoading();
                mView.skipToNextPage();
            }

            @Override
            public void onRequestFail(String message) {
                mView.dismissLoading();
                mView.showErrorMsg(message);
            }

            // The failure overload that takes a RetAlert shows a dialog, while the String overload
            // above shows a plain error message.
            @Override
            public void onRequestFail(RetAlert consumer) {
                mView.dismissLoading();
                mView.showErrorDialog(consumer);
            }
        }));
    }

}
