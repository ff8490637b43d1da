/*
 * Requests fixed-term share details for one fund and product through an injected
 * PositionShareDetailInteractor and maps the result onto the view: the totals first, then either
 * the term list or the empty state. The object the interactor returns goes to addDisposable, and
 * PositionShareDetailActivity calls dispose on this presenter in onDestroy.
 */
package com.miratia.client.property.property.presenter;

import com.miratia.app.ifinance.share.resp.asset.AssetsFixedTermResp;
import com.miratia.client.property.property.contract.PositionShareDetailContract;
import com.miratia.client.property.property.interactor.PositionShareDetailInteractor;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thutils.api.ListUtils;

public class PositionShareDetailPresenter extends ThBasePresenter{

    private PositionShareDetailContract.View mView;
    private PositionShareDetailInteractor mInteractor;

    public PositionShareDetailPresenter(PositionShareDetailInteractor interactor, PositionShareDetailContract.View view) {
        mInteractor = interactor;
        mView = view;
    }

    public void requestPositionShareData(String fundCode,String productCode){
        addDisposable(mInteractor.loadFixedTermDetail(new PositionShareDetailContract.CallBack() {
            @Override
            public void onLoadSuccess(AssetsFixedTermResp data) {
                mView.dismissLoading();
                // The closed and open totals are set even when the term list turns out empty, so
                // the header figures are filled on every successful load.
                mView.showData(data.getTotalCloseFundVol(),data.getTotalOpenFundVol());
                if (ListUtils.isEmpty(data.getAssetsFixedTermInfoList())){
                    mView.showEmptyView();
                }else{
                    mView.showContentView(data.getAssetsFixedTermInfoList());
                }
            }

            @Override
            public void onLoadFail() {
                mView.dismissLoading();
                // The failure callback carries no message, so the view can only fall back to its
                // generic network-error state.
                mView.showErrorView();
            }

            @Override
            public void onStart() {
                mView.showLoading();
            }
        },fundCode,productCode));
    }
}
