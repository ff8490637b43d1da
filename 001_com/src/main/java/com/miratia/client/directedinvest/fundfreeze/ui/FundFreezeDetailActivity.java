/*
 * Shows the detail of one fund freeze application sheet, identified by a serial number carried in
 * the launching Intent. onCreate binds the views, reads the serial number, sets up a list whose
 * header row shows the fund name and fund code, and then asks the presenter to load the detail.
 * Pull-to-refresh and the error view's retry action repeat the same request. The presenter reports
 * back through startLoading and dismissLoading, and then either getFreezeRecordDetail with the
 * response or getFreezeRecordDetailFail. The last good detail is kept in a field, so a failed
 * refresh does not replace content that is already on screen with the error view.
 */
package com.miratia.client.directedinvest.fundfreeze.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.freeze.pojo.FreezeRecordDetail;
import com.miratia.app.ifinance.share.freeze.resp.FreezeRecordDetailResp;
import com.miratia.client.directedinvest.app.DirectedInvestBaseActivity;
import com.miratia.client.directedinvest.app.R;
import com.miratia.client.directedinvest.fundfreeze.adapter.FundFreezeDetailAdapter;
import com.miratia.client.directedinvest.fundfreeze.contract.FundFreezeDetailContract;
import com.miratia.client.directedinvest.fundfreeze.interactor.FundFreezeDetailInteractor;
import com.miratia.client.directedinvest.fundfreeze.presenter.FundFreezeDetailPresenter;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thcommonui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

/**
 * 资金冻结申请单详情
 */
