/*
 * Shows a user's invest plans in a refreshable list. InvestParams are built from the intent's
 * "data" bundle, either from topic parameters or from plain keys, and saved-state values replace
 * them when present. A RecordPresenter then requests the plan list and, in some cases, fund info.
 * The presenter answers through loadDataSuccess, showNoDataView or showNetErrorView, which set the
 * adapter's header mode and rows, while setBannerInfo adds the ad banner as a list header the
 * first time there are ads. Taps on the add, area, history, item and banner views open other
 * screens, and onDirected lets the buy flow start only after login and auth checks. Event bus
 * messages, registered in onCreate and unregistered in onDestroy, reload the list or refresh risk
 * levels.
 */
package com.miratia.client.directedinvest.directedinvest.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.cms.BaseThAppAds;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.invest.InvestParams;
import com.miratia.app.ifinance.share.salary.InvestPlanResp;
import com.miratia.app.ifinance.share.salary.InvestPlanResult;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.directedinvest.app.ui.R2;
import com.miratia.client.bundleskip.api.FundSkipInterface;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.directedinvest.app.DirectedInvestBaseActivity;
import com.miratia.client.directedinvest.directedinvest.adapter.DirectInvestRecordItemAdapter;
import com.miratia.client.directedinvest.directedinvest.contract.RecordListContract;
import com.miratia.client.directedinvest.directedinvest.interactor.RecordInteractor;
import com.miratia.client.directedinvest.directedinvest.interfaces.DirectInvestManagerListener;
import com.miratia.client.directedinvest.directedinvest.presenter.RecordPresenter;
import com.miratia.client.directedinvest.normalfundInvest.ui.NormalFundInvestActivity;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.risk.BuyProcessSkipHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.banner.ThBanner;
import com.miratia.client.thlaunchercomui.api.banner.listener.OnBannerListener;
import com.miratia.client.thlaunchercomui.api.banner.loader.ImageLoaderInterface;
import com.miratia.client.thlaunchercomui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActivityRoute(bundleID = "18706016", routeKey = "directedinvest_manager")
public class DirectedInvestHoldingRecordListActivity extends DirectedInvestBaseActivity implements View.OnClickListener, RecordListContract.FundInfoView, RecordListContract.RecordListView, THSRefreshLayout.OnRefreshListener, THRecyclerViewAdapter.OnItemClickListener {

    /**
     * Boolean key inside the "data" bundle; when it is true, onNewIntent resets the params to
     * their defaults before reloading.
     */
    public static final String KEY_FROM_AREA = "key_from_area";
    @BindView(R2.id.action_bar_back)
    ImageView actionBarBack;
    @BindView(R2.id.action_bar_middle)
    MiratiaTextView actionBarMiddle;
    @BindView(R2.id.action_bar_right)
    MiratiaTextView actionBarRight;
    @BindView(R2.id.recyclerView)
    THHeaderAndFooterRecyclerView recyclerView;
    @BindView(R2.id.refreshLayout)
    THSRefreshLayout refreshLayout;
    @BindView(R2.id.addButton)
    MiratiaTextView addButton;
    @BindView(R2.id.buttonDividerView)
    View buttonDividerView;
    @BindView(R2.id.prefectureButton)
    MiratiaTextView prefectureButton;

    private DirectInvestRecordItemAdapter mAdapter;
    //底部查看历史记录
    private LinearLayout footerLayout;
    /**
     * Footer button under the list; onClick tells it apart from other views by reference.
     */
    private MiratiaTextView historyInvestButton;

    /**
     * Created on the first non-empty ads list and stays null until then, which is why onStart and
     * onStop check it first.
     */
    private ThBanner<BaseThAppAds> fundBannerView;
    /**
     * The list the banner is showing; click handling indexes into it, and each non-empty
     * setBannerInfo call replaces it.
     */
    private List<BaseThAppAds> bannerAdsList;

    private RecordPresenter presenter;

    /**
     * One shared empty list, passed to the adapter for both the no-data state and the
     * network-error state.
     */
    private List<InvestPlanResult> noDataList = new ArrayList<>(0);

    private static final String KEY_INVEST_PARAMS = "key_invest_params";
    /**
     * Filled with defaults and intent values in initExtraData, possibly replaced from saved state,
     * written back in onSaveInstanceState, and sent with every presenter request.
     */
    private InvestParams investParams;

    /**
     * Last successful response; while it is null, a network error replaces the list with the error
     * state.
     */
    private InvestPlanResp response;

    private String category;

