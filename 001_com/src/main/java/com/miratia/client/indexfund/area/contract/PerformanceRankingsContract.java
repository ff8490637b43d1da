/*
 * Pairs the ranking list view with the callback an interactor uses to report a fund-valuation
 * request. The view separates replacing the list (setContentData) from appending a page
 * (addContentData). Callbacks arrive as start, then success or fail, then finish.
 */
package com.miratia.client.indexfund.area.contract;

import com.miratia.app.ifinance.share.fund.FundValuation;
import com.miratia.app.ifinance.share.resp.FundInfoResp;

import java.util.List;

public class PerformanceRankingsContract {

    public interface View{
        void showLoading();
        void showNetError();
        void showEmptyView();
        void dismissLoading();
        void setContentData(List<FundValuation> fundValuations);
        void addContentData(List<FundValuation> fundValuations);
        void showToast(String msg);
    }


    public interface ListFundValuationCallBack{
        void onLoadStart();

        void onLoadSuccess(FundInfoResp result);

        void onLoadFail(String errorMsg);

        void onLoadFinish();
    }
}
