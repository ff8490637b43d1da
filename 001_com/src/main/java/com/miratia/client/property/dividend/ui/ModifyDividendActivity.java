/*
 * Lists a fund holding's channels with pull-to-refresh and lets the user change one channel's
 * dividend method. Extras written by newIntent identify the holding; onCreate reads them, wires
 * the list, refresh and retry actions, then creates the presenter and loads. Tapping a row stores
 * it in mAssetsInfo and opens a bottom dialog with its current method. The dialog's confirm
 * returns through onConfirmClick, which requests the change for that stored row, and the presenter
 * then calls loadData again. refreshLayout doubles as the loading indicator, and resp records
 * whether any list has loaded.
 */
package com.miratia.client.property.dividend.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.client.property.app.BasePropertyActivity;
import com.miratia.client.property.app.R;
import com.miratia.client.property.dividend.adapter.ModifyDividendAdapter;
import com.miratia.client.property.dividend.contract.ModifyDividendContract;
import com.miratia.client.property.dividend.interactor.ModifyDividendInteractor;
import com.miratia.client.property.dividend.presenter.ModifyDividendPresenter;
import com.miratia.client.property.dividend.widget.ModifyDividendFragment;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thlaunchercomui.api.recyclerview.StickyHeaderDecoration;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.List;

public class ModifyDividendActivity extends BasePropertyActivity implements ModifyDividendContract.ChannelListView, ModifyDividendFragment.OnClickListener {


    @BindView(R.id.recyclerView)
    THRecyclerView recyclerView;
    @BindView(R.id.miratiaDataStateView)
    THDataStateLayout miratiaDataStateView;
    @BindView(R.id.refreshLayout)
    THSRefreshLayout refreshLayout;

    private ModifyDividendAdapter mAdapter;
    private ModifyDividendPresenter presenter;
    /**
     * Set only when a load returns a non-empty list. Until then it stays null, which
     * onLoadPropertyListFail uses to choose the error view.
     */
    private AssetsChannelResp resp;

    private String fundCode = "";
    private String combineCode = "";
    private String fundModule = "";
    private String systemsource;
    private AssetsInfo mAssetsInfo;

    private ModifyDividendFragment modifyDividendFragment;

    /**
     * Built from the launcher's application context, so no activity is needed. The extra keys must
     * match those read in initExtraData. A null assetsInfo gives an intent without extras, and the
     * fund fields are then read as null.
     */
    public static Intent newIntent(AssetsInfo assetsInfo) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), ModifyDividendActivity.class);
        if (assetsInfo != null) {
            intent.putExtra("fund_code_key", assetsInfo.getFundCode());
            intent.putExtra("fund_combineCode", assetsInfo.getProductCode());
            intent.putExtra("fund_fundModule",assetsInfo.getFundModule());
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_dividend);

        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Views must be bound before initViews uses the fields. initViewData must come last,
        // because loadData needs the presenter it creates.
        ButterKnife.bind(this);
        initExtraData();
        initViews();
        initViewData();
    }


    @Override
    protected void initExtraData() {
        Intent intent = getIntent();
        if (intent != null) {
            fundCode = intent.getStringExtra("fund_code_key");
            combineCode = intent.getStringExtra("fund_combineCode");
            fundModule = intent.getStringExtra("fund_fundModule");
            // A holding with only a product code still sends a fund code. For example, extras with
            // fundCode null and combineCode set leave fundCode as "000000".
            if (StringUtils.isEmpty(fundCode) && !StringUtils.isEmpty(combineCode)) {
                fundCode = "000000";
            }
            // systemsource is set only when an intent exists; otherwise it stays null and is
            // passed to the presenter that way.
            systemsource = "0";
        }
    }

    @Override
    protected void initViews() {
        super.initViewData();
        mAdapter = new ModifyDividendAdapter(this);
        // The sticky header decoration takes the adapter, so both share the same list data.
        recyclerView.addItemDecoration(new StickyHeaderDecoration(mAdapter, false));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnClickListener(new ModifyDividendAdapter.OnClickListener() {
            @Override
            public void onItemClick(AssetsInfo assetsInfo) {
                mAssetsInfo = assetsInfo;
                showModifyDividendFragment(assetsInfo.dividendMethodType);
            }
        });
        // The retry on the network-error view and pull-to-refresh both reload through the same
        // loadData path.
        miratiaDataStateView.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        refreshLayout.setOnRefreshListener(new THSRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    protected void initViewData() {
        presenter = new ModifyDividendPresenter(this, new ModifyDividendInteractor());
        loadData();
    }

    @OnClick(R.id.imgBack)
    public void onClickView(View view) {
        onBackPressed();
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
    public void onLoadPropertyList(AssetsChannelResp assetsChannelResp) {
        // A missing channel object and an empty channel list both show the empty view. resp and
        // the adapter are updated only when there are rows.
        if (assetsChannelResp.getAssetsChannel() == null) {
            miratiaDataStateView.showEmptyView();
        } else {
            List<AssetsInfo> list = assetsChannelResp.getAssetsChannel().getZxChannelAssets();
            if (ListUtils.isEmpty(list)) {
                miratiaDataStateView.showEmptyView();
            } else {
                resp = assetsChannelResp;
                miratiaDataStateView.showContentView();
                mAdapter.setData(list);
            }
        }
    }

    @Override
    public void onLoadPropertyListFail() {
        // After one successful load, later failures leave the shown list in place instead of
        // switching to the error view.
        if (resp == null) {
            miratiaDataStateView.showNetErrorView();
        }
    }

    @Override
    public void loadData() {
        presenter.loadAssetsHoldDetail(fundCode, combineCode, fundModule, systemsource);
    }

    @Override
    protected void onDestroy() {
        // Releases the calls the presenter registered before the views go away.
        presenter.dispose();
        super.onDestroy();
    }

    @Override
    public void onConfirmClick(String type) {
        // Uses the row stored by the last tap, together with the type chosen in the dialog ("0" or
        // "1").
        presenter.changeDividendMethod(mAssetsInfo.fundCode,mAssetsInfo.channelId,mAssetsInfo.accountNo,type);
    }

    private void showModifyDividendFragment(String type) {
        // A new dialog is made for each tap, seeded with the tapped row's current method code.
        // This activity receives its confirm.
        modifyDividendFragment = ModifyDividendFragment.newInstance(type);
        modifyDividendFragment.setOnClickListener(this);
        modifyDividendFragment.show(getSupportFragmentManager());
    }
}
