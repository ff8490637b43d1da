/*
 * Shows a held, directly sold fund: title, header figures, a profit line chart, a transaction list
 * and a sell button. Callers launch it through newIntent, which packs fund code, product code and
 * fund name into a bundle stored under the single extra "data". onCreate unpacks them, builds a
 * DirectInvestDetailPresenter with this activity as its view, and asks it for data and state.
 * Results arrive through the contract methods (setHeaderView, setChartView, setRecordView,
 * setSellEnable, onSell, showSellChannel). Pull-to-refresh and event-bus events repeat the same
 * presenter requests, so views must be bound and the presenter created before any request is sent.
 */
package com.miratia.client.property.property.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.assets.InvestText;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.property.app.BasePropertyActivity;
import com.miratia.client.property.app.R;
import com.miratia.client.property.property.adapter.PropertyDetailTransactionRecordAdapter;
import com.miratia.client.property.property.contract.DirectInvestDetailContract;
import com.miratia.client.property.property.presenter.DirectInvestDetailPresenter;
import com.miratia.client.property.transactionRecord.ui.TransactionRecordDetailsActivity;
import com.miratia.client.thcommonui.api.auth.UserAuthManager2;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.chart.linechart.TotalProfitLineChart;
import com.miratia.client.thcommonui.api.chart.linechart.bean.SingleLineLineChartDataEntity;
import com.miratia.client.thcommonui.api.customerview.ContactCustomerServiceView;
import com.miratia.client.thcommonui.api.listview.NoScrollListView;
import com.miratia.client.thcommonui.api.record.TransRecordListActivity;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.risk.SellProcessSkipHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc:直销基金详情
 */

