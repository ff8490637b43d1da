/*
 * Shows the detail page of one investment plan and lets the user modify, pause, resume or stop it.
 * A starting plan comes from the launch intent, and the presenter then queries the plan's
 * transactions and the fund's risk level. The view callbacks of the contract receive the results:
 * setViewData swaps in the server's copy of the plan and fills the list header, the bottom buttons
 * and the transaction list, while the loading and failure callbacks drive the refresh spinner and
 * the error view. The fields planInfo, fundCode and mBankName are shared by the handlers and
 * callbacks, so a header fill must come before the password view can use the bank name. An
 * event-bus event with id 1046 stores the card notice and triggers a reload.
 */
package com.miratia.client.directedinvest.normalfundInvest.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.salary.InvestPlanResp;
import com.miratia.app.ifinance.share.salary.InvestPlanResult;
import com.miratia.app.ifinance.share.salary.InvestTransInfo;
import com.miratia.app.ifinance.share.salary.InvestTransResp;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.directedinvest.app.ui.R2;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.directedinvest.app.DirectedInvestBaseActivity;
import com.miratia.client.directedinvest.normalfundInvest.adapter.NormalFundInvestDetailAdapter;
import com.miratia.client.directedinvest.normalfundInvest.contract.NormalFundInvestContract;
import com.miratia.client.directedinvest.normalfundInvest.presenter.NormalFundInvestPresenter;
import com.miratia.client.directedinvest.normalfundInvest.widget.InvestConfirmTipsDialog;
import com.miratia.client.directedinvest.normalfundInvest.widget.InvestInfoView;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.password.model.InvestPlanParams;
import com.miratia.client.thcommonui.api.password.ui.fragment.InvestPlanTradePswFragment;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.risk.BuyProcessSkipHelper;
import com.miratia.client.thcommonui.api.textview.MarqueeTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * usage:定投计划详情页
 */

