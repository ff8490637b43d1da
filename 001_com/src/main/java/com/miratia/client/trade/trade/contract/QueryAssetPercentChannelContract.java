package com.miratia.client.trade.trade.contract;

import com.miratia.app.ifinance.share.trans.TransPreFund;

import java.util.List;

/**
 * Holding percent per channel of an asset (used by the salary plus sell screen).
 */
public interface QueryAssetPercentChannelContract {

    interface View {
        void showLoading();

        void dismissLoading();

        void showContent();

        void showNetFail();

        void handleAssetPercentChannel(List<TransPreFund> transPreFunds);
    }

    interface Callback {
        void onQueryAssetPercentChannelStart();

        void onQueryAssetPercentChannelSuccess(List<TransPreFund> transPreFunds);

        void onQueryAssetPercentChannelFail();
    }
}