    /**
     * The bundle is stored under "data", the same key that parseIntentData and isFromArea read;
     * with a null bundle, the params keep their defaults.
     */
    public static Intent newIntent(Bundle bundle) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), DirectedInvestHoldingRecordListActivity.class);
        if (bundle != null) {
            intent.putExtra("data", bundle);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtils.register(this);
        setContentView(R.layout.activity_holding_list);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Binding must happen before initViews, which uses the bound views right away.
        ButterKnife.bind(this);
        // Intent values are parsed first so that saved-state params, read next, can replace them
        // after a process restart.
        initExtraData();
        initInstanceStateData(savedInstanceState);
        initViews();
        initViewData();
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_invest_manage");
    }

    private void initInstanceStateData(Bundle savedInstanceState) {
        // The parsed intent params are replaced only when the bundle really holds a saved
        // InvestParams.
        if (savedInstanceState != null) {
            InvestParams investParams = (InvestParams) savedInstanceState.getSerializable(KEY_INVEST_PARAMS);
            if (investParams != null) {
                this.investParams = investParams;
            }
        }
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        // Defaults apply when the intent has no "data" bundle: empty fund and product codes and
        // type "0".
        investParams = new InvestParams();
        investParams.setFundCode("");
        investParams.setProductCode("");
        investParams.setType("0");
        parseIntentData(getIntent());
    }

    /**
     * Reads the "data" bundle in one of two formats. Example: isH5AndNative with parameters
     * fundCode=A and businessType=2 gives fundCode A, productCode "" and businessType "2", and the
     * category is not copied into the params.
     */
    private void parseIntentData(Intent intent) {
        if (intent != null && intent.getBundleExtra("data") != null) {
            Bundle bundle = intent.getBundleExtra("data");
            if (bundle.getBoolean("isH5AndNative", false)) {
                ZhuantiBean.PayloadEntity.TopicListEntity data = (ZhuantiBean.PayloadEntity.TopicListEntity) bundle.getSerializable("data");
                List<ZhuantiBean.TopicParam> paramers = data.getParamers();
                String fundCode = "";
                String productCode = "";
                String businessType = "0";
                if (paramers != null) {
                    // Keys must match exactly, unknown keys are ignored, and a repeated key leaves
                    // its last value.
                    for (ZhuantiBean.TopicParam param : paramers) {
                        if ("fundCode".equals(param.getKey())) {
                            fundCode = param.getValue();
                        } else if ("productCode".equals(param.getKey())) {
                            productCode = param.getValue();
                        } else if ("businessType".equals(param.getKey())) {
                            businessType = param.getValue();
                        } else if ("category".equals(param.getKey())) {
                            category = param.getValue();
                        }
                    }
                }
                investParams.setFundCode(fundCode);
                investParams.setProductCode(productCode);
                investParams.setBusinessType(businessType);
            } else {
                investParams.setFundCode(bundle.getString("extra_key_with_fundCode", ""));
                investParams.setProductCode(bundle.getString("extra_key_with_productCode", ""));
                investParams.setBusinessType(bundle.getString("extra_key_business_type", "0"));
                category = bundle.getString("category", "");
            }
            // The category is stored on the params only when businessType is not "2"; in that case
            // the params keep their earlier category.
            if (!"2".equals(investParams.getBusinessType())) {
                investParams.setCategory(category);
            }
        }
    }

    private boolean isFromArea(Intent intent) {
        boolean fromArea = false;
        if (intent != null && intent.getBundleExtra("data")!=null) {
            fromArea = intent.getBundleExtra("data").getBoolean(KEY_FROM_AREA, false);
        }
        return fromArea;
    }

    /**
     * The new intent's extras are not parsed; only the from-area flag is read, and the list is
     * then reloaded with the current or reset params.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (isFromArea(intent)) {
            investParams.setFundCode("");
            investParams.setProductCode("");
            investParams.setBusinessType("0");
            investParams.setCategory("0");
        }
        // initViewData builds a new presenter on each call, so every new intent gets its own
        // presenter.
        initViewData();
    }

    @Override
    protected void initViews() {
        actionBarRight.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(this);

        actionBarMiddle.setText(R.string.invest_manager);

        mAdapter = new DirectInvestRecordItemAdapter(this);
        mAdapter.setOnItemClickListener(this);
        // The adapter's retry action on the network-error row takes the same path as
        // pull-to-refresh.
        mAdapter.setNetErrorListener(new DirectInvestManagerListener() {
            @Override
            public void clickRefresh() {
                onRefresh();
            }
        });
        recyclerView.setAdapter(mAdapter);

        // Inflated with the list as parent but not attached to it, so it gets the right layout
        // params before addFooterView inserts it.
        footerLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_directinvest_footer,recyclerView,false);
        historyInvestButton = (MiratiaTextView) footerLayout.findViewById(R.id.historyInvestButton);
        historyInvestButton.setOnClickListener(this);
        recyclerView.addFooterView(footerLayout);

        // Visibility is decided only here; onNewIntent does not run initViews again, so a later
        // change to businessType does not change it.
        if("2".equals(investParams.getBusinessType())){
            prefectureButton.setVisibility(View.GONE);
            buttonDividerView.setVisibility(View.GONE);
        }else {
            prefectureButton.setVisibility(View.VISIBLE);
            buttonDividerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initViewData() {
        // The list is always requested. Fund info is requested with the fund code when one is set,
        // with a fixed code when businessType is "2", and not at all otherwise.
        presenter = new RecordPresenter(this, new RecordInteractor(this), this);
        presenter.requestRecordData(investParams);
        if(!StringUtils.isEmpty(investParams.getFundCode())){
            presenter.requestFundInfo(investParams.getFundCode(),false);
        }else {
            if("2".equals(investParams.getBusinessType())){
                presenter.requestFundInfo("001386",false);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_INVEST_PARAMS, investParams);
    }

    @OnClick(R2.id.action_bar_back)
    public void onClickBack() {
        onBackPressed();
    }

    @OnClick(R2.id.addButton)
    public void onClickAddInvest() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_invest_manage_new");
        // For businessType "2", the add button asks the presenter for fund info with the flag true
        // instead of opening the fund list.
        if("2".equals(investParams.getBusinessType())){
            presenter.requestFundInfo("001386",true);
        }else {
            FundSkipInterface.toFundList("18706016", 1, category);
        }
    }

    @OnClick(R2.id.prefectureButton)
    public void onClickPrefecture() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_invest_manage_area");
        getActivityApplication().getMicroApplicationContext().startActivity(getActivityApplication(), DirectedAreaActivity.newIntent());
    }

    @Override
    public void loadDataSuccess(InvestPlanResp response) {
        // Stored so that a later network error keeps the rows already shown instead of switching
        // to the error state.
        this.response = response;
        setBannerInfo(response.getAppAdsList());
        refreshLayout.setBackgroundResource(R.color.white);
        // Header mode 0 is used after success, 1 for no data, and 2 for a network error with no
        // earlier success; the adapter decides how each mode looks.
        mAdapter.setHeader(0);
        mAdapter.setDataList(response.getInvestPlanResults());
    }

    @Override
    public void startRefresh() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void finishRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showNetErrorView(String message) {
        ToastUtil.showMsg(message);
        // If an earlier load succeeded, only the toast is shown and the old rows stay on screen.
        if(response == null){
            refreshLayout.setBackgroundResource(R.color.white);
            mAdapter.setHeader(2);
            mAdapter.setDataList(noDataList);
        }
    }

    @Override
    public void showNoDataView(InvestPlanResp response) {
        setBannerInfo(response.getAppAdsList());
        refreshLayout.setBackgroundResource(R.color.white);
        mAdapter.setHeader(1);
        mAdapter.setDataList(noDataList);
    }

    @Override
    public void onRefresh() {
        // Reuses the current presenter, and unlike initViewData it does not request the fixed fund
        // code when businessType is "2".
        presenter.requestRecordData(investParams);
        if(!StringUtils.isEmpty(investParams.getFundCode())){
            presenter.requestFundInfo(investParams.getFundCode(),false);
        }
    }

    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Auto-play runs only while the activity is started, and only after the banner exists.
        if (fundBannerView != null) {
            fundBannerView.startAutoPlay();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (fundBannerView != null) {
            fundBannerView.stopAutoPlay();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlanListChanged(EventBusUtils.CommonEvent event) {
        // 1046 reloads the plan list with the current params; 1023 only asks the adapter to
        // refresh risk levels; any other id is ignored.
        if (event.id == 1046) {
            presenter.requestRecordData(investParams);
        }else if(event.id == 1023){
            mAdapter.refreshRiskLevel();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Each item view carries its InvestPlanResult as its tag; a view without a tag does
        // nothing.
        InvestPlanResult result = (InvestPlanResult) view.getTag();
        if (result != null) {
            UserEventAnalysis.onCommenEvent(this, "click", "clk_invest_manage_detl");
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            microApplicationContext.startActivity(microApplicationContext.getTopApplication(),NormalFundInvestActivity.newIntent(this,result));
        }
    }

    public void setBannerInfo(List<BaseThAppAds> adsList) {
        // Returns at once if the list view is not bound, because the banner is added to it as a
        // header.
        if (recyclerView == null) {
            return;
        }
        if (ListUtils.isEmpty(adsList)) {
            if (fundBannerView != null) {
                fundBannerView.setVisibility(View.GONE);
            }
        } else {
            // The banner is built and added as a header only once; later non-empty lists just make
            // it visible again.
            if (fundBannerView == null) {
                fundBannerView = new ThBanner<BaseThAppAds>(this);
                fundBannerView.setHeightRatio(0.315f);
                fundBannerView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                LottieBannerImageLoader loader = new LottieBannerImageLoader<BaseThAppAds>() {
                    @Override
                    protected BaseThAppAds getImageUrlData(BaseThAppAds bannerInfo) {
                        return bannerInfo;
                    }
                };
                // The cast through the raw interface lets the raw-typed loader fit the typed
                // setter.
                fundBannerView.setImageLoader((ImageLoaderInterface<ImageView, BaseThAppAds>) (ImageLoaderInterface) loader);
                fundBannerView.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Checks the position against the current ads list, because a click may
                        // arrive after the list has changed size.
                        if (bannerAdsList != null && position < bannerAdsList.size()) {
                            BaseThAppAds bannerInfo = bannerAdsList.get(position);
                            // The click event is logged only when the ad has an id, but navigation
                            // happens either way.
                            if (bannerInfo.getId() != null) {
                                UserEventAnalysis.onCommenEvent(DirectedInvestHoldingRecordListActivity.this, "click", "clk_invest_manage_banner", "id", Integer.toString(bannerInfo.getId()));
                            }
                            H5AndNativeSkipManager.getInstance().skipByInfo(bannerInfo.getForwardInfo());
                        }
                    }
                });
                //添加banner到header
                fundBannerView.start();
                recyclerView.addHeaderView(fundBannerView);
            } else {
                fundBannerView.setVisibility(View.VISIBLE);
            }
            // Assigned before update so that click handling reads the same list the banner shows.
            bannerAdsList = adsList;
            fundBannerView.update(adsList);
        }
    }

    @Override
    public void showError(String message) {
        ToastUtil.showMsg(message);
    }

    @Override
    public void setDirectedEnable(boolean isEnable) {
        // addButton is null after unbind, so the colour change is skipped then.
        if (addButton != null) {
            if (isEnable) {
                addButton.setBackgroundResource(R.color.primary);
            } else {
                addButton.setBackgroundResource(R.color.text_secondary_light);
            }
        }
    }

    @Override
    public void onDirected(boolean canDirected, String message, FundInfo fundInfo) {
        if (!canDirected) {
            // Uses the presenter's message when there is one, and otherwise a fixed fallback
            // string.
            ToastUtil.showMsg(StringUtils.isEmpty(message) ? getString(R.string.directed_unavailable) : message);
        } else {
            // The buy flow starts only when checkUserStateForTrade returns true.
            if (checkUserStateForTrade()) {
                BuyProcessSkipHelper.enterInvestPlanBuyProcess(fundInfo.getFundCode(), fundInfo.getFundRiskLevel(), getSupportFragmentManager());
            }
        }
    }

    /**
     * Returns true only for a logged-in user who is authenticated and has a trade password. A
     * logged-out user is sent to login and gets false, and a logged-in user missing either check
     * gets false with no navigation from here.
     */
    private boolean checkUserStateForTrade() {
        boolean isTrade = false;
        if (!UserManager.getInstance().getUserInfo().isHasLogin()) {
            UserLoginSkipInterface.toUserLoginBundle("18706017", 0);
        } else {
            if (CheckAuthHelper.getInstance().isAuth(this) && CheckAuthHelper.getInstance().hasTraderPWD(this)) {
                isTrade = true;
            }
        }
        return isTrade;
    }

    @Override
    public void onClick(View v) {
        // The history footer button is the only view that registers this activity as its click
        // listener.
        if(v == historyInvestButton){
            UserEventAnalysis.onCommenEvent(this, "click", "clk_invest_manage_end");
            // Sends the current fund code, product code, business type and category so the history
            // screen shows the same plan set.
            getActivityApplication().getMicroApplicationContext().startActivity(getActivityApplication(), DirectedInvestHistoryRecordListActivity.newIntent(investParams.getFundCode(),investParams.getProductCode(),investParams.getBusinessType(),investParams.getCategory()));
        }
    }
}
