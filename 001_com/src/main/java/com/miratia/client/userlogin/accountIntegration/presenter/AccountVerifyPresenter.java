/*
 * Verifies an AccountVo through the interactor. On success, the submitted object and the server
 * response go back to the view together so the next step can use both. Business alerts show the
 * server's retMsg, and a business cancel is forwarded to the view.
 */
package com.miratia.client.userlogin.accountIntegration.presenter;

import com.miratia.app.ifinance.share.account.AccountRetResp;
import com.miratia.app.ifinance.share.account.AccountVo;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.userlogin.accountIntegration.contract.AccountContract;
import com.miratia.client.userlogin.accountIntegration.interactor.AccountInteractor;

public class AccountVerifyPresenter extends ThBasePresenter {
    private AccountInteractor interactor;
    private AccountContract.VerifyAccountView view;

    public AccountVerifyPresenter(AccountInteractor interactor, AccountContract.VerifyAccountView view) {
        this.interactor = interactor;
        this.view = view;
    }

    public void verifyAccountInfo(final AccountVo accountVo) {
        addDisposable(interactor.verifyAccountInfo(accountVo, new AccountContract.VerifyAccountInfoCallback() {
            @Override
            public void onRpcSuccess(AccountRetResp resp) {
                // The view receives the same accountVo that was submitted, alongside the response,
                // before loading is dismissed.
                view.onVerifyNext(accountVo, resp);
                view.dismissLoading();
            }

            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcFail(String msg) {
                // Failure only removes the loading indicator; no message reaches the user on this
                // path.
                view.dismissLoading();
            }

            @Override
            public void onBusinessAlertMsg(AccountRetResp resp, int code) {
                view.dismissLoading();
                view.showErrorAlert(resp.retMsg);
            }

            @Override
            public void onBusinessCancel(AccountRetResp resp) {
                // This callback does not dismiss loading itself.
                view.onBusinessCancel();
            }

            @Override
            public void onRpcComplete() {
                view.dismissLoading();
            }
        }));
    }
}
