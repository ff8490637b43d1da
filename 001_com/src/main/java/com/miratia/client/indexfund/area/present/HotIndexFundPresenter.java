/*
 * Drives the hot-index screen from two independent requests. getIndexArea fills the main content
 * and manages the loading dialog and the empty or error state, while getIndexMarket only updates
 * the quotation strip when markets arrive. The view is fixed at construction, and each call builds
 * its own callback, so both requests may be in flight at once.
 */
package com.miratia.client.indexfund.area.present;

import com.miratia.app.ifinance.share.config.IndexMarket;
import com.miratia.app.ifinance.share.resp.IndexAreaResp;
import com.miratia.client.indexfund.area.contract.HotIndexFundContract;
import com.miratia.client.indexfund.area.interactor.HotIndexFundInteractor;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

public class HotIndexFundPresenter {
    private HotIndexFundInteractor mInteractor;
    private HotIndexFundContract.View mView;

    public HotIndexFundPresenter(HotIndexFundContract.View view) {
        mView = view;
        mInteractor = new HotIndexFundInteractor();
    }

    public void getIndexArea() {
        mInteractor.getIndexArea(new RpcCallbackAdapter<IndexAreaResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoadingDialog();
            }

            @Override

            public void onRpcSuccess(IndexAreaResp result, boolean toasted) {
                super.onRpcSuccess(result, toasted);
                mView.hideLoadingDialog();
                // The loading dialog is hidden first in both branches; an empty area list shows
                // the empty view instead of content.
                if (ListUtils.isEmpty(result.getIndexAreaVOList())) {
                    mView.showEmptyView();
                } else {
                    mView.showContentView(result.getIndexAreaVOList());
                }
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                mView.hideLoadingDialog();
                mView.showErrorView();
            }
        });
    }

    public void getIndexMarket() {
        // No loading or error handling here: a failed or empty market fetch leaves the quotation
        // view as it was.
        mInteractor.getIndexMarket(new HotIndexFundContract.OnIndexMarketCallBack() {
            @Override
            public void onSucceed(List<IndexMarket> data) {
                mView.setQuotationsView(data);
            }
        }, "1");
    }
}
