/*
 * Declares what the screen for choosing a target profit rate must support (loading, error, a ruler
 * with a reference rate and bounds, and moving on with a recommendation), plus the callback that
 * reports the start, success or failure of fetching target recommendations.
 */
package com.miratia.client.trade.periodinvest.contract;

import com.miratia.app.ifinance.share.invest.TargetRecommend;
import com.miratia.app.ifinance.share.resp.invest.TargetRcommendResp;

public interface ChooseTargetRateContract {
    interface View {
        void showExplainView(String explainUrl);

        void hideLoadingView();

        void showErrorView();

        void showLoadingView(boolean isShowFloatLayer);

        void showRulerView(int referProfitRate, int min, int max);

        void toastTargetRecommendEnable();

        void goTargetRecommend(TargetRecommend targetRecommend);
    }

    interface TargetRecommendInfosCallBack {
        void onStart();

        void onSuccess(TargetRcommendResp result);

        void onFail(String errorMsg);
    }
}
