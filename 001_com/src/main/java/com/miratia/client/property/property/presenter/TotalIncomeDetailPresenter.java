/*
 * Loads income details filtered by fund type and by the income type of a tapped menu entry. One
 * AssetsRequest lives for the presenter's lifetime. Each listIncomeDetail call overwrites two of
 * its fields and sends that same object, and the handle that comes back goes to addDisposable. The
 * callback captures the menu position and entry, so on success it selects that menu and labels the
 * figures and list with that entry.
 */
package com.miratia.client.property.property.presenter;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.assets.AssetsRequest;
import com.miratia.app.ifinance.share.resp.asset.HistoryAssetsResp;
import com.miratia.client.property.property.adapter.elements.TotalIncomeDetailMenuAdapter;
import com.miratia.client.property.property.contract.TotalIncomeDetailContract;
import com.miratia.client.property.property.interactor.TotalIncomeDetailInteractor;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

public class TotalIncomeDetailPresenter extends ThBasePresenter {

    private TotalIncomeDetailContract.View view;
    private TotalIncomeDetailInteractor interactor;
    /**
     * Reused on every call; only fund type and income type are set in this class, so these two
     * always reflect the most recent call.
     */
    private AssetsRequest assetsRequest;

    public TotalIncomeDetailPresenter(TotalIncomeDetailContract.View view) {
        this.view = view;
        this.interactor = new TotalIncomeDetailInteractor();
        assetsRequest = new AssetsRequest();
    }

    public void listIncomeDetail(String fundType, final int position, final TotalIncomeDetailMenuAdapter.MenuData menuData) {
        this.assetsRequest.setFundType(fundType);
        this.assetsRequest.setIncomeType(menuData.type);
        addDisposable(this.interactor.listAssetsIncomeDetail(new TotalIncomeDetailContract.Callback() {
            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcSuccess(HistoryAssetsResp resp) {

                view.dismissLoading();
                handleRpcResult(resp, position, menuData);
            }

            @Override
            public void onRpcFail(String errMsg) {
                view.dismissLoading();
                view.onRpcFail(errMsg);
            }
        }, this.assetsRequest));
    }

    private void handleRpcResult(HistoryAssetsResp resp, int position, TotalIncomeDetailMenuAdapter.MenuData menuData) {

        // The menu is marked selected only after a successful response, so a failed request leaves
        // the earlier selection in place. For example, tapping entry 2 and then failing keeps the
        // previous highlight.
        this.view.setMenuSelectedType(position);

        this.view.showPositionReturn(resp.positionReturn, menuData);

        // This response is read from detailList, whereas IncomeDetailPresenter reads assetsInfos
        // from the same HistoryAssetsResp type.
        final List<AssetsInfo> assetsInfos = resp.detailList;
        if (ListUtils.isEmpty(assetsInfos)) {
            this.view.showEmpty();
        } else {
            this.view.showIncomeDetailList(assetsInfos, menuData);
        }
    }
}
