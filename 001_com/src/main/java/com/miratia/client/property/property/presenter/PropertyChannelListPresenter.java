/*
 * Fetches the channel breakdown of one asset holding and hands the whole AssetsChannelResp to the
 * view without inspecting it. Unlike the other presenters here, it extends no base presenter and
 * keeps nothing that listAssetsChannel returns.
 */
package com.miratia.client.property.property.presenter;

import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.client.property.property.contract.PropertyChannelListContract;
import com.miratia.client.property.property.interactor.PropertyChannelListInteractor;

public class PropertyChannelListPresenter {

    private PropertyChannelListContract.ChannelListView mView;
    private PropertyChannelListInteractor interactor;

    public PropertyChannelListPresenter(PropertyChannelListContract.ChannelListView view, PropertyChannelListInteractor interactor) {
        this.mView = view;
        this.interactor = interactor;
    }

    public void loadAssetsHoldDetail(String fundCode, String productCode, String fundModule, String sellSource){
        this.interactor.listAssetsChannel(new PropertyChannelListContract.LoadAssetsHoldDetailCallBack() {
            @Override
            public void onRpcStart() {
                mView.showLoadingView();
            }

            @Override
            public void onRpcSuccess(AssetsChannelResp resp) {
                mView.dismissLoadingView();
                mView.onLoadPropertyList(resp);
            }

            @Override
            public void onRpcFail(String errMsg) {
                mView.dismissLoadingView();
                // errMsg is dropped at this point; the view only learns that the load failed, not
                // why.
                mView.onLoadPropertyListFail();
            }
        },fundCode,productCode,fundModule,sellSource);
    }
}
