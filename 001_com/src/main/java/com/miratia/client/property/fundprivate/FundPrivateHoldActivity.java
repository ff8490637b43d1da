/*
 * Holding page for one private fund. The fund code comes from the launching intent and is sent
 * with the presenter's data request and its "check_all_state" request. Results arrive through the
 * contract's View methods, which fill the action bar, header, profit chart, record list and button
 * backgrounds. Buy and sell clicks do not open a flow directly. They send a state request, and
 * onBuy or onSell with flags then checks login and authorization before opening the purchase or
 * redeem flow. Pull to refresh and some EventBus events repeat the requests.
 */
package com.miratia.client.property.fundprivate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.property.app.BasePropertyActivity;
import com.miratia.client.property.app.R;
import com.miratia.client.property.fundprivate.contract.FundPrivateHoldContract;
import com.miratia.client.property.fundprivate.presenter.FundPrivateHoldPresenter;
import com.miratia.client.property.fundprivate.ui.FundPrivateHoldHeaderView;
import com.miratia.client.property.property.adapter.PropertyDetailTransactionRecordAdapter;
import com.miratia.client.property.property.ui.IncomeDetailActivity;
import com.miratia.client.property.transactionRecord.ui.TransactionRecordDetailsActivity;
import com.miratia.client.thbeans.api.FundInfoParams;
import com.miratia.client.thcommonui.api.auth.UserAuthManager2;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.chart.linechart.TotalProfitLineChart;
import com.miratia.client.thcommonui.api.chart.linechart.bean.SingleLineLineChartDataEntity;
import com.miratia.client.thcommonui.api.customerview.ContactCustomerServiceView;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.listview.NoScrollListView;
import com.miratia.client.thcommonui.api.record.TransRecordListActivity;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.risk.BuyProcessSkipHelper;
import com.miratia.client.thcommonui.api.risk.SellProcessSkipHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.BtnRepeatClickUtil;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 私募产品持有页
 */
 
