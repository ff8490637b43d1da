/*
 * Loads the wallet income history through the shared total-income interactor and shows the total
 * plus either the income rows or an empty view. Failure shows a network error view. The request's
 * Disposable is registered through addDisposable.
 */
package com.miratia.client.property.grandwallet.presenter;

import com.miratia.app.ifinance.share.assets.AssetsRequest;
import com.miratia.app.ifinance.share.resp.asset.HistoryAssetsResp;
import com.miratia.client.property.grandwallet.contract.WalletIncomeContract;
import com.miratia.client.property.property.contract.TotalIncomeDetailContract;
import com.miratia.client.property.property.interactor.TotalIncomeDetailInteractor;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thutils.api.ListUtils;

public class WalletIncomePresenter extends ThBasePresenter {

    private WalletIncomeContract.WalletIncomeView walletIncomeView;
    /**
     * Built once in the constructor and reused unchanged for every listIncomeDetail call.
     */
    private AssetsRequest assetsRequest;
    private TotalIncomeDetailInteractor interactor = new TotalIncomeDetailInteractor();

    /**
     * 收益明细Presenter 层
     */
    public WalletIncomePresenter(WalletIncomeContract.WalletIncomeView view) {
        this.walletIncomeView = view;
        this.assetsRequest = new AssetsRequest();
        // Income type and fund type are both set to the same code here, and nothing in this class
        // changes them later.
        this.assetsRequest.setIncomeType("4");
        this.assetsRequest.setFundType("4");// 基金类型 收益列表查询

    }

    public void listIncomeDetail() {
        addDisposable(interactor.listAssetsIncomeDetail(new TotalIncomeDetailContract.Callback() {
            @Override
            public void onRpcStart() {
                walletIncomeView.showRefresh();
            }

            @Override
            public void onRpcSuccess(HistoryAssetsResp assetsInfoResponse) {
                walletIncomeView.dismissRefresh();
                // The total is shown before the list check, so positionReturn still appears when
                // the list is empty.
                walletIncomeView.showTotalIncome(assetsInfoResponse.positionReturn);
                if (ListUtils.isEmpty(assetsInfoResponse.assetsInfos)) {
                    walletIncomeView.showEmptyDataView();
                } else {
                    walletIncomeView.showIncomeData(assetsInfoResponse.assetsInfos);
                }
            }

            @Override
            public void onRpcFail(String retMsg) {
                // Any failure shows the network error view; the message itself is not used.
                walletIncomeView.dismissRefresh();
                walletIncomeView.showNetErrorView();
            }
        }, assetsRequest));
    }
}
