/*
 * Loads a list of historical asset holdings through the interactor and moves the given view
 * between loading, list, empty and error states. The view is passed into each request rather than
 * stored, so every callback writes to the view given for that call.
 */
package com.miratia.client.property.property.presenter;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldResp;
import com.miratia.client.property.property.contract.PropertyHistoryActivityContract;
import com.miratia.client.property.property.interactor.PropertyHistoryActivityInteractor;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

public class PropertyHistoryActivityPresenter {
    private PropertyHistoryActivityInteractor mPropertyHistoryActivityInteractor;

    /**
     * Each presenter creates its own interactor instance.
     */
    public PropertyHistoryActivityPresenter() {
        mPropertyHistoryActivityInteractor = new PropertyHistoryActivityInteractor();
    }

    private List<AssetsInfo> historyAssets;

    /**
     * Passes "1" along with the caller's netFlag and ttfFlag to the interactor. The loading view
     * is dismissed on both success and failure before the result is shown.
     */
    public void requestAssetsInfo(final PropertyHistoryActivityContract.PropertyHistoryActivityView propertyHistoryActivityView, String netFlag, String ttfFlag){
        mPropertyHistoryActivityInteractor.listAssetsHold(new PropertyHistoryActivityContract.RequestHistoryAssetsCallBack() {
            @Override
            public void onRequestHistoryAssetsStart() {
                propertyHistoryActivityView.showLoadingView();
            }

            @Override
            public void onRequestHistoryAssetsSuccess(AssetsHoldResp resp) {
                propertyHistoryActivityView.dismissLoadingView();
                setData(propertyHistoryActivityView, resp);
            }

            @Override
            public void onRequestHistoryAssetsFail() {
                propertyHistoryActivityView.dismissLoadingView();
                propertyHistoryActivityView.showErrorView();
            }

        }, "1", netFlag, ttfFlag);

    }

    /**
     * The list is shown only when the response, its holding block and its asset list are all
     * present and the list is non-empty. If any level is missing, the empty view is shown instead.
     */
    private void setData(PropertyHistoryActivityContract.PropertyHistoryActivityView propertyActivityView, AssetsHoldResp resp) {
        if (resp != null && resp.getAssetsHold() != null && !ListUtils.isEmpty(resp.getAssetsHold().getAssetsInfos())) {
            propertyActivityView.setAssetsListData(resp.getAssetsHold().getAssetsInfos());
        } else {
            propertyActivityView.showEmptyDataView();
        }

    }

    public List<AssetsInfo> getHistoryAssets() {
        return historyAssets;
    }


}
