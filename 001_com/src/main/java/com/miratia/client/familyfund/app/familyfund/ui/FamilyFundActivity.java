/*
 * Shows the family fund page: a header with total assets and a background image, and a list of
 * sub-accounts filled from one home finance RPC. onCreate builds the header, footer and list,
 * starts the first request, then creates the adapter over an empty list. Each successful response
 * replaces the list data and the header values. The same request runs again on pull-to-refresh and
 * on four event bus ids. Every row tap ends in skipFund, which picks a destination by position
 * alone.
 */
package com.miratia.client.familyfund.app.familyfund.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.miratia.app.ifinance.share.mobilepage.SubAccountItem;
import com.miratia.app.ifinance.share.resp.HomeFinancePageResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.LoveFundSkipInterface;
import com.miratia.client.bundleskip.api.ParentFundSkipInterface;
import com.miratia.client.familyfund.app.BaseFamilyFundActivity;
import com.miratia.client.familyfund.app.R;
import com.miratia.client.familyfund.app.discovery.DiscoverySplashPlanActivity;
import com.miratia.client.familyfund.app.familyfund.adapter.FamilyFundAdapter;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thbeans.api.DiscoveryInfo;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.launcherRpcService.HomeFinancePageRpcService;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ScreenUtil;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.statusbar.StatusBarTools;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActivityRoute(bundleID = "18706006", formerBundleID = "100000001",
        formerClassName = "com.familyfund.ui.FamilyFundActivity", routeKey = "activity_launcher_family_fund")
public class FamilyFundActivity extends BaseFamilyFundActivity implements View.OnClickListener, FamilyFundAdapter.OnFamilyFundItemClickListener,THSRefreshLayout.OnRefreshListener {

    private THSRefreshLayout swipeRefreshLayout;
    private THHeaderAndFooterRecyclerView recyclerView;
    private RelativeLayout headerContainer;
    private MiratiaImageView headerBgImg;
    private MiratiaTextView titleTv;
    private MiratiaTextView assetsValueTv;
    private List<SubAccountItem> dataList;
    private FamilyFundAdapter mAdapter;
    private ImageView imgBack;
    private MiratiaLoadingDialog loadingDialog;
    private View footerView;


