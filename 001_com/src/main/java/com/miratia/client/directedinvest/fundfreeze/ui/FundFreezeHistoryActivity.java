/*
 * Lists the past fund freeze records for one fund code taken from the launching Intent, and opens
 * the detail screen for a tapped record. onCreate binds the views, reads the code, sets up the
 * list and the retry action, then creates the adapter and presenter and requests the list;
 * pull-to-refresh and retry send the same request. The presenter reports through
 * listHistoryFreezeRecords or listHistoryFreezeRecordsFail, with startLoading and dismissLoading
 * around each request. An empty list shows an empty-state picture, and a failure shows the error
 * view only when the adapter holds no rows.
 */
package com.miratia.client.directedinvest.fundfreeze.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.freeze.pojo.FreezeRecord;
import com.miratia.app.ifinance.share.freeze.resp.FreezeManagerResp;
import com.miratia.client.directedinvest.app.DirectedInvestBaseActivity;
import com.miratia.client.directedinvest.app.R;
import com.miratia.client.directedinvest.fundfreeze.adapter.FundFreezeHistoryListAdapter;
import com.miratia.client.directedinvest.fundfreeze.contract.FundFreezeHistoryListContract;
import com.miratia.client.directedinvest.fundfreeze.interactor.FundFreezeHistoryListInteractor;
import com.miratia.client.directedinvest.fundfreeze.presenter.FundFreezeHistoryListPresenter;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.List;

/**
 * 资金冻结历史列表
 *
 */
public class FundFreezeHistoryActivity extends DirectedInvestBaseActivity implements THRefreshLayout.OnRefreshListener, THRecyclerViewAdapter.OnItemClickListener, FundFreezeHistoryListContract.FundFreezeHistoryListView {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.recyclerView)
    THHeaderAndFooterRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    THRefreshLayout refreshLayout;
    @BindView(R.id.miratiaDataStateView)
    THDataStateLayout miratiaDataStateView;
    private FundFreezeHistoryListAdapter mAdapter;
    private FundFreezeHistoryListPresenter mPresenter;
    /**
     * Read from the "fund_code" extra; it stays null when the extra is missing and is passed
     * unchanged to every request.
     */
    private String fundCode;

    public FundFreezeHistoryActivity() {
        // The body never runs, because Boolean.FALSE unboxes to false.
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public static Intent newIntent(String fundCode) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), FundFreezeHistoryActivity.class);
        // The key must match the one read in initExtraData.
        intent.putExtra("fund_code", fundCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.miratia.client.directedinvest.app.ui.R.layout.activity_fund_freeze_history);
        StatusBarCompat.setStatusBarColor(this, (ContextCompat.getColor(this, com.miratia.client.directedinvest.app.ui.R.color.white)));
        ButterKnife.bind(this);
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        fundCode = getIntent().getStringExtra("fund_code");
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(this);
        miratiaDataStateView.setNetErrorAction(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View view) {
                // Retries for the same fund code; mPresenter is created in onCreate before the
                // user can click.
                mPresenter.listHistoryFreezeRecords(fundCode);
            }
        });
    }

    @Override
    protected void initViewData() {
        mAdapter = new FundFreezeHistoryListAdapter(this);
        recyclerView.setAdapter(mAdapter);
        // Taps come back to onItemClick with an adapter position, which is then resolved through
        // getFreezeRecord.
        mAdapter.setOnItemClickListener(this);

        mPresenter = new FundFreezeHistoryListPresenter(this, new FundFreezeHistoryListInteractor());
        mPresenter.listHistoryFreezeRecords(fundCode);
    }

    @OnClick({R.id.imgBack})
    public void onViewClick(View view) {
        if (view == imgBack) {
            onBackPressed();
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.listHistoryFreezeRecords(fundCode);
    }

    @Override
    public void onItemClick(View view, int position) {
        FreezeRecord record = mAdapter.getFreezeRecord(position);
        // A position with no record, or a record with an empty serial number, opens nothing, since
        // the detail screen can only load by serial number.
        if (record != null) {
            String sheetSerialNo = record.getSheetSerialNo();
            if (!StringUtils.isEmpty(sheetSerialNo)) {
                startActivity(FundFreezeDetailActivity.newIntent(sheetSerialNo));
            }
        }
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
    public void listHistoryFreezeRecords(FreezeManagerResp resp) {
        // A null response shows a toast but leaves the current state view as it is.
        if (resp == null) {
            ToastUtil.showMsg(com.miratia.client.directedinvest.app.ui.R.string.server_error);
        } else {
            List<FreezeRecord> records = resp.getFreezeRecordList();
            if (ListUtils.isEmpty(records)) {
                // The adapter's earlier rows are not replaced here, so getItemCount can stay above
                // zero after an empty result.
                miratiaDataStateView.showEmptyView(com.miratia.client.directedinvest.app.ui.R.drawable.img_freeze_none, com.miratia.client.directedinvest.app.ui.R.string.no_freeze_record_info);
            } else {
                miratiaDataStateView.showContentView();
                mAdapter.setDataList(records);
            }
        }
    }

    @Override
    public void listHistoryFreezeRecordsFail() {
        // Rows already loaded stay visible: after a load of 5 records, a failed refresh leaves
        // them on screen, while a failure with 0 rows shows the error view.
        if (mAdapter==null||mAdapter.getItemCount() == 0) {
            miratiaDataStateView.showNetErrorView();
        }
    }
}
