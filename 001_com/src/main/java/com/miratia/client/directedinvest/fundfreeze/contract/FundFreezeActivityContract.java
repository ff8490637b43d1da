/*
 * Contract between the freeze management screen and its presenter. The view interface takes
 * rendering, loading and error calls. The two callback interfaces carry the start, success and
 * fail events of the manager-info query and of the task-list query.
 */
package com.miratia.client.directedinvest.fundfreeze.contract;

import com.miratia.app.ifinance.share.freeze.resp.FreezeManagerResp;
import com.miratia.app.ifinance.share.freeze.resp.FreezeTasksResp;

public interface FundFreezeActivityContract {

    /**
     * Has two loading pairs: showLoadingView/dismissLoadingView frame the manager-info query, and
     * showLoading/dismissLoading frame the task query.
     */
    interface FundFreezeActivityView{
        void setViewData(FreezeManagerResp resp);

        void showEmptyDataView();

        void showErrorView();

        void showLoadingView();

        void dismissLoadingView();

        void showFreezeTaskFragment(FreezeTasksResp resp);

        void showLoading();

        void dismissLoading();

        String getNetErrorString();

        String getServerErrorString();

        void onBuy(boolean isBuy,String content);



    }

    interface QueryFreezeManagerInfoCallBack{
        void onQueryFreezeManagerInfoSuccess(FreezeManagerResp resp);

        void onQueryFreezeManagerInfoStart();

        void onQueryFreezeManagerInfoFail();

    }

    interface QueryFreezeTasksCallBack{
        void onQueryFreezeTasksSuccess(FreezeTasksResp resp);

        void onQueryFreezeTasksStart();

        void onQueryFreezeTasksFail();


    }




}
