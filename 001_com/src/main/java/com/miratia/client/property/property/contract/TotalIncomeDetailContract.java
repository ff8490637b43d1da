/*
 * Contract for the total-income detail screen, extending the income-detail shape with a menu. Each
 * list and position-return update carries a TotalIncomeDetailMenuAdapter.MenuData, and
 * setMenuSelectedType takes the selection as an int.
 */
package com.miratia.client.property.property.contract;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.resp.asset.HistoryAssetsResp;
import com.miratia.client.property.property.adapter.elements.TotalIncomeDetailMenuAdapter;

import java.util.List;

public interface TotalIncomeDetailContract {
    interface View {
        void showLoading();
        void dismissLoading();

        void setMenuSelectedType(int type);

        void showEmpty();

        void showIncomeDetailList(List<AssetsInfo> assetsInfos, TotalIncomeDetailMenuAdapter.MenuData data);

        void showPositionReturn(String positionReturn, TotalIncomeDetailMenuAdapter.MenuData data);

        void onRpcFail(String msg);
    }

    interface Callback {
        void onRpcStart();

        void onRpcSuccess(HistoryAssetsResp resp);

        void onRpcFail(String msg);
    }
}
