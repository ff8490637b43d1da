/*
 * Shows the frozen and still-freezable amounts for one fund above a list of freeze records, and
 * lets the user open a record, view history, add a new freeze task or start a purchase. The fund
 * code comes from the launching intent, or from a later one in onNewIntent. Every refresh goes
 * through requestFreezeInfo, which creates the presenter on first use and asks it for the manager
 * info. The activity implements the contract view, whose callbacks (setViewData, showErrorView,
 * showEmptyDataView, the loading pairs) update the header and list. Pull-to-refresh, the header's
 * retry action and EventBus events with id 1054 or 1030 all run that same refresh. Adding a task
 * shows a choose-list fragment whose callbacks land in OnFreezeChooseListener and OnBuyBtnClick.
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
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.freeze.pojo.FreezeRecord;
import com.miratia.app.ifinance.share.freeze.pojo.FreezeTask;
import com.miratia.app.ifinance.share.freeze.resp.FreezeManagerResp;
import com.miratia.app.ifinance.share.freeze.resp.FreezeTasksResp;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.directedinvest.app.DirectedInvestBaseActivity;
import com.miratia.client.directedinvest.app.R;
import com.miratia.client.directedinvest.fundfreeze.adapter.FundFreezeListAdapter;
import com.miratia.client.directedinvest.fundfreeze.contract.FundFreezeActivityContract;
import com.miratia.client.directedinvest.fundfreeze.interfaces.OnFreezeChoosetListener;
import com.miratia.client.directedinvest.fundfreeze.presenter.FundFreezeActivityPresenter;
import com.miratia.client.directedinvest.fundfreeze.widget.FundFreezeChooseListFragment;
import com.miratia.client.directedinvest.fundfreeze.widget.FundFreezeExplainDialogFragment;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.auth.UserAuthManager2;
import com.miratia.client.thcommonui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thcommonui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.risk.BuyProcessSkipHelper;
import com.miratia.client.thcommonui.api.risk.CheckPersonInfoAndTaxInfoHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基金定向冻结管理页面
 */

public class FundFreezeActivity extends DirectedInvestBaseActivity implements THRecyclerViewAdapter.OnItemClickListener, FundFreezeActivityContract.FundFreezeActivityView,View.OnClickListener, OnFreezeChoosetListener {

    /**
     * FundFreezeActivity_ViewBinding assigns these fields directly during ButterKnife.bind in
     * onCreate, so they must stay non-private.
     */
    @BindView(R.id.action_bar_back)
    ImageView imgBack;
    @BindView(R.id.action_bar_middle)
    MiratiaTextView tvTitle;
    @BindView(R.id.action_bar_right)
    MiratiaTextView tvHistory;
    @BindView(R.id.refreshLayout)
    THRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    THHeaderAndFooterRecyclerView recyclerView;
    @BindView(R.id.newFreezeLayout)
    RelativeLayout newFreezeLayout;

    /**
     * Inflated in initViews with no parent and added as the list header in initViewData; the four
     * fields below are looked up inside it, not in the activity layout.
     */
    private View headerView;
    MiratiaTextView freezeTipsTextView;//冻结已冻结资产描述
    THDataStateLayout miratiaDataStateView;
    MiratiaTextView frozeAmountTextView;//已冻结资产
    MiratiaTextView canfreezeAmountTextView;//可冻结资产

    private FundFreezeExplainDialogFragment explainDialogFragment;
    private FundFreezeChooseListFragment fundFreezeChooseListFragment;

    private FundFreezeListAdapter fundFreezeListAdapter;
    private FundFreezeActivityPresenter presenter;
    /**
     * The zero-assets string, loaded in initViewData and written into both amount fields by
     * setHeaderViewDefaultValue after an error.
     */
    private String defaultValue;
    /**
     * Null when the intent carries no "fund_code" extra; it is passed on unchanged to the
     * presenter and to every screen opened from here.
     */
    private String mFundCode;//基金代码

