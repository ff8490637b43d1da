/*
 * Loads the current user's followed funds and turns the response into typed rows for the view.
 * getCacheData shows the last cached response at once, and queryConcernsList then fetches fresh
 * data with the chosen sort, saving the first successful response back to the cache. Sort module
 * and type are remembered so the no-argument refresh repeats the last sort. Whether a cached copy
 * was restored decides if a failed query shows the network-error view.
 */
package com.miratia.client.fund.api.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.fund.FundInfoUserSelected;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.fund.api.Constants;
import com.miratia.client.fund.api.bean.FundConcernsItem;
import com.miratia.client.fund.api.contract.FundConcernsContract;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.launcherRpcService.FundManagerRpcService;
import com.miratia.client.thrpcservice.api.rpccache.RpcCacheCallback;
import com.miratia.client.thrpcservice.api.rpccache.RpcCacheUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.ArrayList;
import java.util.List;

public class FundConcernsPresenter extends ThBasePresenter {

    private FundConcernsContract.View mView;
    /**
     * Cleared after the first successful query, so later responses, including re-sorted ones, are
     * never written to the cache.
     */
    private boolean isFirstQuery = true;
    /**
     * Set only by getCacheData; while it is null a failed query shows the network-error view,
     * otherwise the cached rows stay visible.
     */
    private FundInfoResp mCacheData;
    private String mSortModule = Constants.CONCERNS_SORT_MODULE_NULL;
    private String mSortType = Constants.SORT_NULL;

    public FundConcernsPresenter(FundConcernsContract.View view) {
        mView = view;
    }

    public void getCacheData(){
        RpcCacheUtils.getFundPageFundConcernsCache(new RpcCacheCallback<FundInfoResp>() {
            @Override
            public void onSuccess(FundInfoResp fundInfoResp) {
                mCacheData = fundInfoResp;
                mView.showContentView(formatDataList(fundInfoResp));
            }

            @Override
            public void onFail() {

            }

        });

    }


    public void queryConcernsList(){
        queryConcernsList(mSortModule, mSortType);
    }

    public void queryConcernsList(String sortModule,String sortType){
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Without a login no request is made and the stored sort stays unchanged.
        if (!userInfo.isHasLogin()){
            mView.showLoginView();
            return;
        }

        // Stored before the request so a later queryConcernsList() repeats this sort.
        mSortModule = sortModule;
        mSortType = sortType;
        // Page 1 with a page size of Integer.MAX_VALUE asks for the whole list in one response.
        addDisposable(FundManagerRpcService.queryUserSelectedFund(new RpcCallbackAdapter<FundInfoResp>() {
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
            public void onRpcSuccess(FundInfoResp fundInfoResp, boolean fromCache) {
                super.onRpcSuccess(fundInfoResp, fromCache);
                //只缓存第一次默认未选中的排序数据
                if (isFirstQuery){
                    RpcCacheUtils.saveFundPageFundConcernsCache(fundInfoResp);
                    isFirstQuery = false;
                }

                // Dates are passed before the empty check, so they update even when the user
                // follows no funds.
                mView.setLastDate(fundInfoResp.getLastestFundDate(),fundInfoResp.getLastestGuessDate());
                // Empty only when all three groups are empty; any one non-empty group yields
                // content.
                if (ListUtils.isEmpty(fundInfoResp.getFundInfoUserSelecteds())&&
                        ListUtils.isEmpty(fundInfoResp.getMoneyFundInfos())&&
                        ListUtils.isEmpty(fundInfoResp.getFundInfos())){
                    mView.showEmptyView();
                }else {
                    mView.showContentView(formatDataList(fundInfoResp));
                }

            }
            @Override
            public void onRpcFail(String message) {
                super.onRpcFail(message);
                mView.setRefreshing(false);
                if (mCacheData==null){
                    mView.showNetErrorView();
                }
            }

        }, userInfo.getCustToken(),mSortModule,mSortType,1, Integer.MAX_VALUE));
    }

    /**
     * Builds rows in fixed order: followed public funds, then money funds, then the rest,
     * inserting a group header only when an earlier group has rows. Example: 2 followed, 0 money
     * and 3 other funds give PUBLIC, PUBLIC, PRIVATE_HEADER, then 3 PRIVATE rows, 6 in all.
     */
    private List<FundConcernsItem> formatDataList(FundInfoResp fundInfoResp) {
        List<FundConcernsItem> dataList = new ArrayList<>();
        if (!ListUtils.isEmpty(fundInfoResp.getFundInfoUserSelecteds())){
                for (FundInfoUserSelected fundInfoUserSelected : fundInfoResp.getFundInfoUserSelecteds()){
                    dataList.add(new FundConcernsItem(FundConcernsItem.TYPE_FUND_CONCERNS_PUBLIC,fundInfoUserSelected));
                }
        }
        if (!ListUtils.isEmpty(fundInfoResp.getMoneyFundInfos())){
            if (!ListUtils.isEmpty(fundInfoResp.getFundInfoUserSelecteds())) {
                dataList.add(new FundConcernsItem(FundConcernsItem.TYPE_FUND_CONCERNS_MONEY_HEADER, null));
            }
            for (FundInfo fundInfo : fundInfoResp.getMoneyFundInfos()){
                dataList.add(new FundConcernsItem(FundConcernsItem.TYPE_FUND_CONCERNS_MONEY,fundInfo));
            }
        }
        if (!ListUtils.isEmpty(fundInfoResp.getFundInfos())){
            if (!ListUtils.isEmpty(fundInfoResp.getFundInfoUserSelecteds())||
                    !ListUtils.isEmpty(fundInfoResp.getMoneyFundInfos())){
                dataList.add(new FundConcernsItem(FundConcernsItem.TYPE_FUND_CONCERNS_PRIVATE_HEADER, null));
            }
            for (FundInfo fundInfo : fundInfoResp.getFundInfos()){
                dataList.add(new FundConcernsItem(FundConcernsItem.TYPE_FUND_CONCERNS_PRIVATE,fundInfo));
            }
        }
        return dataList;
    }


    /**
     * Disposes the pending query when the lifecycle owner is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dispose();
    }





}
