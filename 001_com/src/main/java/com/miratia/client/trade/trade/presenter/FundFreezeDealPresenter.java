/*
 * Loads cashier information for a freeze deal screen. queryFreezeCashierInfo passes this presenter
 * itself as the interactor's callback, so the three overridden methods below receive the result. A
 * start shows loading, and a success hides it and hands the response to the view.
 */
package com.miratia.client.trade.trade.presenter;

import com.miratia.app.ifinance.share.freeze.resp.FreezeCashierResp;
import com.miratia.client.trade.trade.contract.FundFreezeDealContract;
import com.miratia.client.trade.trade.interactor.FundFreezeDealInteractor;

/**
 * Description :交易--冻结into中交易presenter
 */
public class FundFreezeDealPresenter implements FundFreezeDealContract.QueryFreezeCashierInfoCallback {

    private FundFreezeDealInteractor mFundFreezeDealInteractor = new FundFreezeDealInteractor();
    private FundFreezeDealContract.FundFreezeDealView mView;

    public FundFreezeDealPresenter(FundFreezeDealContract.FundFreezeDealView view){
        mView = view;
    }

    public void queryFreezeCashierInfo(String activityId,String fundCode){
        mFundFreezeDealInteractor.queryFreezeCashierInfo(this,activityId,fundCode);
    }

    @Override
    public void onQueryFreezeCashierInfoStart() {
        mView.showLoading();
    }

    @Override
    public void onQueryFreezeCashierInfoSuccess(FreezeCashierResp resp) {
        mView.dismissLoading();
        mView.setData(resp);
    }

    @Override
    public void onQueryFreezeCashierInfoFail() {
        // A failure only hides loading, so the view keeps whatever it showed before.
        mView.dismissLoading();
    }
}