public class FundFreezeDetailActivity extends DirectedInvestBaseActivity implements THRefreshLayout.OnRefreshListener, FundFreezeDetailContract.FundFreezeDetailView {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.refreshLayout)
    THRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    THHeaderAndFooterRecyclerView recyclerView;
    @BindView(R.id.miratiaDataStateView)
    THDataStateLayout  miratiaDataStateView;

    private MiratiaTextView headerlabelView;
    private MiratiaTextView headerValueView;
    private RelativeLayout headerView;
    private FundFreezeDetailAdapter mAdapter;
    private FundFreezeDetailPresenter mPresenter;
    /**
     * Stays null until the first response that carries a detail, and is never cleared after that;
     * getFreezeRecordDetailFail uses it to tell a failed first load from a failed refresh.
     */
    private FreezeRecordDetail detail;

    /**
     * Read from the "sheetSerialNo" extra and passed unchanged to every request; it stays null
     * when the Intent or the extra is missing.
     */
    private String sheetSerialNo;

    public FundFreezeDetailActivity() {
        // The body never runs, because Boolean.FALSE unboxes to false; the block only references
        // ClassVerifier, so nothing is logged.
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public static Intent newIntent(String sheetSerialNo) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), FundFreezeDetailActivity.class);
        // The key must match the one read in initExtraData, or the screen requests a null serial
        // number.
        intent.putExtra("sheetSerialNo", sheetSerialNo);
        return intent;
    }

    @Override
    protected void initExtraData() {
        Intent intent = getIntent();
        // Without an Intent, sheetSerialNo keeps its default null rather than failing here.
        if (intent != null) {
            sheetSerialNo = intent.getStringExtra("sheetSerialNo");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.miratia.client.directedinvest.app.ui.R.layout.activity_fund_freeze_detail);
        StatusBarCompat.setStatusBarColor(this, (ContextCompat.getColor(this, com.miratia.client.directedinvest.app.ui.R.color.white)));
        // Binding has to come after setContentView, because the bound views are looked up in the
        // layout it inflates.
        ButterKnife.bind(this);
        // The serial number must be read before initViewData sends the first request, and
        // initViews must inflate headerView before initViewData adds it to the list.
        initExtraData();
        initViews();
        initViewData();
    }

    @OnClick(R.id.imgBack)
    public void onViewClick(View view) {
        // Only imgBack is bound to this handler, so the check only guards against other views
        // being routed here later.
        if (view == imgBack) {
            onBackPressed();
        }
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The decoration gets the divider height in pixels and the divider color, resolved from
        // this activity's resources.
        recyclerView.addItemDecoration(new CustomRecyclerViewSpaceItemDecoration(this, 0, getResources().getDimensionPixelOffset(com.miratia.client.directedinvest.app.ui.R.dimen.divider_height), ContextCompat.getColor(this, com.miratia.client.directedinvest.app.ui.R.color.gray_divider_line)));
        refreshLayout.setOnRefreshListener(this);

        // Passing recyclerView as parent with attachToRoot false lets the header take layout
        // params from the list without being attached yet; it joins the list later through
        // addHeaderView.
        headerView = (RelativeLayout) LayoutInflater.from(this).inflate(com.miratia.client.directedinvest.app.ui.R.layout.view_freeze_detail_header, recyclerView, false);
        headerlabelView = headerView.findViewById(com.miratia.client.directedinvest.app.ui.R.id.labelTextView);
        headerValueView = headerView.findViewById(com.miratia.client.directedinvest.app.ui.R.id.contentTextView);
        miratiaDataStateView.setNetErrorAction(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View view) {
                // Retries with the same serial number; mPresenter already exists by then, because
                // initViewData runs in onCreate before any click can arrive.
                mPresenter.getFreezeRecordDetail(sheetSerialNo);
            }
        });
    }

    @Override
    protected void initViewData() {
        mAdapter = new FundFreezeDetailAdapter(this);
        // The header is registered first and the adapter is set afterwards, so the header row sits
        // above the adapter's rows.
        recyclerView.addHeaderView(headerView);
        recyclerView.setAdapter(mAdapter);

        // The presenter gets this activity as its view, and it drives all the loading, success and
        // failure callbacks below.
        mPresenter = new FundFreezeDetailPresenter(this, new FundFreezeDetailInteractor());
        mPresenter.getFreezeRecordDetail(sheetSerialNo);
    }

    private void setHeaderInfo(String label, String value) {
        // Empty strings are skipped, so the text set by an earlier response stays when a refresh
        // returns an empty name or code.
        if (!StringUtils.isEmpty(label)) {
            headerlabelView.setText(label);
        }

        if (!StringUtils.isEmpty(value)) {
            headerValueView.setText(value);
        }

    }

    @Override
    public void onRefresh() {
        mPresenter.getFreezeRecordDetail(sheetSerialNo);
    }

    @Override
    public void startLoading() {
        refreshLayout.startRefresh();
    }

    @Override
    public void dismissLoading() {
        refreshLayout.finishRefreshing();
    }

    @Override
    public void getFreezeRecordDetail(FreezeRecordDetailResp resp) {
        // Expects a non-null resp; only the detail inside it is checked for null.
        final FreezeRecordDetail detail = resp.getFreezeRecordDetail();
        if (detail == null) {
            ToastUtil.showMsg(this.getString(com.miratia.client.directedinvest.app.ui.R.string.server_error));
            // A missing detail shows the error view even if an earlier response had filled the
            // screen.
            miratiaDataStateView.showNetErrorView();
        } else {
            miratiaDataStateView.showContentView();
            setHeaderInfo(getFundName(detail), detail.getFundCode());
            mAdapter.setFreezeRecordDetail(detail);
            // Saved after the views are updated, so the failure callback knows that content is
            // showing.
            this.detail=detail;
        }
    }

    private String getFundName(FreezeRecordDetail detail) {
        // Falls back to PropertyInfoManager's lookup by fund code when the response has no name,
        // and turns a null result into "". For example, an empty name with a lookup that returns
        // null gives "", which setHeaderInfo then skips, so the label keeps its previous text.
        String result = detail.getFundName();
        if(StringUtils.isEmpty(result)){
            if (StringUtils.isEmpty(result)) {
                // 备用的查询方式
                result = PropertyInfoManager.getInstance().getFundNameByFundCode(detail.fundCode);

            }
            if (result == null) {
                result = "";
            }
        }
        return result;
    }

    @Override
    public void getFreezeRecordDetailFail() {
        // Only a failure before any successful load shows the error view; after a success, a
        // failed refresh leaves the earlier detail on screen.
        if(detail==null){
            miratiaDataStateView.showNetErrorView();
        }
    }
}
