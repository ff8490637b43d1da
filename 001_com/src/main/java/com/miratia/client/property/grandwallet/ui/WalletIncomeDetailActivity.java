/*
 * Shows the wallet's income detail screen: a total-income header, a list of income records, and
 * empty or network-error states, with pull-to-refresh. The activity is the view half of a
 * presenter pair. onCreate builds the presenter, then the views, then asks the presenter for the
 * first load. The presenter answers through the showRefresh, dismissRefresh, showTotalIncome,
 * showIncomeData, showEmptyDataView and showNetErrorView callbacks. Those callbacks write to
 * header views and an adapter that exist only after initList has run.
 */
package com.miratia.client.property.grandwallet.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.property.app.R;
import com.miratia.client.property.app.R2;
import com.miratia.client.property.grandwallet.adapter.WalletIncomeAdapter;
import com.miratia.client.property.grandwallet.contract.WalletIncomeContract;
import com.miratia.client.property.grandwallet.presenter.WalletIncomePresenter;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.List;

public class WalletIncomeDetailActivity extends MiratiaBaseActivity implements WalletIncomeContract.WalletIncomeView {

    @BindView(R2.id.refresh_layout)
    THSRefreshLayout refreshLayout;
    @BindView(R2.id.income_list)
    RecyclerView incomeList;
    /**
     * Not bound by ButterKnife: this and listTitle live in the list header inflated in initList,
     * so they stay null until initList runs.
     */
    MiratiaTextView totalIncome;
    RelativeLayout listTitle;
    private WalletIncomePresenter walletIncomePresenter;
    private WalletIncomeAdapter walletIncomeAdapter;
    /**
     * Created in initList and handed to the adapter; the empty and error callbacks switch its
     * displayed state.
     */
    private THDataStateLayout emptyView;


    /**
     * Builds an explicit intent from the application-wide context, so callers need no Activity of
     * their own to create it.
     */
    public static Intent newIntent() {
        return new Intent(LauncherApplicationAgent.getInstance()
                .getApplicationContext(), WalletIncomeDetailActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks up
        // refreshLayout, incomeList and the back button in it.
        setContentView(R.layout.activity_wallet_incomedetail);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.trade_primary));
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_wallet_allasset");
        ButterKnife.bind(this);
        // The presenter is created before initViews and initViewData because the refresh listener
        // and the first load both call it.
        walletIncomePresenter = new WalletIncomePresenter(this);
        addLifecycleObserver(walletIncomePresenter);
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        initRefresh();
        initList();
    }

    private void initList() {
        incomeList.setLayoutManager(new LinearLayoutManager(this));
        //设置头部
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_wallet_income_detail, incomeList, false);
        totalIncome = (MiratiaTextView) headerView.findViewById(R.id.total_income);
        listTitle = (RelativeLayout) headerView.findViewById(R.id.list_title);
        View infoIcon = headerView.findViewById(R.id.info_icon);
        infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInfoDialog();
            }
        });
        walletIncomeAdapter = new WalletIncomeAdapter();
        walletIncomeAdapter.addHeaderView(headerView);
        // Header and empty view are both enabled so the total and info icon stay visible when the
        // empty or error state is shown.
        walletIncomeAdapter.setHeaderAndEmpty(true);
        emptyView = new THDataStateLayout(this);
        // A view built in code has no layout params, so full width and wrapped height are set
        // explicitly before the adapter places it.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        emptyView.setEmptyViewText(R.string.no_income_record);
        walletIncomeAdapter.setEmptyView(emptyView);
        incomeList.setAdapter(walletIncomeAdapter);
    }

    private void initRefresh() {
        refreshLayout.setWhiteStyle();
        refreshLayout.setOnRefreshListener(new THSRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Guards against a refresh gesture arriving without a presenter; each pull re-runs
                // the same fetch as the first load.
                if (walletIncomePresenter != null) {
                    walletIncomePresenter.listIncomeDetail();
                }
            }
        });
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // First load; runs last in onCreate because its results write into the header and adapter
        // built by initList.
        walletIncomePresenter.listIncomeDetail();
    }

    @Override
    public void showRefresh() {
        // refreshLayout is cleared by the binding's unbind, so a callback arriving after unbinding
        // is ignored here and in dismissRefresh.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void dismissRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showTotalIncome(String totalIncomeValue) {
        // An empty or null value shows a placeholder text instead; otherwise the string is
        // formatted by MathUtils.getDecimalString.
        if (StringUtils.isEmpty(totalIncomeValue)) {
            totalIncome.setText(R.string.no_income_now);
        } else {
            totalIncome.setText(MathUtils.getDecimalString(totalIncomeValue));
        }
    }

    @Override
    public void showIncomeData(List<AssetsInfo> incomeData) {
        // Re-shows the column title that the empty and error states hide, before the new rows
        // replace the old ones.
        listTitle.setVisibility(View.VISIBLE);
        if (walletIncomeAdapter != null) {
            walletIncomeAdapter.setNewData(incomeData);
        }
    }

    @Override
    public void showEmptyDataView() {
        // Resets the header to the placeholder and hides the title; passing null clears the
        // adapter's rows so only the empty view remains.
        totalIncome.setText(R.string.no_income_now);
        listTitle.setVisibility(View.GONE);
        //清空数据
        walletIncomeAdapter.setNewData(null);
        //显示空态页面
        emptyView.showEmptyView();
    }

    @Override
    public void showNetErrorView() {
        // Same reset as the empty state, but the state layout shows its network-error look
        // instead.
        totalIncome.setText(R.string.no_income_now);
        listTitle.setVisibility(View.GONE);
        walletIncomeAdapter.setNewData(null);
        emptyView.showNetErrorView();
    }

    @OnClick(R2.id.back_iv)
    public void onBack(View v) {
        onBackPressed();
    }

    /**
     * Dialog with a blank title and only a confirm button that closes it; it can also be
     * cancelled, and its content is start-aligned.
     */
    private void showInfoDialog() {
        ThAlertDialogHelper.build(this)
                .title("")
                .content(getString(R.string.wallet_income_detail_info))
                .showCancel(false)
                .showConfirm(true)
                .confirmText(getString(R.string.ok))
                .autoDismissOnConfirm(true)
                .cancelable(true)
                .contentGravity(Gravity.START)
                .create().show();
    }

}
