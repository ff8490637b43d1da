/*
 * Loads the target-return recommendations through the interactor, keeps the response in mPageData
 * and shows the rate ruler and explanation from it, or an error view. Later lookups by rate read
 * from that stored response, so getTargetRecommendList returns null until a load has succeeded.
 * The fund chosen with setSelectedFund is then checked through preSavePlan before the view moves
 * on to it.
 */
package com.miratia.client.trade.periodinvest.presenter;

import com.miratia.app.ifinance.share.invest.EarningsInvestInfo;
import com.miratia.app.ifinance.share.invest.TargetRecommend;
import com.miratia.app.ifinance.share.invest.TargetRecommendList;
import com.miratia.app.ifinance.share.resp.invest.TargetRcommendResp;
import com.miratia.app.ifinance.share.salary.PrePlanResp;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.directedInvestRpcService.DirectedInvestRpcService;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.trade.periodinvest.contract.ChooseTargetRateContract;
import com.miratia.client.trade.periodinvest.interactor.ChooseTargetRateInteractor;

public class ChooseTargetRatePresenter extends ThBasePresenter {
    private ChooseTargetRateContract.View mView;
    private ChooseTargetRateInteractor interactor;
    private TargetRcommendResp mPageData;
    private TargetRecommend mSelectedFund;

    public ChooseTargetRatePresenter(ChooseTargetRateContract.View mView, ChooseTargetRateInteractor interactor) {
        this.mView = mView;
        this.interactor = interactor;
    }

    public void targetRecommendInfos() {
        addDisposable(interactor.targetRecommendInfos(new ChooseTargetRateContract.TargetRecommendInfosCallBack() {
            @Override
            public void onStart() {
                mView.showLoadingView(true);
            }

            @Override
            public void onSuccess(TargetRcommendResp resp) {
                mView.hideLoadingView();
                // A null response is treated like a failure: the error view is shown and mPageData
                // keeps its previous value.
                if (resp == null) {
                    mView.showErrorView();
                } else {
                    mPageData = resp;
                    mView.showRulerView(mPageData.getRateMax(), mPageData.getRateMin(), mPageData.getRateDefault());
                    mView.showExplainView(mPageData.getTxtIconUrl());
                }
            }

            @Override
            public void onFail(String message) {
                mView.hideLoadingView();
                mView.showErrorView();
            }
        }));
    }

    /**
     * Looks up the funds for one ruler rate, using the rate as a decimal string key (rate 6 looks
     * up "6"); returns null when no page data or fund map is loaded.
     */
    public TargetRecommendList getTargetRecommendList(int rate) {
        if (mPageData != null && mPageData.getAllRecommendFunds() != null) {
            return mPageData.getAllRecommendFunds().get(Integer.toString(rate));
        }
        return null;
    }

    public void queryTargetFundEnable() {
        // Does nothing when no fund has been selected, so setSelectedFund must be called first.
        if (mSelectedFund != null) {
            DirectedInvestRpcService.preSavePlan(UserManager.getInstance().getUserInfo().getCustToken(), mSelectedFund.getFundCode(), new RpcCallbackAdapter<PrePlanResp>() {
                @Override
                public void onRpcStart() {
                    super.onRpcStart();
                    mView.showLoadingView(false);
                }

                @Override
                public void onRpcSuccess(PrePlanResp infoList, boolean isFromCache) {
                    super.onRpcSuccess(infoList, isFromCache);
                    mView.hideLoadingView();
                    if (infoList != null && infoList.getEarningsInvestInfos() != null) {
                        for (EarningsInvestInfo investInfo : infoList.getEarningsInvestInfos()) {
                            // Only entries whose support type equals 2 decide the outcome: an
                            // enabled entry opens the recommendation page for the selected fund
                            // and a disabled one shows a toast. Every such entry in the list is
                            // acted on.
                            if (investInfo != null && investInfo.getSupportType().intValue() == 2) {
                                if (investInfo.isEnable()) {
                                    mView.goTargetRecommend(mSelectedFund);
                                } else {
                                    mView.toastTargetRecommendEnable();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onRpcFail(String error) {
                    super.onRpcFail(error);
                    mView.hideLoadingView();
                }
            });
        }
    }

    public TargetRcommendResp getPageData() {
        return mPageData;
    }

    public TargetRecommend getSelectedFund() {
        return mSelectedFund;
    }

    public void setSelectedFund(TargetRecommend targetRecommend) {
        mSelectedFund = targetRecommend;
    }
}
