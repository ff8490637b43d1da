/*
 * Connects a CustomerViewView to CustomerViewInteractor. requestCustomerUrl passes the queue and
 * parameters through and maps the callback onto view actions: it shows loading on start, hides it
 * on failure, and on success hides it before opening the URL taken from the response's retValue.
 */
package com.miratia.client.thcommonui.api.customerview.presenter;

import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.client.thcommonui.api.customerview.contract.CustomerViewContract;
import com.miratia.client.thcommonui.api.customerview.interactor.CustomerViewInteractor;

public class CustomerViewPresenter {
    /**
     * Receives every callback; held by a strong reference for the presenter's lifetime.
     */
    private CustomerViewContract.CustomerViewView mView;
    private CustomerViewInteractor mInteractor;

    public CustomerViewPresenter(CustomerViewContract.CustomerViewView view){
        this.mView = view;
        this.mInteractor = new CustomerViewInteractor();
    }

    public void requestCustomerUrl(String rpcQueue, String params){
        mInteractor.getCustomerServiceSystemUrl(new CustomerViewContract.CustomerViewContractCallBack() {
            @Override
            public void requestStart() {
                mView.showLoading();
            }

            @Override
            public void requestFail() {
                mView.dimissLoading();
            }

            @Override
            public void requestSuccess(StringResponse response) {
                mView.dimissLoading();
                mView.openCustomerActivity(response.retValue);
            }
        }, rpcQueue, params);
       }
}
