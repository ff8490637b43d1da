/*
 * Pairs the income-detail View with a Callback for the history-assets request. Unlike most
 * contracts here, the failure methods on both sides carry a message string.
 */
package com.miratia.client.property.property.contract;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.resp.asset.HistoryAssetsResp;

import java.util.List;

public interface IncomeDetailContract {
    interface View {
        void showLoading();
        void dismissLoading();

        void showEmpty();

        void showIncomeDetailList(List<AssetsInfo> assetsInfos);

        void showPositionReturn(String positionReturn);

        void onRpcFail(String msg);
    }

    interface Callback {
        void onRpcStart();

        void onRpcSuccess(HistoryAssetsResp resp);

        void onRpcFail(String msg);
    }
}
