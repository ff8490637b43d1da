/*
 * Pairs the two interfaces of the contact flow: CustomerViewView, which ContactCustomerSkipManager
 * implements for the presenter to drive, and CustomerViewContractCallBack, through which the
 * interactor reports RPC progress.
 */
package com.miratia.client.thcommonui.api.customerview.contract;

import com.miratia.app.ifinance.share.resp.common.StringResponse;

public class CustomerViewContract {
    public interface CustomerViewView{
        void showLoading();
        void dimissLoading();
        void openCustomerActivity(String url);
    }

    public interface CustomerViewContractCallBack{
        void requestStart();
        void requestFail();
        void requestSuccess(StringResponse response);
    }
}
