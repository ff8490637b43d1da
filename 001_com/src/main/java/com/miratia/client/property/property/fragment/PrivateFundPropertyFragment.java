/*
 * Shows the private-fund holdings tab: a header with the total held amount, an optional pending
 * amount, a trade-record link and a data-state area, with the holdings list below it. onCreateView
 * binds the views, registers on the event bus, builds the header and list, then asks a lazily
 * created presenter for data. The presenter answers through the view methods (showLoadingView,
 * setHeaderViewData, setAssetsListData, showEmptyDataView, showErrorView). Data is reloaded on
 * pull-to-refresh, on net-error retry, when the fragment is shown again and on three event-bus
 * ids. Tapping a row opens that fund's holding screen; tapping the trade-record link opens the
 * transaction record screen.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.property.app.BasePropertyFragment;
import com.miratia.client.property.app.R;
import com.miratia.client.property.fundprivate.FundPrivateHoldActivity;
import com.miratia.client.property.property.adapter.PrivateFundPropertyListAdapter;
import com.miratia.client.property.property.contract.PrivateFundPropertyFragmentContract;
import com.miratia.client.property.property.presenter.PrivateFundPropertyFragmentPresenter;
import com.miratia.client.property.transactionRecord.ui.TransactionRecordActivity;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thcommonui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 私募Tab
 */

