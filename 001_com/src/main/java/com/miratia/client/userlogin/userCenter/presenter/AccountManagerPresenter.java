/*
 * Queries personal tax and CRS information for the account management screen, showing a loading
 * dialog while the request runs and handing the CRS response to the view.
 */
package com.miratia.client.userlogin.userCenter.presenter;

import com.miratia.app.ifinance.share.resp.crs.CRSResp;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.userlogin.userCenter.contract.AccountManagerContract;
import com.miratia.client.userlogin.userCenter.interactor.AccountManagerInteractor;

/**
 * 账户管理 Presenter
 */

public class AccountManagerPresenter extends ThBasePresenter{

    AccountManagerContract.View view;
    AccountManagerInteractor interactor;

    public AccountManagerPresenter(AccountManagerInteractor interactor,AccountManagerContract.View view){
        this.interactor = interactor;
        this.view = view;
    }

    public void queryPersonalTaxInfo(){

        // The returned subscription is registered with addDisposable, so the base presenter holds
        // it together with its other requests.
        addDisposable(interactor.queryPersonalAndCRS(new AccountManagerContract.CRSCallback() {
            @Override
            public void onSuccess(CRSResp crsResp) {
                view.dismissLoadingDialog();
                view.onQueryPersonalTaxInfoSuccess(crsResp);
            }

            @Override
            public void onRpcStart() {
                view.showLoadingDialog();
            }

            @Override
            public void onRpcFail() {
                // A failed request only closes the loading dialog; the view gets no result and no
                // error text.
                view.dismissLoadingDialog();
            }
        }));

    }

}
