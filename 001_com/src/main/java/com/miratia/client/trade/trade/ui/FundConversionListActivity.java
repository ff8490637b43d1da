/*
 * Shows a refreshable, sortable list of funds to choose a conversion target from, and posts the
 * chosen fund to the business bus before closing. The launch extras (fund code, selected code and
 * sort type) are read in onCreate before the views are set up, because the header and adapter are
 * seeded with them. The presenter queries the list with the current fund code and sort type at
 * start, on pull-to-refresh, on net-error retry and on each sort change. It calls back through the
 * contract's view methods to toggle the spinner and to show the content, empty or error state.
 * mSortType is shared state: sort clicks and setAllMoneyFund overwrite it, and later queries and
 * the posted result reuse it.
 */
package com.miratia.client.trade.trade.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thlaunchercomui.api.popupwindow.SortPopUpWindow;
import com.miratia.client.thlaunchercomui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.trade.R2;
import com.miratia.client.trade.app.BaseTradeActivity;
import com.miratia.client.trade.trade.adapter.FundConversionListAdapter;
import com.miratia.client.trade.trade.contract.FundConversionListContract;
import com.miratia.client.trade.trade.presenter.FundConversionListPresenter;
import com.miratia.client.trade.trade.widget.FundConversionListHeaderView;

import java.util.List;

public class FundConversionListActivity extends BaseTradeActivity implements THSRefreshLayout.OnRefreshListener, SortPopUpWindow
        .OnSortItemClickListener, THRecyclerViewAdapter.OnItemClickListener, FundConversionListContract.View {

    /**
     * Keys for the launch extras that newIntent writes and initExtraData reads back; a missing
     * extra leaves its field null.
     */
    public static final String EXTRA_KEY_FUND_CODE = "extra_key_fund_code";
    public static final String EXTRA_KEY_SELECTED_FUND_CODE = "extra_key_selected_fund_code";
    public static final String EXTRA_KEY_SORT_TYPE = "extra_key_sort_type";

    /**
     * Keys of the result Bundle posted in onItemClick.
     */
    public static final String RESULT_SORT_TYPE = "result_sort_type";
    public static final String RESULT_FUND_INFO = "result_fund_info";

    @BindView(R2.id.refresh_layout)
    THSRefreshLayout refreshLayout;

    @BindView(R2.id.state_layout)
    THDataStateLayout stateLayout;

    @BindView(R2.id.list_view)
    THRecyclerView listView;

    @BindView(R2.id.header_view)
    FundConversionListHeaderView headerView;

    private FundConversionListPresenter mPresenter;
    private FundConversionListAdapter mAdapter;
    private String mFundCode;
    private String mSelectedFundCode;
    private String mSortType;

    /**
     * Any argument may be null; it is stored as a null extra and read back as null.
     */
    public static Intent newIntent(String fundCode, String selectedFundCode, String sortType) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
                FundConversionListActivity.class);
        intent.putExtra(EXTRA_KEY_FUND_CODE, fundCode);
        intent.putExtra(EXTRA_KEY_SELECTED_FUND_CODE, selectedFundCode);
        intent.putExtra(EXTRA_KEY_SORT_TYPE, sortType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.miratia.client.trade.R.layout.activity_fund_conversion_list);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, com.miratia.client.trade.R.color.white));
        // Binding fills the annotated view fields, which every step below dereferences.
        ButterKnife.bind(this);
        // Extras must be read before initViews seeds the header and adapter, and before
        // initViewData's first query uses the fund code.
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        // With no intent, all three fields stay null and are passed as null to the header, adapter
        // and presenter.
        if (getIntent() != null) {
            mFundCode = getIntent().getStringExtra(EXTRA_KEY_FUND_CODE);
            mSelectedFundCode = getIntent().getStringExtra(EXTRA_KEY_SELECTED_FUND_CODE);
            mSortType = getIntent().getStringExtra(EXTRA_KEY_SORT_TYPE);
        }
    }

    @Override
    public void initViews() {
        super.initViews();

        UserEventAnalysis.onCommenEvent(this, "openpage", "page_fund_sell_adjust_fundlist");

        refreshLayout.setOnRefreshListener(this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        // Divider 0.2 dp tall, converted to pixels and drawn in the gray divider colour.
        listView.addItemDecoration(new CustomRecyclerViewSpaceItemDecoration(this, 0, ViewCalculateUtils.getInstance().dip2px(this, 0.2f),
                ContextCompat.getColor(this, com.miratia.client.trade.R.color.gray_divider_line)));
        headerView.setSortType(mSortType);
        headerView.setOnSortItemClickListener(this);
        mAdapter = new FundConversionListAdapter();
        mAdapter.setSelectedFundCode(mSelectedFundCode);
        mAdapter.setSortType(mSortType);
        mAdapter.setOnItemClickListener(this);
        listView.setAdapter(mAdapter);
        // Retry from the error state reuses the refresh path, so it queries again with the current
        // fund code and sort type.
        stateLayout.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // The listeners wired in initViews all call mPresenter, so it must exist before the
        // activity can take input.
        mPresenter = new FundConversionListPresenter(this);
        mPresenter.queryFundList(mFundCode, mSortType);
    }

    @Override
    public void onRefresh() {
        mPresenter.queryFundList(mFundCode, mSortType);
    }

    @Override
    public void refreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void setAllMoneyFund() {
        headerView.setVisibility(View.GONE);
        mSortType = "1";
    }

    @Override
    public void refreshListView(List<FundInfo> dataList) {
        stateLayout.showContentView();
        mAdapter.setDataList(dataList);
        // The sort type is set again because setAllMoneyFund or a sort click may have changed it
        // since initViews.
        mAdapter.setSortType(mSortType);
        // Scrolls back to the top so that a re-sorted or refreshed list starts at its first row.
        listView.scrollToPosition(0);
    }

    @Override
    public void showEmptyView() {
        stateLayout.showEmptyView();
    }

    @Override
    public void showNetErrorView() {
        stateLayout.showNetErrorView();
    }

    @Override
    public void onSortItemClick(SortPopUpWindow.SortItem selectedItem) {
        // A null item is ignored; otherwise its id becomes the new sort type and the list is
        // queried again.
        if (selectedItem != null) {
            mSortType = selectedItem.getId();
            mPresenter.queryFundList(mFundCode, mSortType);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Indexes the adapter's current list directly, so the clicked position must still be in
        // range.
        FundInfo fundInfo = mAdapter.getDataList().get(position);
        // Rows whose fund code is "-100" cannot be chosen: the click is dropped and the screen
        // stays open.
        if ("-100".equals(fundInfo.getFundCode())) {
            return;
        }
        // Marks the row as selected in the adapter before the result is posted and the screen
        // closes.
        mSelectedFundCode = fundInfo.getFundCode();
        mAdapter.setSelectedFundCode(mSelectedFundCode);

        Bundle bundle = new Bundle();
        bundle.putString(RESULT_SORT_TYPE, mSortType);
        bundle.putSerializable(RESULT_FUND_INFO, fundInfo);
        // Hand the chosen fund and sort type back to listeners on the business bus
        THBusinessBus.getInstance().post(1085, bundle);
        // The screen closes without setResult, so callers receive the choice only through the bus
        // post.
        this.finish();
    }

    /**
     * Tapping back_iv behaves the same as the system back key.
     */
    @OnClick(R2.id.back_iv)
    public void onBack(View view) {
        onBackPressed();
    }
}
