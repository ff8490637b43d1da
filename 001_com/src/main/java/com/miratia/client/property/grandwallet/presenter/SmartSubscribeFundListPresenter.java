/*
 * Loads the smart-subscription plan list for the signed-in user and maps the result to refresh,
 * empty or loaded states; the request's Disposable is registered through the base presenter's
 * addDisposable.
 */
package com.miratia.client.property.grandwallet.presenter;

import com.miratia.app.ifinance.share.salary.InvestPlanResp;
import com.miratia.client.property.grandwallet.contract.SmartSubscribeFundListContract;
import com.miratia.client.property.grandwallet.interactor.SmartSubscribeFundListInteractor;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.user.UserManager;

public class SmartSubscribeFundListPresenter extends ThBasePresenter {

    private SmartSubscribeFundListContract.RecordListView view;
    private SmartSubscribeFundListInteractor interactor;

    public SmartSubscribeFundListPresenter(SmartSubscribeFundListContract.RecordListView view) {
        this.view = view;
        this.interactor = new SmartSubscribeFundListInteractor();
    }

    /**
     * The customer token is read from the user manager at the moment of each call, so a change of
     * user applies to the next request.
     */
    public void requestRecordData(String type, String fundCode, String productCode) {
        addDisposable(interactor.requestRecordList(new SmartSubscribeFundListContract.RecordListCallBack() {
            @Override
            public void onRequestStart() {
                view.setRefreshing(true);
            }

            @Override
            public void onRequestSuccess(InvestPlanResp investPlanResp) {
                view.setRefreshing(false);

                // An empty plan list shows the no-data view instead of passing an empty response
                // to loadDataSuccess.
                if (ListUtils.isEmpty(investPlanResp.getInvestPlanResults())) {
                    view.showNoDataView();
                } else {
                    view.loadDataSuccess(investPlanResp);
                }
            }

            @Override
            public void onRequestFail(String retMsg) {
                // Failure only stops the refresh indicator; the message is not shown.
                view.setRefreshing(false);
            }
        }, UserManager.getInstance().getUserInfo().getCustToken(), type, fundCode, productCode));
    }
}
