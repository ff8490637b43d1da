/*
 * Shows one held fund: it reads the fund code, product code and name from the launching intent,
 * asks PropertyFundDetailPresenter for holding data and trade state, and renders the results
 * through the PropertyFundDetailContract.View callbacks (header, subscribe panel, profit chart,
 * transaction records, button backgrounds). Buy, sell and fixed-investment clicks only send a
 * state-check request with a mode string to the presenter. Navigation happens in skipToBuy,
 * skipToConvertAndRedeem and skipToDirected, which receive enable flags and toast text and, when
 * allowed, check login and trade authorization first. fundCode and the cached userInfo are shared
 * by most handlers, and EventBus events refresh them or reload data.
 */
package com.miratia.client.property.property.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.assets.InvestText;
import com.miratia.app.ifinance.share.assets.RaiseFundStatus;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.property.app.BasePropertyActivity;
import com.miratia.client.property.app.R;
import com.miratia.client.property.app.R2;
import com.miratia.client.property.property.adapter.PropertyDetailTransactionRecordAdapter;
import com.miratia.client.property.property.contract.PropertyFundDetailContract;
import com.miratia.client.property.property.presenter.PropertyFundDetailPresenter;
import com.miratia.client.property.transactionRecord.ui.TransactionRecordDetailsActivity;
import com.miratia.client.thcommonui.api.auth.UserAuthManager2;
import com.miratia.client.thcommonui.api.button.MiratiaRepeatClickProtectButton;
import com.miratia.client.thcommonui.api.chart.linechart.TotalProfitLineChart;
import com.miratia.client.thcommonui.api.chart.linechart.bean.SingleLineLineChartDataEntity;
import com.miratia.client.thcommonui.api.customerview.ContactCustomerServiceView;
import com.miratia.client.thcommonui.api.listview.NoScrollListView;
import com.miratia.client.thcommonui.api.record.TransRecordListActivity;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.risk.BuyProcessSkipHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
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
 * @desc   持有基金详情页
 */
