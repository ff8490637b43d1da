/*
 * Unbinds an Alipay login by its user id. The interactor call's stages are turned into loading,
 * then either an unbind-success or an unbind-failure message, each followed by dismissing loading.
 */
package com.miratia.client.userlogin.accountIntegration.presenter;

import com.miratia.app.ifinance.share.Response;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.userlogin.accountIntegration.contract.AccountContract;
import com.miratia.client.userlogin.accountIntegration.interactor.AccountInteractor;

public class AccountUnbindAlipayPresenter extends ThBasePresenter {
    private AccountInteractor interactor;
    private AccountContract.UnbindAlipayView view;

    public AccountUnbindAlipayPresenter(AccountInteractor interactor, AccountContract.UnbindAlipayView view) {
        this.interactor = interactor;
        this.view = view;
    }

    public void unbindAlipay(String aliUserId) {
        addDisposable(interactor.unbindAliLogin(aliUserId, new AccountContract.UnbindAliLoginCallback() {
            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcFail(String msg) {
                // The view gets the failure notice first, then loading is removed. The msg text
                // itself is not shown.
                view.showUnbindFail();
                view.dismissLoading();
            }

            @Override
            public void onRpcSuccess(Response response) {
                view.showUnbindSuccess();
                view.dismissLoading();
            }

            // Each outcome dismisses loading itself, so completion needs no work.
            @Override
            public void onRpcComplete() {
            }
        }));
    }
}
