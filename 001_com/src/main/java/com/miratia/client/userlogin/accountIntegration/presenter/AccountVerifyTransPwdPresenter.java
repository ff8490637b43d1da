/*
 * Checks the transaction password through the interactor, reusing VerifyAccountInfoCallback. On
 * success it moves the view to the next page. A plain failure shows msg, a business alert shows
 * the alert's content, and a business cancel only removes loading.
 */
package com.miratia.client.userlogin.accountIntegration.presenter;

import com.miratia.app.ifinance.share.account.AccountRetResp;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.userlogin.accountIntegration.contract.AccountContract;
import com.miratia.client.userlogin.accountIntegration.interactor.AccountInteractor;

public class AccountVerifyTransPwdPresenter extends ThBasePresenter {
    private AccountInteractor interactor;
    private AccountContract.VerifyTransPwdView mView;

    public AccountVerifyTransPwdPresenter(AccountInteractor interactor, AccountContract.VerifyTransPwdView mView) {
        this.interactor = interactor;
        this.mView = mView;
    }

    /**
     * transPwd is forwarded as given. Unlike the login-password presenter, success does not pass
     * it on to the next page.
     */
    public void verifyTransPwd(String transPwd, String token, boolean flag) {
        addDisposable(interactor.verifyTransPwd(transPwd, token, flag, new AccountContract.VerifyAccountInfoCallback() {
            @Override
            public void onRpcStart() {
                mView.showLoading();
            }

            @Override
            public void onRpcSuccess(AccountRetResp resp) {
                mView.dismissLoading();
                mView.skipToNextPage();
            }

            @Override
            public void onRpcFail(String msg) {
                mView.dismissLoading();
                mView.showErrorAlert(msg);
            }

            @Override
            public void onBusinessAlertMsg(AccountRetResp resp, int code) {
                mView.dismissLoading();
                // This reads retAlert.content rather than retMsg, so a business alert here needs a
                // non-null retAlert.
                mView.showErrorAlert(resp.retAlert.content);
            }

            @Override
            public void onBusinessCancel(AccountRetResp resp) {
                mView.dismissLoading();

            }

            // Every other branch dismisses loading on its own, so completion does nothing.
            @Override
            public void onRpcComplete() {

            }
        }));
    }
}
