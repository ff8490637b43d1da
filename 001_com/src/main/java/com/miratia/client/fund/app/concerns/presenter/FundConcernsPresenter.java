/*
 * Loads the user's followed funds page by page over RPC and pushes each result into a
 * FundConcernsContract.View. refreshData, loadMoreData and sort all adjust the shared page/sort
 * state and then call loadData, whose callback decides which spinner to show and whether the data
 * replaces or extends fundInfoList. formatData turns the accumulated list into view items,
 * optionally inserting one header row, and records where it went for getHBHeaderPosition.
 */
package com.miratia.client.fund.app.concerns.presenter;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.fund.app.common.bean.FundItem;
import com.miratia.client.fund.app.common.utils.FundUtils;
import com.miratia.client.fund.app.concerns.contract.FundConcernsContract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.launcherRpcService.FundManagerRpcService;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FundConcernsPresenter {

    private FundConcernsContract.View mView;
    private List<FundInfo> fundInfoList;
    /**
     * page is 1-based; pageSize is sent with every request and is also the threshold for deciding
     * whether more pages exist.
     */
    private int page = 1, pageSize = 15;
    private String sort = "1";
    /**
     * -1 when the latest formatData inserted no header, else the index where it went.
     */
    private int mHBHeaderPosition = -1;
    private String fundModule;

    public FundConcernsPresenter(FundConcernsContract.View view, String fundModule) {
        this.mView = view;
        this.fundModule = fundModule;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * 刷新
     *
     * @param userInfo 用户信息
     */
    public void refreshData(UserInfo userInfo) {
        page = 1;
        loadData(userInfo);
    }

    /**
     * 加载更多
     *
     * @param userInfo 用户信息
     */
    public void loadMoreData(UserInfo userInfo) {
        // The page is advanced before the request; the callback steps it back when the page comes
        // back empty or the request fails, so the next load-more asks for the same page again.
        page++;
        loadData(userInfo);
    }

    /**
     * 排序
     * @param userInfo 用户信息
     * @param sort 类型
     */
    public void sort(UserInfo userInfo, String sort) {
        this.sort = sort;
        // Changing the sort restarts from page 1, so the callback replaces the list instead of
        // appending to it.
        page = 1;
        loadData(userInfo);
    }

    /**
     * 获取数据
     *
     * @param userInfo 用户信息
     */
    private void loadData(UserInfo userInfo) {
        // Without a customer token no request is sent and the view is switched to the
        // not-logged-in state.
        if (userInfo == null || StringUtils.isEmpty(userInfo.getCustToken())) {
            mView.showUnLoginView();
            return;
        }
        FundManagerRpcService.queryUserConcernFund(new RpcCallbackAdapter<FundInfoResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart() {
                super.onRpcStart();
                // page == 1 marks a refresh (or sort); any later page is a load-more, and this
                // choice picks which spinner to drive.
                if (1 == page) {
                    mView.setRefreshing(true);
                } else {
                    mView.setLoadingMore(true);
                }
            }

            @Override
            public void onRpcCompleted() {
                super.onRpcCompleted();
                if (1 == page) {
                    mView.setRefreshing(false);
                } else {
                    mView.setLoadingMore(false);
                }
            }

            @Override
            public void onRpcSuccess(FundInfoResp result, boolean toasted) {
                super.onRpcSuccess(result, toasted);
                // An empty page ends paging: the footer shows no-more, and for a load-more the
                // page counter is rolled back, e.g. page 3 empty leaves page at 2.
                if (ListUtils.isEmpty(result.fundInfos)) {
                    if (1 == page)
                        mView.showEmptyView();
                    if (page > 1) {
                        page--;
                    }
                    mView.setFooterView(true);
                    return;
                }
                // Page 1 replaces the list with the response's list; later pages append to the
                // list built so far.
                if (1 == page) {
                    fundInfoList = result.fundInfos;
                } else {
                    fundInfoList.addAll(result.fundInfos);
                }
                mView.showContentView(formatData());
                // Fewer than pageSize items means the last page: 15 returned keeps loading
                // enabled, 7 returned shows no-more.
                mView.setFooterView(result.fundInfos.size() >= pageSize ? false : true);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                // Resets the matching spinner here as well as in onRpcCompleted, then shows the
                // network error state and the message.
                if (1 == page) {
                    mView.setRefreshing(false);
                } else {
                    mView.setLoadingMore(false);
                }
                mView.showNetErrorView();
                // Undoes the increment made by loadMoreData so a retry requests the same page.
                if (page > 1) {
                    page--;
                }
                mView.showErrorMsg(errorMsg);
            }
        }, userInfo.getCustToken(), fundModule, sort, page, pageSize);
    }

    /**
     * 格式化数据
     *
     * @return 数据list
     */
    private List<FundItem> formatData() {
        List<FundItem> fundItemList = new ArrayList<>();
        // Reset on every build so a list without a qualifying boundary reports -1.
        mHBHeaderPosition = -1;
        for (int i = 0; i < fundInfoList.size(); i++) {
            // Only in module "0", a header is inserted before the first of a run of HB funds that
            // follows a non-HB fund, skipping funds whose status is "1". For example, types [X,
            // HB, HB] give [X, header, HB, HB] and position 1. If several runs qualify, the last
            // one's index is kept.
            if ("0".equals(fundModule) && i > 0 && !"1".equals(fundInfoList.get(i).getFundStatus()) && FundUtils.isHB(fundInfoList.get(i).getFundType()) && !FundUtils.isHB(fundInfoList.get(i - 1).getFundType())) {
                fundItemList.add(new FundItem(3, null));// 添加header
                // Stores the index in fundInfoList; it matches the header's index in fundItemList
                // only while no earlier header was inserted.
                mHBHeaderPosition = i;
            }
            // View type 888 for module "0" and 666 for any other module; header rows use type 3
            // with no fund.
            fundItemList.add(new FundItem("0".equals(fundModule) ? 888 : 666, fundInfoList.get(i)));
        }
        return fundItemList;
    }

    public int getHBHeaderPosition() {
        return mHBHeaderPosition;
    }
}
