/*
 * Shows one condition order: a header with the order info, action buttons, and the list of its
 * transaction records. onCreate reads the plan serial number from the intent, builds the list and
 * asks ConditionDetailPresenter to query it. The presenter answers through the bind and loading
 * methods of ConditionDetailContract.View. A recover tap on a buy order must first pass a risk
 * check, and an EventBus event with id 1094 reloads the page. Row taps show an error dialog or
 * fetch the transaction and open its detail.
 */
package com.miratia.client.directedinvest.condition;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miratia.app.ifinance.share.resp.TransInfoResp;
import com.miratia.app.ifinance.share.resp.condition.ConditionOrderInfo;
import com.miratia.app.ifinance.share.resp.condition.ConditionTransRecord;
import com.miratia.client.R;
import com.miratia.client.directedinvest.app.ui.R2;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.directedinvest.condition.contract.ConditionDetailContract;
import com.miratia.client.directedinvest.condition.presenter.ConditionDetailPresenter;
import com.miratia.client.directedinvest.condition.widget.ConditionActionBtnsView;
import com.miratia.client.directedinvest.condition.widget.ConditionDetailHeaderProvider;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thcommonui.api.check.CheckRiskHelper;
import com.miratia.client.thcommonui.api.check.CheckRiskParams;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.risk.PropertyRiskAlertContinueBuyLisnterContainer;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 条件单详情页面
 * <p>
 */

