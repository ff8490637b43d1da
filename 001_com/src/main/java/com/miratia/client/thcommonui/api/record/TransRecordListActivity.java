/*
 * Screen listing the transaction records of one fund or product, paged by pull-to-refresh and
 * load-more. Callers build the launch intent with newIntentFund. onCreate binds the views, reads
 * the four codes back out of the intent bundle, and sets up the list with a name header. Last, it
 * creates the presenter and asks it for the first page. The presenter drives the screen back
 * through the contract's view methods: spinners, error, empty and content states. List taps route
 * each record to a conversion detail page or a history detail page, and an event bus event with id
 * 1025 forces a reload.
 */
package com.miratia.client.thcommonui.api.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.R;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.record.adapter.TransRecordListAdapter;
import com.miratia.client.thcommonui.api.record.contract.TransactionRecordContract;
import com.miratia.client.thcommonui.api.record.interactor.TransactionRecordInteractor;
import com.miratia.client.thcommonui.api.record.presenter.TransactionRecordPresenter;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransRecordListActivity extends MiratiaBaseActivity implements AdapterView.OnItemClickListener, TransactionRecordContract.View {
    @BindView(R.id.action_bar_middle)
    MiratiaTextView titleTv;
    @BindView(R.id.refresh_layout)
    THSRefreshLayout refreshLayout;
    @BindView(R.id.data_state_layout)
    THDataStateLayout dataStateLayout;
    @BindView(R.id.list_view)
    ListView listView;

    //基金代码
    private String fundCode;
    //产品代码
    private String productCode;
    //基金名称
    private String fundName;
    //类型
    private String type;
    /**
     * Header row above the list, showing the fund or product name chosen in initViewData.
     */
    private MiratiaTextView nameTv;
    private TransRecordListAdapter adapter;
    /**
     * Backing list given to the adapter; it is cleared and refilled, never reassigned, and
     * onItemClick reads records from it by id.
     */
    private List<TransInfo> dataList;

    /**
     * Stays null until initViewData, so every listener wired earlier in initViews checks it before
     * use.
     */
    private TransactionRecordPresenter mPresenter;

    /**
     * Builds the intent from the application context and stores any null argument as an empty
     * string. All four values go into one bundle under the key data, which initExtraData reads
     * back with the same keys.
     */
    public static Intent newIntentFund(String fundCode, String productCode, String fundName, String type) {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        Intent intent = new Intent(context, TransRecordListActivity.class);
        Bundle data = new Bundle();
        data.putString("extra_key_with_fundCode", fundCode == null ? "" : fundCode);
        data.putString("extra_key_with_fundName", fundName == null ? "" : fundName);
        data.putString("extra_key_with_productCode", productCode == null ? "" : productCode);
        data.putString("extra_key_with_function_type", type == null ? "" : type);
        intent.putExtra("data", data);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_record);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Registered here and unregistered in onDestroy, so onEvent only receives events while the
        // activity is alive.
        EventBusUtils.register(this);
        // Binding must come before initViews, which uses the bound views.
        ButterKnife.bind(this);
        // Extras are read first because initViewData needs the codes for the header text and for
        // the first request.
        initExtraData();
        initViews();
        initViewData();
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_hold_fund_traderecords");
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Intent intent = getIntent();
        // Without an intent, all four code fields stay null.
        if (intent != null) {
            Bundle data = intent.getBundleExtra("data");
            fundCode = PropertySkipInterface.getExtraDataByKey(data, "extra_key_with_fundCode");
            productCode = PropertySkipInterface.getExtraDataByKey(data, "extra_key_with_productCode");
            fundName = PropertySkipInterface.getExtraDataByKey(data, "extra_key_with_fundName");
            type = PropertySkipInterface.getExtraDataByKey(data, "extra_key_with_function_type");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        titleTv.setText(R.string.transaction_record);
        refreshLayout.setOnRefreshListener(new THSRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The presenter only exists once initViewData has run, so a pull before that does
                // nothing.
                if (mPresenter != null) {
                    mPresenter.requestTransByPullRefresh(fundCode, productCode, type);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new THSRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (mPresenter != null) {
                    mPresenter.requestTransByLoadMore();
                }
            }
        });
        dataList = new ArrayList<>();
        adapter = new TransRecordListAdapter(this, dataList);
        adapter.setArrowVisible(true);
        nameTv = new MiratiaTextView(this);
        // Padding is 12dp top and bottom and 20dp left and right, converted to pixels for the
        // current screen density.
        int verticalPadding = ViewCalculateUtils.getInstance().dip2px(this, 12);
        int horizontalPadding = ViewCalculateUtils.getInstance().dip2px(this, 20);
        nameTv.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        nameTv.setBackgroundColor(ContextCompat.getColor(this, R.color.background));
        nameTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        nameTv.setTextColor(ContextCompat.getColor(this, R.color.text_secondary));
        // The header is added before setAdapter and takes list position 0, which shifts every
        // record down by one position.
        listView.addHeaderView(nameTv);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // The retry action on the network error view repeats the pull-refresh request with the
        // same codes.
        dataStateLayout.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    mPresenter.requestTransByPullRefresh(fundCode, productCode, type);
                }
            }
        });
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // Profit-invest and smart-direct-invest products append a bracketed suffix to the fund
        // name, and use a lookup by fundCode when fundName is empty. For all other products, a
        // non-empty fundName wins, then the portfolio name for portfolio products, then the lookup
        // by fundCode. For example, an empty fundName with a profit-invest productCode shows the
        // looked-up name followed by the profit-invest suffix.
        if (TradeInfoManager.isProfitInvestByProductCode(productCode)) {
            String name = StringUtils.isEmpty(fundName) ? PropertyInfoManager.getInstance().getFundNameByFundCode(fundCode) : fundName;
            nameTv.setText(name + getString(R.string.profit_invest_withbrackets));
        } else if (TradeInfoManager.isSmartDirectInvestByProductCode(productCode)) {
            String name = StringUtils.isEmpty(fundName) ? PropertyInfoManager.getInstance().getFundNameByFundCode(fundCode) : fundName;
            nameTv.setText(name + getString(R.string.smart_invest_withbrackets));
        } else {
            if (!StringUtils.isEmpty(fundName)) {
                nameTv.setText(fundName);
            } else if (TradeInfoManager.isProtfolioByProductCode(productCode)) {
                nameTv.setText(PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(productCode));
            } else {
                nameTv.setText(PropertyInfoManager.getInstance().getFundNameByFundCode(fundCode));
            }
        }
        // The presenter is registered as a lifecycle observer and then asked at once for the first
        // page with the codes from the intent.
        TransactionRecordInteractor interactor = new TransactionRecordInteractor(this);
        mPresenter = new TransactionRecordPresenter(this,interactor);
        addLifecycleObserver(mPresenter);
        mPresenter.requestTransByPullRefresh(fundCode,productCode,type);
    }

    @OnClick(R.id.action_bar_back)
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Because the header holds position 0, the id rather than the position is used as the
        // index into dataList. The range check skips the header, whose id is negative, and any id
        // past the loaded records.
        if (id >= 0 && id < dataList.size()) {
            TransInfo info = dataList.get((int) id);
            UserEventAnalysis.onCommenEvent(this, "click", "clk_hold_fund_traderecords", "fundcode", info.fundCode);
            // Records that PropertyInfoManager reports as a strategy transform, judged by business
            // and portfolio code, open the conversion detail; all others open the history detail.
            if (PropertyInfoManager.getInstance().isStrategyTransform(info.getBusinessCode(), info.getPortfolioCode())) {
                skipToStrategyTransform(info);
            } else {
                skipToDealHistoryDetail(info);
            }
        }
    }

    private void skipToStrategyTransform(TransInfo transInfo) {
        // The conversion detail is opened under the app id of the top application in the
        // launcher's micro-application context.
        String appId = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId();
        PropertySkipInterface.toConversionDetail(appId, transInfo);
    }

    private void skipToDealHistoryDetail(TransInfo transInfo) {
        // The history detail is always opened with this fixed id.
        PropertySkipInterface.toHistoryDetail("18706019", transInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Delivered on the main thread. Only id 1025 is handled, by reloading from the first page;
     * every other id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event) {
        switch (event.id) {
            case 1025:
                if (mPresenter != null) {
                    mPresenter.requestTransByPullRefresh(fundCode, productCode, type);
                }
                break;
        }
    }

    @Override
    public void showRefresh() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissRefresh() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoadMore() {
        refreshLayout.setLoadingMore(true);
    }

    @Override
    public void dismissLoadMore() {
        refreshLayout.setLoadingMore(false);
    }

    @Override
    public void showError() {
        dataStateLayout.showNetErrorView();
    }

    /**
     * Shows the refresh layout's end-of-data state, or resets it when more pages may follow.
     */
    @Override
    public void showNoMoreData(boolean hasNoMoreData) {
        if (hasNoMoreData) {
            refreshLayout.setNoMoreData();
        } else {
            refreshLayout.resetNoMoreData();
        }
    }

    @Override
    public void onLoadDataSuccess(List<TransInfo> data) {
        // Replaces the whole list with the delivered records rather than appending to it, then
        // switches the state layout to its content view.
        dataList.clear();
        dataList.addAll(data);
        adapter.notifyDataSetChanged();
        dataStateLayout.showContentView();
    }

    @Override
    public void showDataEmpty() {
        dataStateLayout.showEmptyView();
    }
}
