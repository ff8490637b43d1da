/*
 * Screen that lists tips and opens the detail page for a tapped row. Its data comes from a list
 * that newIntent stores in ExtraDataContainer, or, when that list is empty, from the
 * queryHomeBodyContent RPC called with the user's token. Setup runs in a fixed order: onCreate
 * reads the extras first, then setContentView triggers onContentChanged, which calls initViews and
 * then initViewData, where the adapter is built and the data source is chosen. Pull-to-refresh
 * runs the query again, and the loadingTips flag keeps requests from overlapping.
 */
package com.miratia.client.parentfund.tips.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.filial.Tips;
import com.miratia.app.ifinance.share.resp.FilialHomeBodyInfoResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.parentfund.app.ParentFundBaseActivity;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.parentfund.tips.adapter.TipAdapter;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thlaunchercomui.api.recyclerview.OnRecyclerViewRefreshOnBottomListner;
import com.miratia.client.thlaunchercomui.api.recyclerview.MiratiaVerticalRecyclerView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.parentFundRpcService.ParentFundRpcService;
import com.miratia.client.thutils.api.ExtraDataContainer;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.io.Serializable;
import java.util.List;

public class ParentTipListActivity extends ParentFundBaseActivity implements View.OnClickListener, TipAdapter.OnTipItemClickListener, THRefreshLayout.OnRefreshListener, OnRecyclerViewRefreshOnBottomListner {

    private ImageView imgBack;

    private THRefreshLayout swipeRefreshLayout;
    private MiratiaVerticalRecyclerView recyclerView;
    private TipAdapter mAdapter;
    private UserInfo mUserInfo;

    private List<Tips> tipsList;
    private static final String EXTRA_LIST_DATA_TIPS = "tips_list";

    /**
     * The list is passed through the shared container under EXTRA_LIST_DATA_TIPS, not as an Intent
     * extra. A null list stores nothing, so initExtraData reads whatever the container already
     * holds for that key. The cast fails if the list implementation is not Serializable.
     */
    public static Intent newIntent(List<Tips> tipsList) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), ParentTipListActivity.class);
        if (tipsList != null) {
            ExtraDataContainer.getInstance().putExtra(EXTRA_LIST_DATA_TIPS, (Serializable) tipsList);
        }
        return intent;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        // The stored user info supplies the customer token used later by queryTipsList.
        mUserInfo = PreferencesUtils.getUserInfo();
        tipsList = (List<Tips>) ExtraDataContainer.getInstance().getSerializableExtra(EXTRA_LIST_DATA_TIPS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because setContentView leads through
        // onContentChanged to initViewData, which reads tipsList.
        initExtraData();
        setContentView(R.layout.activity_tips_list);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // View lookup is done here because Android calls onContentChanged from setContentView,
        // after the layout has been inflated.
        initViews();
    }

    @Override
    protected void initViews() {
        super.initViews();
        imgBack = (ImageView) $(R.id.imgBack);
        imgBack.setOnClickListener(this);
        swipeRefreshLayout = (THRefreshLayout) $(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = (MiratiaVerticalRecyclerView) $(R.id.recyclerView);
        initViewData();
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        swipeRefreshLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.default_bg));
        recyclerView.setBackgroundResource(R.color.transparent_bg);
        recyclerView.setRefreshOnBottom(true);
        recyclerView.setOnRecyclerViewRefreshOnBottomListner(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Links the list to the refresh layout that wraps it.
        recyclerView.setRefreshLayout(swipeRefreshLayout);

        mAdapter = new TipAdapter(this);
        mAdapter.setOnTimeLineItemClickListner(this);
        recyclerView.setAdapter(mAdapter);

        // A handed-in list is shown directly; only when it is empty is the list fetched from the
        // server.
        if (ListUtils.isEmpty(tipsList)) {
            queryTipsList();
        } else {
            mAdapter.setDatas(tipsList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Set in onExecuteStart and cleared in both finish callbacks, so the flag covers the whole
     * request.
     */
    private boolean loadingTips = false;

    private void queryTipsList() {
        // A refresh made while a query is running does nothing.
        if (!loadingTips) {
            String token = mUserInfo.getCustToken();
            if (token == null) {
                // A missing token is sent as an empty string rather than null.
                token = "";
            }
            ParentFundRpcService.queryHomeBodyContent(new OnRpcListner<FilialHomeBodyInfoResp>() {

                @Override
                public void onExecuteStart() {
                    showLoading(true);
                    loadingTips = true;
                }

                @Override
                public void onExecuteFinish(FilialHomeBodyInfoResp resp) {
                    showLoading(false);
                    loadingTips = false;
                    // A response counts as successful only when it is non-null and its retCode
                    // matches the expected code string exactly.
                    boolean success = resp != null && "000000".equals(resp.retCode);
                    if (success) {
                        // A null body leaves the current rows as they are; a null tipsList inside
                        // it clears the rows, because setDatas(null) empties the list.
                        if (resp.filialHomeBodyInfo != null) {
                            List<Tips> tipsList = resp.filialHomeBodyInfo.tipsList;
                            mAdapter.setDatas(tipsList);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A message from the server is shown if one was sent; otherwise the
                        // generic net_error string is shown.
                        if (resp != null && !StringUtils.isEmpty(resp.retMsg)) {
                            ToastUtil.showMsg(resp.retMsg);
                        } else {
                            ToastUtil.showMsg(getString(R.string.net_error));
                        }
                    }
                }

                @Override
                public void onNetErrorListner() {
                    // Network failure also clears the flag, so the next pull-to-refresh can try
                    // again.
                    showLoading(false);
                    loadingTips = false;
                    ToastUtil.showMsg(getString(R.string.net_error));
                }
            }, token);
        }
    }

    private void showLoading(boolean loading) {
        // Guards against calls made before initViews has found the refresh layout.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(loading);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == imgBack) {
            onBackPressed();
        }
    }

    @Override
    public void onTipItemClick(View v, int position) {
        // The position comes from the row tag, and the adapter returns the tip at that position in
        // its current list.
        Intent intent = TipsDetailActivity.newIntent(mAdapter.getItem(position));
        skip(intent);
    }

    @Override
    public void onRefresh() {
        queryTipsList();
    }

    @Override
    public void onRefreshBottomListner() {
    }
}
