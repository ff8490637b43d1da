/*
 * Shows the detail of one portfolio conversion record. It takes the record's serial number,
 * channel id and portfolio code from the launching intent and hands them to a presenter. The reply
 * is rendered in a header-and-footer recycler view through ConversionRecordDetailAdapter. The
 * activity passes itself to the presenter as the contract view, and the contract methods switch
 * between loading, content, empty and network-error states. onCreate fixes the order: extras
 * first, then layout and binding, then view setup, then the first request, because the request
 * needs the extras and the callbacks need the dialog and the bound views.
 */
package com.miratia.client.investportfolio.portfolioholding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.resp.TransInfoResp;
import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.investportfolio.app.BaseInvestPortfolioActivity;
import com.miratia.client.investportfolio.app.R;
import com.miratia.client.investportfolio.portfolioholding.adapter.ConversionRecordDetailAdapter;
import com.miratia.client.investportfolio.portfolioholding.contract.ConversionRecordDetailContract;
import com.miratia.client.investportfolio.portfolioholding.interactor.ConversionRecordDetailInteractor;
import com.miratia.client.investportfolio.portfolioholding.presenter.ConversionRecordDetailPresenter;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

public class ConversionRecordDetailActivity extends BaseInvestPortfolioActivity implements ConversionRecordDetailContract.ConversionRecordDetailView {
    /**
     * Intent extra keys; KEY_TRANSINFO carries a whole serialized TransInfo, while the other three
     * carry the identifying strings written by newIntent.
     */
    private static final String KEY_TRANSINFO = "transInfo";
    private static final String KEY_APPSHEETNO = "appSheetSerialNo";
    private static final String KEY_CHANNELID = "channelId";
    private static final String KEY_PORTFOLIOCODE = "portfolioCode";

    private ConversionRecordDetailAdapter adapter;
    private ConversionRecordDetailPresenter presenter;
    private MiratiaLoadingDialog loadingDialog;
    /**
     * Parameters for the detail request; after initExtraData it is non-null whenever the activity
     * has an intent, and when built from string extras none of its three ids is null.
     */
    private TransInfo portfolioTransInsInfo;
    /**
     * Last response that contained data; showNetErrorView checks it to decide whether to replace
     * already shown content with the error page.
     */
    private TransInfoResp response;
    /**
     * Guard flags so the notice header and timeline footer are attached to the recycler view at
     * most once, even when loadDataSuccess runs again after a retry.
     */
    private boolean addHeaderView = false;
    private boolean addFooterView = false;