public class PrivateFundPropertyFragment extends
        BasePropertyFragment implements PrivateFundPropertyFragmentContract.PrivateFundPropertyFragmentView
        , View.OnClickListener
        ,THRecyclerViewAdapter.OnItemClickListener {

    /**
     * Not bound by ButterKnife: it lives in the header layout and is looked up in initViews, so it
     * stays null until then. It switches between content, empty and net-error states.
     */
    THDataStateLayout miratiaDataStateView;
    @BindView(R.id.refreshLayout)
    THRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    THHeaderAndFooterRecyclerView recyclerView;

    private View rootView;
    private View headerView;
    MiratiaTextView tradeRecordTextView;

    /**
     * These header text views are looked up on headerView rather than bound, because the header is
     * inflated apart from rootView.
     */
    MiratiaTextView totalAssetsTextView;//持有总金额TextView
    MiratiaTextView pendingAssetsTextView;//待确认金额TextView

    private PrivateFundPropertyListAdapter propertyListAdapter;

    /**
     * Set in initViewData from a string resource and shown as the total whenever the error or
     * empty state resets the header.
     */
    private String defaultValue;//默认值

    /**
     * Created on the first requestAssetsInfo call and reused for every later request.
     */
    private PrivateFundPropertyFragmentPresenter mPresenter;

    public PrivateFundPropertyFragment() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public static PrivateFundPropertyFragment newInstance() {
        PrivateFundPropertyFragment fragment = new PrivateFundPropertyFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout params declared on the layout's root are not
        // applied against the container.
        rootView = inflater.inflate(R.layout.fragment_private_fund_property,null);
        // Binding must come before initViews, which already uses refreshLayout and recyclerView.
        ButterKnife.bind(this,rootView);
        // Paired with the unregister in onDestroyView, so each created view registers once.
        EventBusUtils.register(this);
        initViews(inflater);
        // Must run after initViews: it attaches headerView to the list, and the request it fires
        // ends in callbacks that use the header views.
        initViewData();
        return rootView;
    }

    public void initViews(LayoutInflater inflater){
        // The header is inflated from the activity and attached to the list later, in
        // initViewData, through addHeaderView.
        headerView = LayoutInflater.from(_mActivity).inflate(R.layout.view_private_fund_property_header, null);
        tradeRecordTextView = (MiratiaTextView)headerView.findViewById(R.id.tradeRecordTextView);
        tradeRecordTextView.setOnClickListener(this);
        totalAssetsTextView = (MiratiaTextView)headerView.findViewById(R.id.totalAssetsTextView);
        pendingAssetsTextView = (MiratiaTextView)headerView.findViewById(R.id.pendingAssetsTextView);
        miratiaDataStateView = (THDataStateLayout)headerView.findViewById(R.id.miratiaDataStateView);

        int dividerHeight = getResources().getDimensionPixelOffset(R.dimen.assets_divider_height);//ListView divider 高度
        int dividerColor = ContextCompat.getColor(_mActivity, R.color.default_bg);//ListView divider 颜色

        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Draws dividers of dividerHeight in dividerColor between the list rows.
        recyclerView.addItemDecoration(new CustomRecyclerViewSpaceItemDecoration(_mActivity,0,dividerHeight,dividerColor));

        refreshLayout.setOnRefreshListener(new THRefreshLayout.OnRefreshListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRefresh() {
                // Pull-to-refresh and the net-error retry below both reuse the same request path.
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
    protected void initViewData(){
        super.initViewData();
        propertyListAdapter = new PrivateFundPropertyListAdapter(_mActivity);
        recyclerView.setAdapter(propertyListAdapter);
        recyclerView.addHeaderView(headerView);
        propertyListAdapter.setOnItemClickListener(this);
        // Read here rather than as a field initializer because getString needs the fragment to be
        // attached.
        defaultValue = getString(R.string.miratia_yebao_value_default);
        requestAssetsInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, events posted after the view is gone would still reach handleEventBusEvent
        // and touch released views.
        EventBusUtils.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads only when the fragment becomes visible again; hiding it does nothing.
        if(!hidden){
            requestAssetsInfo();
        }
    }

    @Override
    public void onItemClick(View view, int i) {
        MicroApplicationContext microContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // The position i is used directly as an index into the adapter's data list, and that
        // item's fund code builds the holding screen's intent.
        Intent intent = FundPrivateHoldActivity.newIntent(propertyListAdapter.getDataList().get(i).getFundCode());
        microContext.startActivity(microContext.getTopApplication(), intent);
    }

    /**
     * PrivateFundPropertyFragmentView的方法
     */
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
        // The net-error view lives in the header, so the empty list still shows it; the list is
        // cleared and the header amounts reset.
        miratiaDataStateView.showNetErrorView();
        propertyListAdapter.setDataList(null);
        setHeaderViewDefaultValue();
    }

    @Override
    public void setHeaderViewData(SpannableStringBuilder newProfitSpannable, SpannableStringBuilder totalProfitSpannable, String totalAssetsString, String unConfirmAsset) {
        totalAssetsTextView.setText(totalAssetsString);
        // The pending line needs the fragment attached (getString) and a non-empty amount above
        // zero; for example "0" hides the line, while "12.5" shows it with the value formatted by
        // MathUtils.getDecimalString.
        if(isAdded() && !StringUtils.isEmpty(unConfirmAsset) && MathUtils.isGreaterThan(unConfirmAsset,"0")){
            pendingAssetsTextView.setVisibility(View.VISIBLE);
            pendingAssetsTextView.setText(getString(R.string.assets_amount_pending, MathUtils.getDecimalString(unConfirmAsset)));
        }else{
            pendingAssetsTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmptyDataView() {
        miratiaDataStateView.showEmptyView(R.drawable.assets_none,R.string.noassets);
        propertyListAdapter.setDataList(null);
        setHeaderViewDefaultValue();
    }

    @Override
    public void setAssetsListData(List<AssetsInfo> data) {
        // A null or empty list shows the empty state; in every case the adapter's data is replaced
        // with data, null included.
        if(!ListUtils.isEmpty(data)){
            miratiaDataStateView.showContentView();
        }else{
            miratiaDataStateView.showEmptyView(R.drawable.assets_none,R.string.noassets);
        }
        propertyListAdapter.setDataList(data);
    }

    /**
     * Clears the pending text but leaves its visibility as it was.
     */
    private void setHeaderViewDefaultValue() {
        totalAssetsTextView.setText(defaultValue);
        pendingAssetsTextView.setText("");
    }

    @Override
    public void onClick(View v) {
        // Only the trade-record link is wired to this listener.
        if(v == tradeRecordTextView){
            skipToTradeRecordActivity();
        }
    }

    private void requestAssetsInfo(){
        if(mPresenter == null){
            mPresenter = new PrivateFundPropertyFragmentPresenter();
        }
        // Each call starts a new request, with this fragment passed as the view the presenter
        // reports back to.
        mPresenter.requestAssetsInfo(this);
    }

    private void skipToTradeRecordActivity() {
        MicroApplicationContext microContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        Context context = microContext.getApplicationContext();
        // The screen's options travel as a Bundle nested under the "data" extra, with
        // key_transaction_type set to 3.
        Intent intent = new Intent(context, TransactionRecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key_transaction_type", 3);
        intent.putExtra("data", bundle);
        microContext.startActivity(microContext.getTopApplication(), intent);
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so the refresh can touch views; only
     * ids 1030, 1046 and 1025 cause a reload, all other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusEvent(EventBusUtils.CommonEvent commonEvent){
        if(1030 == commonEvent.id
                || 1046 == commonEvent.id
                || 1025 == commonEvent.id
                ){
            //相关事件发生时刷新资产
            requestAssetsInfo();

        }
    }
}
