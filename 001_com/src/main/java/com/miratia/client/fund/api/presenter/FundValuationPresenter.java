/*
 * Loads the fund valuation list for one category and feeds it to a view. The constructor builds
 * one FundVO query that every later call changes in place, so category, sort and index-type
 * filters build up across calls, and each of those methods runs queryValuationList again.
 * getCacheData shows a saved response first. The first non-empty network result is written as that
 * cache. A failed request shows the network error view only when no cached data was loaded.
 */
package com.miratia.client.fund.api.presenter;

import com.miratia.app.ifinance.share.fund.CategoryNode;
import com.miratia.app.ifinance.share.fund.FundVO;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.client.fund.api.contract.FundValuationContract;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.launcherRpcService.FundManagerRpcService;
import com.miratia.client.thrpcservice.api.rpccache.RpcCacheCallback;
import com.miratia.client.thrpcservice.api.rpccache.RpcCacheUtils;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

public class FundValuationPresenter extends ThBasePresenter {
    /**
     * Stays true until the first non-empty response has been written to the cache, so later
     * filtered results never overwrite it.
     */
    private boolean isFirstQuery = true;
    /**
     * Set by getCacheData on a cache hit; onRpcFail checks it to decide whether the error view is
     * needed.
     */
    private FundInfoResp mCacheData;

    private FundValuationContract.View mView;
    private FundVO mParam;

    public FundValuationPresenter(FundValuationContract.View view, int showType, String category) {
        this.mView = view;
        String investFlag = "0";
        // Maps showType to investFlag: 0 and 3 give "0", 1 gives "1", 2 gives "2", and any other
        // value keeps the default "0".
        switch (showType) {
            case 0:
            case 3:
                investFlag = "0";
                break;
            case 1:
                investFlag = "1";
                break;
            case 2:
                investFlag = "2";
                break;
        }

        mParam = new FundVO();
        mParam.setCategory1(category);
        mParam.setSortSeq("1");
        mParam.setPageNo(1);
        // Page 1 with a page size of Integer.MAX_VALUE asks for the whole list in a single page.
        mParam.setPageSize(Integer.MAX_VALUE);
        mParam.setInvestFlag(investFlag);
        // Only showType 2 uses business type "3"; for example, showType 1 gives investFlag "1"
        // with business type "1".
        if (showType == 2) {
            mParam.setBusinessType("3");
        } else {
            mParam.setBusinessType("1");
        }
        mParam.setIndexFundType("");
    }

    public void getCacheData() {
        RpcCacheUtils.getFundPageFundValuationCache(new RpcCacheCallback<FundInfoResp>() {
            @Override
            public void onSuccess(FundInfoResp fundInfoResp) {
                // Keeping the response here means a later network failure leaves the cached list
                // on screen instead of the error view.
                mCacheData = fundInfoResp;
                mView.showContentView(fundInfoResp.getFundValuations());
            }

            @Override
            public void onFail() {
            }
        });
    }

    public void queryByFundCategory(List<CategoryNode> categoryNodeList) {
        // An empty selection sends an empty array, so the shared query does not keep the previous
        // category2 codes.
        if (ListUtils.isEmpty(categoryNodeList)) {
            mParam.setCategory2(new String[0]);
        } else {
            // Copies each node's code in list order; for example, nodes with codes A and B give
            // {"A","B"}.
            String[] category2List = new String[categoryNodeList.size()];
            for (int i = 0; i < category2List.length; i++) {
                category2List[i] = categoryNodeList.get(i).getCode();
            }
            mParam.setCategory2(category2List);
        }
        queryValuationList();
    }

    public void queryBySortType(String sortType) {
        mParam.setSortSeq(sortType);
        queryValuationList();
    }

    public void queryByIndexType(String indexType) {
        mParam.setIndexFundType(indexType);
        queryValuationList();
    }

    public void queryValuationList() {
        // The request is registered through addDisposable from the base presenter and uses mParam
        // with whatever filters are set at the moment of this call.
        addDisposable(FundManagerRpcService.listFundValuation(new RpcCallbackAdapter<FundInfoResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.setRefreshing(true);
            }

            @Override
            public void onRpcCompleted() {
                super.onRpcCompleted();
                mView.setRefreshing(false);
            }

            @Override
            public void onRpcSuccess(FundInfoResp resp, boolean isCache) {
                super.onRpcSuccess(resp, isCache);
                // An empty list shows the empty view; it is not cached and does not end the
                // first-query state.
                if (ListUtils.isEmpty(resp.getFundValuations())) {
                    mView.showEmptyView();
                } else {
                    if (isFirstQuery) {
                        RpcCacheUtils.saveFundPageFundValuationCache(resp);
                        isFirstQuery = false;
                    }

                    mView.setLastGuessDate(resp.getLastestGuessDate());

                    mView.showContentView(resp.getFundValuations());
                }
            }

            @Override
            public void onRpcFail(String code) {
                super.onRpcFail(code);
                // Refreshing is also switched off here, not only in onRpcCompleted, so the
                // indicator stops when the request fails.
                mView.setRefreshing(false);
                if (mCacheData == null) {
                    mView.showNetErrorView();
                }
            }

        }, mParam));
    }
}