public class PropertyFundDetailActivity extends BasePropertyActivity implements PropertyFundDetailContract.View, THRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    @BindView(R2.id.action_bar_middle)
    MiratiaTextView titleTv;

    @BindView(R2.id.action_bar_middle_sub)
    MiratiaTextView subTitleTv;

    @BindView(R2.id.action_bar_right)
    MiratiaTextView detailTv;//基金详情

    @BindView(R2.id.refresh_layout)
    THRefreshLayout refreshLayout;

    @BindView(R2.id.scroll_view)
    ScrollView scrollView;

    /**
     * Receives the AssetsInfo, invest text and scale from setHeaderView, and its remind click
     * listener scrolls the page to the record list.
     */
    @BindView(R2.id.header_view)
    PropertyFundDetailHeaderView headerView;

    /**
     * Shown or hidden by setSubscribeView. Data is only pushed while it is visible, so a hidden
     * panel keeps whatever it showed last.
     */
    @BindView(R2.id.subscribe_view)
    PropertyFundDetailSubscribeView subscribeView;
    @BindView(R2.id.profit_detail_tv)
    MiratiaTextView profitDetailTv;
    @BindView(R2.id.chart_view)
    TotalProfitLineChart chartView;//折线图表

    @BindView(R2.id.transaction_record_container)
    LinearLayout transactionRecordContainer;//交易记录容器

    @BindView(R2.id.list_view)
    NoScrollListView listView;

    @BindView(R2.id.customer_btn)
    ContactCustomerServiceView customerBtn;

    /**
     * The three trade buttons only change background through the setXxxEnable callbacks. They stay
     * clickable, and each click still goes through the presenter's state check.
     */
    @BindView(R2.id.buy_btn)
    MiratiaRepeatClickProtectButton buyBtn;
    @BindView(R2.id.sell_btn)
    MiratiaRepeatClickProtectButton sellBtn;
    @BindView(R2.id.directed_btn)
    MiratiaRepeatClickProtectButton directedBtn;

    /**
     * Read once from the intent in initExtraData and sent with every data and state request. It is
     * an empty string when the intent was built from an AssetsInfo whose code was null.
     */
    private String fundCode;
    private String productCode;
    /**
     * Cached login snapshot. It is replaced only when event 1021 arrives, so checkUserState and
     * onDirected read whatever was cached last.
     */
    private UserInfo userInfo;

    /**
     * Created empty in initListView. setRecordView fills it, and onItemClick indexes its list by
     * click position.
     */
    private PropertyDetailTransactionRecordAdapter mAdapter;
    /**
     * Created in initExtraData only when the activity has an intent. Every request and every
     * getFundInfo or getFundName lookup goes through it.
     */
    private PropertyFundDetailPresenter mPresenter;

    /**
     * Fund name from the intent, used only for the full record list in onCheckAll. onDetail and
     * onContactCustomer take the name from elsewhere.
     */
    private String fundName;

    /**
     * Boolean.FALSE unboxes to false, so the log call never runs and the constructor has no other
     * effect.
     */
    public PropertyFundDetailActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * A null AssetsInfo yields an intent with an empty bundle, so all three extras are then absent
     * rather than empty strings.
     */
    public static Intent newIntent(AssetsInfo assetsInfo) {
        Bundle bundle = new Bundle();
        if (assetsInfo != null) {
            // A null code, product code or name is stored as "", so a present asset never puts a
            // null value into the bundle.
            bundle.putString("extra_key_with_fundCode", assetsInfo.getFundCode() == null ? "" : assetsInfo.getFundCode());
            bundle.putString("extra_key_with_productCode", assetsInfo.getProductCode() == null ? "" : assetsInfo.getProductCode());
            bundle.putString("extra_key_with_fundName", assetsInfo.getFundName() == null ? "" : assetsInfo.getFundName());
        }
        return newIntent(bundle);
    }

    /**
     * Wraps the bundle under the "data" extra, which is the key initExtraData reads back. The
     * intent is built against the launcher's application context.
     */
    public static Intent newIntent(Bundle bundle){
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), PropertyFundDetailActivity.class);
        intent.putExtra("data", bundle);
        return  intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up views by id in
        // it.
        setContentView(R.layout.activity_property_fund_detail);
        // 修改状态栏颜色
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this,R.color.white));
        UserEventAnalysis.onCommenEvent(this,"openpage","page_fund_own");
        // Registered here and unregistered in onDestroy, so refresh events only arrive between the
        // two.
        EventBusUtils.register(this);
        ButterKnife.bind(this);
        // Order matters. initExtraData creates the presenter and sets the fundCode that
        // initViewData sends, and initViews creates the adapter that setRecordView later fills.
        initExtraData();
        initViews();
        initViewData();
    }

    /**
     * 初始化扩展数据
     */
    @Override
    protected void initExtraData() {
        super.initExtraData();
        Intent intent = getIntent();
        if (intent != null) {
            // These keys match the ones written by newIntent(AssetsInfo), and getExtraDataByKey
            // reads each of them from the "data" bundle.
            Bundle bundle = intent.getBundleExtra("data");

            fundCode = PropertySkipInterface.getExtraDataByKey(bundle, "extra_key_with_fundCode");
            productCode = PropertySkipInterface.getExtraDataByKey(bundle, "extra_key_with_productCode");
            fundName = PropertySkipInterface.getExtraDataByKey(bundle, "extra_key_with_fundName");
            mPresenter = new PropertyFundDetailPresenter(this);
            // Taken once here. Afterwards only event 1021 refreshes it.
            userInfo = UserManager.getInstance().getUserInfo();
        }
    }

    @Override
    protected void initViews() {
        initTitle();
        // Pull-to-refresh calls onRefresh, which repeats the same two requests as initViewData.
        refreshLayout.setOnRefreshListener(this);
        initListView();
        customerBtn.setOrientation(LinearLayout.VERTICAL);
        headerView.setOnRemindClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                // Scrolls the page to the record list's Y position.
                scrollView.smoothScrollTo(0, (int) listView.getY());
            }
        });
    }

    private void initTitle(){
        detailTv.setText(R.string.property_fund_detail_fund_detail);
    }

    private void initListView(){
        // Starts with a null list. Records arrive later through setRecordView.
        mAdapter = new PropertyDetailTransactionRecordAdapter(this, null);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // Loads holding data, then separately checks every trade state with the "check_all_state"
        // mode so the three buttons can be styled.
        mPresenter.requestData(fundCode);

        //检查交易状态
        mPresenter.requestState(fundCode, "check_all_state");
    }

    /**
     * 下拉刷新回调
     */
    @Override
    public void onRefresh() {
        mPresenter.requestData(fundCode);
        mPresenter.requestState(fundCode, "check_all_state");
    }

    /**
     * dialog 显示加载框
     */
    @Override
    public void showLoading() {
        super.showLoadingDialog();
    }

    /**
     * dialog 隐藏加载框
     */
    @Override
    public void hideLoading() {
        super.dismissLoadingDialog();
    }

    @Override
    public void toastError(String error) {
        // A null or empty message falls back to the generic server_error string.
        if (StringUtils.isEmpty(error))
            ToastUtil.showMsg(R.string.server_error);
        else
            ToastUtil.showMsg(error);
    }

    @Override
    public void setRefresh(boolean refresh) {
        refreshLayout.setRefreshing(refresh);
    }

    @Override
    public void setHeaderView(AssetsInfo assetsInfo, InvestText text, String scale) {
        // The action bar title and subtitle come from the loaded data, not from the intent extras.
        titleTv.setText(assetsInfo.getFundName());
        subTitleTv.setText(assetsInfo.getFundCode());
        headerView.setData(assetsInfo, text, scale);
    }

    @Override
    public void setSubscribeView(boolean visible, RaiseFundStatus data) {
        // When hidden, setData is skipped, so the view keeps its previous content.
        subscribeView.setVisibility(visible == true? View.VISIBLE : View.GONE);
        if (visible == true)
            subscribeView.setData(data);
    }

    @Override
    public void setChartView(List<SingleLineLineChartDataEntity> chartEntity) {
        // The profit detail link is hidden for an empty series. The chart still receives the list,
        // with its size as the point count.
        profitDetailTv.setVisibility(ListUtils.isEmpty(chartEntity)? View.GONE : View.VISIBLE);
        chartView.setLineChartData(chartEntity,chartEntity.size());
    }

    @Override
    public void setRecordView(List<TransInfo> transInfos) {
        // Replaces the adapter's list. onItemClick later reads positions from this list.
        mAdapter.setData(transInfos);
    }

    @Override
    public void setBuyEnable(boolean enable) {
        // An enabled button gets the primary drawable and a disabled one gets the disabled
        // drawable. The two methods below follow the same rule.
        buyBtn.setBackgroundResource(enable ? R.drawable.button_bg_primary_without_radius : R.drawable.button_bg_disable_without_radius);
    }

    @Override
    public void setRedeemAndConvertEnable(boolean enable) {

        sellBtn.setBackgroundResource(enable ? R.drawable.button_bg_primary_without_radius : R.drawable.button_bg_disable_without_radius);
    }

    @Override
    public void setDirectedEnable(boolean enable) {
        directedBtn.setBackgroundResource(enable ? R.drawable.button_bg_primary_without_radius : R.drawable.button_bg_disable_without_radius);
    }

    @Override
    public void skipToBuy(boolean buyEnable, String buyToast, boolean subscribeEnable) {
        // When buying is disabled, the server toast is shown, or fund_private_fund_buy_unavailable
        // if that toast is empty. When it is enabled, buying proceeds only if checkUserState
        // passes.
        if (! buyEnable) {//买入不可用
            if (StringUtils.isEmpty(buyToast))
                ToastUtil.showMsg(R.string.fund_private_fund_buy_unavailable);
            else
                ToastUtil.showMsg(buyToast);
        } else if (checkUserState()) {
            goBuy();
        }
    }

    private void goBuy(){
        // A fundStatus of "1" goes to the subscribe process. Any other value, including null,
        // counts as public, so for example "0" leads to enterCommonFundBuyProcess.
        boolean isPublicFund = !("1".equals(mPresenter.getFundInfo().getFundStatus()));
        if (isPublicFund){//常规公募
            BuyProcessSkipHelper.enterCommonFundBuyProcess(fundCode, "", getSupportFragmentManager(), mPresenter.getFundInfo().getFundRiskLevel());
        }else{
            BuyProcessSkipHelper.enterPublicFundSubcribeProcess(fundCode, "", getSupportFragmentManager(), mPresenter.getFundInfo().getFundRiskLevel());
        }
    }

    @Override
    public void skipToConvertAndRedeem(boolean sellEnable, String sellToast) {
        // Same pattern as skipToBuy, except that the fallback toast is directed_enable_toast.
        if (! sellEnable) {//卖出和转换不可用
            ToastUtil.showMsg(StringUtils.isEmpty(sellToast) == true? getString(R.string.directed_enable_toast) : sellToast);
        } else if (checkUserState()) {
            // This numeric string is the same constant passed to the login, fund detail and
            // customer service calls in this class.
            TradeSkipInterface.toCommonSellAndConversion("18706002", fundCode);
        }
    }

    @Override
    public void skipToDirected(boolean directedEnable, String directedToast) {
        if (! directedEnable) {//该基金暂不支持定投
            if (StringUtils.isEmpty(directedToast))
                ToastUtil.showMsg(R.string.directed_unavailable);
            else
                ToastUtil.showMsg(directedToast);
        } else if (checkUserState()) {
            BuyProcessSkipHelper.enterInvestPlanBuyProcess(fundCode, mPresenter.getFundInfo().getFundRiskLevel(), getSupportFragmentManager());
        }
    }

    private boolean checkUserState() {
        // If the user is not logged in, this opens login and returns false. If logged in, the
        // trade password authorization check decides the result.
        if (!userInfo.isHasLogin()){
            UserLoginSkipInterface.toUserLoginBundle("18706002",0);
            return false;
        }else{
            return UserAuthManager2.getInstance().checkUserAuthWithDealPswAlert(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position indexes the adapter's current list directly.
        TransInfo info = mAdapter.getData().get(position);

        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        Intent intent = TransactionRecordDetailsActivity.newIntent(info);
        // Opens the record detail from the current top micro application.
        microApplicationContext.startActivity(microApplicationContext.getTopApplication(),intent);
    }

    @OnClick(R2.id.buy_btn)
    public void onBuy(View v){
        // The click is logged before the state request. Navigation then waits for skipToBuy.
        UserEventAnalysis.onCommenEvent(this,"click","clk_hold_fund_detl_buy","fundcode",fundCode);
        //检查交易状态
        mPresenter.requestState(fundCode, "check_buy_state");
    }

    @OnClick(R2.id.sell_btn)
    public void onSell(View v){
        UserEventAnalysis.onCommenEvent(this,"click","clk_hold_fund_detl_sale","fundcode",fundCode);
        //检查交易状态
        mPresenter.requestState(fundCode, "check_sell_state");
    }

    @OnClick(R2.id.directed_btn)
    public void onDirected(View v){
        UserEventAnalysis.onCommenEvent(this,"click","clk_fund_own_auto_invest");
        UserEventAnalysis.onCommenEvent(this,"click","clk_fund_own_delt_auto_invest");
        // Unlike buy and sell, this path checks the fund code, login and trade authorization
        // before asking the presenter. skipToDirected checks login and authorization again through
        // checkUserState.
        if(StringUtils.isEmpty(fundCode)){
            return;
        }
        // A null userInfo is treated as logged out here.
        if(userInfo == null|| !userInfo.isHasLogin()){
            UserLoginSkipInterface.toUserLoginBundle("18706002",0);
            return;
        }
        if(!UserAuthManager2.getInstance().checkUserAuthWithDealPswAlert(this)){
            return;
        }
        // Only reached with a non-empty fund code and a logged-in, authorized user.
        mPresenter.requestState(fundCode, "check_directed_state");
    }

    @OnClick(R2.id.action_bar_back)
    public void onBack(View v){
        super.onBackPressed();
    }

    @OnClick(R2.id.action_bar_right)
    public void onDetail(View v){
        // Does nothing until the presenter has a fund name, for example before the first data load
        // returns.
        if (StringUtils.isEmpty(fundCode) || StringUtils.isEmpty(mPresenter.getFundName())){
            return;
        }
        UserEventAnalysis.onCommenEvent(this,"click","clk_hold_fund_detl_fundname","fundcode",fundCode);
        // Builds a minimal FundInfo that carries only the code and name for the fund detail page.
        FundInfo fundInfo = new FundInfo();
        fundInfo.setFundCode(fundCode);
        fundInfo.setFundName(mPresenter.getFundName());
        H5AndNativeSkipManager.getInstance().openFundDetail("18706002",fundInfo);
    }

    @OnClick(R2.id.profit_detail_tv)
    public void onProfitDetail(View v){
        UserEventAnalysis.onCommenEvent(this,"click","clk_fund_own_profit_statement");
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // Opens income details for this fund as a NORMAL_FUND, with an empty second argument.
        Intent intent = IncomeDetailActivity.newIntent(fundCode, "",String.valueOf(FundInfo.NORMAL_FUND));
        microApplicationContext.startActivity(getActivityApplication(), intent);
    }

    @OnClick(R2.id.check_all_tv)
    public void onCheckAll(View v){
        UserEventAnalysis.onCommenEvent(this,"click","clk_fund_own_trade_record_list");
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // The full record list receives the code, product code and the intent's fund name, plus
        // mode "2".
        Intent intent = TransRecordListActivity.newIntentFund(fundCode, productCode,fundName,"2");
        microApplicationContext.startActivity(getActivityApplication(), intent);
    }

    @OnClick(R2.id.customer_btn)
    public void onContactCustomer(View v){
        // This local variable shadows the fundName field. The name is looked up by code from
        // PropertyInfoManager, not taken from the intent.
        String fundName = PropertyInfoManager.getInstance().getFundNameByFundCode(fundCode);
        customerBtn.skipToCustomerService("18706002","产品持有页", fundName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreate, so a destroyed activity receives no more
        // events.
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EventBusUtils.CommonEvent event) {
        // Runs on the main thread. Id 1021 only refreshes the cached user, 1030 reloads data and
        // all trade states, 1025 reloads data only, and any other id is ignored.
        if (event.id == 1021) {
            userInfo = UserManager.getInstance().getUserInfo();
        } else if (event.id == 1030) {
            mPresenter.requestData(fundCode);
            //检查交易状态
            mPresenter.requestState(fundCode, "check_all_state");
        } else if (event.id == 1025){
            mPresenter.requestData(fundCode);
        }
    }
}
