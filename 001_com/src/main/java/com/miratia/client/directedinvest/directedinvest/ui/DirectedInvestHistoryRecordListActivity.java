/*
 * Lists the user's historical investment-plan records with pull-to-refresh, an empty or
 * network-error state, and tap-through to a plan's detail screen. initExtraData turns the launch
 * Bundle, either plain extras or a topic entity's key/value parameters, into one InvestParams
 * request. initViews wires the list, refresh and retry actions, and initViewData creates the
 * presenter and sends the first request. Results return through the contract callbacks:
 * loadDataSuccess fills the adapter, showNoDataView and showNetErrorView switch the state layout,
 * and startRefresh and finishRefreshing drive the spinner. Every reload resends the same
 * investParams built at start.
 */
package com.miratia.client.directedinvest.directedinvest.ui;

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
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.invest.InvestParams;
import com.miratia.app.ifinance.share.salary.InvestPlanResp;
import com.miratia.app.ifinance.share.salary.InvestPlanResult;
import com.miratia.client.directedinvest.app.DirectedInvestBaseActivity;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.directedinvest.app.ui.R2;
import com.miratia.client.directedinvest.directedinvest.adapter.DirectInvestRecordItemAdapter;
import com.miratia.client.directedinvest.directedinvest.contract.RecordListContract;
import com.miratia.client.directedinvest.directedinvest.interactor.RecordInteractor;
import com.miratia.client.directedinvest.directedinvest.presenter.RecordPresenter;
import com.miratia.client.directedinvest.normalfundInvest.ui.NormalFundInvestActivity;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.List;

@ActivityRoute(bundleID = "18706016",
  routeKey = "directedinvest_manager_history")
