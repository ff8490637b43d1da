/*
 * Holds the search screen state and turns user actions into view calls. History is read from and
 * written to a cache keyed "0" or "1" by module. Recommendations come from one RPC and searches
 * from another, and results are converted to FundItems with an optional section header.
 * initHistory reads the recommendation list, so whether the history panel or the empty view shows
 * depends on what requestGuessLikeFunds last stored. SearchResultView reads mHBHeaderPosition
 * while scrolling.
 */
package com.miratia.client.fund.app.search.presenter;

import android.content.Context;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.client.fund.app.common.bean.FundItem;
import com.miratia.client.fund.app.common.utils.FundUtils;
import com.miratia.client.fund.app.search.contract.SearchContract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.launcherRpcService.FundManagerRpcService;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.cache.CacheUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter {

    private SearchContract.View mView;
    /**
     * Module key. "0" picks cache key "0", and every other value picks "1".
     */
    private String fundModule;
    /**
     * Ordered with the most recent search first, and kept at ten entries at most when grown
     * through saveHistory.
     */
    private List<String> historyList;
    /**
     * Null when the last recommendation request failed or returned nothing.
     */
    private List<FundInfo> mGuessLikeList;
    /**
     * Response index where the section header went. It is -1 when the latest formatData inserted
     * none, and only formatData changes it.
     */
    private int mHBHeaderPosition = -1;

    public SearchPresenter(SearchContract.View view, String fundModule) {
        this.mView = view;
        this.fundModule = fundModule;
    }

    public void initHistory(Context context) {
        historyList = CacheUtils.getInstance().getSearchHistory(context.getApplicationContext(), "0".equals(fundModule) ? "0" : "1");
        // Either history entries or recommendations are enough to show the history panel.
        if (!ListUtils.isEmpty(historyList) || !ListUtils.isEmpty(mGuessLikeList)) {
            mView.showHistoryView(historyList);
        } else {
            mView.showHistoryEmptyView();
        }
    }

    public void saveHistory(Context context, String fundName) {
        if (!StringUtils.isEmpty(fundName)) {
            if (historyList == null) {
                historyList = new ArrayList<>();
            }
            // Duplicates are skipped, not moved to the front. Example: with ten entries, saving a
            // new name drops the tenth, puts the new name at index 0 and writes the list back to
            // the cache.
            if (!historyList.contains(fundName)) {
                if (historyList.size() == 10) {
                    historyList.remove(9);
                }
                historyList.add(0, fundName);
                CacheUtils.getInstance().saveSearchHistory(context, historyList, "0".equals(fundModule) ? "0" : "1");
            }
        }
    }

    public void clearHistory(Context context) {
        CacheUtils.getInstance().clearSearchHistory(context, "0".equals(fundModule) ? "0" : "1");
        // historyList must be non-null here, as set by initHistory or saveHistory.
        historyList.clear();
        mView.showHistoryView(historyList);
        // The emptied history panel is still shown, and the empty view follows only when there are
        // no recommendations either.
        if (ListUtils.isEmpty(mGuessLikeList)) {
            mView.showHistoryEmptyView();
        }
    }

    public void searchData(String fundName) {
        // fundName must be non-null. A blank or whitespace-only query shows the search tip without
        // sending a request.
        fundName = fundName.trim();
        if (StringUtils.isEmpty(fundName)) {
            mView.showSearchTip();
        } else {
            FundManagerRpcService.searchFund(new RpcCallbackAdapter<FundInfoResp>() {
                @Override
                public void onRpcStart() {
                    super.onRpcStart();
                    mView.showLoadingDialog();
                }

                @Override
                public void onRpcCompleted() {
                    super.onRpcCompleted();
                    mView.hideLoadingDialog();
                }

                @Override
                public void onRpcSuccess(FundInfoResp resp, boolean isCache) {
                    super.onRpcSuccess(resp, isCache);
                    // An empty result returns to the history panel and adds the empty-search tip.
                    if (ListUtils.isEmpty(resp.fundInfos)) {
                        mView.showHistoryView(historyList);
                        mView.showSearchEmptyTip();
                    } else {
                        mView.showSearchResultView(formatData(resp.fundInfos, fundModule));
                    }
                }

                @Override
                public void onRpcFail(String errorMsg) {
                    super.onRpcFail(errorMsg);
                    // The loading dialog is hidden here as well as in onRpcCompleted.
                    mView.showHistoryView(historyList);
                    mView.hideLoadingDialog();
                }
            }, fundName, fundModule);
        }
    }

    private List<FundItem> formatData(List<FundInfo> fundInfo, String fundModule) {
        List<FundItem> list = new ArrayList<>();
        // Reset on each call, so a header index from an earlier search never carries over.
        mHBHeaderPosition = -1;
        for (int i = 0; i < fundInfo.size(); i++) {
            // Module "0" only: a header item of type 3 goes before a fund whose status is not "1",
            // that is HB, and that follows a non-HB fund. The check i > 0 keeps the header off the
            // top. Example: HB flags false, false, true give item, item, header, item, with
            // mHBHeaderPosition 2. If several such runs occur, the last index wins.
            if ("0".equals(fundModule) && i > 0 && !"1".equals(fundInfo.get(i).getFundStatus())
                    && FundUtils.isHB(fundInfo.get(i).getFundType()) && !FundUtils.isHB(fundInfo.get(i - 1).getFundType())) {
                list.add(new FundItem(3, null));
                mHBHeaderPosition = i;
            }
            // Item type 888 for module "0" and 666 otherwise.
            FundItem fundItem = new FundItem("0".equals(fundModule) ? 888 : 666, fundInfo.get(i));
            list.add(fundItem);
        }
        return list;
    }

    public int getHBHeaderPosition() {
        return mHBHeaderPosition;
    }

    public void requestGuessLikeFunds(String fundCode) {
        // Module "1" and an empty fund code skip the request and load history at once.
        if ("1".equals(fundModule)) {
            initHistory(mView.getContext());
        } else if (StringUtils.isEmpty(fundCode)) {
            initHistory(mView.getContext());
        } else {
            FundManagerRpcService.requestRecommendFunds(new RpcCallbackAdapter<FundInfoResp>() {
                @Override
                public void onRpcStart() {
                    super.onRpcStart();
                    mView.showLoadingDialog();
                }

                @Override
                public void onRpcCompleted() {
                    super.onRpcCompleted();
                    mView.hideLoadingDialog();
                    // History is loaded once the request ends, and onRpcFail also loads it.
                    initHistory(mView.getContext());
                }

                @Override
                public void onRpcFail(String errorMsg) {
                    super.onRpcFail(errorMsg);
                    mGuessLikeList = null;
                    mView.hideLoadingDialog();
                    initHistory(mView.getContext());
                }

                @Override
                public void onRpcSuccess(FundInfoResp resp, boolean isCache) {
                    super.onRpcSuccess(resp, isCache);
                    if (resp == null || ListUtils.isEmpty(resp.fundInfos)) {
                        mGuessLikeList = null;
                    } else {
                        mGuessLikeList = resp.fundInfos;
                        mView.showGuessLikeView(mGuessLikeList);
                    }
                }
            }, fundCode, "", "0", null);
        }
    }

}