@ActivityRoute(bundleID = "18706016",routeKey = "condition_order_detail")
public class ConditionDetailActivity extends MiratiaBaseActivity
        implements BaseQuickAdapter.OnItemChildClickListener, ConditionDetailContract.View{


    /**
     * These fields are filled by ButterKnife.bind in onCreate and can't be used before it runs.
     */
    @BindView(R2.id.action_bar_middle) MiratiaTextView titleTv;
    @BindView(R2.id.action_list) RecyclerView actionList;
    @BindView(R2.id.action_btns) ConditionActionBtnsView actionBtns;

    private ConditionDetailHeaderProvider headerProvider;
    private ConditionDetailPresenter presenter;
    private ConditionActionAdapter adapter;
    private LoadingHelper loading;
    /**
     * Set by initExtraData, either from "extra_condition_plan_serial" or from the first H5
     * parameter, and passed to the query unchanged, even when empty.
     */
    private String planSerialNo;

    /**
     * Copies every entry of params into the intent's extras.
     */
    public static Intent newIntent(Bundle params){
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),ConditionDetailActivity.class);
        intent.putExtras(params);
        return intent;
    }

    /**
     * Order matters. The layout is set and ButterKnife binds before initViews uses the views.
     * initExtraData fills planSerialNo before initViewData queries with it. The EventBus
     * registration is undone, and the presenter's queries disposed, in onDestroy.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.miratia.client.directedinvest.app.ui.R.layout.activity_condition_detail_activty);
        StatusBarCompat.setStatusBarColor(this,ContextCompat.getColor(this,com.miratia.client.directedinvest.app.ui.R.color.white));

        // Records a page-open analytics event.
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_condition_my_detail");

        loading = LoadingHelper.newInstance(this);
        presenter = new ConditionDetailPresenter(this);
        ButterKnife.bind(this);
        EventBusUtils.register(this);
        initExtraData();
        initViews();
        initViewData();
    }

    /**
     * Direct launches carry the serial under "extra_condition_plan_serial"; H5 launches arrive
     * with DirectedInvestApp's extras nested under "data".
     */
    @Override protected void initExtraData() {
        planSerialNo = getIntent().getStringExtra("extra_condition_plan_serial");

        if(StringUtils.isEmpty(planSerialNo)){
            //h5
            Bundle bundle = getIntent().getBundleExtra("data");
            // Only the value of the first parameter of the topic entity is used as the serial.
            ZhuantiBean.PayloadEntity.TopicListEntity entity = (ZhuantiBean.PayloadEntity.TopicListEntity) bundle.getSerializable("data");
            if(entity != null && !ListUtils.isEmpty(entity.getParamers())){
                planSerialNo = entity.getParamers().get(0).getValue();
            }
        }

    }

    @Override protected void initViews() {
        super.initViews();
        titleTv.setText(com.miratia.client.directedinvest.app.ui.R.string.my_condition_order);
        actionList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConditionActionAdapter();
        // Keeps the header shown while the list is empty, so the order info stays above the
        // no-data layout.
        adapter.setHeaderAndEmpty(true);
        adapter.setEmptyView(com.miratia.client.directedinvest.app.ui.R.layout.no_data_layout,actionList);

        // The provider's view is added as the list header now and filled later in
        // bindConditionInfo.
        headerProvider = new ConditionDetailHeaderProvider(this,actionList);
        adapter.addHeaderView(headerProvider.provideView());
        adapter.setOnItemChildClickListener(this);
        actionList.setAdapter(adapter);

        // The listener returns checkRisk's result, which tells the buttons view whether the
        // recover action may go ahead now.
        actionBtns.setActionListener(new ConditionActionBtnsView.OnConditionActionListener() {
            @Override public boolean onClickRecover() {
                return checkRisk();
            }
        });
    }

    /**
     * True while the risk check has blocked a recover; onResume repeats the check as long as it is
     * set.
     */
    private boolean isShowingRiskDialog;

    /**
     * Returns true for orders that are not buy orders and for users whose risk level is not 0. For
     * a buy order and level 0, CheckRiskHelper decides, and a false result sets
     * isShowingRiskDialog and blocks the action. Continue opens the password input, and abandon
     * leaves the page.
     */
    private boolean checkRisk(){

        if(presenter.isBuyOrder()){
            int clientRiskLevel = UserManager.getInstance().getUserInfo().getClientRiskLevel();
            if(clientRiskLevel == 0){
                ConditionOrderInfo orderInfo = presenter.conditionOrderInfo;
                CheckRiskParams params = new CheckRiskParams();
                params.fundCode = orderInfo.fundCode;
                params.fundName = orderInfo.fundName;
                params.fundRisk = orderInfo.fundRiskLevel;
                params.fundTypeCode = orderInfo.fundTypeCode;
                params.cancleBtnTxt = getString(com.miratia.client.directedinvest.app.ui.R.string.temporarily_not_resume);
                params.fragmentManager = getSupportFragmentManager();
                params.continueBuyLisnter = continueBuyLisnter;
                params.abondonBuyLisnter = abondonBuyLisnter;

                boolean isAvailable = CheckRiskHelper.getInstance().checkRisk(params);
                // Each check overwrites the flag, so a later passing check in onResume clears it.
                isShowingRiskDialog = !isAvailable;

                return !isShowingRiskDialog;
            }

        }

        return true;
    }

    @Override protected void initViewData() {
        super.initViewData();
        // onEvent calls this again to reload; the presenter reports back through bindConditionInfo
        // and bindActionList.
        presenter.queryConditionOrderDetail(planSerialNo);
    }

    @Override protected void onResume() {
        super.onResume();
        // Repeats the risk check when the user comes back while it is blocked; only the flag is
        // updated, and the result is not used here.
        if(isShowingRiskDialog){
            checkRisk();
        }
    }

    @Override protected void onDestroy() {
        // Undoes the register in onCreate so the bus keeps no reference to the destroyed activity.
        EventBusUtils.unregister(this);
        presenter.dispose();
        super.onDestroy();
    }

    /**
     * Wired to action_bar_back by ConditionDetailActivity_ViewBinding.
     */
    @OnClick(R.id.action_bar_back) public void back(View v){
        onBackPressed();
    }

    /**
     * Delivered on the main thread; only event id 1094 reacts, and it queries the same
     * planSerialNo again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event){

        if(1094==event.id ){
           initViewData();
        }

    }


    /**
     * Called with the queried order; the same object feeds the header and the buttons.
     */
    @Override public void bindConditionInfo(ConditionOrderInfo orderInfo) {
        headerProvider.bindHeaderData(orderInfo);
        actionBtns.bindData(orderInfo);
    }

    /**
     * The list is made visible here, and its rows are replaced with the new records.
     */
    @Override public void bindActionList(List<ConditionTransRecord> transRecords) {
        actionList.setVisibility(View.VISIBLE);
        adapter.setNewData(transRecords);
    }

    @Override public void showLoading() {
        loading.show();
    }

    @Override public void dismissLoading() {
        loading.dismiss();
    }

    /**
     * getItem returns null for a position outside the data, and the tap is then ignored.
     */
    @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int childId = view.getId();
        ConditionTransRecord item = this.adapter.getItem(position);
        if(item != null){
            if(childId == com.miratia.client.directedinvest.app.ui.R.id.error_info){
                UserEventAnalysis.onCommenEvent(this, "click", "clk_condition_my_state");
                showErrorAlert(item.errInfo);
            }
            if(childId == com.miratia.client.directedinvest.app.ui.R.id.record_detail){
                UserEventAnalysis.onCommenEvent(this, "click", "clk_condition_my_records");
                orderDetail(item.appsheetserialno);
            }
        }

    }

    /**
     * Dialog with a single confirm button that shows the record's errInfo and closes on confirm.
     */
    private void showErrorAlert(String errInfo){
        ThAlertDialogHelper.build(this)
                .autoDismissOnConfirm(true)
                .title(getString(com.miratia.client.directedinvest.app.ui.R.string.intro))
                .content(errInfo)
                .showConfirm(true)
                .showCancel(false)
                .confirmText(getString(com.miratia.client.directedinvest.app.ui.R.string.got_it))
                .create().show();
    }

    /**
     * Queries transactions by the record's serial number and opens only the first result in the
     * history-detail screen for bundle "18706016". A failure or an empty result just hides the
     * loading view.
     */
    private Disposable orderDetail(String serials){
        return TransRpcService.orderDetail(new RpcCallbackAdapter<TransInfoResp>(){
            @Override public void onRpcStart() {
                showLoading();
            }
            @Override public void onRpcFail(String message) {
                dismissLoading();
            }
            @Override public void onRpcSuccess(TransInfoResp info, boolean isCache) {
                dismissLoading();
                if(info != null && !ListUtils.isEmpty(info.transInfos)){
                    PropertySkipInterface.toHistoryDetail("18706016",info.transInfos.get(0));
                }
            }
        },serials);
    }

    /**
     * Abandoning at the risk prompt closes this page.
     */
    private PropertyRiskAlertContinueBuyLisnterContainer.AbondonBuyLisnter abondonBuyLisnter =new PropertyRiskAlertContinueBuyLisnterContainer.AbondonBuyLisnter() {
        @Override public void onRiskAlertBuyAbondon() {
            onBackPressed();
        }
    };

    /**
     * Continuing at the risk prompt opens the password input on the buttons view with "R".
     */
    private PropertyRiskAlertContinueBuyLisnterContainer.ContinueBuyLisnter continueBuyLisnter = new PropertyRiskAlertContinueBuyLisnterContainer.ContinueBuyLisnter() {
        @Override public void onRiskAlertBuyContinue() {
           actionBtns.showPswInput("R");
        }
    };
}
