/*
 * Loads a paged fund list for one product type and reports it to the view. refresh starts again at
 * page 1, and loadMore asks for the next page. Both build a FundDTO and send it through
 * FundManagerRpcService.listFund. The callbacks split on whether the request was for page 1: page
 * 1 drives the refreshing state and replaces the list, while later pages drive the loading-more
 * state and append.
 */
package com.miratia.client.fund.app.heightend.presenter;

import com.miratia.app.ifinance.share.fund.FundDTO;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.client.fund.app.heightend.contract.HeightEndFundListContract;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.launcherRpcService.FundManagerRpcService;
import com.miratia.client.thutils.api.ListUtils;

public class HeightEndFundListPresenter extends ThBasePresenter {

    private HeightEndFundListContract.View mView;

    private static final int PAGE_SIZE = 15;

    private int mPageNo;

    private int mProductType;

    /**
     * -1 means no cache-limit filter. requestList sends that case as null rather than -1.
     */
    private int mCacheLimit = -1;

    public HeightEndFundListPresenter(HeightEndFundListContract.View view) {
        this.mView = view;
    }

    public void setProductType(int productType) {
        mProductType = productType;
    }

    public void setCacheLimit(int mCacheLimit) {
        this.mCacheLimit = mCacheLimit;
    }

    /**
     * Resets to page 1, which the callbacks treat as a full reload.
     */
    public void refresh() {
        mPageNo = 1;
        requestList();
    }

    /**
     * Advances the page before the request. A failure rolls it back in onRpcFail.
     */
    public void loadMore() {
        mPageNo++;
        requestList();
    }

    public void requestList() {
        // Captures this request's page number, because mPageNo can change before the callbacks
        // run.
        final int pageNo = mPageNo;
        FundDTO fundDTO = new FundDTO();
        fundDTO.setPdType(mProductType);
        fundDTO.setCacheLimitType(-1 == mCacheLimit ? null : mCacheLimit);
        fundDTO.setPageNo(mPageNo);
        fundDTO.setPageSize(PAGE_SIZE);
        addDisposable(FundManagerRpcService.listFund(new RpcCallbackAdapter<FundInfoResp>(){
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                if (1 == pageNo) {
                    mView.showRefreshing(true);
                } else {
                    mView.showLoadingMore(true);
                }
            }

            @Override
            public void onRpcSuccess(FundInfoResp fundInfoResp, boolean z) {
                super.onRpcSuccess(fundInfoResp, z);
                if (1 == pageNo) {
                    mView.showRefreshing(false);
                    if (ListUtils.isEmpty(fundInfoResp.getFundInfos())) {
                        mView.showEmptyView();
                    } else {
                        mView.showNoMoreView(false);
                        mView.showListView(fundInfoResp.getFundInfos());
                    }
                } else {
                    mView.showLoadingMore(false);
                    // Drops an answer that a refresh has overtaken. For example, page 3 is in
                    // flight when refresh sets mPageNo to 1, so 1 < 3 and the late rows are not
                    // appended.
                    if (mPageNo < pageNo) {
                        return;
                    }
                    if (ListUtils.isEmpty(fundInfoResp.getFundInfos())) {
                        mView.showNoMoreView(true);
                    } else {
                        mView.showMoreListView(fundInfoResp.getFundInfos());
                    }
                }
            }

            @Override
            public void onRpcFail(String errorInfo) {
                super.onRpcFail(errorInfo);
                if (1 == pageNo) {
                    mView.showRefreshing(false);
                } else {
                    mView.showLoadingMore(false);
                    // Rolls back only if no newer request has moved the counter. A failed page 3
                    // returns mPageNo to 2, so the next loadMore asks for page 3 again.
                    if (pageNo == mPageNo) {
                        mPageNo--;
                    }
                }
                mView.showNetErrorView();
            }
        }, fundDTO));
    }
}
