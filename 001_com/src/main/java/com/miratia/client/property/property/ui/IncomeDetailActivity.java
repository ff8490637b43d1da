/*
 * Shows one fund's income history: a header with the accumulated return sits above a list of
 * income records, with empty and network-error states. The screen is started through newIntent and
 * reads an AssetsInfo extra. It copies that extra's codes into IncomeDetailPresenter and then asks
 * the presenter to load, and the presenter calls back into the show methods here. The header is
 * inflated in initViews and attached to the adapter. Its accumulateIncome text is set by
 * showPositionReturn and overwritten by showEmpty.
 */
package com.miratia.client.property.property.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.property.app.R;
import com.miratia.client.property.app.R2;
import com.miratia.client.property.property.adapter.IncomeDetailAdapter;
import com.miratia.client.property.property.contract.IncomeDetailContract;
import com.miratia.client.property.property.presenter.IncomeDetailPresenter;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.List;

public class IncomeDetailActivity extends MiratiaBaseActivity implements IncomeDetailContract.View {

    @BindColor(R2.color.text_primary)
    int textPrimaryColor;

    @BindView(R2.id.action_bar_middle)
    MiratiaTextView actionBarMiddle;
    @BindView(R2.id.recyclerView)
    THRecyclerView recyclerView;
    /**
     * Not bound by annotation; it lives in the list header and is assigned in initViews, so it is
     * null until then.
     */
    MiratiaTextView accumulateIncome;
    @BindView(R2.id.data_state_layout)
    THDataStateLayout dataStateLayout;

    private MiratiaLoadingDialog loadingDialog;
    private IncomeDetailPresenter presenter;
    private IncomeDetailAdapter adapter;

    /**
     * Pixel sizes for 10dp and 16dp, computed in onCreate before the item decoration reads them.
     */
    private int COMMON_ITEM_SPACE_PX;
    private int TOP_ITEM_SPACE_PX;

    public static Intent newIntent(AssetsInfo assetsInfo) {
        // Built from the application context rather than an Activity. The AssetsInfo goes in as a
        // Serializable extra under the same key that initExtraData reads back.
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), IncomeDetailActivity.class);
        intent.putExtra("asset_info_key", assetsInfo);
        return intent;
    }

    /**
     * For callers that know only the codes: fundModule is "0" for an ordinary fund and "1" for a
     * private one (String.valueOf of FundInfo.NORMAL_FUND or PRIVATE_FUND).
     */
    public static Intent newIntent(String fundCode, String productCode, String fundModule) {
        AssetsInfo assetsInfo = new AssetsInfo();
        assetsInfo.fundCode = fundCode;
        assetsInfo.productCode = productCode;
        assetsInfo.fundModule = fundModule;
        return newIntent(assetsInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detail);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        ButterKnife.bind(this);

        actionBarMiddle.setText(R.string.fund_private_profit_detail);
        loadingDialog = new MiratiaLoadingDialog(this, true);
        // The presenter must exist before initExtraData runs, because that method passes the
        // intent's codes into it.
        presenter = new IncomeDetailPresenter(this);
        addLifecycleObserver(presenter);

        TOP_ITEM_SPACE_PX = ViewCalculateUtils.getInstance().dip2px(this, 16.0F);
        COMMON_ITEM_SPACE_PX = ViewCalculateUtils.getInstance().dip2px(this, 10.0F);

        // Order matters: the codes are set first, then the views and adapter that the callbacks
        // write to are built, and only then is the request started.
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        AssetsInfo assetsInfo = (AssetsInfo) getIntent().getSerializableExtra("asset_info_key");
        // Without the extra, the presenter keeps null codes and the request still runs with them.
        if(assetsInfo!=null) {
            presenter.setFundCode(assetsInfo.fundCode);
            // An empty or null product code is replaced with a default; for example, productCode
            // "" is sent as portfolio code "000000".
            presenter.setPortfolioCode(TextUtils.isEmpty(assetsInfo.productCode) ? "000000" : assetsInfo.productCode);
            presenter.setFundModule(assetsInfo.fundModule);
            presenter.setSellSource(assetsInfo.sellSource);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IncomeDetailAdapter();
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_income_detail_header, recyclerView, false);
        accumulateIncome = (MiratiaTextView) headerView.findViewById(R.id.accumulate_income);
        adapter.addHeaderView(headerView);
        adapter.setHeaderAndEmpty(true);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                final int itemCount = parent.getAdapter().getItemCount();
                final int childAdapterPosition = parent.getChildAdapterPosition(view);
                // Every item gets no top gap and a 10dp bottom gap, except the item at the last
                // adapter position, which gets 16dp. For example, with itemCount 5, position 4
                // gets TOP_ITEM_SPACE_PX and positions 0 to 3 get COMMON_ITEM_SPACE_PX.
                outRect.top = 0;
                outRect.bottom = COMMON_ITEM_SPACE_PX;
                if (childAdapterPosition == itemCount - 1) {
                    outRect.bottom = TOP_ITEM_SPACE_PX;
                }
            }
        });
        recyclerView.setAdapter(adapter);

        dataStateLayout.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads using the codes already stored on the presenter from
                // initExtraData.
                presenter.listHistoryAssets();
            }
        });
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        this.presenter.listHistoryAssets();
    }

    @OnClick(R2.id.action_bar_back)
    public void onBackClicked() {
        onBackPressed();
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
    public void showPositionReturn(String positionReturn) {
        accumulateIncome.setText(TextStyleConvertUtils.getColorStringByNumValue(positionReturn, 1.0F));
    }

    @Override
    public void showIncomeDetailList(List<AssetsInfo> assetsInfos) {
        // Showing data hides the state layout that showEmpty or onRpcFail made visible.
        adapter.setNewData(assetsInfos, this);
        recyclerView.setVisibility(View.VISIBLE);
        dataStateLayout.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        dataStateLayout.setVisibility(View.VISIBLE);
        dataStateLayout.showEmptyView(R.drawable.app_empty_image_data, R.string.no_income_detail);
        // This runs after showPositionReturn has been called by the presenter, so the colored
        // return figure is replaced by the no-income text in the primary color.
        accumulateIncome.setTextColor(textPrimaryColor);
        accumulateIncome.setText(R.string.no_income_now);
        // The list stays visible so its header remains on screen, while the adapter is cleared of
        // rows.
        recyclerView.setVisibility(View.VISIBLE);
        adapter.setNewData(null, this);
    }

    @Override
    public void onRpcFail(String errMsg) {
        // The header keeps whatever return text it showed before the failure.
        ToastUtil.showMsg(errMsg);
        dataStateLayout.setVisibility(View.VISIBLE);
        dataStateLayout.showNetErrorView();
        recyclerView.setVisibility(View.VISIBLE);
        adapter.setNewData(null, this);
    }
}