public class DirectInvestDetailActivity extends BasePropertyActivity implements DirectInvestDetailContract.View, THRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    /**
     * Bundle keys written by newIntent(AssetsInfo) and read back by initExtraData; both sides must
     * use the same constant or the extra comes back missing.
     */
    protected static final String KEY_FUND_CODE = "extra_key_with_fundCode";
    protected static final String KEY_PRODUCT_CODE = "extra_key_with_productCode";
    protected static final String KEY_FUND_NAME = "extra_key_with_fundName";
    @BindView(R.id.action_bar_middle)
    MiratiaTextView titleTv;
    @BindView(R.id.action_bar_middle_sub)
    MiratiaTextView subTitleTv;
    @BindView(R.id.action_bar_right)
    MiratiaTextView detailTv;
    @BindView(R.id.refresh_layout)
    THRefreshLayout refreshLayout;//下拉刷新控件
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.header_view)
    PropertyFundDetailHeaderView headerView;
    @BindView(R.id.profitLayout)
    RelativeLayout profitLayout;
    @BindView(R.id.profit_detail_tv)
    MiratiaTextView profitDetailTv;//查看收益详情
    @BindView(R.id.chart_view)
    TotalProfitLineChart chartView;//折线图
    @BindView(R.id.transaction_record_container)
    LinearLayout transactionRecordContainer;//交易记录
    @BindView(R.id.list_view)
    NoScrollListView listView;//显示交易记录列表
    @BindView(R.id.customer_btn)
    ContactCustomerServiceView customerBtn;//联系客服控件
    @BindView(R.id.sell_btn)
    MiratiaButton sellBtn;
    @BindView(R.id.check_all_tv)
    MiratiaTextView checkAllTv;//查看全部
    /**
     * Filled from the launch bundle in initExtraData; fundName can later be replaced by
     * showActionBarTitle when a non-empty name is passed in.
     */
    private String fundCode;
    private String fundName;
    private String productCode;
    private PropertyDetailTransactionRecordAdapter mAdapter;//指示交易记录的Adapter
    private DirectInvestDetailPresenter mPresenter;
    /**
     * Snapshot of the current user taken in initExtraData and re-read on a bus event in refresh(),
     * so checkUserState sees the login state as of the last update.
     */
    private UserInfo userInfo;

    public DirectInvestDetailActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * A null AssetsInfo yields an empty bundle; otherwise each null field is stored as "", so all
     * three keys exist as strings. Example: fund code "000001" with a null product code stores
     * productCode "".
     */
    public static Intent newIntent(AssetsInfo assetsInfo) {
        Bundle bundle = new Bundle();
        if (assetsInfo != null) {
            String fundCode = assetsInfo.getFundCode();
            if (fundCode == null) {
                fundCode = "";
            }
            bundle.putString(KEY_FUND_CODE, fundCode);
            String productCode = assetsInfo.getProductCode();
            if (productCode == null) {
                productCode = "";
            }
            bundle.putString(KEY_PRODUCT_CODE, productCode);
            String fundName = assetsInfo.getFundName();
            if (fundName == null) {
                fundName = "";
            }
            bundle.putString(KEY_FUND_NAME, fundName);
        }

        return newIntent(bundle);
    }

    /**
     * Uses the application context, not an Activity, and nests the bundle under "data", which
     * initExtraData unwraps with getBundleExtra.
     */
    public static Intent newIntent(Bundle bundle) {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        Intent intent = new Intent(context, DirectInvestDetailActivity.class);
        intent.putExtra("data", bundle);
        return intent;
    }

    /**
     * Order matters: ButterKnife.bind must run before initViews touches the bound fields, and
     * initExtraData must create mPresenter before initViewData calls it. The event-bus
     * registration here is paired with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_invest_hold);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_fund_own");
        EventBusUtils.register(this);
        ButterKnife.bind(this);
        initExtraData();
        initViews();
        initViewData();
    }

    /**
     * Reads the three extras with the same keys newIntent wrote, creates the presenter and takes
     * the user snapshot. The extra "openpage" event is logged only for product codes that
     * TradeInfoManager classes as smart direct invest.
     */
    @Override
    protected void initExtraData() {
        super.initExtraData();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("data");
            fundCode = PropertySkipInterface.getExtraDataByKey(bundle, KEY_FUND_CODE);
            productCode = PropertySkipInterface.getExtraDataByKey(bundle, KEY_PRODUCT_CODE);
            fundName = PropertySkipInterface.getExtraDataByKey(bundle, KEY_FUND_NAME);
            mPresenter = new DirectInvestDetailPresenter(this);
            userInfo = UserManager.getInstance().getUserInfo();
            if (TradeInfoManager.isSmartDirectInvestByProductCode(productCode)) {
                UserEventAnalysis.onCommenEvent(this, "openpage", "page_intelligent_asset");
            }

        }
    }

    @Override
    protected void initViews() {
        initTitle();
        refreshLayout.setOnRefreshListener(this);
        initListView();
        customerBtn.setOrientation(LinearLayout.VERTICAL);//设置线性
        // Tapping the header's remind area scrolls so the transaction list's top lines up with the
        // scroll view's top; getY is the list's offset inside its parent.
        headerView.setOnRemindClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                scrollView.smoothScrollTo(0, (int) listView.getY());
            }
        });
    }

    private void initTitle() {
        detailTv.setText(R.string.property_fund_detail_fund_detail);
    }

    private void initListView() {
        // The adapter starts with null data; setRecordView fills it, and onItemClick indexes into
        // getData() by position.
        mAdapter = new PropertyDetailTransactionRecordAdapter(this, null);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // The launch-extra name and code are shown at once, before any presenter response.
        showActionBarTitle(this.fundName, this.fundCode);
        // Requests go out when either code is non-empty. Example: fundCode "" and productCode "P1"
        // still sends both requests, with an empty fund code. With both empty, the "check all"
        // link is made invisible (it still takes its space) and not clickable.
        if(!StringUtils.isEmpty(fundCode) || !StringUtils.isEmpty(productCode)){
            checkAllTv.setVisibility(View.VISIBLE);
            checkAllTv.setClickable(true);
            mPresenter.requestData(fundCode,productCode);
            // The "check_all_state" tag sets this state check apart from the one the sell button
            // sends with "check_sell_state".
            mPresenter.requestState(fundCode, "check_all_state");
        } else {
            checkAllTv.setVisibility(View.INVISIBLE);
            checkAllTv.setClickable(false);
        }

    }

    /**
     * Pull-to-refresh repeats the same two requests as initViewData; setRefresh is the contract
     * method that turns the spinner on or off.
     */
    @Override
    public void onRefresh() {
        mPresenter.requestData(fundCode,productCode);
        mPresenter.requestState(fundCode, "check_all_state");
    }

    @Override
    public void showLoading() {
        super.showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        super.dismissLoadingDialog();
    }

    @Override
    public void toastError(String message) {
        // A null or empty message falls back to the generic server-error string.
        if (StringUtils.isEmpty(message)) {
            ToastUtil.showMsg(R.string.server_error);
        } else {
            ToastUtil.showMsg(message);
        }
    }

    @Override
    public void setRefresh(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void showActionBarTitle(String fundName, String fundCode) {
        // Only a non-empty name replaces the stored one, so a blank name keeps the name from the
        // launch extras.
        if (!StringUtils.isEmpty(fundName))
            this.fundName = fundName;
        titleTv.setText(this.fundName == null ? "" : this.fundName);
        subTitleTv.setText(this.fundCode == null ? "" : fundCode);
    }


    @Override
    public void setHeaderView(AssetsInfo info, InvestText investText, String remindText) {
        headerView.setData(info, investText, remindText);
    }

    @Override
    public void setChartView(List<SingleLineLineChartDataEntity> data) {
        profitLayout.setVisibility(View.VISIBLE);
        // The profit section is shown on every call, but the profit-detail link is hidden when the
        // list is empty.
        profitDetailTv.setVisibility(ListUtils.isEmpty(data) ? View.GONE : View.VISIBLE);
        chartView.setLineChartData(data, data.size());
    }

    @Override
    public void dismissChartView() {
        profitLayout.setVisibility(View.GONE);
    }

    @Override
    public void setRecordView(List<TransInfo> list) {
        mAdapter.setData(list);
    }

    @Override
    public void setSellEnable(boolean enable, boolean shareEnable) {
        // Both flags must be true for the primary background; the button stays clickable either
        // way, and onSell(boolean, boolean, String) makes the real decision.
        sellBtn.setBackgroundResource(enable && shareEnable ? R.drawable.button_bg_primary_without_radius : R.drawable.button_bg_disable_without_radius);
    }

    /**
     * Checks run in order: not enabled shows the given message or a default; enabled but no shares
     * shows the "none" text; otherwise, after a login and auth check, the sale channel is
     * requested. Example: enable=true, shareEnable=false gives only the "none" toast and no
     * channel request.
     */
    @Override
    public void onSell(boolean enable, boolean shareEnable, String message) {
        if (!enable) {
            if (!StringUtils.isEmpty(message))
                ToastUtil.showMsg(message);
            else
                ToastUtil.showMsg(R.string.fund_private_fund_sell_unavailable);
        } else if (!shareEnable) {
            ToastUtil.showMsg(R.string.fund_private_fund_sell_none);
        } else if (checkUserState()) {
            mPresenter.requestPropertyChanel(fundCode, productCode);
        }
    }

    @Override
    public void showSellChannel(AssetsChannel assetsChannel) {
        // A channel that PropertyInfoManager reports as disabled shows a tip and stops; otherwise
        // the common fund sell flow opens with both codes.
        if (!PropertyInfoManager.getInstance().isChannelEnable(assetsChannel)) {
            ToastUtil.showMsg(getString(R.string.deal_channel_tips));
        } else {
            SellProcessSkipHelper.skipToCommonFundSell(fundCode, productCode);
        }

    }

    /**
     * A logged-out user is sent to the login bundle and false is returned; a logged-in user gets
     * the auth manager's deal-password check result.
     */
    private boolean checkUserState() {
        if (!userInfo.isHasLogin()) {
            UserLoginSkipInterface.toUserLoginBundle("18706002", 0);
            return false;
        }
        return UserAuthManager2.getInstance().checkUserAuthWithDealPswAlert(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position is used directly as the index into the adapter's data; the detail
        // screen is started with the top micro application as its source.
        TransInfo transInfo = mAdapter.getData().get(position);
        final MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        Intent intent = TransactionRecordDetailsActivity.newIntent(transInfo);
        microApplicationContext.startActivity(microApplicationContext.getTopApplication(), intent);
    }

    /**
     * Logs a different click event for smart direct invest products than for other funds, then
     * asks for the sell state under its own tag.
     */
    @OnClick(R.id.sell_btn)
    public void onSell(View view) {
        if (TradeInfoManager.isSmartDirectInvestByProductCode(productCode)) {
            UserEventAnalysis.onCommenEvent(this, "click", "clk_intelligent_sell");
        } else {
            UserEventAnalysis.onCommenEvent(this, "click", "clk_hold_fund_detl_sale", "fundcode", fundCode);
        }
        mPresenter.requestState(fundCode, "check_sell_state");
    }

    @OnClick(R.id.action_bar_back)
    public void onBack(View view) {
        super.onBackPressed();
    }

    /**
     * Opens fund detail only when both the fund code and the presenter's fund name are non-empty;
     * otherwise the tap does nothing.
     */
    @OnClick(R.id.action_bar_right)
    public void onDetail(View v) {
        if (!StringUtils.isEmpty(fundCode) && !StringUtils.isEmpty(mPresenter.getFundName())) {
            UserEventAnalysis.onCommenEvent(this, "click", "clk_hold_fund_detl_fundname", "fundcode", fundCode);
            FundInfo fundInfo = new FundInfo();
            fundInfo.setFundCode(fundCode);
            fundInfo.setFundName(mPresenter.getFundName());
            H5AndNativeSkipManager.getInstance().openFundDetail("18706002", fundInfo);
        }
    }

    @OnClick(R.id.profit_detail_tv)
    public void onProfitDetail(View view) {
        final MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // The fund type is passed as the string form of FundInfo.NORMAL_FUND.
        microApplicationContext.startActivity(getActivityApplication(), IncomeDetailActivity.newIntent(fundCode, productCode, String.valueOf(FundInfo.NORMAL_FUND)));
    }

    @OnClick(R.id.check_all_tv)
    public void onCheckAll(View view) {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_fund_own_trade_record_list");
        final MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        microApplicationContext.startActivity(getActivityApplication(), TransRecordListActivity.newIntentFund(fundCode, productCode, fundName, "2"));
    }

    @OnClick(R.id.customer_btn)
    public void onContactCustomer(View view) {
        // The fund name here comes from PropertyInfoManager's lookup by code, not from the
        // fundName field.
        customerBtn.skipToCustomerService("18706002", "产品持有页", PropertyInfoManager.getInstance().getFundNameByFundCode(fundCode));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Handled on the main thread. One event id only re-reads the user snapshot, one reloads data
     * and the check-all state, one reloads data only; any other id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EventBusUtils.CommonEvent event) {
        if (event.id == 1021) {
            userInfo = UserManager.getInstance().getUserInfo();
        } else if (event.id == 1030) {
            mPresenter.requestData(fundCode,productCode);
            mPresenter.requestState(fundCode, "check_all_state");
        } else if (event.id == 1025) {
            mPresenter.requestData(fundCode,productCode);
        }

    }
}