    /**
     * The header height is the screen width times 0.75, and the two text margins are fractions of
     * that height.
     */
    private static float HEADER_BG_IMAGE_SCALE_375_280 = 0.75f;
    private static float HEADER_VALUE_TEXT_MARGIN_TOP_SCALE_5_280 = 5F/ (float) 280;
    private static float HEADER_VALUE_TEXT_MARGIN_BOTTOM_SCALE_40_280 = 40F/ (float) 280;
    /**
     * Stays true until the first request ends in any way (success, error response or network
     * failure). It decides whether loading shows as a blocking dialog or as the swipe refresh
     * indicator.
     */
    private boolean isFirstIn = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initExtraData();
        setContentView(R.layout.activity_family_fund);
        // With a translucent status bar, content draws underneath it; resetImgBackMargin moves the
        // back button down to make up for this.
        StatusBarCompat.setTranslucent(getWindow(), true);
        initViews();
        initViewData();
        // Registered only after the views and the adapter exist, because the event handler calls
        // requestData and its callback uses them.
        EventBusUtils.register(this);
    }

    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The footer is inflated before initListView because that method attaches footerView to
        // the list.
        initHeaderView();
        initFooterView();
        initListView();
        // The first request starts here, before initViewData runs. The response handler uses
        // mAdapter, which initViewData assigns right after this.
        requestData();
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_main_my_service");
    }

    private void initListView() {
        swipeRefreshLayout = (THSRefreshLayout) $(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = (THHeaderAndFooterRecyclerView) $(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addFooterView(footerView);
    }

    private void initFooterView() {
        // Inflated with no parent, so the layout params of the footer's root are not applied at
        // inflation time.
        footerView = LayoutInflater.from(this).inflate(R.layout.view_footer_family_fund, null);
    }

    private void initHeaderView() {
        headerContainer = (RelativeLayout) $(R.id.header_container);
        assetsValueTv = (MiratiaTextView) $(R.id.family_fund_assets_value_tv);
        titleTv = (MiratiaTextView) $(R.id.family_fund_assets_title_tv);
        headerBgImg = (MiratiaImageView) $(R.id.header_bg_img);
        imgBack = (ImageView) $(R.id.back_img);
        imgBack.setOnClickListener(this);
        resetImgBackMargin();
        resizeHeaderView();
        headerBgImg.setImageResource(R.drawable.family_bg);
    }

    private void resetImgBackMargin() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgBack.getLayoutParams();
        // The top margin equals the status bar height, so the back button sits below the bar on
        // the translucent window.
        layoutParams.setMargins(0, StatusBarTools.getStatusBarHeight(this), 0, 0);
        imgBack.setLayoutParams(layoutParams);
    }

    private void resizeHeaderView() {
        // Example: a width of 1080 px gives an 810 px header. The top margin is 810 × 5/280 ≈
        // 14.46, truncated to 14. The bottom margin is 810 × 40/280 ≈ 115.7, truncated to 115. The
        // LinearLayout params assume the header's parent is a LinearLayout.
        float screenWidth = (float) ScreenUtil.getInstance().getScreenWidth(this);
        float imgHeight = screenWidth * HEADER_BG_IMAGE_SCALE_375_280;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)(screenWidth),(int)(imgHeight));
        headerContainer.setLayoutParams(layoutParams);
        float marginTop = imgHeight * HEADER_VALUE_TEXT_MARGIN_TOP_SCALE_5_280;
        float marginBottom = imgHeight *HEADER_VALUE_TEXT_MARGIN_BOTTOM_SCALE_40_280;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) assetsValueTv.getLayoutParams();
        params.setMargins(0, (int)marginTop, 0, (int)marginBottom);
        assetsValueTv.setLayoutParams(params);
    }


    @Override
    protected void initViewData() {
        super.initViewData();
        titleTv.setText(getString(R.string.account_assets));
        // The adapter starts with an empty list; each successful response swaps in the server list
        // through reSetDatas.
        dataList = new ArrayList<>();
        mAdapter = new FamilyFundAdapter(this, dataList);
        mAdapter.setOnFamilyFundItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        requestData();
    }

    @Override
    public void onClick(View view) {
        if (R.id.back_img == view.getId()) {
            this.finish();
        }
    }

    public void setSwipeRefreshing(boolean isRefreshing){
        // setRefreshing is called only when the state actually changes.
        if (this.swipeRefreshLayout.isRefreshing() != isRefreshing){
            this.swipeRefreshLayout.setRefreshing(isRefreshing);
        }
    }

    private void requestData() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        String custToken;
        // With no logged-in user, the request still goes out, using a single-space token in place
        // of a customer token.
        if (userInfo == null || !userInfo.isHasLogin()) {
            custToken = " ";
        } else {
            custToken = userInfo.getCustToken();
        }
        HomeFinancePageRpcService.requestHomeFinance(new OnRpcListner() {
            @Override
            public void onExecuteStart() {
                // Only the first load blocks the screen with a dialog. Later loads, from refresh
                // or from an event, use the pull-to-refresh spinner.
                if (FamilyFundActivity.this.isFirstIn){
                    showLoadingDialog();
                }else {
                    setSwipeRefreshing(true);
                }
            }

            @Override
            public void onExecuteFinish(Object obj) {
                // The loading UI is cleared before the result is checked, so it ends for both
                // success and error responses.
                if (FamilyFundActivity.this.isFirstIn){
                    dismissLoadingDialog();
                    FamilyFundActivity.this.isFirstIn = false;
                }else {
                    setSwipeRefreshing(false);
                }
                HomeFinancePageResp resp = (HomeFinancePageResp)obj;
                // Only a response whose retCode equals this literal updates the header and the
                // list. Any other response keeps the current list and shows the server's retMsg if
                // it is non-empty, or a generic server error text otherwise.
                if (resp != null && "000000".equals(resp.retCode)){
                    assetsValueTv.setText(resp.allAssetsNum);
                    ImageLoaderProvider.getInstance().getImageLoader().displayImage(resp.backendIcon, headerBgImg, ImageLoaderProvider.getInstance().getmFamilyFundBGImgOptions());
                    // The field now points at the response list, replacing the list created in
                    // initViewData.
                    FamilyFundActivity.this.dataList = resp.subAccountItems;
                    mAdapter.reSetDatas(dataList);
                    mAdapter.notifyDataSetChanged();
                }else{
                    if (resp != null && !StringUtils.isEmpty(resp.retMsg)){
                        ToastUtil.showMsg(resp.retMsg);
                    }else{
                        ToastUtil.showMsg(getString(R.string.server_error));
                    }
                }
            }

            @Override
            public void onNetErrorListner() {
                // A network failure also ends the first-load state, so the next request shows the
                // refresh spinner instead of the dialog.
                if (FamilyFundActivity.this.isFirstIn){
                    dismissLoadingDialog();
                    FamilyFundActivity.this.isFirstIn = false;
                }else {
                    setSwipeRefreshing(false);
                }
                ToastUtil.showMsg(getString(R.string.net_error));
            }
        },custToken);
    }

    protected void showLoadingDialog() {
        // The dialog is created only when needed and is dropped on dismiss, so a later show builds
        // a new one.
        if (loadingDialog == null) {
            loadingDialog = new MiratiaLoadingDialog(this, true);
        }
        loadingDialog.show();
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Tapping the row, the open-account button or the operation button all lead to the same
     * navigation.
     */
    @Override
    public void onOpenAccountClick(int position) {
        skipFund(position);
    }

    @Override
    public void onOperationClick(int position) {
        skipFund(position);
    }

    @Override
    public void onItemClick(int position) {
        skipFund(position);
    }

    private void skipFund(int position) {
        // The destination depends only on the position, never on the record in that row. Position
        // 0 hands off to the love fund bundle and position 1 to the parent fund bundle. Every
        // other position opens the discovery splash page.
        if (position == 0) {
            //爱心基金

            UserEventAnalysis.onCommenEvent(this, "click", "clk_main_my_service_love");
            LoveFundSkipInterface.toLoveFundBundle("100000001");
        } else if (position == 1) {
            //孝心基金

            UserEventAnalysis.onCommenEvent(this, "click", "clk_main_my_service_elder");
            ParentFundSkipInterface.toParentFundBundle("100000001");
        } else {
            UserEventAnalysis.onCommenEvent(this, "click", "clk_main_my_service_children");
            //资产教育
            DiscoveryInfo discoveryInfo = new DiscoveryInfo();
            discoveryInfo.setmId("9");
            discoveryInfo.setmTitle(getString(R.string.property_education));
            discoveryInfo.discoveryColumnIsSecret = false;
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", discoveryInfo);
            this.startActivity(DiscoverySplashPlanActivity.newIntent(bundle));
        }

    }


    /**注册EventBus订阅方法*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusEvent(EventBusUtils.CommonEvent event) {
        // Runs on the main thread. Only these four event ids trigger a reload, and all other ids
        // are ignored.
        if(event.id ==1001||event.id==1030||event.id==1025||event.id==1021){
            requestData();
        }
    }

}
