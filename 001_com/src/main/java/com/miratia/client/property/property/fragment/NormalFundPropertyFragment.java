/*
 * Shows the user's ordinary fund holdings as a pull-to-refresh list under a summary header of
 * total assets, daily, cumulative and holding profit, pending assets and a direct-sales account
 * entry. Loading goes through NormalFundPropertyFragmentPresenter, which is handed this fragment
 * and reports back through the contract's view methods for loading state, error, empty result,
 * header figures and list data. A reload runs on creation, on pull-to-refresh, on the state view's
 * retry action, whenever the fragment is shown again and on three EventBus event ids. Tapping a
 * row opens a detail screen chosen from the holding's product code and fund template.
 */
package com.miratia.client.property.property.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.bundleskip.api.DirectInvestSkipInterface;
import com.miratia.client.bundleskip.api.InvestPortFolioSkipInterface;
import com.miratia.client.property.app.BasePropertyActivity;
import com.miratia.client.property.app.BasePropertyFragment;
import com.miratia.client.property.app.R;
import com.miratia.client.property.fundprivate.FundPrivateHoldActivity;
import com.miratia.client.property.property.adapter.PropertyListAdapter;
import com.miratia.client.property.property.contract.NormalFundPropertyFragmentContract;
import com.miratia.client.property.property.presenter.NormalFundPropertyFragmentPresenter;
import com.miratia.client.property.property.ui.DirectInvestDetailActivity;
import com.miratia.client.property.property.ui.PropertyCurrencyFundHoldActivity;
import com.miratia.client.property.property.ui.PropertyFundDetailActivity;
import com.miratia.client.property.transactionRecord.ui.TransactionRecordActivity;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ConfirmAlertDialogHelper;
import com.miratia.client.thcommonui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thcommonui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资产页面   普通基金  持仓列表
 */
public class NormalFundPropertyFragment extends BasePropertyFragment implements NormalFundPropertyFragmentContract.NormalFundPropertyFragmentView, View.OnClickListener, THRecyclerViewAdapter.OnItemClickListener {
    /**
     * Created in onCreateView and rebuilt on demand by requestAssetsInfo if it is null.
     */
    private NormalFundPropertyFragmentPresenter mPresenter;
    @BindView(R.id.recyclerView)
    THHeaderAndFooterRecyclerView recyclerView;//列表
    @BindView(R.id.refreshLayout)
    THRefreshLayout refreshLayout;//下拉刷新
    /**
     * Inflated on its own in initViews and attached to the list as a header in initViewData; the
     * summary views below all live inside it, not in rootView.
     */
    private View headerView;
    /**
     * 列表的handerView 相关属性
     */
    MiratiaTextView tradeRecordTextView;
    MiratiaTextView totalAssetsTextView;//总资产
    MiratiaTextView profitTotalTextView;//累计收益
    MiratiaTextView profitNewTextView;//当日收益
    MiratiaTextView pendingAssetsTextView;//待确认资产
    MiratiaTextView profitHoldTextView;//持有收益
    RelativeLayout layoutDirectInvest;//直销开户
    MiratiaTextView tvDirectInvestNum;//直销开户的基金数量
    MiratiaTextView tvDirectInvestTip;//直销开户提示话语，
    /**
     * Found in the header view, so the empty, error and content states are switched inside the
     * header.
     */
    THDataStateLayout miratiaDataStateView;

    private PropertyListAdapter propertyListAdapter;
    private View rootView;
    /**
     * Placeholder written to every header figure after an error or empty result; read from
     * resources in initViewData.
     */
    private String defaultValue;//默认的收益

