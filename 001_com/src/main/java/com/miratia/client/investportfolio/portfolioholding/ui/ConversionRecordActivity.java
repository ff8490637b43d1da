/*
 * Shows the conversion records of one portfolio as a tappable list. The portfolio code arrives as
 * an intent extra set by newIntent and is read in initExtraData. It is then passed to the
 * presenter for the first request and again for the retry from the network-error view. The
 * presenter reports back through the view interface: showLoading and dismissLoading drive a
 * loading dialog, and setRecyclerViewData, showNoDataView or showNetErrorView switch the
 * data-state layout. Tapping a row opens a detail page keyed by that row's sheet serial number and
 * channel id, together with the portfolio code.
 */
package com.miratia.client.investportfolio.portfolioholding.ui;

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
import com.miratia.app.ifinance.share.combine.prod.StategyConvertItem;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.investportfolio.app.R;
import com.miratia.client.investportfolio.portfolioholding.adapter.ConversionRecordListAdapter;
import com.miratia.client.investportfolio.portfolioholding.contract.ConversionRecordContract;
import com.miratia.client.investportfolio.portfolioholding.presenter.ConversionRecordPresenter;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.List;

/**
 * 转换记录页
 */
public class ConversionRecordActivity extends MiratiaBaseActivity implements ConversionRecordContract.ConversionRecordActivityView {

    @BindView(R.id.action_bar_back)
    ImageView imgBack;
    @BindView(R.id.action_bar_middle)
    MiratiaTextView textViewTitle;
    @BindView(R.id.recyclerView)
    THRecyclerView recyclerView;
    @BindView(R.id.miratiaDataStateView)
    THDataStateLayout miratiaDataStateView;

    private ConversionRecordListAdapter conversionRecordListAdapter;

    /**
     * Builds the intent from the application context rather than from an Activity. The
     * "portfolioCode" key used here must match the one read back in initExtraData.
     */
    public static Intent newIntent(String portfolioCode) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), ConversionRecordActivity.class);
        intent.putExtra("portfolioCode", portfolioCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversionrecord);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        ButterKnife.bind(this);
        // Order matters here. ButterKnife.bind must run before initViews, which uses the bound
        // views. The portfolio code must be read before initViewData, which creates the presenter
        // and sends the first request with that code.
        initExtraData();
        initViews();
        initViewData();
    }

    private String mPortfolioCode;

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Intent intent = getIntent();
        if (null != intent) {
            // If the extra is absent, mPortfolioCode stays null. It is passed on unchanged to the
            // presenter and to the detail page.
            mPortfolioCode = intent.getStringExtra("portfolioCode");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        textViewTitle.setText(getString(R.string.conversionrecord));
        miratiaDataStateView.setEmptyViewIco(R.drawable.ic_empty);
        miratiaDataStateView.setEmptyViewText(R.string.no_recorded);
        // The dialog is created here, before initViewData starts the first request, so showLoading
        // from the presenter finds it already assigned.
        mLoadingDialog = new MiratiaLoadingDialog(this, true);
        miratiaDataStateView.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPresenter is read when the retry is clicked, and by then initViewData has
                // assigned it.
                mPresenter.requestConversionRecord(mPortfolioCode);
            }
        });
    }

    private ConversionRecordPresenter mPresenter;

    @Override
    protected void initViewData() {
        super.initViewData();
        conversionRecordListAdapter = new ConversionRecordListAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // Puts a 0.5dp line in the default background colour between rows.
        CustomRecyclerViewSpaceItemDecoration recyclerViewSpaceItemDecoration =
                new CustomRecyclerViewSpaceItemDecoration(this,
                        0,
                        ViewCalculateUtils.getInstance().dip2px(this, 0.5f),
                        ContextCompat.getColor(this, R.color.default_bg));
        recyclerView.addItemDecoration(recyclerViewSpaceItemDecoration);
        recyclerView.setAdapter(conversionRecordListAdapter);
        conversionRecordListAdapter.setOnItemClickListener(new THRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openDetail(position);
            }
        });
        // The presenter gets this activity as its view; the callbacks below drive the dialog and
        // the data-state layout.
        mPresenter = new ConversionRecordPresenter(this);
        mPresenter.requestConversionRecord(mPortfolioCode);
    }

    private void openDetail(int position){
        // Reads the item at the clicked position from the adapter's current data list. The detail
        // call takes that item's sheet serial number and channel id plus this page's portfolio
        // code.
        StategyConvertItem convertItem = conversionRecordListAdapter.getDataList().get(position);
        PropertySkipInterface.toConversionDetail("18706015", convertItem.getAppSheetSerialNo(), convertItem.getChannelId(), mPortfolioCode);
    }

    /**
     * 返回按钮
     */
    @OnClick(R.id.action_bar_back)
    public void onClickBack() {
        super.onBackPressed();
    }

    private MiratiaLoadingDialog mLoadingDialog;

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void setRecyclerViewData(List<StategyConvertItem> list) {
        // Switches to the content view before handing the list to the adapter. An empty list still
        // shows the content view here, because the empty view appears only when showNoDataView is
        // called.
        miratiaDataStateView.showContentView();
        conversionRecordListAdapter.setDataList(list);
    }

    @Override
    public void showNetErrorView() {
        miratiaDataStateView.showNetErrorView();
    }

    @Override
    public void showNoDataView() {
        miratiaDataStateView.showEmptyView();
    }

}