    public ConversionRecordDetailActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Builds a launch intent carrying only the three id strings, which initExtraData turns into a
     * TransInfo; the application context is used, so the caller does not need an Activity.
     */
    public static Intent newIntent(String appSheetSerialNo, String channelId, String portfolioCode) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), ConversionRecordDetailActivity.class);
        intent.putExtra(KEY_APPSHEETNO, appSheetSerialNo);
        intent.putExtra(KEY_CHANNELID, channelId);
        intent.putExtra(KEY_PORTFOLIOCODE, portfolioCode);
        return intent;
    }

    @BindView(R.id.action_bar_middle)
    MiratiaTextView textViewTitle;//标题view

    @BindView(R.id.rootLayout)
    LinearLayout rootView;

    @BindView(R.id.miratiaDataStateView)
    THDataStateLayout miratiaDataStateView;
    @BindView(R.id.recyclerView)
    THHeaderAndFooterRecyclerView recyclerView;

    @BindView(R.id.timelineLayout)
    LinearLayout timelineLayout;

    @BindView(R.id.noticeLayout)
    LinearLayout noticeLayout;

    @BindView(R.id.noticeTextView)
    MiratiaTextView noticeTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the layout exists because they only fill portfolioTransInsInfo,
        // which initViewData needs for the first request.
        initExtraData();
        setContentView(R.layout.activity_conversion_record_detail);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this,R.color.white));
        // Binding must come before initViews and initViewData, which dereference the bound fields.
        ButterKnife.bind(this);
        initViews();
        initViewData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        //头部
        rootView.removeView(noticeLayout);
        rootView.removeView(timelineLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The dialog is created here, so showLoading and dismissLoading only work after initViews
        // has run.
        loadingDialog = new MiratiaLoadingDialog(this,true);
        miratiaDataStateView.setNetErrorAction(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                // The retry reuses the same three ids; the null checks cover a tap that arrives
                // before initViewData has created the presenter.
                if(presenter!=null && portfolioTransInsInfo!=null){
                    presenter.requestRecordDetail(portfolioTransInsInfo.getAppsheetSerialNo() ,portfolioTransInsInfo.getChannelId(),portfolioTransInsInfo.getPortfolioCode());
                }
            }
        });
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Intent intent = getIntent();
        if (intent != null) {
            // A full TransInfo under KEY_TRANSINFO takes precedence; only when it is absent is one
            // assembled from the three string extras, with each missing extra replaced by an empty
            // string so the request never receives null.
            portfolioTransInsInfo = (TransInfo) intent.getSerializableExtra(KEY_TRANSINFO);
            if (portfolioTransInsInfo == null) {
                portfolioTransInsInfo = new TransInfo();
                String appSheetSerialNo = intent.getStringExtra(KEY_APPSHEETNO);
                if (appSheetSerialNo == null) {
                    appSheetSerialNo = "";
                }
                portfolioTransInsInfo.setAppsheetSerialNo(appSheetSerialNo);
                String channelId = intent.getStringExtra(KEY_CHANNELID);
                if (channelId == null) {
                    channelId = "";
                }
                portfolioTransInsInfo.setChannelId(channelId);
                String portfolioCode = intent.getStringExtra(KEY_PORTFOLIOCODE);
                if (portfolioCode == null) {
                    portfolioCode = "";
                }
                portfolioTransInsInfo.setPortfolioCode(portfolioCode);
            }
        }
    }

    @Override
    protected void initViewData() {
        textViewTitle.setText(getString(R.string.record_detail));
        // timelineLayout is handed to the adapter too, since it is the same view that
        // loadDataSuccess attaches as the list footer.
        adapter = new ConversionRecordDetailAdapter(ConversionRecordDetailActivity.this, timelineLayout);
        recyclerView.setAdapter(adapter);
        // The activity is passed as the contract view, so the presenter's results arrive in the
        // callback methods below.
        presenter = new ConversionRecordDetailPresenter(ConversionRecordDetailActivity.this, new ConversionRecordDetailInteractor(this));
        if (portfolioTransInsInfo != null) {
            presenter.requestRecordDetail(portfolioTransInsInfo.getAppsheetSerialNo(), portfolioTransInsInfo.getChannelId(), portfolioTransInsInfo.getPortfolioCode());
        }
    }


    @OnClick({R.id.action_bar_back})
    public void onViewClicked(View view) {
        if (view != null) {
            switch (view.getId()) {
                case R.id.action_bar_back:
                    onBackPressed();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void loadDataSuccess(TransInfoResp response) {

        // An empty prompt leaves the notice header detached; a non-empty one fills and shows it,
        // and adds it as a header only on the first such reply.
        if (!StringUtils.isEmpty(response.prompt)) {
            noticeTextView.setText(response.prompt);
            noticeLayout.setVisibility(View.VISIBLE);
            if (!addHeaderView) {
                recyclerView.addHeaderView(noticeLayout);
                addHeaderView = true;
            }
        }
        if (!addFooterView) {
            recyclerView.addFooterView(timelineLayout);
            addFooterView = true;
        }
        // The empty state is used when there is neither a major record nor any list item; response
        // is then left unchanged, so a later network error still shows the error page if nothing
        // was ever loaded.
        if (response.majorTransInfo == null && ListUtils.isEmpty(response.transInfos)) {
            miratiaDataStateView.showEmptyView();
        } else {
            this.response = response;
            // The adapter reports whether it could build rows from this data; false falls back to
            // the empty state even though response has already been stored.
            boolean isSuccess = adapter.setData(response.majorTransInfo, response.transInfos);

            if (isSuccess) {
                miratiaDataStateView.showContentView();
            } else {
                miratiaDataStateView.showEmptyView();
            }
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showNetErrorView(String msg) {
        ToastUtil.showMsg(msg);
        // The toast always appears, but the error page replaces the screen only when no data has
        // been displayed yet, so a failed retry keeps earlier content visible.
        if (response == null) {
            miratiaDataStateView.showNetErrorView();
        }
    }

    @Override
    public void showNoDataView() {
        miratiaDataStateView.showEmptyView();
    }
}
