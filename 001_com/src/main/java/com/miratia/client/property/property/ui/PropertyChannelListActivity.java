/*
 * Shows a holding's assets split into two channel lists inside a list with sticky headers.
 * onCreate reads the launch bundle into fund and combination codes, then builds the adapter, the
 * header decoration and the click and refresh handlers, then creates the presenter and starts the
 * first load. Results come back through the ChannelListView callbacks, which toggle the refresh
 * spinner and switch the data-state layout between content, empty and network-error. The last
 * non-empty response is kept, so a later failed refresh leaves the list already on screen in
 * place.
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
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.property.app.BasePropertyActivity;
import com.miratia.client.property.app.R;
import com.miratia.client.property.property.adapter.PropertyChannelListAdapter;
import com.miratia.client.property.property.contract.PropertyChannelListContract;
import com.miratia.client.property.property.interactor.PropertyChannelListInteractor;
import com.miratia.client.property.property.presenter.PropertyChannelListPresenter;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.StickyHeaderDecoration;
import com.miratia.client.thlaunchercomui.api.recyclerview.StickyRecyclerHeadersTouchListener;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.List;

public class PropertyChannelListActivity extends BasePropertyActivity implements PropertyChannelListContract.ChannelListView {
    @BindView(R.id.action_bar_back)
    ImageView imgBack;
    @BindView(R.id.action_bar_middle)
    MiratiaTextView tvTitle;
    @BindView(R.id.action_bar_right)
    MiratiaTextView tvHistory;
    @BindView(R.id.refreshLayout)
    THSRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    THRecyclerView recyclerView;
    @BindView(R.id.miratiaDataStateView)
    THDataStateLayout miratiaDataStateView;

    /**
     * These default to empty strings, so a load made without extras sends blanks rather than null.
     */
    private String fundCode = "";
    private String combineCode = "";
    private String fundModule = "";
    /**
     * Source-system value sent with the load request; "2" is used both here and as the fallback
     * when the bundle lacks the key.
     */
    private String systemsource="2";
    private PropertyChannelListPresenter presenter;
    private PropertyChannelListAdapter mAdapter;
    //分割线
    private StickyHeaderDecoration decoration;
    //布局管理类
    private LinearLayoutManager layoutManager;
    /**
     * Last response that held at least one channel entry; a non-null value means content is
     * already shown, which onLoadPropertyListFail checks.
     */
    private AssetsChannelResp resp;

    /**
     * Builds the launch intent against the application context and nests the caller's bundle under
     * "data", the key initExtraData reads back.
     */
    public static Intent newIntent(Bundle bundle) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), PropertyChannelListActivity.class);
        intent.putExtra("data", bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_channel_list);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        ButterKnife.bind(this);
        // Order matters: views must be bound before anything touches them, and extras must be read
        // before initViews, because the adapter's setHB flag is computed from fundCode.
        initExtraData();
        initViews();
        // Creates the presenter and triggers the first load; the refresh and retry listeners set
        // in initViews call loadData, which uses presenter, so they depend on this having run.
        initViewData();
    }


    @Override
    protected void initExtraData() {
        Intent intent=getIntent();
        if(intent!=null){
            Bundle bundle=intent.getBundleExtra("data");
            // Each key falls back to an empty string (the source falls back to "2") when absent,
            // so a missing key never leaves these fields null.
            fundCode=bundle.getString("fund_code_key","");
            combineCode=bundle.getString("fund_combineCode","");
            fundModule=bundle.getString("fund_fundModule","");
            if(StringUtils.isEmpty(fundCode)&&!StringUtils.isEmpty(combineCode)){//组合可能传的是组合编号
                // With fund "" and combination "C1", fundCode becomes "000000", so both the setHB
                // check and the request get a non-empty fund code.
                fundCode="000000";
            }
            systemsource=bundle.getString("asset_info_systemSource","2");
        }
    }

    @Override
    protected void initViews() {
        super.initViewData();
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_wallet_hybA_asset_channels");
        mAdapter = new PropertyChannelListAdapter(this);
        // The flag is fixed once here from the fundCode read in initExtraData and is not
        // recomputed on refresh.
        mAdapter.setHB(PropertyInfoManager.getInstance().isHuobi(fundCode));
        layoutManager = new LinearLayoutManager(this);
        // The same decoration instance is handed to the touch listener below, so header
        // hit-testing uses the headers this decoration draws.
        decoration = new StickyHeaderDecoration(mAdapter, false);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(layoutManager);
        StickyRecyclerHeadersTouchListener touchListener = new StickyRecyclerHeadersTouchListener(recyclerView, decoration);
        touchListener.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(View header, long headerId, int headerPosition, int position) {
                // A tap counts only when decoration.clickView reports that the help icon inside
                // the header was hit, and only the header with id 2 opens the help page; taps on
                // other headers do nothing.
                if (decoration.clickView(header, header.findViewById(R.id.helpImageView), headerPosition, position)) {
                    if (2 == headerId) {//点击提示问号
                        skipToUserTipsActivity();
                    }
                }
            }
        });
        recyclerView.addOnItemTouchListener(touchListener);

        // The retry action on the network-error view and pull-to-refresh both reuse loadData with
        // the same stored codes.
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

    private void skipToUserTipsActivity(){
        // Passes the current top micro-application id, the constant 5 and the channel help URL to
        // the login-skip interface, which handles the navigation.
        UserLoginSkipInterface.toUserLoginBundle(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId(),5, SLBUrl.MULTIPLE_CHANNEL_HELP_URL);
    }

    private void loadData() {
        // Sends the four values captured by initExtraData; the result arrives through
        // onLoadPropertyList or onLoadPropertyListFail.
        presenter.loadAssetsHoldDetail(fundCode, combineCode, fundModule,systemsource);
    }

    @Override
    protected void initViewData() {
        tvTitle.setText(R.string.property_channel_list);
        // The presenter gets this activity as its view, so its callbacks land in the methods
        // below.
        presenter = new PropertyChannelListPresenter(this, new PropertyChannelListInteractor());
        loadData();
    }

    @OnClick({R.id.action_bar_back})
    public void onClickView(View v) {
        // The handler is registered only for action_bar_back; the check confirms the view before
        // leaving the page.
        if (imgBack == v) {
            onBackPressed();
        }
    }

    @Override
    public void showLoadingView() {
        // Loading is shown with the refresh layout's spinner rather than a separate progress view.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoadingView() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadPropertyList(AssetsChannelResp assetsChannelResp) {
        // A null channel container and two empty lists both show the empty view without touching
        // resp, so an earlier successful response stays recorded.
        if (assetsChannelResp.getAssetsChannel() == null) {
            miratiaDataStateView.showEmptyView();
        } else {
            List<AssetsInfo> zxChannelList = assetsChannelResp.getAssetsChannel().getZxChannelAssets();
            List<AssetsInfo> dxChannelList = assetsChannelResp.getAssetsChannel().getDxChannelAssets();
            if (ListUtils.isEmpty(zxChannelList) && ListUtils.isEmpty(dxChannelList)) {
                miratiaDataStateView.showEmptyView();
            } else {
                // Stored only for a non-empty result, which tells a later failure that content is
                // already on screen.
                this.resp = assetsChannelResp;
                miratiaDataStateView.showContentView();
                mAdapter.setData(zxChannelList, dxChannelList);
            }
        }
    }

    @Override
    public void onLoadPropertyListFail() {
        // With data already shown, a failure is silent and the old list stays; only when nothing
        // has loaded yet does the network-error view with its retry action appear.
        if (resp == null) {
            miratiaDataStateView.showNetErrorView();
        }
    }
}
