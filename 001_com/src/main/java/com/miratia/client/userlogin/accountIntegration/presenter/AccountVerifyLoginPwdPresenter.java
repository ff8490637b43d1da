/*
 * Checks the login password through the interactor. On success, the same password is handed on to
 * the next page; on failure, the server's message is shown.
 */
package com.miratia.client.userlogin.accountIntegration.presenter;

import com.miratia.app.ifinance.share.account.AccountRetResp;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.userlogin.accountIntegration.contract.AccountContract;
import com.miratia.client.userlogin.accountIntegration.interactor.AccountInteractor;

public class AccountVerifyLoginPwdPresenter extends ThBasePresenter {
    private AccountInteractor interactor;
    private AccountContract.VerifyLoginPwdView mView;

    public AccountVerifyLoginPwdPresenter(AccountInteractor interactor, AccountContract.VerifyLoginPwdView mView) {
        this.interactor = interactor;
        this.mView = mView;
    }

    /**
     * passWord, token and flag are forwarded unchanged. No hashing happens here, so any
     * transformation is up to the interactor.
     */
    public void verifyLoginPwd(String passWord, String token, boolean flag) {
        addDisposable(interactor.verifyLoginPwd(passWord, token, flag, new AccountContract.VerifyLoginPwdCallback() {
            @Override
            public void onRpcStart() {
                mView.showLoading();
            }

            @Override
            public void onRpcSuccess(AccountRetResp resp) {
                mView.dismissLoading();
                // The anonymous callback captures passWord, which is why the parameter must stay
                // effectively final.
                mView.skipToNextPage(passWord);
            }

            @Override
            public void onRpcFail(String msg) {
                mView.dismissLoading();
                mView.showErrorAlert(msg);
            }

            // Success and failure both dismiss loading themselves, so this stays empty.
            @Override
            public void onRpcComplete() {

            }
        }));
    }
}
