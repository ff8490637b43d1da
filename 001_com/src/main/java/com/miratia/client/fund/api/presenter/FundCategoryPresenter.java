/*
 * Loads the fund category tree for one fund list tab, first from a local cache and then from the
 * server. Both paths key the data by the fund-type string from getFundType, so the cache entry
 * depends on the list type and the valuation mode. The view gets content with a flag telling
 * cached (false) from fresh (true) data.
 */
package com.miratia.client.fund.api.presenter;

import com.miratia.app.ifinance.FundManager;
import com.miratia.app.ifinance.share.resp.FundCategoryResp;
import com.miratia.client.fund.api.contract.FundCategoryContract;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.launcherRpcService.FundManagerRpcService;
import com.miratia.client.thrpcservice.api.rpccache.RpcCacheCallback;
import com.miratia.client.thrpcservice.api.rpccache.RpcCacheUtils;
import com.miratia.client.thutils.api.ListUtils;

public class FundCategoryPresenter extends ThBasePresenter {



    private FundCategoryContract.View mView;


    private int mFundListType;
    private boolean mIsValuation;


    public FundCategoryPresenter(FundCategoryContract.View view, int fundListType, boolean isValuation) {
        mView = view;
        mFundListType = fundListType;
        mIsValuation = isValuation;
    }

    /**
     * Shows cached categories only when the list is non-empty; a cache miss or an empty cached
     * list leaves the view as it is.
     */
    public void getCache(){
        RpcCacheUtils.restoreAsync(FundManager.class,
                "queryFundCategory"+getFundType(),
                FundCategoryResp.class,
                new RpcCacheCallback<FundCategoryResp>() {

                    @Override
                    public void onSuccess(FundCategoryResp fundCategoryResp) {
                        if (!ListUtils.isEmpty(fundCategoryResp.getCategoryList())){
                            mView.showContentView(fundCategoryResp.getCategoryList(), false);
                        }
                    }

                    @Override
                    public void onFail() {

                    }

                });
    }

    

    public void getCategories() {
        addDisposable(FundManagerRpcService.queryFundCategory(new RpcCallbackAdapter<FundCategoryResp>() {
            @Override
            public void onRpcSuccess(FundCategoryResp fundCategoryResp, boolean fromCache) {
                super.onRpcSuccess(fundCategoryResp, fromCache);
                if (ListUtils.isEmpty(fundCategoryResp.getCategoryList())) {
                    mView.showEmptyView();
                } else {
                    // Only non-empty responses are saved, so an empty reply never overwrites a
                    // good cached list.
                    RpcCacheUtils.save(FundManager.class, "queryFundCategory"+getFundType(),fundCategoryResp);
                    mView.showContentView(fundCategoryResp.getCategoryList(), true);
                }
            }

            @Override
            public void onRpcFail(String message) {
                // A failure shows the error view even if cached categories are already on screen.
                super.onRpcFail(message);
                mView.showNetErrorView();
            }

        }, getFundType())
        );
    }



    // maps the fund list type to the fund type used by the category query
    private String getFundType(){
        // Example: list type 1 without valuation gives "2", with valuation "1"; type 2 gives "3"
        // either way; types 0 and 3 give "0" or "1"; any other type falls back to "0".
        String fundType = "0";
        if (mFundListType==0||mFundListType==3){
            fundType = mIsValuation?"1":"0";
        }else if (mFundListType==1){
            fundType = mIsValuation?"1":"2";
        }else if (mFundListType==2){
            fundType = "3";
        }
        return fundType;
    }

}
