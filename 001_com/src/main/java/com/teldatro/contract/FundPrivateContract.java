/*
 * Declares the contracts for the private fund list screen. FundPrivatePresenter drives
 * FundPrivateFragmentView: the refresh and load-more indicators, list data, banners, and the error
 * or empty states. RequestFundPrivateCallBack carries the start, the FundInfoResp result or the
 * failure of one page request.
 */
package com.teldatro.contract;

import com.miratia.app.ifinance.share.fund.FundHomepageSubResult;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.FundInfoResp;

import java.util.List;

public class FundPrivateContract {

    public interface FundPrivateFragmentView {

        void showRefresh();

        void dismissRefresh();

        void showLoadMore();

        void dismissLoadMore();

        /**
         * Receives the presenter's accumulated list of every page loaded so far, not only the
         * newest page.
         */
        void setRecyclerViewData(List<FundInfo> dataList);

        void showNetError();

        void showNoData();

        void setBannerData(List<FundHomepageSubResult> banners);
    }

    public interface RequestFundPrivateCallBack{

        void onRequestStart();

        void onRequestSuccess(FundInfoResp result);

        void onRequestFail();
    }

}