public class NormalFundInvestActivity extends DirectedInvestBaseActivity
        implements NormalFundInvestContract.NormalFundInvestActivityView, InvestConfirmTipsDialog.ConfirmTipsClickListener {

    //BundleKey
    private static final String KEY_PLANINFO = "key_planinfo";
    /**
     * Status codes compared against the plan's status; they decide which bottom buttons show and
     * what the pause and stop handlers do.
     */
    private static final String STATUS_NORMAL = "0";
    private static final String STATUS_PAUSE = "1";
    private static final String STATUS_STOP = "2";

    @BindView(R2.id.layoutParent)
    RelativeLayout layoutParent;//整个界面

    @BindColor(R2.color.black_text)
    int blackColor;

    /**
     * Text colour for the stop button in the normal and paused states.
     */
    @BindColor(R2.color.white)
    int whiteColor;

    @BindColor(R2.color.primary_orange_270)
    int orangeColor;

    @BindColor(R2.color.gray_divider_line)
    int dashLineColor;

    @BindView(R2.id.imgBack)
    ImageView imgBack;//返回按钮

    @BindView(R2.id.imgInfo)
    ImageView imgInfo;//月定投详情页的info图标

    @BindView(R2.id.layoutTitle)
    RelativeLayout layoutTitle;//标题栏所在的布局

    @BindView(R2.id.pauseTextView)
    MiratiaTextView pauseTextView;//暂停按钮

    @BindView(R2.id.modifyTextView)
    MiratiaTextView modifyTextView;//修改计划按钮

    @BindView(R2.id.listview)
    ListView listview;//列表

    @BindView(R2.id.textViewTitle)
    MarqueeTextView textViewTitle;//定投计划详情页头部的title

    @BindView(R2.id.bottom_layout)
    LinearLayout bottomLayout;//底部按钮栏

    @BindView(R2.id.dividerModifyAndPause)
    View dividerModifyAndPause;//修改和暂停按钮分割线

    @BindView(R2.id.dividerStopAndPause)
    View dividerStopAndPause;//暂停和停止按钮分割线

    @BindView(R2.id.stopTextView)
    MiratiaTextView stopTextView;//终止按钮

    /**
     * Its spinner is switched on and off by showLoading, dismissLoading and loadDataFail, and a
     * pull reloads the transactions.
     */
    @BindView(R2.id.swipeRefreshLayout)
    THSRefreshLayout swipeRefreshLayout;

    /**
     * Switches between the page content and a network-error view, and the error view's retry
     * action reloads the transactions.
     */
    @BindView(R2.id.miratiaDataStateView)
    THDataStateLayout miratiaDataStateView;

    /**
     * Header row of the list, built in initViews, that shows the plan summary, the account, the
     * totals and the no-data state.
     */
    private InvestInfoView mHeaderView;

    /**
     * Created empty in initViews; setTransformDate gives it the transactions and setHeadViewData
     * sets its investment type.
     */
    private NormalFundInvestDetailAdapter mAdapter;

    private NormalFundInvestPresenter mPresenter;
    /**
     * Stays null until an event with id 1046 supplies text; it is passed to the bonus view on
     * every later header fill.
     */
    private String cardNotification;

    /**
     * Starts as the intent's plan, or an empty plan, and is replaced by the server's plan in
     * setViewData; all click handlers read it.
     */
    private InvestPlanResult planInfo;

    /**
     * Set only from the intent's plan, in initExtraData or onNewIntent; setViewData does not
     * update it, so the risk query, the fund name and the password parameters use the intent's
     * fund code.
     */
    private String fundCode = "";

    /**
     * Bank label built in setHeadViewData and stays null before the first successful load;
     * showPsdView puts it on the card info.
     */
    private String mBankName;
    /**
     * Filled only for PROFITBUY plans; it decides whether the info icon shows and what the
     * explanation dialog lists.
     */
    private List<String> tipsList;
    private boolean mIsProfitInvest;
    /**
     * Dialog that asks the user to confirm modify, pause, resume or stop, with this activity as
     * its listener.
     */
    private InvestConfirmTipsDialog tipsDialog;

    /**
     * 构建定投详情页Intent
     *
     * @param activity 上下文
     * @param data     详情页数据
     * @return 包含额外数据的Intent
     */
    public static Intent newIntent(Activity activity, InvestPlanResult data) {
        // Passes the whole plan as a Serializable extra, so initExtraData can read it back with
        // the same key.
        Intent intent = new Intent(activity, NormalFundInvestActivity.class);
        intent.putExtra(KEY_PLANINFO, data);
        return intent;
    }

    /**
     * Builds a partial plan from one transaction: its plan number, period text, amount and a
     * status derived from businessCode. For example, "60" gives STATUS_STOP ("2"), "G1" gives
     * STATUS_PAUSE ("1") and any other code, null included, gives STATUS_NORMAL ("0"). The
     * remaining plan fields come later through setViewData.
     */
    public static Intent newIntent(Activity activity, InvestTransInfo data) {
        InvestPlanResult planInfo = new InvestPlanResult();
        planInfo.setBuyPlanNo(data.buyPlanNo);
        planInfo.setInvestPeriodsText(data.investPeriodsText);
        planInfo.setInvestAmount(data.applicationAmout);
        if ("60".equals(data.businessCode)) {
            planInfo.setStatus(STATUS_STOP);
        } else if ("G1".equals(data.businessCode)) {
            planInfo.setStatus(STATUS_PAUSE);
        } else {
            planInfo.setStatus(STATUS_NORMAL);
        }
        Intent intent = new Intent(activity, NormalFundInvestActivity.class);
        intent.putExtra(KEY_PLANINFO, planInfo);
        return intent;
    }

    /**
     * Takes no activity, so it builds the intent on the application context; the plan carries only
     * its number and fund code.
     */
    public static Intent newIntent(String buyPlanNo, String fundCode) {
        InvestPlanResult planInfo = new InvestPlanResult();
        planInfo.setBuyPlanNo(buyPlanNo);
        planInfo.setFundCode(fundCode);
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), NormalFundInvestActivity.class);
        intent.putExtra(KEY_PLANINFO, planInfo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps run in a set order: binding must come before initViews touches the views, the
        // presenter must exist before initViewData, and initExtraData must set planInfo and
        // fundCode before the queries use them.
        super.onCreate(savedInstanceState);
        setContentView(com.miratia.client.directedinvest.app.ui.R.layout.activity_normalfund_invest_detail);
        ButterKnife.bind(this);
        EventBusUtils.register(this);
        StatusBarCompat.setStatusBarColor(this,
                ContextCompat.getColor(this, com.miratia.client.directedinvest.app.ui.R.color.blue_dark));
        mPresenter = new NormalFundInvestPresenter(this);
        initExtraData();//得到额外的数据
        initViews();//初始化控件
        initViewData();//得到数据加载到页面上
    }

    public void showProfitInvestExplainDialog() {
        // Returns without a dialog when tipsList is null or empty.
        if (ListUtils.isEmpty(tipsList)) {
            return;
        }

        // Puts each tip on its own bulleted line; tips ["A", "B"] give "• A\n• B\n".
        StringBuilder tipsBuilder = new StringBuilder();
        for (String tip : tipsList) {
            tipsBuilder.append("\u2022 ").append(tip).append("\n");
        }

        // A dialog with a confirm button only, whose confirm click just logs an event; the
        // page-open event is logged once the dialog is shown.
        ThAlertDialogHelper.build(this)
                .title(getString(com.miratia.client.directedinvest.app.ui.R.string.profitbuy_dialog_title))
                .content(tipsBuilder.toString())
                .contentGravity(Gravity.LEFT)
                .confirmText(getString(com.miratia.client.directedinvest.app.ui.R.string.got_it))
                .autoDismissOnCancel(true)
                .showCancel(false)
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        UserEventAnalysis.onCommenEvent(NormalFundInvestActivity.this, "click", "clk_profit_popup_know");
                    }

                    @Override
                    public void onClickCancel() {
                    }
                }).create().show();
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_profit_popup");
    }

    @Override
    protected void initExtraData() {
        Intent extraData = getIntent();
        // With no plan extra an empty plan is used, so later reads of planInfo still have an
        // object and fundCode keeps its "" default.
        if (extraData != null && extraData.hasExtra(KEY_PLANINFO)) {
            planInfo = (InvestPlanResult) extraData.getSerializableExtra(KEY_PLANINFO);
            fundCode = planInfo.getFundCode();
        } else {
            planInfo = new InvestPlanResult();
        }
    }

    @Override
    protected void initViewData() {
        // Two separate queries run here, but the refresh paths below repeat only the transaction
        // query and not the risk-level query.
        mPresenter.queryInvestTrans(planInfo.getBuyPlanNo());
        mPresenter.queryFundRiskLevel(fundCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the destroyed activity no longer gets
        // events.
        EventBusUtils.unregister(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Stays hidden until setViewData finds tips for a PROFITBUY plan.
        imgInfo.setVisibility(View.GONE);//默认隐藏信息图标

        //确认或者取消修改、暂停、恢复等定投计划后弹出的对话框
        InvestConfirmTipsDialog.rebindClickListener(this, this);
        // The dialog returned here is kept for the modify, pause and stop click handlers.
        tipsDialog = InvestConfirmTipsDialog.rebindClickListener(this, this);
        //点击刷新
        miratiaDataStateView.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (planInfo != null) {
                    mPresenter.queryInvestTrans(planInfo.getBuyPlanNo());
                }
            }
        });

        swipeRefreshLayout.setWhiteStyle();
        swipeRefreshLayout.setOnRefreshListener(new THSRefreshLayout.OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh() {
                if (planInfo != null) {
                    mPresenter.queryInvestTrans(planInfo.getBuyPlanNo());
                }
            }
        });
        mHeaderView = new InvestInfoView(this);//定投计划详情页头部view
        // Tapping the fund row does nothing without a fund code; otherwise it logs an event chosen
        // by plan type and opens the fund's detail page.
        mHeaderView.setFundInfoClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (planInfo != null && !StringUtils.isEmpty(planInfo.getFundCode())) {
                    if ("PROFITBUY".equals(planInfo.getPlanType())) {
                        UserEventAnalysis.onCommenEvent(NormalFundInvestActivity.this, "click", "clk_profit_detl_funddetl");
                    } else if ("PERIODICBUY".equals(planInfo.getPlanType())) {
                        UserEventAnalysis.onCommenEvent(NormalFundInvestActivity.this, "click", "clk_common_detl_funddetl");
                    } else if ("STRATEGY".equals(planInfo.getPlanType())) {
                        UserEventAnalysis.onCommenEvent(NormalFundInvestActivity.this, "click", "clk_value_detl_funddetl");
                    }
                    H5AndNativeSkipManager.getInstance().openFundDetail(
                            "18706016",
                            planInfo.getFundCode(),
                            planInfo.getFundName()
                    );
                }
            }
        });
        // The header is added before setAdapter, because ListView on older Android releases only
        // takes headers before an adapter is set.
        listview.addHeaderView(mHeaderView);//定投计划详情页顶部信息布局

        // Starts with no data; the transactions arrive through setTransformDate.
        mAdapter = new NormalFundInvestDetailAdapter(this, null);
        listview.setAdapter(mAdapter);
    }

    @OnClick(R2.id.imgBack)
    public void onClickImgBack(View v) {
        onBackPressed();
    }

    @OnClick(R2.id.imgInfo)
    public void onClickInfo(View v) {
        // Only PROFITBUY plans log this click, but the dialog is tried for every type and returns
        // early when there are no tips.
        if ("PROFITBUY".equals(planInfo.getPlanType())) {
            UserEventAnalysis.onCommenEvent(this, "click", "clk_profit_detl_ask");
        }
        showProfitInvestExplainDialog();
    }

    @OnClick(R2.id.modifyTextView)
    public void onClickModify(View v) {
        if (planInfo != null) {
            if ("PERIODICBUY".equals(planInfo.getPlanType())) {
                UserEventAnalysis.onCommenEvent(this, "click", "clk_common_detl_modify");
            } else if ("PROFITBUY".equals(planInfo.getPlanType())) {
                UserEventAnalysis.onCommenEvent(this, "click", "clk_profit_detl_modify");
            } else if ("STRATEGY".equals(planInfo.getPlanType())) {
                UserEventAnalysis.onCommenEvent(this, "click", "clk_value_detl_modify");
            }
            // The dialog confirms the change; going on to the modify flow is left to
            // skipModifyPlan.
            tipsDialog.showModifyDialog(planInfo);
        }
    }

    @OnClick(R2.id.pauseTextView)
    public void onClickPause(View v) {
        if (planInfo != null) {
            // The same button pauses and resumes. With status "1" it opens the resume dialog with
            // the presenter's risk level and fund name, with "0" it opens the pause dialog, and
            // with any other status it does nothing.
            if (STATUS_PAUSE.equals(planInfo.getStatus())) {
                if ("PERIODICBUY".equals(planInfo.getPlanType())) {
                    UserEventAnalysis.onCommenEvent(this, "click", "clk_common_detl_regain");
                } else if ("PROFITBUY".equals(planInfo.getPlanType())) {
                    UserEventAnalysis.onCommenEvent(this, "click", "clk_profit_detl_regain");
                } else if ("STRATEGY".equals(planInfo.getPlanType())) {
                    UserEventAnalysis.onCommenEvent(this, "click", "clk_value_detl_regain");
                }
                int fundRiskLevel = mPresenter.getFundRiskLevel();
                String fundName = mPresenter.getFundName(planInfo, fundCode);
                tipsDialog.showResumeDialog(planInfo, fundRiskLevel, fundName);
            } else if (STATUS_NORMAL.equals(planInfo.getStatus())) {
                if ("PERIODICBUY".equals(planInfo.getPlanType())) {
                    UserEventAnalysis.onCommenEvent(this, "click", "clk_common_detl_suspend");
                } else if ("PROFITBUY".equals(planInfo.getPlanType())) {
                    UserEventAnalysis.onCommenEvent(this, "click", "clk_profit_detl_suspend");
                } else if ("STRATEGY".equals(planInfo.getPlanType())) {
                    UserEventAnalysis.onCommenEvent(this, "click", "clk_value_detl_suspend");
                }
                tipsDialog.showPauseDialog(planInfo);
            }
        }
    }

    @OnClick(R2.id.stopTextView)
    public void onClickStop(View v) {
        // Stopped plans ignore the tap; any other status, unknown ones included, opens the stop
        // dialog.
        if (planInfo != null && !STATUS_STOP.equals(planInfo.getStatus())) {
            if ("PERIODICBUY".equals(planInfo.getPlanType())) {
                UserEventAnalysis.onCommenEvent(this, "click", "clk_common_detl_end");
            } else if ("PROFITBUY".equals(planInfo.getPlanType())) {
                UserEventAnalysis.onCommenEvent(this, "click", "clk_profit_detl_end");
            } else if ("STRATEGY".equals(planInfo.getPlanType())) {
                UserEventAnalysis.onCommenEvent(this, "click", "clk_value_detl_end");
            }
            tipsDialog.showStopDialog(planInfo);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent replaces the plan and reloads. With no extra the plan becomes empty while
        // fundCode keeps its previous value.
        if (intent != null && intent.hasExtra(KEY_PLANINFO)) {
            planInfo = (InvestPlanResult) intent.getSerializableExtra(KEY_PLANINFO);
            fundCode = planInfo.getFundCode();
            initViewData();
        } else {
            planInfo = new InvestPlanResult();
            initViewData();
        }
    }

    @Override
    public void showLoading() {//点击刷新后显示的效果
        // The null check guards against calls made while the view is not bound.
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void dismissLoading() {//点击刷新后隐藏的效果
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void loadDataFail() {
        // On failure the spinner stops, the action bar is hidden so no action can run on a plan
        // that failed to load, and the error view is shown with its retry action.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        bottomLayout.setVisibility(View.GONE);
        miratiaDataStateView.showNetErrorView();
    }

    @Override
    public String getSeverError() {
        return getString(com.miratia.client.directedinvest.app.ui.R.string.server_error);
    }

    @Override
    public String getNetError() {
        return getString(com.miratia.client.directedinvest.app.ui.R.string.net_error);
    }

    @Override
    public void setViewData(InvestTransResp data) {
        // A null response changes nothing. When the response has no plan the previous planInfo is
        // kept and redrawn.
        if (data != null) {
            if (data.investPlanResult != null) {
                this.planInfo = data.investPlanResult;
            }
            // Tips are read only for PROFITBUY plans, so for other types tipsList and the icon
            // stay as they were.
            if ("PROFITBUY".equals(planInfo.getPlanType())) {
                this.tipsList = data.investTxts;
                imgInfo.setVisibility(ListUtils.isEmpty(this.tipsList) ? View.GONE : View.VISIBLE);
            }

            miratiaDataStateView.showContentView();
            bottomLayout.setVisibility(View.VISIBLE);
            // setHeadViewData runs before setBottomButtonState and the list fill, and it sets
            // mBankName and the adapter type that later steps use.
            mHeaderView.setTotalInvestInfo(data);    //累计定投信息
            setHeadViewData(planInfo);    //顶部布局数据
            setBottomButtonState(planInfo);
            setTransformDate(data);    //定投流水

            if ("PROFITBUY".equals(planInfo.getPlanType())) {
                UserEventAnalysis.onCommenEvent(this, "openpage", "page_profit_detl");
            } else if ("PERIODICBUY".equals(planInfo.getPlanType())) {
                UserEventAnalysis.onCommenEvent(this, "openpage", "page_common_detl");
            } else if ("STRATEGY".equals(planInfo.getPlanType())) {
                UserEventAnalysis.onCommenEvent(this, "openpage", "page_value_detl");
            }
        }
    }

    /**
     * Builds the header from the plan. The account label is chosen by the first branch that
     * matches: businessKind "w6" gets the wallet labels with the card's last four digits; a
     * business kind that PropertyInfoManager reports as one-key-buy gets those labels and the last
     * four digits; channel "8901" shows the bank name alone; any other plan shows the bank name
     * with the last four digits.
     */
    private void setHeadViewData(InvestPlanResult data) {

        String bankNameString;
        mIsProfitInvest = TradeInfoManager.isProfitInvestByProductCode(data.getProductCode());
        boolean isSmartPlan = TradeInfoManager.isSmartDirectInvestByProductCode(data.getProductCode());

        if ("w6".equals(data.businessKind)) {
            String bankNameLast4 = BankCardInfoManager.getInstance().getBankCardLastNum(data.getBankSerialNo(), 4);
            mBankName = getString(com.miratia.client.directedinvest.app.ui.R.string.grand_wallet_tag, data.bankName);
            bankNameString = getString(com.miratia.client.directedinvest.app.ui.R.string.invest_account_grandwallet,
                    data.bankName, bankNameLast4);
        } else if (PropertyInfoManager.getInstance().isOneKeyBuyByBusinessKind(data.businessKind)) {
            String bankNameLast4 = BankCardInfoManager.getInstance().getBankCardLastNum(data.getBankSerialNo(), 4);
            mBankName = getString(com.miratia.client.directedinvest.app.ui.R.string.one_key_buy_tag, data.bankName);
            bankNameString = getString(com.miratia.client.directedinvest.app.ui.R.string.invest_account_one_key_buy,
                    data.bankName, bankNameLast4);
        } else if ("8901".equals(data.getChannelId())) {
            mBankName = data.bankName;
            bankNameString = data.bankName;
        } else {
            String bankNameLast4 = BankCardInfoManager.getInstance().getBankCardLastNum(data.getBankSerialNo(), 4);
            mBankName = data.bankName;
            bankNameString = getString(com.miratia.client.directedinvest.app.ui.R.string.invest_account, data.bankName,
                    bankNameLast4);
        }
        mHeaderView.setBankNameTextViewValue(bankNameString);

        // Passes planInfo rather than data, which is the same object when the call comes from
        // setViewData.
        mHeaderView.setFundNameValue(planInfo, fundCode);
        mHeaderView.setSignTimeValue(data.operDate);
        mHeaderView.setPlanNameValue(data);
        mHeaderView.setInvestAmountData(this, data, mIsProfitInvest, isSmartPlan);    //定投周期、每期投入金额、下次定投时间
        mHeaderView.setBonusViewData(data, cardNotification);    //定投优惠
        mHeaderView.setStatusViewValue(this, data);    //定投计划状态

        // Type 1 is set for profit plans and type 2 for smart plans, with profit checked first;
        // for any other plan the adapter keeps the type it already had.
        if (mIsProfitInvest) {
            mAdapter.setInvestType(1);
        } else if (isSmartPlan) {
            mAdapter.setInvestType(2);
            UserEventAnalysis.onCommenEvent(this, "openpage", "page_intelligent_retail");
        }
    }

    private void setBottomButtonState(InvestPlanResult data) {
        // Normal plans show modify, pause and stop, and paused plans hide modify and relabel pause
        // as resume. A status other than "0", "1" or "2" leaves every button as it was.
        if (STATUS_NORMAL.equals(data.getStatus())) {
            modifyTextView.setVisibility(View.VISIBLE);
            dividerModifyAndPause.setVisibility(View.VISIBLE);
            pauseTextView.setVisibility(View.VISIBLE);
            pauseTextView.setText(getString(com.miratia.client.directedinvest.app.ui.R.string.pause));
            dividerStopAndPause.setVisibility(View.VISIBLE);
            stopTextView.setVisibility(View.VISIBLE);
            stopTextView.setBackgroundResource(com.miratia.client.directedinvest.app.ui.R.color.primary);
            stopTextView.setTextColor(whiteColor);
        } else if (STATUS_PAUSE.equals(data.getStatus())) {
            modifyTextView.setVisibility(View.GONE);
            dividerModifyAndPause.setVisibility(View.GONE);
            pauseTextView.setVisibility(View.VISIBLE);
            pauseTextView.setText(getString(com.miratia.client.directedinvest.app.ui.R.string.recover));
            dividerStopAndPause.setVisibility(View.VISIBLE);
            stopTextView.setVisibility(View.VISIBLE);
            stopTextView.setBackgroundResource(com.miratia.client.directedinvest.app.ui.R.color.primary);
            stopTextView.setTextColor(whiteColor);
        } else if (STATUS_STOP.equals(data.getStatus())) {
            // A stopped plan shows only the stop button as a label: the finish text when it is a
            // PROFITBUY plan with profitStatus "4", otherwise the termination text in grey.
            if ("4".equals(data.getProfitStatus()) && "PROFITBUY".equals(data.getPlanType())) {
                stopTextView.setTextColor(ContextCompat.getColor(this,
                        com.miratia.client.directedinvest.app.ui.R.color.text_primary));
                stopTextView.setBackgroundResource(com.miratia.client.directedinvest.app.ui.R.color.white);
                stopTextView.setText(getString(com.miratia.client.directedinvest.app.ui.R.string.profitbuy_finish));
            } else {
                stopTextView.setTextColor(ContextCompat.getColor(this,
                        com.miratia.client.directedinvest.app.ui.R.color.text_secondary));
                stopTextView.setBackgroundResource(com.miratia.client.directedinvest.app.ui.R.color.text_secondary_light);
                stopTextView.setText(getString(com.miratia.client.directedinvest.app.ui.R.string.invest_termination));
            }
            modifyTextView.setVisibility(View.GONE);
            dividerModifyAndPause.setVisibility(View.GONE);
            pauseTextView.setVisibility(View.GONE);
            dividerStopAndPause.setVisibility(View.GONE);
            stopTextView.setVisibility(View.VISIBLE);
        }
    }

    private void setTransformDate(InvestTransResp data) {
        // A null response or an empty transaction list shows the header's no-data view; otherwise
        // the adapter receives the transactions.
        if (null != data && !ListUtils.isEmpty(data.investTransInfos)) {
            //流水
            mHeaderView.hideNoDataView();
            mAdapter.setData(data.investTransInfos);
        } else {
            mHeaderView.showNoDataView();
        }
    }

    @Override
    public void skipModifyPlan() {
        // The presenter's integer risk level is passed as text, so a level of 3 becomes "3".
        BuyProcessSkipHelper.enterInvestPlanModifyProcess(
                planInfo,
                String.valueOf(mPresenter.getFundRiskLevel()),
                getSupportFragmentManager()
        );
    }

    @Override
    public void showPsdView(String action) {
        // Builds the password-fragment parameters from the current plan. The card's bank name
        // comes from mBankName, set during the last header fill, and the fund code comes from the
        // intent's plan.
        InvestPlanParams params = new InvestPlanParams();

        BankCardInfo bankCardInfo = new BankCardInfo();
        bankCardInfo.setChannelId(planInfo.getChannelId());
        bankCardInfo.setBankName(mBankName);
        bankCardInfo.setCardNo(planInfo.getBankSerialNo());
        bankCardInfo.setTransactionAccountId(planInfo.getTransactionAccountId());

        params.fundCode = fundCode;
        params.channel = bankCardInfo;
        params.channelName = BankCardInfoManager.getInstance().appendBankName(this, fundCode, planInfo.getBankName(),
                planInfo.getBusinessKind(), planInfo.getChannelId(), planInfo.getBankSerialNo());
        params.businessKind = planInfo.businessKind;
        params.investAmount = planInfo.getInvestAmount();
        params.investPeriodValue = planInfo.investPeriods;
        params.investDateValue = planInfo.investCycleValue;
        params.buyPlanNo = planInfo.getBuyPlanNo();
        params.productCode = planInfo.getProductCode();
        // The action string is passed through unchanged from the caller.
        params.action = action;
        params.targetProfitRate = planInfo.getTargetReturnRate();

        InvestPlanTradePswFragment.newInstance(params).show(getSupportFragmentManager());
    }

    //更新定投计划list和UI界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlanListChanged(EventBusUtils.CommonEvent event) {
        // Only event id 1046 is handled. When it carries data, the plan response in the bundle
        // under "invest_plan_resp" supplies the card notice, which is shown now and kept for later
        // header fills. The plan's transactions are reloaded whether or not the event carries
        // data.
        if (event.id == 1046) {
            if (event.data != null) {
                InvestPlanResp investPlanResp = (InvestPlanResp) event.data.getSerializable("invest_plan_resp");
                cardNotification = investPlanResp.getCardUseResultTxt();
                mHeaderView.setCardNotification(cardNotification);
            }
            mPresenter.queryInvestTrans(planInfo.getBuyPlanNo());
        }
    }
}
