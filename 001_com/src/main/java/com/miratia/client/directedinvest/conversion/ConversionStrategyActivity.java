/*
 * Screen for viewing and changing a portfolio's conversion strategy, acting as the View side of
 * ConversionStrategyContract for ConversionStrategyPresenter. onCreate sets the layout, binds
 * views, reads the intent extras, wires listeners, and only then creates the presenter and starts
 * the first queryCurrentOffset. The presenter answers through the show methods, each of which
 * fills one section and makes it visible. Asking for the password shows a dialog fragment; its
 * confirm sends the update, and a successful update closes the dialog and queries again.
 * Pull-to-refresh, the network-error retry, dialog cancel and a successful update all re-run the
 * same query with the stored portfolioCode and appsheetSerialNo.
 */
package com.miratia.client.directedinvest.conversion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.fund.GzbStrategyConvertFundItem;
import com.miratia.app.ifinance.share.fund.GzbStrategyConvertFundTypeItem;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.directedinvest.app.DirectedInvestBaseActivity;
import com.miratia.client.directedinvest.conversion.contract.ConversionStrategyContract;
import com.miratia.client.directedinvest.conversion.presenter.ConversionStrategyPresenter;
import com.miratia.client.directedinvest.conversion.ui.ConversionStrategyFooterView;
import com.miratia.client.directedinvest.conversion.ui.ConversionStrategyFundTypeView;
import com.miratia.client.directedinvest.conversion.ui.ConversionStrategyFundView;
import com.miratia.client.directedinvest.conversion.ui.ConversionStrategyHeaderView;
import com.miratia.client.directedinvest.conversion.ui.ConversionStrategyNoticeView;
import com.miratia.client.directedinvest.conversion.widget.ConversionStrategyPasswordInputFragment;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.noticeview.BaseNoticeView;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.List;

public class ConversionStrategyActivity extends DirectedInvestBaseActivity implements ConversionStrategyContract.View, ConversionStrategyFooterView.OnCheckedListener, ConversionStrategyPasswordInputFragment.OnPasswordInputListener, THRefreshLayout.OnRefreshListener {

    @BindView(R.id.action_bar_middle)
    MiratiaTextView titleTv;
    @BindView(R.id.state_layout)
    THDataStateLayout stateLayout;
    @BindView(R.id.refresh_layout)
    THRefreshLayout refreshLayout;
    @BindView(R.id.notice_view)
    ConversionStrategyNoticeView noticeView;
    @BindView(R.id.header_view)
    ConversionStrategyHeaderView headerView;
    @BindView(R.id.fund_type_view)
    ConversionStrategyFundTypeView fundTypeView;
    @BindView(R.id.fund_view)
    ConversionStrategyFundView fundView;
    @BindView(R.id.footer_view)
    ConversionStrategyFooterView footerView;

    /**
     * These are read once from the intent and reused for every query and update; each is null if
     * the intent lacks that extra.
     */
    private String portfolioCode;
    private String appsheetSerialNo;
    private String channelId;

    /**
     * Assigned in initViewData, after initViews has installed listeners that call it; those
     * listeners fire only on later user actions.
     */
    private ConversionStrategyPresenter mPresenter;
    /**
     * Holds the most recently shown dialog. onConfirmClick and showUpdateSucceedView read it, so
     * they rely on showPasswordInputFragment having run first.
     */
    private ConversionStrategyPasswordInputFragment pwdInputFragment;

