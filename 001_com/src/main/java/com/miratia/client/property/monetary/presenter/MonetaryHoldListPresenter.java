/*
 * Loads the user's holdings list by RPC and drives a MonetaryHoldListContract.View through
 * refreshing, list, empty and network-error states. Each queryPageInfo call sends a new request,
 * and its handle is registered through addDisposable.
 */
package com.miratia.client.property.monetary.presenter;

import com.miratia.app.ifinance.share.assets.AssetsHold;
import com.miratia.app.ifinance.share.assets.AssetsRequest;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldResp;
import com.miratia.client.property.monetary.contract.MonetaryHoldListContract;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;
import com.miratia.client.thutils.api.ListUtils;

public class MonetaryHoldListPresenter extends ThBasePresenter {
    private MonetaryHoldListContract.View mView;
    public MonetaryHoldListPresenter(MonetaryHoldListContract.View view) {
        mView=view;
    }

    public void queryPageInfo(){
        AssetsRequest request=new AssetsRequest();
        // "APP_LIST_2" is the source type sent with every request from this presenter.
        request.setSourceType("APP_LIST_2");
        addDisposable(PropertyRpcService.listSimpleHold(new RpcCallbackAdapter<AssetsHoldResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                // The indicator is turned on when the call starts and turned off in both the
                // success and failure callbacks.
                mView.setRefreshing(true);
            }

            @Override
            public void onRpcSuccess(AssetsHoldResp resp, boolean cache) {
                super.onRpcSuccess(resp, cache);
                mView.setRefreshing(false);
                // A null response stops the refresh indicator but leaves the current view state as
                // it was.
                if (resp != null) {
                    AssetsHold assetsHold = resp.getAssetsHold();
                    if (assetsHold != null && !ListUtils.isEmpty(assetsHold.getAssetsInfos())) {
                        mView.showListView(assetsHold.getAssetsInfos());
                    } else {
                        mView.showEmptyView();
                    }
                }


            }

            @Override
            public void onRpcFail(String exceptionMessage) {
                super.onRpcFail(exceptionMessage);
                mView.setRefreshing(false);
                mView.showNetErrorView();
            }
        },request));
    }
}