public class FundPrivateHoldActivity extends BasePropertyActivity implements FundPrivateHoldContract.View, THRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
    @BindView(R.id.action_bar_middle)
    MiratiaTextView titleTv;
    @BindView(R.id.action_bar_middle_sub)
    MiratiaTextView subTitleTv;
    @BindView(R.id.action_bar_right)
    MiratiaTextView detailTv;//跳转基金详情
    @BindView(R.id.refresh_layout)
    THRefreshLayout refreshLayout;
    @BindView(R.id.header_view)
    FundPrivateHoldHeaderView headerView;
    @BindView(R.id.profit_detail_tv)
    MiratiaTextView profitDetailTv;
    @BindView(R.id.chart_view)
    TotalProfitLineChart chartView;
    @BindView(R.id.transaction_record_container)
    LinearLayout transactionRecordContainer;
    @BindView(R.id.list_view)
    NoScrollListView listView;
    @BindView(R.id.customer_btn)
    ContactCustomerServiceView customerBtn;//联系客服
    @BindView(R.id.buy_btn)
    MiratiaButton buyBtn;
    @BindView(R.id.sell_btn)
    MiratiaButton sellBtn;

    //intent extra key
    private static final String EXTRA_KEY_WITH_FUND_CODE = "extra_key_with_fundCode";
    /**
     * Empty rather than null when built through newIntent(String); sent with every presenter
     * request and outgoing navigation.
     */
    private String fundCode;
    /**
     * Set by setHeaderView; goBuy falls back to the fund info name while this is still empty.
     */
    private String fundName;

    private FundPrivateHoldPresenter mPresenter;
    /**
     * Read in initViewData and read again only on event 1021, so checkUserState sees login changes
     * only after that event.
     */
    private UserInfo userInfo;

    /**
     * Starts with no data; setRecordView fills it, and onItemClick indexes its data by row
     * position.
     */
    private PropertyDetailTransactionRecordAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_private_hold);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this,R.color.white));
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_private_hold_fundcode");
        // Registration and binding come first: initViews uses the bound views, and initViewData
        // sends requests with the fundCode that initExtraData sets.
        EventBusUtils.register(this);
        ButterKnife.bind(this);
        initExtraData();
        initViews();
        initViewData();
    }

    public static Intent newIntent(String fundCode) {
        Bundle bundle = new Bundle();
        // A null code is stored as "" so the extra is always present; the bundle is nested under
        // "data", which initExtraData reads back.
        bundle.putString(EXTRA_KEY_WITH_FUND_CODE, (fundCode == null)? "":fundCode);

        return newIntent(bundle);
    }

    public static Intent newIntent(Bundle bundle) {
        // Built with the application context, so no calling activity is needed.
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), FundPrivateHoldActivity.class);
        intent.putExtra("data", bundle);
        return intent;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("data");
            // Read from the nested "data" bundle; with no intent, fundCode stays null.
            fundCode = PropertySkipInterface.getExtraDataByKey(bundle, EXTRA_KEY_WITH_FUND_CODE);
        }
    }

    @Override
    protected void initViews() {
        initTitle();
        refreshLayout.setOnRefreshListener(this);
        initListView();
        customerBtn.setOrientation(LinearLayout.VERTICAL);
    }

    private void initTitle() {
        detailTv.setText(R.string.fund_private_private_fund_detail);
    }

    private void initListView() {
        mAdapter = new PropertyDetailTransactionRecordAdapter(this, null);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        userInfo = UserManager.getInstance().getUserInfo();
        mPresenter = new FundPrivateHoldPresenter(this);
        // Holding data and the all-state check are requested together; onRefresh and event 1030
        // send the same pair.
        mPresenter.requestData(fundCode);
        mPresenter.requestState(fundCode, "check_all_state");
    }

    @Override
    public void onRefresh() {
        mPresenter.requestData(fundCode);
        //同时请求申赎状态
        mPresenter.requestState(fundCode, "check_all_state");
    }

    @Override
    public void showLoading() {
        // One dialog is created lazily and reused; the isShow check keeps repeated calls from
        // showing it twice.
        if (loadingDialog == null) {
            loadingDialog = new MiratiaLoadingDialog(this, false);
        }
        if (!loadingDialog.isShow()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void toastError(String toast) {
        // Null or empty text falls back to the generic server error string.
        if (StringUtils.isEmpty(toast)) {
            ToastUtil.showMsg(R.string.server_error);
        } else {
            ToastUtil.showMsg(toast);
        }
    }

    @Override
    public void setRefresh(boolean isRefresh) {
        refreshLayout.setRefreshing(isRefresh);
    }

    @Override
    public void setHeaderView(AssetsInfo assetsInfo, String content) {
        // The name is cached for goBuy; name and code go to the two action bar titles.
        fundName = assetsInfo.getFundName();
        titleTv.setText(fundName);
        subTitleTv.setText(assetsInfo.getFundCode());
        headerView.setData(assetsInfo, content);
    }

    @Override
    public void setChartView(List<SingleLineLineChartDataEntity> lineChartData) {
        // The profit detail link is hidden when there are no chart points.
        profitDetailTv.setVisibility(ListUtils.isEmpty(lineChartData) ? View.GONE : View.VISIBLE);
        chartView.setLineChartData(lineChartData, lineChartData.size());
    }

    @Override
    public void setRecordView(List<TransInfo> recordList) {
        mAdapter.setData(recordList);
    }

    @Override
    public void setBuyEnable(boolean enable) {
        // Only the background changes; a click still goes through the state request and the checks
        // in onBuy.
        buyBtn.setBackgroundResource(enable ? R.drawable.button_bg_primary_without_radius : R.drawable.button_bg_disable_without_radius);
    }

    @Override
    public void setSellEnable(boolean enable) {
        sellBtn.setBackgroundResource(enable ? R.drawable.button_bg_primary_without_radius : R.drawable.button_bg_disable_without_radius);
    }

    @Override
    public void onBuy(boolean canBuy, String buyContent, boolean isSubscribe) {
        //点击购买按钮 前置条件
        //1：基金状态可售
        //2：用户状态的判断（登录、认证、交易密码）
        if (!canBuy) {//不可售
            // Not for sale: the server's message is shown if present, otherwise a default string,
            // and nothing else happens.
            if (StringUtils.isEmpty(buyContent)) {
                ToastUtil.showMsg(R.string.fund_private_fund_buy_unavailable);
            } else {
                ToastUtil.showMsg(buyContent);
            }
            return;
        }

        // For sale: the purchase flow opens only if login and authorization checks pass.
        if (checkUserState()) {
            goBuy();
        }

    }

    private void goBuy() {
        // Does nothing until the presenter has fund info. Status "1" opens the subscription flow,
        // any other status the purchase flow; both get the cached name or, if empty, the fund info
        // name.
        if (mPresenter.getFundInfo() != null) {
            FundInfo fundInfo = mPresenter.getFundInfo();
            if ("1".equals(fundInfo.getFundStatus())) { //认购
                BuyProcessSkipHelper.enterPrivateFundSubcribeProcess(fundCode, StringUtils.isEmpty(fundName)?fundInfo.getFundName(): fundName, fundInfo.getFundRiskLevel(), null, getSupportFragmentManager());
            } else { //申购
                BuyProcessSkipHelper.enterPrivateFundBuyProcess(fundCode, StringUtils.isEmpty(fundName)?fundInfo.getFundName(): fundName, fundInfo.getFundRiskLevel(), getSupportFragmentManager());
            }
        }
    }

    @Override
    public void onSell(boolean canSell, String sellContent) {
        if (!canSell) {
            // Not redeemable: the server's message is shown if present, otherwise a default
            // string.
            if (!StringUtils.isEmpty(sellContent)) {
                ToastUtil.showMsg(sellContent);
            } else {
                ToastUtil.showMsg(R.string.fund_private_fund_sell_unavailable);
            }
            return;
        }
        //跳转赎回
        if (checkUserState() && mPresenter.getFundInfo() != null) {
            //进入赎回交易页面
            FundInfoParams fundInfoParams = new FundInfoParams();
            // Redeem parameters: the two minimum amounts are parsed from fund info strings, and
            // the business type is passed as given.
            fundInfoParams.fundCode = fundCode;
            fundInfoParams.fundName = mPresenter.getFundInfo().getFundName();
            fundInfoParams.minSellAmount = MathUtils.getDecimalDouble(mPresenter.getFundInfo().getFundRedeemMinVolStr());//赎回最低金额（份）
            fundInfoParams.minHoldAmount = MathUtils.getDecimalDouble(mPresenter.getFundInfo().getFundHoldMinVol());//最低持有（份）
            fundInfoParams.businessType = 1003;
            SellProcessSkipHelper.SkipToPrivateFundSell(fundInfoParams);
        }
    }

    private boolean checkUserState() {
        // Not logged in: opens login with the given source code and returns false. Logged in: the
        // result of the auth and trade password check, which may show its own alert.
        if (!userInfo.isHasLogin()) {
            UserLoginSkipInterface.toUserLoginBundle("18706002", 0);
            return false;
        }

        return UserAuthManager2.getInstance().checkUserAuthWithDealPswAlert(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes adapter data directly; the record detail opens on the top micro
        // application.
        TransInfo info = mAdapter.getData().get(position);

        MicroApplicationContext microContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        Intent intent = TransactionRecordDetailsActivity.newIntent(info);
        microContext.startActivity(microContext.getTopApplication(), intent);
    }

    @OnClick(R.id.buy_btn)
    public void onBuy(View view) {
        // Repeated clicks on the same id are dropped; an accepted click sends "check_buy_state",
        // and the answer comes through onBuy(boolean, String, boolean).
        if (!BtnRepeatClickUtil.isRepeatClick(R.id.buy_btn)) {
            UserEventAnalysis.onCommenEvent(this, "click", "clk_private_hold_fundcode_buy");
            //点击购买时，先通过接口判断是否可以购买
            mPresenter.requestState(fundCode, "check_buy_state");
        }
    }

    @OnClick(R.id.sell_btn)
    public void onSell(View view) {
        // Same pattern as buy: "check_sell_state" is sent, and the answer comes through
        // onSell(boolean, String).
        if (!BtnRepeatClickUtil.isRepeatClick(R.id.sell_btn)) {
            UserEventAnalysis.onCommenEvent(this, "click", "clk_private_hold_fundcode_sell");
            //点击卖出时先通过接口判断是否可以赎回并根据返回数据判断是否可赎回、toast提示
            mPresenter.requestState(fundCode, "check_sell_state");
        }
    }

    @OnClick(R.id.action_bar_back)
    public void onBack(View view) {
        super.onBackPressed();
    }

    @OnClick(R.id.action_bar_right)
    //点击查看基金详情
    public void onDetail(View view) {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_private_hold_fundcode_delt");
        //跳转私募基金详情
        H5AndNativeSkipManager.getInstance().openPrivateFundDetail("100000001",fundCode,mPresenter.getFundName());
    }

    @OnClick(R.id.profit_detail_tv)
    public void onProfitDetail(View view) {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_private_hold_fundcode_benifit");
        MicroApplicationContext microContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // Income detail gets the fund code, an empty second argument and the private fund type as
        // a string.
        microContext.startActivity(getActivityApplication(), IncomeDetailActivity.newIntent(fundCode, "", String.valueOf(FundInfo.PRIVATE_FUND)));
    }

    @OnClick(R.id.check_all_tv)
    public void onCheckAll(View view) {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_private_hold_fundcode_records");
        MicroApplicationContext microContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // The product code comes from assets info, so before data loads this click does nothing.
        if (mPresenter.getAssetsInfo() != null) {
            microContext.startActivity(getActivityApplication(), TransRecordListActivity.newIntentFund(fundCode, mPresenter.getAssetsInfo().getProductCode(), mPresenter.getFundName(), "2"));
        }
    }

    @OnClick(R.id.customer_btn)
    public void onContactCustomer(View view) {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_private_hold_fundcode_client");
        customerBtn.skipToCustomerService("18706002","产品持有页",fundCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered only after super.onDestroy, matching the registration in onCreate.
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAfterAuth(EventBusUtils.CommonEvent commonEvent) {
        // Runs on the main thread. Event 1021 only reads user info again; 1030 repeats the data
        // and all-state requests; 1025 repeats only the data request; other ids are ignored.
        if (commonEvent.id == 1021) {
            userInfo = UserManager.getInstance().getUserInfo();
        } else if (commonEvent.id == 1030) {
            mPresenter.requestData(fundCode);
            mPresenter.requestState(fundCode, "check_all_state");
            return;
        } else if (commonEvent.id == 1025) {
            mPresenter.requestData(fundCode);
        }
    }
}