    /**
     * The extra keys here must match those read in initExtraData. The intent is built on the
     * application context, so it names the class but carries no launching activity.
     */
    public static Intent newIntent(String portfolioCode, String appsheetSerialNo, String channelId) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), ConversionStrategyActivity.class);
        intent.putExtra("portfolioCode", portfolioCode);
        intent.putExtra("appsheetSerialNo", appsheetSerialNo);
        intent.putExtra("channelId", channelId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversion_strategy);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Binding must follow setContentView so the views exist, and must precede initViews, which
        // uses the bound fields.
        ButterKnife.bind(this);
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        if (getIntent() != null) {
            portfolioCode = getIntent().getStringExtra("portfolioCode");
            appsheetSerialNo = getIntent().getStringExtra("appsheetSerialNo");
            channelId = getIntent().getStringExtra("channelId");
            // Logs an open-page event, naming "page_gzb_adjust" when appsheetSerialNo is empty and
            // "page_gzb_plus_adjust" otherwise.
            UserEventAnalysis.onCommenEvent(this, "openpage", StringUtils.isEmpty(appsheetSerialNo)?"page_gzb_adjust":"page_gzb_plus_adjust");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        titleTv.setText(R.string.conversion_salary);
        refreshLayout.setOnRefreshListener(this);
        noticeView.setOnNoticeClickListener(new BaseNoticeView.OnNoticeClickListener<String>() {
            @Override
            public void onNoticeClick(String data) {
                // Tapping the notice behaves like pressing back.
                onBackPressed();
            }
        });
        footerView.setOnCheckedListener(this);
        stateLayout.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A retry after a network error repeats the initial query with the same
                // identifiers.
                mPresenter.queryCurrentOffset(portfolioCode, appsheetSerialNo);
            }
        });
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        mPresenter = new ConversionStrategyPresenter(this);
        mPresenter.queryCurrentOffset(portfolioCode, appsheetSerialNo);
    }

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
    }

    @Override
    public void hideLoadingDialog() {
        // The contract's hide maps to the base class's dismissLoadingDialog.
        super.dismissLoadingDialog();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void showContentView() {
        stateLayout.showContentView();
    }

    @Override
    public void showNetError() {
        stateLayout.showNetErrorView();
    }

    @Override
    public void showNoticeView() {
        noticeView.setTitle(getString(R.string.conversion_strategy_notice));
        noticeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHeaderView(String currentFundName, String convertDelayText) {
        // Besides the display text, the header also receives the portfolio, serial number and
        // channel identifiers.
        headerView.setData(currentFundName, convertDelayText, portfolioCode, appsheetSerialNo, channelId);
        headerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFundTypeView(boolean allClick, List<GzbStrategyConvertFundTypeItem> fundTypeList) {
        fundTypeView.setData(allClick, fundTypeList);
        fundTypeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFundView(boolean allClick, List<GzbStrategyConvertFundItem> fundTypeList) {
        fundView.setData(allClick, fundTypeList);
        fundView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFooterView(boolean switchEnable, boolean switchStatus, String switchDesc) {
        footerView.setData(switchEnable, switchStatus, switchDesc);
        footerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUpdateSucceedView() {
        // The toast text depends on whether the footer switch is on at the moment the success
        // arrives.
        ToastUtil.showMsg(footerView.isSwitchOpen()?R.string.conversion_strategy_update_switch_succeed:R.string.conversion_strategy_update_succeed);
        // Closes the password dialog, then re-queries so every section shows the updated strategy.
        pwdInputFragment.closeSelf();
        mPresenter.queryCurrentOffset(portfolioCode, appsheetSerialNo);
    }

    @Override
    public void showUpdateFailed(String errorDesc) {
        ToastUtil.showMsg(errorDesc);
    }

    @OnClick(R.id.action_bar_back)
    public void back(View v) {
        // Reached through the back button binding in ConversionStrategyActivity_ViewBinding.
        super.onBackPressed();
    }

    @Override
    public void onRefresh() {
        mPresenter.queryCurrentOffset(portfolioCode, appsheetSerialNo);
    }

    @Override
    public void showPasswordInputFragment(String autoConvert, String needFollowTrans) {
        // Each request creates a fresh fragment and replaces the stored reference. autoConvert and
        // needFollowTrans are kept on it and read back in onConfirmClick.
        pwdInputFragment = new ConversionStrategyPasswordInputFragment();
        pwdInputFragment.setOnPasswordInputListener(this);
        pwdInputFragment.setAutoConvertGZB(autoConvert);
        pwdInputFragment.setNeedFollowTrans(needFollowTrans);
        pwdInputFragment.show(getSupportFragmentManager(), "conversion_strategy_password_input_dialog");
    }

    @Override
    public void onConfirmClick(String dealPwd) {
        // The password goes to the presenter together with the two flags stored on the dialog when
        // it was shown.
        mPresenter.updateOrFollowTransPosition(portfolioCode, dealPwd, pwdInputFragment.getAutoConvertGZB(), pwdInputFragment.getNeedFollowTrans());
    }

    @Override
    public void onCancel() {
        // Cancelling the password dialog reloads the current state rather than keeping any unsaved
        // choice.
        mPresenter.queryCurrentOffset(portfolioCode, appsheetSerialNo);
    }
}
