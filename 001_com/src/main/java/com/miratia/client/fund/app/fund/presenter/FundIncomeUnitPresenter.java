/*
 * Drives a paged net worth list: a pull refresh loads the first page, and a load-more call loads
 * the next one. The startDate returned by the last successful page serves as the cursor. After an
 * empty page, hasNoMoreData stops paging until the next refresh resets it. Every request's
 * Disposable goes to the base presenter, and all are disposed in onDestroy, which runs on
 * ON_DESTROY of a lifecycle this presenter observes.
 */
package com.miratia.client.fund.app.fund.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.miratia.app.ifinance.share.resp.NetWorthResp;
import com.miratia.client.fund.app.fund.contract.FundIncomeUnitContract;
import com.miratia.client.fund.app.fund.interactor.FundIncomeUnitInteractor;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

public class FundIncomeUnitPresenter extends ThBasePresenter {

    private FundIncomeUnitContract.IncomeUnitView mView;
    private FundIncomeUnitInteractor mInteractor;

    private String fundCode;
    private String startDate;
    private boolean hasNoMoreData;

    public FundIncomeUnitPresenter(FundIncomeUnitContract.IncomeUnitView view, FundIncomeUnitInteractor interactor, String fundCode) {
        mView = view;
        mInteractor = interactor;
        this.fundCode = fundCode;
    }

    public void queryNetWorthByPushRefresh() {
        // Without a fund code, no request is sent and the error view is shown at once.
        if (StringUtils.isEmpty(fundCode)) {
            mView.showNetErrorView();
            return;
        }

        // These are reset before the call so the request asks for the first page; startDate is
        // read as "" when the arguments below are evaluated.
        hasNoMoreData = false;
        startDate = "";
        addDisposable(mInteractor.queryNetWorth(new FundIncomeUnitContract.RPCCallBack() {
            @Override
            public void onRpcStart() {
                mView.showPullRefresh();
            }

            @Override
            public void onRpcSuccess(NetWorthResp resp) {
                mView.dismissPullRefresh();
                if (!ListUtils.isEmpty(resp.fundInfos)) {
                    mView.setListData(resp.fundInfos);
                    // Keeps the server's startDate as the cursor for the next load-more. An empty
                    // first page leaves it at "".
                    startDate = resp.startDate;
                } else {
                    mView.showNoDataView();
                }
            }

            @Override
            public void onRpcFail(String message) {
                mView.dismissPullRefresh();
                mView.showNetErrorView();
            }
        }, fundCode, startDate));
    }

    public void queryNetWorthByLoadMore() {
        // Once an empty page has been seen, further load-more calls only hide the loading layout
        // and send no request.
        if (hasNoMoreData || StringUtils.isEmpty(fundCode)) {//没有更多数据了或者没有支持的基金
            mView.dismissLoadMore();
        } else {
            addDisposable(mInteractor.queryNetWorth(new FundIncomeUnitContract.RPCCallBack() {
                @Override
                public void onRpcStart() {
                    mView.showLoadMore();
                }

                @Override
                public void onRpcSuccess(NetWorthResp resp) {
                    mView.dismissLoadMore();
                    if (!ListUtils.isEmpty(resp.fundInfos)) {
                        mView.addListData(resp.fundInfos);
                        startDate = resp.startDate;
                    } else {
                        hasNoMoreData = true;
                        mView.showNoMoreData(true);
                    }
                }

                @Override
                public void onRpcFail(String message) {
                    // A failed page keeps the rows, startDate and hasNoMoreData, so the next
                    // load-more asks for the same page again.
                    mView.dismissLoadMore();
                }
            }, fundCode, startDate));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        this.dispose();
    }

}