public class DirectedInvestHistoryRecordListActivity extends DirectedInvestBaseActivity implements
    RecordListContract.FundInfoView, RecordListContract.RecordListView,
    THSRefreshLayout.OnRefreshListener, THRecyclerViewAdapter.OnItemClickListener {
  /** 定投记录 **/
  @BindView(R.id.recyclerView) THHeaderAndFooterRecyclerView recyclerView;
  @BindView(R.id.refreshLayout) THSRefreshLayout refreshLayout;
  /** actionBar的返回箭头 **/
  @BindView(R2.id.action_bar_back) ImageView actionBarBack;
  /** actionBar的“标题” **/
  @BindView(R2.id.action_bar_middle) MiratiaTextView actionBarMiddle;
  @BindView(R2.id.action_bar_right) MiratiaTextView actionBarRight;
  /** 请求数据失败或者没有数据的时候显示的view */
  @BindView(R.id.noDataOrNetErrorView) THDataStateLayout noDataOrNetErrorView;

  /** 请求的参数 **/
  private InvestParams investParams;
  private DirectInvestRecordItemAdapter mAdapter;
  private RecordPresenter presenter;
  /**
   * Set only in initExtraData. It stays null if the launch Bundle is missing or no topic parameter
   * named "category" is present.
   */
  private String category;

  /**
   * Null or empty arguments are left out of the Bundle, so initExtraData falls back to its
   * defaults. For example, newIntent("F1", null, "", null) stores only the fund code, and the
   * request then uses business type "0" and an empty category.
   */
  public static Intent newIntent(String fundCode, String productCode, String businessType,
      String category) {
    Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
        DirectedInvestHistoryRecordListActivity.class);
    Bundle bundle = new Bundle();
    if (!StringUtils.isEmpty(fundCode)) {
      bundle.putString("extra_key_with_fundCode", fundCode);
    }
    if (!StringUtils.isEmpty(productCode)) {
      bundle.putString("extra_key_with_productCode", productCode);
    }
    if (!StringUtils.isEmpty(businessType)) {
      bundle.putString("extra_key_business_type", businessType);
    }
    if (!StringUtils.isEmpty(category)) {
      bundle.putString("category", category);
    }
    intent.putExtra("data", bundle);
    return intent;
  }

  /**
   * Passes the caller's Bundle through unchanged under "data". With a null Bundle, no extra is
   * added and the request keeps only its type.
   */
  public static Intent newIntent(Bundle bundle) {
    Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
        DirectedInvestHistoryRecordListActivity.class);
    if (bundle != null) {
      intent.putExtra("data", bundle);
    }
    return intent;
  }

  /**
   * Views are bound before the init steps, which all use bound fields.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_invest_history_list);
    StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
    ButterKnife.bind(this);
    initExtraData();
    initViews();
    initViewData();
    UserEventAnalysis.onCommenEvent(this, "openpage", "page_invest_history");
  }

  @Override protected void initExtraData() {
    super.initExtraData();

    // Defaults used when no value is supplied: empty codes and business type "0". The request type
    // is "1" on every path.
    String fundCode = "";
    String productCode = "";
    String bizType = "0";
    String typ = "1";
    investParams = new InvestParams();
    investParams.setType(typ);

    // These early returns leave investParams with only its type set; fund code, product code and
    // business type are not assigned.
    if (getIntent() == null) {
      return;
    }
    Bundle bundle = getIntent().getBundleExtra("data");
    if (bundle == null) {
      return;
    }
    // In the H5 entry, the same "data" key inside this Bundle holds a Serializable topic entity.
    // Its parameters are matched by key: unknown keys are ignored, and a repeated key keeps its
    // last value.
    if (bundle.getBoolean("isH5AndNative", false)) {
      ZhuantiBean.PayloadEntity.TopicListEntity zhuanti =
          (ZhuantiBean.PayloadEntity.TopicListEntity) bundle.getSerializable("data");
      List<ZhuantiBean.TopicParam> paramers = zhuanti.getParamers();
      if (paramers == null) {
        return;
      }
      for (ZhuantiBean.TopicParam paramer : paramers) {
        if ("fundCode".equals(paramer.getKey())) {
          fundCode = paramer.getValue();
        } else if ("productCode".equals(paramer.getKey())) {
          productCode = paramer.getValue();
        } else if ("businessType".equals(paramer.getKey())) {
          bizType = paramer.getValue();
        } else if ("category".equals(paramer.getKey())) {
          category = paramer.getValue();
        }
      }
    } else {
      // Missing extras fall back to "" for the codes and category, and "0" for the business type.
      fundCode = bundle.getString("extra_key_with_fundCode", "");
      productCode = bundle.getString("extra_key_with_productCode", "");
      bizType = bundle.getString("extra_key_business_type", "0");
      category = bundle.getString("category", "");
    }
    investParams.setFundCode(fundCode);
    investParams.setProductCode(productCode);
    investParams.setBusinessType(bizType);
    // category is only sent when the business type is not "2"
    if (!"2".equals(investParams.getBusinessType())) {
      investParams.setCategory(category);
    }
  }

  /**
   * The right action-bar text is cleared. This activity handles row clicks itself through
   * onItemClick.
   */
  @Override protected void initViews() {
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    refreshLayout.setOnRefreshListener(this);
    actionBarMiddle.setText(R.string.stop_invest);
    actionBarRight.setText("");
    mAdapter = new DirectInvestRecordItemAdapter(this);
    mAdapter.setOnItemClickListener(this);
    recyclerView.setAdapter(mAdapter);

    // Retry resends the same investParams. presenter is created in initViewData, which runs right
    // after initViews, so it exists before any tap.
    noDataOrNetErrorView.setNetErrorAction(new View.OnClickListener() {
      @Override public void onClick(View v) {
        presenter.requestRecordData(investParams);
      }
    });
  }

  @Override protected void initViewData() {
    // This activity is passed twice, as both the fund-info view and the record-list view the
    // presenter reports to.
    presenter = new RecordPresenter(this, new RecordInteractor(this), this);
    presenter.requestRecordData(investParams);
  }

  @OnClick(R2.id.action_bar_back) void onClickBack() {
    onBackPressed();
  }

  /**
   * Hides the state layout on success, so any earlier empty or error view disappears.
   */
  @Override public void loadDataSuccess(InvestPlanResp infoResp) {
    List<InvestPlanResult> data = infoResp.getInvestPlanResults();
    mAdapter.setDataList(data);
    noDataOrNetErrorView.setVisibility(View.GONE);
  }

  @Override public void startRefresh() {
    refreshLayout.setRefreshing(true);
  }

  @Override public void finishRefreshing() {
    refreshLayout.setRefreshing(false);
  }

  @Override public void showError(String msg) {
    ToastUtil.showMsg(msg);
  }

  /**
   * The toast is shown on every network error. The state layout is shown only when the adapter
   * holds no rows.
   */
  @Override public void showNetErrorView(String msg) {
    ToastUtil.showMsg(msg);
    if (mAdapter.getItemCount() == 0) {//列表中有数据 不显示网络异常的view
      noDataOrNetErrorView.setVisibility(View.VISIBLE);
      noDataOrNetErrorView.showNetErrorView();
    }
  }

  /**
   * Shows the empty image and text without checking the adapter, unlike showNetErrorView.
   */
  @Override public void showNoDataView(InvestPlanResp infoResp) {
    noDataOrNetErrorView.setVisibility(View.VISIBLE);
    noDataOrNetErrorView.showEmptyView(R.drawable.investplan_none, R.string.no_plan_content_history);
  }

  /**
   * A pull-to-refresh reuses the parameters built at launch, so filters never change during the
   * screen's life.
   */
  @Override public void onRefresh() {
    presenter.requestRecordData(investParams);
  }

  /**
   * Reads the plan from the clicked row's tag; a row without one is ignored. The detail screen is
   * started on the top micro application.
   */
  @Override public void onItemClick(View view, int position) {
    InvestPlanResult bean = (InvestPlanResult) view.getTag();
    if (bean != null) {
      UserEventAnalysis.onCommenEvent(this, "click", "clk_invest_history_manage_detl");
      LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
      MicroApplicationContext microContext = agent.getMicroApplicationContext();
      Intent intent = NormalFundInvestActivity.newIntent(DirectedInvestHistoryRecordListActivity.this, bean);
      microContext.startActivity(microContext.getTopApplication(), intent);
    }
  }

  /**
   * The fund-info callbacks take no action on this screen.
   */
  @Override public void setDirectedEnable(boolean directedEnable) {
  }

  @Override public void onDirected(boolean isDirected, String managerUrl, FundInfo fundInfo) {
  }
}
