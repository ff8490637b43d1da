/*
 * Lists past holdings in a pull-to-refresh list that has empty and network-error states. Callers
 * build the Intent with newIntent, optionally passing a Bundle that sets the asset module and fund
 * module strings. onCreate binds the views, creates the presenter, reads the extras, configures
 * the list and refresh callbacks, and then starts the first load. loadData, pull-to-refresh and
 * error retry all send the same two module values to the presenter. The presenter reports back
 * through the contract methods: loading on and off, error, empty, or a new data list for the
 * adapter.
 */
package com.miratia.client.property.property.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.property.app.BasePropertyActivity;
import com.miratia.client.property.app.R;
import com.miratia.client.property.app.R2;
import com.miratia.client.property.property.adapter.PropertyHistoryListAdapter;
import com.miratia.client.property.property.contract.PropertyHistoryActivityContract;
import com.miratia.client.property.property.presenter.PropertyHistoryActivityPresenter;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thcommonui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.List;

public class PropertyHistoryActivity extends BasePropertyActivity implements PropertyHistoryActivityContract.PropertyHistoryActivityView {

    /**
     * The Intent is built with the application context, so it can be created without an activity
     * at hand.
     */
    public static Intent newIntent() {
        Intent openTradeIntent = new Intent(LauncherApplicationAgent.getInstance()
                .getApplicationContext(), PropertyHistoryActivity.class);

        return openTradeIntent;

    }

    public static Intent newIntent(Bundle arg) {
        Intent openTradeIntent = new Intent(LauncherApplicationAgent.getInstance()
                .getApplicationContext(), PropertyHistoryActivity.class);
        if (arg != null) {
            // The Bundle is nested under "data", which is the key initExtraData reads; a null
            // Bundle simply leaves the defaults in place.
            openTradeIntent.putExtra("data", arg);
        }
        return openTradeIntent;

    }

    /**
     * These defaults apply when no Bundle is given or a key is missing, and initExtraData repeats
     * the same values as its fallbacks.
     */
    private String module = "0";
    private String fundMudule = "2";

    @BindView(R2.id.refreshLayout)
    THRefreshLayout refreshLayout;
    /**
     * 历史持仓列表
     */
    @BindView(R2.id.recyclerView)
    THHeaderAndFooterRecyclerView recyclerView;
    @BindView(R2.id.miratiaDataStateView)
    THDataStateLayout miratiaDataStateView;
    private PropertyHistoryListAdapter mAdapter;
    @BindView(R2.id.action_bar_middle)
    MiratiaTextView tvTitle;
    @BindView(R2.id.action_bar_back)
    ImageView imgBack;

    private PropertyHistoryActivityPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_history);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        ButterKnife.bind(this);
        // The presenter must exist before initViewData, because initViewData calls loadData, which
        // uses it.
        presenter = new PropertyHistoryActivityPresenter();
        // The extras are read before initViewData, because module decides both the adapter's label
        // setting and the request parameters.
        initExtraData();
        initViews();
        initViewData();
    }

    //从前一个页面获取数据
    @Override
    protected void initExtraData() {
        // The base class setup runs first; after that, each key falls back on its own.
        super.initExtraData();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("data");
            if (bundle != null) {
                module = bundle.getString("key_assetModule", "0");
                fundMudule = bundle.getString("key_fundModule", "2");
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        int listDividerHeight = getResources().getDimensionPixelOffset(R.dimen.assets_divider_height);
        int listDividerColor = ContextCompat.getColor(this, R.color.default_bg);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CustomRecyclerViewSpaceItemDecoration(this,
                0, listDividerHeight, listDividerColor));
        // A pull-to-refresh and a retry from the network-error state both repeat the same request
        // as the first load.
        refreshLayout.setOnRefreshListener(new THRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        miratiaDataStateView.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        tvTitle.setText(getString(R.string.hold_his));

        // The adapter is created and attached before the first load, so setDataList always has a
        // target.
        mAdapter = new PropertyHistoryListAdapter(this);
        /**module为"2"时去掉说明的那个TextView*/
        mAdapter.setNeedLabel(!"2".equals(module));
        recyclerView.setAdapter(mAdapter);
        // Starts the first request; the presenter then drives the loading, error, empty or data
        // callbacks below.
        loadData();
    }

    private void loadData() {
        presenter.requestAssetsInfo(this, module, fundMudule);
    }

    @OnClick({R2.id.action_bar_back})
    public void onClickActionBar(View view) {
        // Only the back image is wired to this handler; the check skips any other view passed in.
        if (view == imgBack) {
            super.onBackPressed();
        }
    }

    @Override
    public void showLoadingView() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoadingView() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Clearing the list keeps rows from an earlier successful load from remaining under the error
     * view.
     */
    @Override
    public void showErrorView() {
        miratiaDataStateView.showNetErrorView();
        mAdapter.setDataList(null);
    }

    @Override
    public void showEmptyDataView() {
        // Also clears the adapter, for the same reason as the error case.
        miratiaDataStateView.showEmptyView(R.drawable.ic_empty, R.string.no_history_hold);
        mAdapter.setDataList(null);
    }

    /**
     * Replaces the adapter's whole list with the presenter's result.
     */
    @Override
    public void setAssetsListData(List<AssetsInfo> data) {
        mAdapter.setDataList(data);
    }
}