    public NormalFundPropertyFragment() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public static NormalFundPropertyFragment newInstance() {
        NormalFundPropertyFragment fragment = new NormalFundPropertyFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_normal_fund_property, null);
        mPresenter = new NormalFundPropertyFragmentPresenter();
        // Binding has to run before initViews, which configures the bound recyclerView and
        // refreshLayout.
        ButterKnife.bind(this, rootView);
        // Paired with the unregister in onDestroyView; while registered, handleEventBusEvent can
        // trigger reloads.
        EventBusUtils.register(this);
        // initViews must come first, because initViewData attaches the headerView that initViews
        // creates.
        initViews(inflater);
        initViewData();
        return rootView;
    }

    public void initViews(LayoutInflater inflater) {
        headerView = LayoutInflater.from(_mActivity).inflate(R.layout.view_property_header, null);
        tradeRecordTextView = headerView.findViewById(R.id.tradeRecordTextView);
        tradeRecordTextView.setOnClickListener(this);
        totalAssetsTextView = headerView.findViewById(R.id.totalAssetsTextView);
        pendingAssetsTextView = headerView.findViewById(R.id.pendingAssetsTextView);
        profitTotalTextView = headerView.findViewById(R.id.profitTotalTextView);
        profitNewTextView = headerView.findViewById(R.id.profitNewTextView);
        profitHoldTextView = headerView.findViewById(R.id.profitHoldTextView);
        layoutDirectInvest = headerView.findViewById(R.id.layoutDirectInvest);
        layoutDirectInvest.setOnClickListener(this);
        tvDirectInvestNum = headerView.findViewById(R.id.tvDirectInvestNum);
        tvDirectInvestTip = headerView.findViewById(R.id.tvDirectInvestTip);
        miratiaDataStateView = headerView.findViewById(R.id.miratiaDataStateView);
        // Each gap between rows is dividerHeight pixels, painted in the default background colour.
        final int dividerHeight = getResources().getDimensionPixelOffset(R.dimen.assets_divider_height);
        final int dividerColor = ContextCompat.getColor(_mActivity, R.color.default_bg);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new CustomRecyclerViewSpaceItemDecoration(_mActivity, 0, dividerHeight, dividerColor));
        // Pull-to-refresh and the net-error retry both rerun the same request.
        refreshLayout.setOnRefreshListener(new THRefreshLayout.OnRefreshListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRefresh() {
                requestAssetsInfo();
            }
        });
        miratiaDataStateView.setNetErrorAction(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                requestAssetsInfo();
            }
        });
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        propertyListAdapter = new PropertyListAdapter(_mActivity);
        recyclerView.setAdapter(propertyListAdapter);
        recyclerView.addHeaderView(headerView);
        propertyListAdapter.setOnItemClickListener(this);
        // Loaded before requestAssetsInfo, so the placeholder is already set by the time any
        // callback of that request can use it.
        defaultValue = getString(R.string.miratia_yebao_value_default);
        requestAssetsInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops EventBus delivery once the views a refresh would write to are gone.
        EventBusUtils.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the fragment becomes visible again, the holdings are reloaded.
        if (!hidden) {
            requestAssetsInfo();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The clicked position is used directly as an index into the adapter's data list.
        skipToPropertyDetail(propertyListAdapter.getDataList().get(position));
    }

    @Override
    public void showLoadingView() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoadingView() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showErrorView() {
        miratiaDataStateView.showNetErrorView();
        // Clearing the list and restoring the placeholders keeps old holdings from showing beside
        // the error.
        propertyListAdapter.setDataList(null);//列表数据置空
        setHeaderViewDefaultValue();
    }

    @Override
    public void setHeaderViewData(SpannableStringBuilder newProfitSpannable, SpannableStringBuilder totalProfitSpannable, SpannableStringBuilder holdProfitSpannable, String totalAssetsString, String unConfirmAsset) {
        // Skipped when the fragment is not attached, since getString below needs an attached
        // fragment.
        if (isAdded()) {
            totalAssetsTextView.setText(totalAssetsString);
            profitNewTextView.setText(newProfitSpannable);
            profitTotalTextView.setText(totalProfitSpannable);
            profitHoldTextView.setText(holdProfitSpannable);
            // The pending line appears only for a non-empty amount above zero: "0" or "" hide it,
            // while "12.5" shows it formatted through the assets_amount_pending string.
            if (!StringUtils.isEmpty(unConfirmAsset) && MathUtils.isGreaterThan(unConfirmAsset, "0")) {
                pendingAssetsTextView.setVisibility(View.VISIBLE);
                pendingAssetsTextView.setText(getString(R.string.assets_amount_pending, MathUtils.getDecimalString(unConfirmAsset)));
            } else {
                pendingAssetsTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setDirectInvestData(boolean visible, String investNum, String directInvestTip) {
        if (isAdded()) {
            // When hidden, the old number and tip stay in place but are not shown.
            if (visible) {
                tvDirectInvestNum.setText(investNum);
                tvDirectInvestTip.setText(directInvestTip);
                layoutDirectInvest.setVisibility(View.VISIBLE);
            } else {
                layoutDirectInvest.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showEmptyDataView() {
        miratiaDataStateView.showEmptyView(R.drawable.assets_none, R.string.noassets);
        propertyListAdapter.setDataList(null);
        setHeaderViewDefaultValue();
    }

    @Override
    public void setAssetsListData(List<AssetsInfo> data) {
        // A null or empty list shows the empty state, but it is still handed to the adapter.
        if (!ListUtils.isEmpty(data)) {
            miratiaDataStateView.showContentView();
        } else {
            miratiaDataStateView.showEmptyView(R.drawable.assets_none, R.string.noassets);
        }
        propertyListAdapter.setDataList(data);
    }

    private void setHeaderViewDefaultValue() {
        totalAssetsTextView.setText(defaultValue);
        profitNewTextView.setText(defaultValue);
        profitTotalTextView.setText(defaultValue);
        profitHoldTextView.setText(defaultValue);
        // The pending amount is only emptied; its visibility stays as the last setHeaderViewData
        // call left it.
        pendingAssetsTextView.setText("");
    }

    @Override
    public void onClick(View v) {
        if (v == tradeRecordTextView) {//交易记录
            skipToTradeRecordActivity();
        } else if (v == layoutDirectInvest) {//直销开户    18706002
            // Opens the direct-sales account list with the same fixed id that the portfolio jump
            // uses.
            DirectInvestSkipInterface.toListManager("18706002");
        }
    }

    /**
     * 请求资产   持仓基金
     */
    private void requestAssetsInfo() {
        // Builds the presenter if it is missing, then passes this fragment as the view that
        // receives the results.
        if (mPresenter == null) {
            mPresenter = new NormalFundPropertyFragmentPresenter();
        }
        mPresenter.requestAssetsInfo(this);

    }

    /**
     * 跳转到   交易记录
     */
    private void skipToTradeRecordActivity() {
        MicroApplicationContext microContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        Context context = microContext.getApplicationContext();      //getApplicationContext是微应用级别的
        Intent intent = new Intent(context, TransactionRecordActivity.class);
        Bundle bundle = new Bundle();
        // Transaction type 3 travels inside a nested bundle under the "data" extra, not as a
        // top-level extra.
        bundle.putInt("key_transaction_type", 3);
        intent.putExtra("data", bundle);
        microContext.startActivity(microContext.getTopApplication(), intent);
    }

    /**
     * 跳转的对应的基金详情报告
     *
     * @param assetsInfo
     */
    private void skipToPropertyDetail(AssetsInfo assetsInfo) {
        String fundTemplate = assetsInfo.getFundTemplate();
        // Profit direct-sales and smart direct-sales products are checked first by product code
        // and take priority over any fund template. Otherwise the template picks the screen: "1"
        // common or private fund detail, "2" portfolio web page, "3" wallet fund detail, "0" a
        // notice dialog; any other value, null included, does nothing.
        if (TradeInfoManager.isProfitInvestByProductCode(assetsInfo.getProductCode()) || TradeInfoManager.isSmartDirectInvestByProductCode(assetsInfo.getProductCode())) {
            skipToProfitInvestDetail(assetsInfo);
        } else if ("1".equals(fundTemplate)) {
            skipToCommonFundDetail(assetsInfo);
        } else if ("2".equals(fundTemplate)) {
            InvestPortFolioSkipInterface.toInvestPortFolioH5("18706002", assetsInfo.getProductCode());
        } else if ("3".equals(fundTemplate)) {
            skipToCurrencyFundDetail(assetsInfo);
        } else if ("0".equals(fundTemplate)) {
            showNoSkipDailog();
        }

    }

    /**
     * 跳转到对应 产品的持仓基金  详情  ——收益直销，智能投组
     *
     * @param assetsInfo
     */
    private void skipToProfitInvestDetail(AssetsInfo assetsInfo) {
        MicroApplicationContext microContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        microContext.startActivity(microContext.getTopApplication(), DirectInvestDetailActivity.newIntent(assetsInfo));
    }

    /**
     * 跳转到 普通基金，私募专区 详情
     *
     * @param assetsInfo
     */
    private void skipToCommonFundDetail(AssetsInfo assetsInfo) {
        String fundModule = assetsInfo.getFundModule();
        MicroApplicationContext microContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // A fundModule of "1" opens the private-fund holding screen with just the fund code; any
        // other value, null included, opens the general fund detail with the whole AssetsInfo.
        if ("1".equals(fundModule)) {
            microContext.startActivity(microContext.getTopApplication(), FundPrivateHoldActivity.newIntent(assetsInfo.getFundCode()));
        } else {
            microContext.startActivity(microContext.getTopApplication(), PropertyFundDetailActivity.newIntent(assetsInfo));
        }
    }

    /**
     * 跳转到 钱包基金 详情
     */
    private void skipToCurrencyFundDetail(AssetsInfo assetsInfo) {
        MicroApplicationContext microContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // Only the fund code is passed on, read straight from the field.
        microContext.startActivity(microContext.getTopApplication(), PropertyCurrencyFundHoldActivity.newIntent(assetsInfo.fundCode));
    }

    private void showNoSkipDailog() {
        // The cast requires the hosting activity to be a BasePropertyActivity; any other host
        // throws ClassCastException here.
        ConfirmAlertDialogHelper dialogHelper = ConfirmAlertDialogHelper.getInstance((BasePropertyActivity) _mActivity,
                getString(R.string.service_tip), getString(R.string.portfolio_cantskip_tip),
                getString(R.string.ok));
        dialogHelper.setShowButton(false, true);//不显示左边按钮
        dialogHelper.show();
    }

    /**
     * Runs on the main thread, so the reload it starts can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusEvent(EventBusUtils.CommonEvent event) {
        // Only these three event ids refresh the holdings; all other events are ignored.
        if (1030 == event.id || 1046 == event.id || 1025 == event.id) {
            //刷新持仓列表
            requestAssetsInfo();
        }
    }
}