    public FundFreezeActivity() {
        // Boolean.FALSE unboxes to false, so this branch never runs; it only references
        // ClassVerifier.
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public static Intent newIntent(String fundCode) {
        // Uses the application context from LauncherApplicationAgent, so callers need no Activity;
        // the "fund_code" key must match the one read in initExtraData and onNewIntent.
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
                FundFreezeActivity.class);
        intent.putExtra("fund_code", fundCode);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.miratia.client.directedinvest.app.ui.R.layout.activity_fund_freeze);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, com.miratia.client.directedinvest.app.ui.R.color.white));
        // Binding must come before initViews and initViewData, which touch the bound recyclerView
        // and refreshLayout.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; handleEventBusEvent receives the events
        // on the main thread.
        EventBusUtils.register(this);//注册成功交易刷新冻结列表
        // Must run before initViewData, whose first requestFreezeInfo call reads mFundCode.
        initExtraData();
        initViews();
        initViewData();
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_freeze");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        mFundCode = getIntent().getStringExtra("fund_code");//基金的代码
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A non-null intent replaces the fund code and refreshes at once; a null one leaves the
        // current code and data untouched.
        if (intent != null){
            mFundCode = intent.getStringExtra("fund_code");//基金的代码
            //刷新页面
            requestFreezeInfo();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before initViewData, which adds this header to the list and relies on
        // miratiaDataStateView and the amount fields existing.
        headerView = LayoutInflater.from(this).inflate(com.miratia.client.directedinvest.app.ui.R.layout.view_fund_freeze_header,null);
        freezeTipsTextView = headerView.findViewById(com.miratia.client.directedinvest.app.ui.R.id.freezeTipsTextView);
        // The tips text is the only view registered with this activity's onClick, which opens the
        // explain dialog.
        freezeTipsTextView.setOnClickListener(this);
        frozeAmountTextView = headerView.findViewById(com.miratia.client.directedinvest.app.ui.R.id.frozenAmountTextView);
        canfreezeAmountTextView = headerView.findViewById(com.miratia.client.directedinvest.app.ui.R.id.canFreezeAmountTextView);
        miratiaDataStateView = headerView.findViewById(com.miratia.client.directedinvest.app.ui.R.id.miratiaDataStateView);
        int mDividerHeight = getResources().getDimensionPixelOffset(com.miratia.client.directedinvest.app.ui.R.dimen.divider_height_1);
        int mDividerColor = ContextCompat.getColor(this, com.miratia.client.directedinvest.app.ui.R.color.default_bg);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The pixel height and colour loaded just above are handed to the item decoration to draw
        // dividers between rows.
        recyclerView.addItemDecoration(new CustomRecyclerViewSpaceItemDecoration(this, 0, mDividerHeight, mDividerColor));
        refreshLayout.setOnRefreshListener(new THRefreshLayout.OnRefreshListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRefresh() {
                // Pull-to-refresh and the net-error retry below both reload through
                // requestFreezeInfo.
                requestFreezeInfo();
            }
        });
        miratiaDataStateView.setNetErrorAction(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                requestFreezeInfo();
            }
        });
    }
    @Override
    protected void initViewData() {
        super.initViewData();
        tvTitle.setText(getString(com.miratia.client.directedinvest.app.ui.R.string.freeze_manager));
        tvHistory.setText(getString(com.miratia.client.directedinvest.app.ui.R.string.freeze_history));
        fundFreezeListAdapter = new FundFreezeListAdapter(this);
        recyclerView.setAdapter(fundFreezeListAdapter);
        recyclerView.addHeaderView(headerView);
        //列表点击事件
        fundFreezeListAdapter.setOnItemClickListener(this);
        // Loaded here so the header can be reset to zero assets in showErrorView.
        defaultValue = this.getString(com.miratia.client.directedinvest.app.ui.R.string.zero_assets);
        // First load; it also creates the presenter that addNewFreezeTask, onBuy and OnBuyBtnClick
        // later use without a null check.
        requestFreezeInfo();
    }

    private void requestFreezeInfo() {
        // Created once and reused, so every refresh path shares one presenter instance.
        if (presenter == null){
            presenter = new FundFreezeActivityPresenter(this);
        }
        presenter.queryFreezeManagerInfo(mFundCode);
    }

    @OnClick({R.id.action_bar_back})
    public void onClickActionBar(View view) {
        if (view == imgBack) {
            onBackPressed();
        }
    }
    /**
     * 如果冻结任务选择列表Fragment正在显示则关闭它
     *
     * @return 是否进行了关闭
     */
    private boolean closeFreezeChooseFragment() {
        // Returns false when the chooser was never created or is hidden; both callers ignore the
        // result.
        if (fundFreezeChooseListFragment != null && fundFreezeChooseListFragment.isVisible()) {
            fundFreezeChooseListFragment.closeSelf();
            return true;
        }
        return false;
    }
    @OnClick(R.id.newFreezeLayout)
    public void addNewFreezeTask(){
         //请求有效性任务列表
         presenter.listFreezeTasks(mFundCode);
        UserEventAnalysis.onCommenEvent(this, "click", "clk_freeze_add");
    }
    //列表的点击事件
    @Override
    public void onItemClick(View view, int position) {
       // Positions at or beyond the adapter's count are ignored; with three records, position 3
       // does nothing.
       if (fundFreezeListAdapter.getItemCount() > position){
           skipToFreezeDetail(fundFreezeListAdapter.getDataList().get(position));
           UserEventAnalysis.onCommenEvent(this, "click", "clk_freeze_item", "id", fundFreezeListAdapter.getDataList().get(position).getSheetSerialNo());
       }
    }
    //展示加载中
    @Override
    public void showLoadingView() {
        // Drives the pull-to-refresh spinner, unlike showLoading which opens the base class
        // dialog.
        refreshLayout.setRefreshing(true);
    }
    //隐藏加载中
    @Override
    public void dismissLoadingView() {
        refreshLayout.setRefreshing(false);
    }
    @Override
    public void showErrorView() {
        miratiaDataStateView.showNetErrorView();
        // Clears the list and resets both amounts to defaultValue; showEmptyDataView clears the
        // list but keeps the amounts already shown.
        fundFreezeListAdapter.setDataList(null);
        setHeaderViewDefaultValue();
    }
    @Override
    public void showEmptyDataView() {
        miratiaDataStateView.showEmptyView(com.miratia.client.directedinvest.app.ui.R.drawable.img_freeze_none, com.miratia.client.directedinvest.app.ui.R.string.no_freeze_record_info);
        fundFreezeListAdapter.setDataList(null);
    }
    @Override
    public String getNetErrorString() {
        return getString(com.miratia.client.directedinvest.app.ui.R.string.net_error);
    }
    @Override
    public String getServerErrorString() {
        return getString(com.miratia.client.directedinvest.app.ui.R.string.server_error);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        // Dismisses only when the base class dialog exists and is showing, so a stray call does
        // nothing.
        if (loadingDialog != null && loadingDialog.isShow()) {
            dismissLoadingDialog();
        }
    }

    @Override
    public void setViewData(FreezeManagerResp freezeManagerResp) {
        // Amounts are formatted with MathUtils.getDecimalString before the record list decides
        // between empty state and content.
        frozeAmountTextView.setText(MathUtils.getDecimalString(freezeManagerResp.freezeAmt));
        canfreezeAmountTextView.setText(MathUtils.getDecimalString(freezeManagerResp.freezeAmtAvailable));
        // An empty record list shows the empty-state image and text; otherwise the content view is
        // shown and the adapter gets the records.
        if (ListUtils.isEmpty(freezeManagerResp.getFreezeRecordList())){
            showEmptyDataView();
        }else {
            miratiaDataStateView.showContentView();
            fundFreezeListAdapter.setDataList(freezeManagerResp.getFreezeRecordList());
        }
    }
    @Override//有效性冻结多项选择框
    public void showFreezeTaskFragment(FreezeTasksResp resp) {
        // A fresh fragment each time replaces the field, so closeFreezeChooseFragment always
        // targets the latest one.
        fundFreezeChooseListFragment = FundFreezeChooseListFragment.newInstance(resp);
        fundFreezeChooseListFragment.setOnFreezeChooseLitener(this);
        fundFreezeChooseListFragment.show(getSupportFragmentManager());
    }

    @Override //购买点击回调
    public void onBuy(boolean tradAvailable, String tip) {
        // When trading is unavailable, the server tip is shown if present, otherwise the generic
        // buy-unavailable string.
        if (tradAvailable == false) {
            if (StringUtils.isEmpty(tip)) {
                ToastUtil.showMsg(com.miratia.client.directedinvest.app.ui.R.string.buy_unavailable);
            } else {
                ToastUtil.showMsg(tip);
            }
        } else {
            // The buy flow starts only after checkUserState passes; the chooser is closed first,
            // and the fund's risk level comes from the presenter's fund info.
            if (checkUserState()) {
                closeFreezeChooseFragment();
                BuyProcessSkipHelper.enterCommonFundBuyProcess(mFundCode, "", getSupportFragmentManager(),presenter.getFundInfo().getFundRiskLevel());
            }
        }
    }
    //设置头部资产的默认值
    private void setHeaderViewDefaultValue(){
        // Both amount fields get the same zero-assets text.
        frozeAmountTextView.setText(defaultValue);
        canfreezeAmountTextView.setText(defaultValue);
    }

    /**
     * 检查用户的登录态和实名认证态
     *
     * @return 是否通过
     */
    private boolean checkUserState() {
        // 判断是否登录
        if (UserManager.getInstance().getUserInfo() == null || UserManager.getInstance().getUserInfo().isHasLogin() == false) {
            // Checks run in order and stop at the first failure: not logged in opens login, a
            // false trade-password check stops, and otherwise the personal and tax info check
            // decides.
            UserLoginSkipInterface.toUserLoginBundle("18706002", 0);
            return false;
        } else {// 已登录用户
            // 判断是否已经进行交易密码设置
            if (!UserAuthManager2.getInstance().checkUserAuthWithDealPswAlert(this)) {
                return false;
            } else {// 信息检查
                return CheckPersonInfoAndTaxInfoHelper.getInstance().checkPersonInfoAndTaxInfo(getSupportFragmentManager());
            }
        }
    }
    @Override
    public void onClick(View v) {
        if (v == freezeTipsTextView){
            // The dialog is created on the first tap and reused on later taps.
            if (explainDialogFragment == null){
                explainDialogFragment = new FundFreezeExplainDialogFragment();
            }
            explainDialogFragment.show(getSupportFragmentManager(),"FundFreezeExplainDialogFragment");
        }
    }
    //查看历史冻结列表
    @OnClick(R.id.action_bar_right)
    public void skipToFreezeHistory(){
        UserEventAnalysis.onCommenEvent(this, "click", "clk_freeze_history");
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext();
        // Started through MicroApplicationContext against the top application, with the current
        // fund code.
        microApplicationContext.startActivity(microApplicationContext.getTopApplication(), FundFreezeHistoryActivity.newIntent(mFundCode));
    }
    //跳转到冻结详情
    private void skipToFreezeDetail(FreezeRecord record){
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext();
        String sheetNo = record.getSheetSerialNo();
        // The unbraced if guards only the next line, so a record with an empty sheet number opens
        // nothing.
        if (!StringUtils.isEmpty(sheetNo))
        microApplicationContext.startActivity(microApplicationContext.getTopApplication(), FundFreezeDetailActivity.newIntent(sheetNo));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusEvent(EventBusUtils.CommonEvent event) {
        // Only these two event ids reload the page; every other CommonEvent is ignored.
        if (1054 == event.id || 1030 == event.id) {
            //刷新列表
            requestFreezeInfo();
        }
    }
    //有效点击事件
    @Override
    public void OnFreezeChooseListener(FreezeTask freezeTask) {
        // Only the string "1" counts as available; then the deal screen opens and the chooser
        // closes, otherwise the task's own toast text is shown.
        if ("1".equals(freezeTask.getIsFreezeAvailable())){
            TradeSkipInterface.toFundFreezeDeal("18706016", freezeTask.getActivityId(),freezeTask.getTaskId(),mFundCode);
            closeFreezeChooseFragment();
        }else {
            ToastUtil.showMsg(freezeTask.getFreezeBtnToast());
        }
    }

    @Override
    public void OnBuyBtnClick() {
        // Asks the presenter for the buy state with the "check_buy_state" tag; onBuy is the view
        // callback that acts on such a result.
        presenter.requestState(mFundCode,"check_buy_state");
    }

}
