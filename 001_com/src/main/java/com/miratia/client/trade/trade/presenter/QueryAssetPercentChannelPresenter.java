/*
 * Fetches the TransPreFund entries for one fund and channel and hands them to the view. A loading
 * indicator covers the request. Success reveals the content area before passing the list on, and
 * failure shows a network failure state instead.
 */
package com.miratia.client.trade.trade.presenter;

import com.miratia.app.ifinance.share.trans.TransPreFund;
import com.miratia.client.trade.trade.contract.QueryAssetPercentChannelContract;
import com.miratia.client.trade.trade.interactor.QueryAssetPercentChannelInteractor;

import java.util.List;

public class QueryAssetPercentChannelPresenter {
    private QueryAssetPercentChannelInteractor interactor = new QueryAssetPercentChannelInteractor();
    private QueryAssetPercentChannelContract.View view;

    public QueryAssetPercentChannelPresenter(QueryAssetPercentChannelContract.View view) {
        this.view = view;
    }

    public void queryAssetPercentChannel(String fundCode, String channelId) {
        interactor.queryAssetPercentChannel(fundCode, channelId, new QueryAssetPercentChannelContract.Callback() {
            @Override
            public void onQueryAssetPercentChannelStart() {
                view.showLoading();
            }

            @Override
            public void onQueryAssetPercentChannelSuccess(List<TransPreFund> transPreInfo) {
                view.dismissLoading();
                handleAssetPercentChannel(transPreInfo);
            }

            @Override
            public void onQueryAssetPercentChannelFail() {
                view.dismissLoading();
                view.showNetFail();
            }
        });
    }

    private void handleAssetPercentChannel(List<TransPreFund> transPreInfo) {
        // The content area is shown first, then the list is passed unchanged, even if empty.
        view.showContent();
        view.handleAssetPercentChannel(transPreInfo);
    }
}
