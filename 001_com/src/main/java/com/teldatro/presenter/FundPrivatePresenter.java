/*
 * Pages through the private fund list and keeps the next page number and the accumulated list as
 * shared state. A pull refresh resets page to 1, and load more reuses the current page. Each
 * request goes through FundPrivateInteractor, and handleFundListData merges the result. The page
 * number also chooses whether the refresh or the load-more indicator is used.
 */
package com.teldatro.presenter;

import com.teldatro.contract.FundPrivateContract;
import com.teldatro.interactor.FundPrivateInteractor;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.client.thutils.api.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class FundPrivatePresenter {

    private FundPrivateInteractor mInteractor;

    private FundPrivateContract.FundPrivateFragmentView mView;

    /**
     * Next page to request; it starts at 1 and goes up only after a non-empty page arrives.
     */
    private int page=1;

    private List<FundInfo> dataList;

    public FundPrivatePresenter(FundPrivateContract.FundPrivateFragmentView fundPrivateFragmentView) {
        this.mInteractor = new FundPrivateInteractor();
        this.mView = fundPrivateFragmentView;
    }

    public void requestFundPrivateByPullRefresh() {

        page=1;

        requestFundPrivate();
    }

    public void requestFundPrivateByLoadMore() {

        requestFundPrivate();
    }

    private void requestFundPrivate(){

        mInteractor.requestFundByType(new FundPrivateContract.RequestFundPrivateCallBack(){

            @Override
            public void onRequestStart() {

                showLoading();

            }

            @Override
            public void onRequestSuccess(FundInfoResp result) {

                dismissLoading();

                handleFundListData(result);

                mView.setBannerData(result.banners);


            }

            @Override
            public void onRequestFail() {

                dismissLoading();

                mView.showNetError();

            }
        }, page);
    }

    private void handleFundListData(FundInfoResp result){

        List<FundInfo> fundInfoList = result.fundInfos;

        // Page 1 means a fresh load, so earlier results are dropped before the new ones are added.
        if (page == 1) {

            initDataList();

        }

        if (!ListUtils.isEmpty(fundInfoList)) {

            // Example: after page 1 returns 15 funds, page becomes 2, so the next load more asks
            // for page 2. An empty page leaves page unchanged, and the same page is asked for
            // again.
            page++;

            dataList.addAll(fundInfoList);

        }

        if (!ListUtils.isEmpty(dataList)) {

            mView.setRecyclerViewData(dataList);
        } else {

            // Reached only when the first page came back with no funds, because later pages add to
            // data already held.
            mView.showNoData();
        }
    }

    private void initDataList() {

        if (dataList == null){

            dataList=new ArrayList<>();
        }else
            dataList.clear();
    }

    private void showLoading(){

        if (page==1){

            mView.showRefresh();
        }else{

            mView.showLoadMore();
        }
    }

    private void dismissLoading(){

        // Runs before handleFundListData increments page, so it picks the same indicator that
        // showLoading picked.
        if (page==1){

            mView.dismissRefresh();
        }else{

            mView.dismissLoadMore();
        }
    }
}
