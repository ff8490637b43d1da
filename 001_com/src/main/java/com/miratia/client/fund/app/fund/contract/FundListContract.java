/*
 * Pairs a fund list screen's view callbacks (loading, tabs, network error) with the callback the
 * interactor uses to report an RPC's start, completion, success or failure.
 */
package com.miratia.client.fund.app.fund.contract;

import com.miratia.app.ifinance.share.resp.KeyValueResp;

import java.util.List;

public interface FundListContract {

    interface View {

        void showLoading();

        void hideLoading();

        void setTabs(List<String> tabs);

        void onNetError();
    }

    interface FundListInteractorCallBack{
        void onRpcStart();
        void onRpcCompleted();

        void onRpcSuccess(KeyValueResp result);
        void onRpcFail();
    }
}
