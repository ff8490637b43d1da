/*
 * Shows a fund's position shares: closed and open share totals in a list header, followed by
 * fixed-term share entries. The codes arrive as two string extras. onCreate runs initExtraData,
 * initViews, then initViewData, which creates the presenter and fires the first request. The
 * header view also holds the title row and a THDataStateLayout, so the empty and error states
 * appear inside the header while the title row is hidden. The presenter is disposed in onDestroy.
 */
package com.miratia.client.property.property.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.assets.AssetsFixedTermInfo;
import com.miratia.client.property.app.BasePropertyActivity;
import com.miratia.client.property.app.R;
import com.miratia.client.property.app.R2;
import com.miratia.client.property.property.adapter.PositionShareDetailAdapter;
import com.miratia.client.property.property.contract.PositionShareDetailContract;
import com.miratia.client.property.property.interactor.PositionShareDetailInteractor;
import com.miratia.client.property.property.presenter.PositionShareDetailPresenter;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.List;

public class PositionShareDetailActivity extends BasePropertyActivity implements PositionShareDetailContract.View{

    private static final String KEY_FUNDCODE = "key_fundCode";
    private static final String KEY_PRODUCTCODE = "key_productCode";
    @BindView(R2.id.textViewTitle)
    MiratiaTextView textViewTitle;
    @BindView(R2.id.recyclerView)
    THHeaderAndFooterRecyclerView recyclerView;
    private PositionShareDetailPresenter mPresenter;
    MiratiaTextView closedShareTextView;
    MiratiaTextView openShareTextView;
    private PositionShareDetailAdapter adapter;
    private THDataStateLayout mStateLayout;
    private LoadingHelper loadingHelper;
    /**
     * These start as empty strings, but getStringExtra returns null for a missing key, so either
     * can become null.
     */
    private String fundCode = "";
    private String productCode = "";
    private RelativeLayout mTitleHeaderLayout;

    public static Intent newIntent(String fundCode, String productCode) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), PositionShareDetailActivity.class);
        intent.putExtra(KEY_FUNDCODE, fundCode);
        intent.putExtra(KEY_PRODUCTCODE,productCode);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_position_share_detail);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        ButterKnife.bind(this);
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void onDestroy() {
        // Hands disposal to the presenter, which holds the request handle it passed to
        // addDisposable.
        mPresenter.dispose();
        super.onDestroy();
    }

    @Override
    protected void initExtraData() {
        Intent intent = getIntent();
        if(intent!=null){
            fundCode = intent.getStringExtra(KEY_FUNDCODE);
            productCode = intent.getStringExtra(KEY_PRODUCTCODE);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Inflated with no parent, so the root's layout params from the XML are not applied; the
        // header is attached to the list by addHeaderView below.
        View view = LayoutInflater.from(this).inflate(R.layout.view_position_share_detail_header,null,false);
        closedShareTextView = view.findViewById(R.id.closed_share_textview);
        openShareTextView = view.findViewById(R.id.open_share_textview);
        mStateLayout = view.findViewById(R.id.state_layout);
        mTitleHeaderLayout = view.findViewById(R.id.title_header_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PositionShareDetailAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addHeaderView(view);
        textViewTitle.setText(R.string.position_share);
        mStateLayout.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.requestPositionShareData(fundCode,productCode);
            }
        });
    }

    @Override
    protected void initViewData() {
        // The presenter is built here, after the views exist, because its callbacks write straight
        // into those views.
        mPresenter = new PositionShareDetailPresenter(new PositionShareDetailInteractor(),this);
        mPresenter.requestPositionShareData(fundCode,productCode);
    }

    @OnClick(R2.id.imgBack)
    public void onClickBack(){
        onBackPressed();
    }

    @Override
    public void showLoading() {
        // Created on first use and kept, so later calls reuse one helper.
        if(loadingHelper==null){
            loadingHelper = LoadingHelper.newInstance(this);
        }
        loadingHelper.show();
    }

    @Override
    public void dismissLoading() {
        // Does nothing when no helper exists yet or when it is not showing.
        if(loadingHelper!=null && loadingHelper.isShowing()){
            loadingHelper.dismiss();
        }
    }

    @Override
    public void showErrorView() {
        // Hiding the title row and showing the state layout places the error inside the list
        // header; showContentView reverses both.
        mTitleHeaderLayout.setVisibility(View.GONE);
        mStateLayout.setVisibility(View.VISIBLE);
        mStateLayout.showNetErrorView();
    }

    @Override
    public void showEmptyView() {
        mTitleHeaderLayout.setVisibility(View.GONE);
        mStateLayout.setVisibility(View.VISIBLE);
        mStateLayout.showEmptyView();
    }

    @Override
    public void showData(String closedShareVol, String openShareVol) {
        // Called on every successful response, before showEmptyView or showContentView.
        closedShareTextView.setText(MathUtils.getDecimalString(closedShareVol));
        openShareTextView.setText(MathUtils.getDecimalString(openShareVol));
    }

    @Override
    public void showContentView(List<AssetsFixedTermInfo> data) {
        mStateLayout.setVisibility(View.GONE);
        mTitleHeaderLayout.setVisibility(View.VISIBLE);
        // The state layout is switched back to its content state as well as hidden.
        mStateLayout.showContentView();
        adapter.setDataList(data);
    }
}
