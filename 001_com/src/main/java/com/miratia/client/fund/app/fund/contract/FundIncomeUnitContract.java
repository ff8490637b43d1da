/*
 * Declares both sides of the unit-income list screen. IncomeUnitView receives list, loading and
 * error state from the presenter, and RPCCallBack carries one net worth request's start, success
 * and failure.
 */
package com.miratia.client.fund.app.fund.contract;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.NetWorthResp;

import java.util.List;

public interface FundIncomeUnitContract {

    interface IncomeUnitView {

        void showPullRefresh();

        void showLoadMore();//显示正在加载更多的布局

        void showNoMoreData(boolean show);//是否显示没有更多数据的布局

        void dismissPullRefresh();

        void dismissLoadMore();

        void setListData(List<FundInfo> list);

        void addListData(List<FundInfo> list);

        void showNoDataView();

        void showNetErrorView();

    }

    interface RPCCallBack {

        void onRpcStart();

        void onRpcSuccess(NetWorthResp resp);

        void onRpcFail(String message);

    }
}
