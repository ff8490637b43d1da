/*
 * Shows the details screen for one fund transaction record. It takes either a TransInfo or an
 * application serial number from the intent, then asks TransactionRecordDetailPresenter for
 * details. The TransDetaiView callbacks fill in bank, portfolio and cancel-button state. initItem
 * is reached from showData and showCancelDealState; it picks a render branch from the business
 * code, business kind and status. Each branch sets the header rows and appends DealResultItem
 * timeline rows to mLayoutContener. Cancelling runs: click, requestCancelStatus, a password dialog
 * or a time-out alert, then EventBus event 1025 re-renders the page as cancelled.
 */
package com.miratia.client.property.transactionRecord.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.app.ifinance.share.trans.CancelResult;
import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.property.app.R;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.property.app.BasePropertyActivity;
import com.miratia.client.property.app.R2;
import com.miratia.client.property.transactionRecord.contract.TransactionRecordContract;
import com.miratia.client.property.transactionRecord.interactor.TransactionRecordInteractor;
import com.miratia.client.property.transactionRecord.presenter.TransactionRecordDetailPresenter;
import com.miratia.client.property.widget.DealResultItem;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.password.ui.fragment.CancleOrderInputTradePswFragment;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thusereventanalysis.api.impl.UserEventAnalysisManager;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TimeUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 *  交易记录详情页
 *
 */
@ActivityRoute(bundleID = "18706002", routeKey = "trans_record_detail")
public class TransactionRecordDetailsActivity extends BasePropertyActivity implements View.OnClickListener, TransactionRecordContract.TransDetaiView {

    public static final String ASSET_RETURN_TIME_TAG = "0";

    private MiratiaTextView mProductName;
    private MiratiaTextView mFundCode;
    private ImageView mImageBack;
    /**
     * The record being rendered. It is set from the "data" extra, replaced by
     * setTransInfoDataAfterOrderDetail, and changed in place by showData (paymentDate) and
     * showCancelDealState (status, display result, times). The render methods read it without a
     * null check and rely on initItem's guard.
     */
    private TransInfo transInfo;
    /**
     * Taken once in initExtraData. Its cust token is sent with the cancel-status request in
     * onClick.
     */
    private UserInfo mUserInfo;
    /**
     * Created in initViewData. The click handler, the event handler and
     * setTransInfoDataAfterOrderDetail call it afterwards, so it must exist before any of them
     * runs.
     */
    private TransactionRecordDetailPresenter mPresenter;

    private MiratiaTextView mDealStateTextView;
    private MiratiaTextView mDealKindTextView;
    private MiratiaTextView mDealDataTextView;
    private MiratiaTextView mDealDataTitleTextView;
    private MiratiaTextView mProfitTextView;
    private MiratiaTextView mConfirmDateTextView;
    private MiratiaTextView mConfirmDateTagTextView;
    private MiratiaTextView mDealPoundageTextView;
    private MiratiaTextView mConfirmFenTextView;
    private MiratiaTextView mConfirmJinTextView;
    private MiratiaTextView mDealNumTextView;
    private MiratiaTextView mDealAccountTextView;
    private MiratiaTextView tvBuyFundName;
    private MiratiaTextView tvSellFundName;
    private RelativeLayout dealTipLayout;
    private MiratiaTextView mDealPoundageTagTextView;
    /**
     * Cached in initViews. Many render methods take colors and strings from it, so initViews must
     * run before initItem.
     */
    private Resources mResources;

    /**
     * Row containers that the render branches switch between GONE and VISIBLE. Because the same
     * views persist across re-renders, a row hidden by one render stays hidden unless a later
     * branch sets it VISIBLE again.
     */
    private View mProductLayout;
    private View mPortfolioLayout;
    private View mFundLayout;
    private View mDealNumLayout;
    private View mDealFenLayout;
    private View mDealJinLayout;
    private View mDealCountLayout;
    private MiratiaTextView mDealFenTextView;
    private MiratiaTextView mDealFenTitleTextView;
    private MiratiaTextView mDealJinTextView;
    private MiratiaTextView mDealJinTitleTextView;
    private MiratiaTextView mDealCountTextView;
    private MiratiaTextView mDealCountTitleTextView;
    private View mConfirmFenLayout;
    private View mConfirmJinLayout;
    private View mConfirmDateLayout;
    private View mProfitLayout;
    private View mDealPoundageLayout;
    private View mPhoneLayout;
    private View mDealOrFundLayout;
    private View mDealTarFundLayout;

    private MiratiaTextView timeLineContainerTitle;
    private MiratiaTextView mCancelDealTextView;
    /**
     * Vertical container for the timeline rows. Rows appear top to bottom in the order the render
     * methods add them, and initItem empties it first so a re-render does not stack a second
     * timeline.
     */
    private LinearLayout mLayoutContener;
    /**
     * Holds one inflated row per portfolio component fund, rebuilt from scratch on every
     * showPortfolio call.
     */
    private LinearLayout mPortfolioContainer;
    /**
     * Non-null from onCreate until onDestroy clears it. setCancelButtonEnable reads it as a flag
     * that the views are still bound.
     */
    private Unbinder unbinder;
    /**
     * True when the record's portfolio code marks a portfolio product. It decides whether initItem
     * takes the smart-invest branch, how the fund name line is built, and whether the portfolio
     * code is sent to queryTransDetail.
     */
    private boolean isPortfolio;
    private View layoutBuyFundName;
    private View layoutSellFundName;
    /**
     * Builds the launch intent for a known record. A record that PropertyInfoManager classes as a
     * fund conversion is routed to the separate conversion details activity instead. Otherwise the
     * record travels as the serializable extra "data", and a null record yields an intent with no
     * usable data.
     */
    public static Intent newIntent(TransInfo data) {
        Intent intent;
        if(data != null && PropertyInfoManager.getInstance().isFundConversion(data.getBusinessCode(), data.getPortfolioCode())){
            intent = TransactionRecordConvertionDetailsActivity.newIntent(data);
        }else {
            // Uses the application context from LauncherApplicationAgent, so callers need no
            // activity reference to build the intent.
            intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), TransactionRecordDetailsActivity.class);
            intent.putExtra("data", data);
        }

        return intent;
    }

    /**
     * Alternative entry when only the application serial number is known. initViewData then
     * fetches the order with orderDetail before any detail query can run.
     */
    public static Intent newIntent(String appSheetSerialNo) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), TransactionRecordDetailsActivity.class);
        intent.putExtra("appSheetSerialNo", appSheetSerialNo);
        return intent;
    }

    /**
     * Used by initViewData only when no TransInfo extra was supplied.
     */
    private String appSheetSerialNo;


    /**
     * Runs setup in a fixed order. The layout must be set before ButterKnife binds fields and
     * before initViews looks up views. Extras must be read before initViewData queries with them.
     * EventBus registration comes last, after the presenter exists for onEvent to use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealhistory_details);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        unbinder = ButterKnife.bind(this);
        initExtraData();
        initViews();
        initViewData();
        EventBusUtils.register(this);

        // Reports a page-open analytics event with the page key for this screen.
        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(this, "openpage","page_traderecords_details");
    }

    /**
     * Unregisters from EventBus before unbinding, so that no cancel event reaches views that are
     * being released. Clearing unbinder turns late setCancelButtonEnable calls into no-ops.
     */
    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /**
     * Reads both extras. Each newIntent overload sets only one of them, and the other comes back
     * null.
     */
    @Override
    protected void initExtraData() {
        mUserInfo = UserManager.getInstance().getUserInfo();
        appSheetSerialNo = getIntent().getStringExtra("appSheetSerialNo");
        transInfo = (TransInfo) getIntent().getSerializableExtra("data");
    }

    /**
     * Every view field used by the render methods is assigned here. The back button, cancel text
     * and phone row get this activity as their click listener, and onClick tells them apart by
     * identity.
     */
    @Override
    public void initViews() {
        mImageBack = $(R.id.imgBack);
        mImageBack.setOnClickListener(this);
        mCancelDealTextView = $(R.id.cancelDealTextView);
        mCancelDealTextView.setOnClickListener(this);

        mProductLayout = $(R.id.productLayout);
        mPortfolioLayout = $(R.id.portfolioLayout);
        mFundLayout = $(R.id.fundLayout);
        mConfirmDateLayout = $(R.id.confirmDateLayout);
        mProfitLayout = $(R.id.profitLayout);
        mDealOrFundLayout = $(R.id.dealOrFundLayout);
        mDealTarFundLayout = $(R.id.dealTarFundLayout);

        mDealCountLayout = $(R.id.dealCountLayout);
        mDealFenLayout = $(R.id.dealFenLayout);
        mDealJinLayout = $(R.id.dealJinLayout);
        mConfirmFenLayout = $(R.id.confirmFenLayout);
        mConfirmJinLayout = $(R.id.confirmJinLayout);
        mDealPoundageLayout = $(R.id.dealPoundageLayout);
        mDealNumLayout = $(R.id.dealNumLayout);
        mPhoneLayout = $(R.id.layoutPhone);
        mPhoneLayout.setOnClickListener(this);
        layoutBuyFundName = $(R.id.layoutBuyFundName);
        layoutSellFundName = $(R.id.layoutSellFundName);

        mProductName = $(R.id.productName);
        mPortfolioContainer = $(R.id.portfolioContainer);
        mFundCode = $(R.id.fundCodeTextView);
        mDealStateTextView = $(R.id.dealState);
        mDealKindTextView = $(R.id.dealKind);
        mDealDataTextView = $(R.id.dealData);
        mDealDataTitleTextView = $(R.id.dealDataText);
        mConfirmDateTagTextView = $(R.id.confirmDateTextTag);
        mConfirmDateTextView = $(R.id.confirmDateText);
        mProfitTextView = $(R.id.profitText);
        mDealCountTextView = $(R.id.dealCount);
        mDealCountTitleTextView = $(R.id.dealCountText);
        mDealFenTextView = $(R.id.dealFen);
        mDealFenTitleTextView = $(R.id.dealFenTitle);
        mDealJinTextView = $(R.id.dealJin);
        mDealJinTitleTextView = $(R.id.dealJinTitle);
        mConfirmFenTextView = $(R.id.confirmFen);
        mConfirmJinTextView = $(R.id.confirmJin);
        mDealPoundageTextView = $(R.id.dealPoundage);
        mDealPoundageTagTextView = $(R.id.dealPoundageTag);
        mDealAccountTextView = $(R.id.dealAccount);
        mDealNumTextView = $(R.id.dealNum);
        tvSellFundName = $(R.id.tvSellFundName);
        tvBuyFundName = $(R.id.tvBuyFundName);
        timeLineContainerTitle = $(R.id.layout_container_title);
        mLayoutContener = $(R.id.layoutContener);
        dealTipLayout = $(R.id.dealTipLayout);

        // Kept so that later methods can read colors and strings without calling getResources
        // again.
        mResources = getResources();
    }

    /**
     * Creates the presenter, then starts loading by one of two paths. With a TransInfo it queries
     * details and whether cancelling is allowed. With only a serial number it asks for the order
     * first, and setTransInfoDataAfterOrderDetail then repeats the first path. With neither,
     * nothing is requested and the scroll view is never made visible by this class.
     */
    @Override
    protected void initViewData() {
        super.initViewData();
        mPresenter = new TransactionRecordDetailPresenter(new TransactionRecordInteractor(this), this);
        if (transInfo != null) {
            // isPortfolio must be set before queryTransDetail, because it decides whether the
            // portfolio code or "" is sent.
            isPortfolio = TradeInfoManager.isProtfolioByProductCode(transInfo.getPortfolioCode());
            mPresenter.queryTransDetail(transInfo.getAppsheetSerialNo(), transInfo.getChannelId(), isPortfolio ? transInfo.getPortfolioCode() : "");
            mPresenter.isShowCancelBtn(transInfo.getAppsheetSerialNo());
        } else if (!StringUtils.isEmpty(appSheetSerialNo)) {
            // The reply arrives through setTransInfoDataAfterOrderDetail, which stores the record
            // and then issues the same queries as the branch above.
            mPresenter.orderDetail(appSheetSerialNo);
        }
    }

    /**
     * Rebuilds the whole detail view from transInfo. Portfolio records that are not wallet funds
     * take the smart-invest branch. Other records are tested in order: subscription, sell, buy
     * with business kind w0, buy with wr or wrf, buy with w6, any other buy, then everything else.
     * The three wallet-kind checks come before the general buy test, so those kinds get the wallet
     * timeline. Branch methods only hide or fill rows, and they add rows to the cleared container.
     */
    private void initItem() {
        //先清楚下列表
        mLayoutContener.removeAllViews();
        // With a null record nothing is drawn and the scroll view stays in its layout state, so
        // the page is only revealed once data exists.
        if (transInfo != null) {
            if (isPortfolio && !TradeInfoManager.isThWallet(transInfo.getFundCode())) {
                //智投交易
                showSmartInvestStateDetail();
            } else {
                //基金交易
                if (PropertyInfoManager.getInstance().isSubscribe(transInfo.getBusinessCode())) {
                    //基金认购
                    showSubscribeDetails();
                } else if (PropertyInfoManager.getInstance().isSellState(transInfo.getBusinessCode())) {
                    //基金卖出
                    showSellStateDetails();
                } else if (PropertyInfoManager.getInstance().isBuyState(transInfo.getBusinessCode()) && "w0".equals(transInfo.getBusinessKind())) {
                    //基金购买 钱包充值
                    showWalletRechargeOrWalletRedeemDetail();
                } else if (PropertyInfoManager.getInstance().isBuyState(transInfo.getBusinessCode()) && ("wr".equals(transInfo.getBusinessKind()) || "wrf".equals(transInfo.getBusinessKind()))) {
                    //基金购买 钱包赎回
                    showWalletRechargeOrWalletRedeemDetail();
                } else if (PropertyInfoManager.getInstance().isBuyState(transInfo.getBusinessCode()) && "w6".equals(transInfo.getBusinessKind())) {
                    //基金购买
                    showBuyStateDetails();
                } else if (PropertyInfoManager.getInstance().isBuyState(transInfo.getBusinessCode())) {
                    //基金购买
                    showBuyStateDetails();
                } else {
                    //其他
                    showOtherStateDetails();
                }
            }
            // The apply-target and sell-target rows are driven only by the server strings: a
            // non-empty value shows its row with the text, and an empty value hides it. This runs
            // after the branch methods, so it overrides them for these two rows.
            String detailDisplayApplyTarget = transInfo.getDetailDisplayApplyTarget();
            if(!StringUtils.isEmpty(detailDisplayApplyTarget)){
                layoutBuyFundName.setVisibility(View.VISIBLE);
                tvBuyFundName.setText(detailDisplayApplyTarget);
            }else{
                layoutBuyFundName.setVisibility(View.GONE);
            }
            String detailDisplaySellTarget = transInfo.getDetailDisplaySellTarget();
            if(!StringUtils.isEmpty(detailDisplaySellTarget)){
                layoutSellFundName.setVisibility(View.VISIBLE);
                tvSellFundName.setText(detailDisplaySellTarget);
            }else{
                layoutSellFundName.setVisibility(View.GONE);
            }
            // The prompt row is only ever shown here, never hidden, so a prompt from an earlier
            // render stays visible if a later record has none.
            if(!StringUtils.isEmpty(transInfo.getPrompt())){
                tvPromt.setVisibility(View.VISIBLE);
                tvPromt.setText(transInfo.getPrompt());
            }
            // Shown last so that the user does not see partly filled rows while a branch is still
            // running.
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tells the three click targets apart by reference equality with the fields assigned in
     * initViews.
     */
    @Override
    public void onClick(View view) {
        if (view == mImageBack) {
            onBackPressed();
        } else if (view == mPhoneLayout) {
            contactCustomService();
        } else if (view == mCancelDealTextView) {
            // The click is reported to analytics even when transInfo is null and no request
            // follows.
            UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(this, "click","clk_traderecords_details_recall");
            if (transInfo != null) {
                // The button is disabled before the request to block repeat taps. It is re-enabled
                // only through setCancelButtonEnable.
                mCancelDealTextView.setEnabled(false);
                // The result comes back as showInputPasswordDialog, showCancelDealUnavailable or a
                // toast callback, depending on the presenter's answer.
                mPresenter.requestCancelStatus(transInfo.getAppsheetSerialNo(), transInfo.getTransactionAccountId(), transInfo.getPortfolioCode(), mUserInfo.getCustToken());
            }

        }
    }

    /**
     * Shows a one-button alert (showCancel(false)) using the cancel time-out title and message
     * strings. If the support fragment manager is null, nothing is shown.
     */
    @Override
    public void showCancelDealUnavailable() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm != null) {
            ThAlertDialogHelper.build(fm)
                    .showCancel(false)
                    .title(getString(R.string.cancel_deal_out_time))
                    .content(getString(R.string.cancel_deal_out_time_info))
                    .create()
                    .show();
        }
    }

    /**
     * Builds the ApplyInfo that the trade-password fragment needs to submit the cancel. It reads
     * the public fields directly, and sets the portfolio code only when it is non-empty, so plain
     * fund orders carry none. Nothing happens when transInfo is null. A successful cancel is
     * reported back through EventBus event 1025 in onEvent.
     */
    @Override
    public void showInputPasswordDialog() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm != null) {
            if (transInfo != null) {
                ApplyInfo applyInfo = new ApplyInfo();
                applyInfo.setSheetSerialNo(transInfo.appsheetSerialNo);
                applyInfo.setTransactionAccountId(transInfo.transactionAccountId);
                if (!StringUtils.isEmpty(transInfo.portfolioCode)) {
                    applyInfo.setPortfolioCode(transInfo.portfolioCode);
                }
                CancleOrderInputTradePswFragment cancleDialogFragment = CancleOrderInputTradePswFragment.newInstance(applyInfo);
                cancleDialogFragment.show(fm);
            }
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and places no call itself.
     * FLAG_ACTIVITY_NEW_TASK starts the dialer as its own task.
     */
    private void contactCustomService() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550100"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * The buy view in two steps: shared header rows from showBuyTopViewsState, then the timeline
     * chosen by status in switchShowBuyTimeLine.
     */
    private void showBuyStateDetails() {
        showBuyTopViewsState();
        switchShowBuyTimeLine(transInfo.getStatus());

    }

    /**
     * Same header as a normal buy. The timeline comes from the wallet switch, which has no
     * one-key-buy failure branch.
     */
    private void showWalletRechargeOrWalletRedeemDetail(){
        showBuyTopViewsState();
        switchShowWalletRechargeOrFundRedeemToWalletTimeLine(transInfo.getStatus());
    }

    /**
     * Header setup shared by the buy and wallet branches. It hides the share, cash,
     * confirmed-cash, conversion, confirm-date, profit and confirm-date rows; the status-specific
     * timeline methods decide the remaining rows.
     */
    private void showBuyTopViewsState() {
        mDealFenLayout.setVisibility(View.GONE);
        mDealJinLayout.setVisibility(View.GONE);
        mConfirmJinLayout.setVisibility(View.GONE);
        mDealOrFundLayout.setVisibility(View.GONE);
        mDealTarFundLayout.setVisibility(View.GONE);
        mConfirmDateLayout.setVisibility(View.GONE);
        mProfitLayout.setVisibility(View.GONE);
        deaCfmDateLayout.setVisibility(View.GONE);

        // A non-empty server display type wins over the locally derived label from getDealState.
        if (!StringUtils.isEmpty(transInfo.getDetailDisplayType())) {
            mDealKindTextView.setText(transInfo.getDetailDisplayType());
        } else {
            mDealKindTextView.setText(PropertyInfoManager.getInstance().getDealState(transInfo.getFundCode(), transInfo.getBusinessCode(), isPortfolio));
        }
        String fundCode = transInfo.getFundCode();
        // The fund name comes from the record, or else from a lookup by code. For the parent fund
        // code the looked-up name is wrapped with the parentfund string, for example "X" becomes
        // the parentfund label followed by "(X)".
        String fundName = transInfo.fundName;
        if (StringUtils.isEmpty(fundName)) {
            fundName = PropertyInfoManager.getInstance().getFundNameByFundCode(fundCode);
            if (TradeInfoManager.getParentfundCode().equals(fundCode)) {
                fundName = getString(R.string.parentfund) + "(" + fundName + ")";
            }
        }

        // The name line is chosen in three steps. Profit-invest or smart-direct products that are
        // not wallet funds and have a display name show displayName(fundCode), for example
        // "A(000001)". Other non-wallet portfolio records show portfolioName(fundName). Everything
        // else shows fundName(fundCode).
        if ((TradeInfoManager.isProfitInvestByProductCode(transInfo.getProductCode()) || TradeInfoManager.isSmartDirectInvestByProductCode(transInfo.getProductCode())) && !TradeInfoManager.isThWallet(fundCode) && !StringUtils.isEmpty(transInfo.getDisplayName())) {
            mFundCode.setText(transInfo.getDisplayName() + "(" + transInfo.getFundCode() + ")");
        } else if (isPortfolio && !TradeInfoManager.isThWallet(fundCode)) {
            mFundCode.setText(PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(transInfo.getPortfolioCode()) + "(" + fundName + ")");
        } else {
            mFundCode.setText(fundName + "(" + transInfo.getFundCode() + ")");
        }
        mDealDataTitleTextView.setText(R.string.trade_date);

        // Time fallback used throughout this class: an oper time longer than 8 characters is read
        // as yyyyMMddHHmmss, an oper time of 8 characters or fewer as yyyyMMdd, and a null oper
        // time falls back to the transaction date as yyyyMMdd.
        String operTime = "";
        if (transInfo.getOperTime() != null && transInfo.getOperTime().length() > 8) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getOperTime() != null) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            operTime = TimeUtils.changeTimeFormat(transInfo.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd");
        }

        mDealDataTextView.setText(operTime);
        // The amount label depends on the record: a directed-investment buy gets the directinvest
        // label; a money-market fund gets the trade-amount label for wr and wrf kinds and the save
        // label otherwise; all other buys get the buy-amount label.
        if (PropertyInfoManager.getInstance().isDirectBuyState(transInfo.getBusinessCode())) {
            mDealCountTitleTextView.setText(R.string.directinvest_amount);
        } else if (PropertyInfoManager.getInstance().isHuobi(transInfo.getFundCode())){
            if("wr".equals(transInfo.businessKind) || "wrf".equals(transInfo.businessKind)){
                mDealCountTitleTextView.setText(R.string.trade_amount);
            }else{
                mDealCountTitleTextView.setText(R.string.save_amt);
            }
        } else {
            mDealCountTitleTextView.setText(R.string.buy_amt);
        }
        // The value is applicationAmt in the unit_yuan format, whichever label was picked above.
        mDealCountTextView.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(transInfo.getApplicationAmt())));

        // An empty serial number hides the whole serial row instead of showing a blank.
        if (!StringUtils.isEmpty(transInfo.getAppsheetSerialNo())) {
            mDealNumTextView.setText(transInfo.getAppsheetSerialNo());
        } else {
            mDealNumLayout.setVisibility(View.GONE);
        }
        // The smart-direct tip row is only switched on here, never off.
        if(PropertyInfoManager.getInstance().isSmartDirectInvestTrans(transInfo)){
            setSmartDirectTipVisible(View.VISIBLE);
        }
    }

    /**
     * 设置基金购买的时间轴状态
     * @param status
     */
    private void switchShowBuyTimeLine(String status) {
        // Maps the status code to a buy timeline renderer. A status that matches no branch adds no
        // rows and hides the timeline title.
        if ("1".equals(status)) {//交易成功
            String dateToday = TimeUtils.getTodayStr("yyyyMMdd");
            // Both values are 8-digit yyyyMMdd strings, so comparing them as numbers gives date
            // order. buySuccess is chosen only when today is strictly after the confirm date; the
            // same day, a later date or a null date gives buyConfirmSuccess. A non-numeric confirm
            // date makes Long.parseLong throw.
            if (transInfo.getTransactionCfmDate() != null && Long.parseLong(dateToday) > Long.parseLong(transInfo.getTransactionCfmDate())) {
                buySuccess();
            } else {
                buyConfirmSuccess();
            }
        } else if ("2".equals(status)) {//确认失败
            // Directed buys whose business kind counts as one-key buy get their own failure
            // timeline. The same test is repeated for statuses 4 and 7 below.
            if (PropertyInfoManager.getInstance().isDirectBuyState(transInfo.getBusinessCode()) && PropertyInfoManager.getInstance().isOneKeyBuyByBusinessKind(transInfo.getBusinessKind())) {
                directedInvestOkbFail();
            } else {
                buyConfirmFail();
            }
        } else if ("3".equals(status) || "9".equals(status)) {//付款成功
            buyPaySuccess();
        } else if ("4".equals(status) || "7".equals(status)) {//付款失败
            if (PropertyInfoManager.getInstance().isDirectBuyState(transInfo.getBusinessCode()) && PropertyInfoManager.getInstance().isOneKeyBuyByBusinessKind(transInfo.getBusinessKind())) {
                directedInvestOkbFail();
            } else {
                buyPayFail();
            }
        } else if ("5".equals(status)) {//待确认
            buyPcocessing();
        } else if ("6".equals(status)) {//已撤单
            buyCancelDeal();
        } else if ("8".equals(status)) {//付款中
            buyPaying();
        } else {
            // The container was already emptied by initItem, so hiding the title leaves no
            // timeline section at all.
            timeLineContainerTitle.setVisibility(View.GONE);
        }

    }

    /**
     * 设置钱包充值\赎回转余额宝的时间轴状态
     * @param status
     */
    private void switchShowWalletRechargeOrFundRedeemToWalletTimeLine(String status) {
        // Same status mapping as switchShowBuyTimeLine, except that statuses 2, 4 and 7 always use
        // the plain buy failure renderers.
        if ("1".equals(status)) {//交易成功
            String dateToday = TimeUtils.getTodayStr("yyyyMMdd");
            if (transInfo.getTransactionCfmDate() != null && Long.parseLong(dateToday) > Long.parseLong(transInfo.getTransactionCfmDate())) {
                buySuccess();
            } else {
                buyConfirmSuccess();
            }
        } else if ("2".equals(status)) {//确认失败
            buyConfirmFail();
        } else if ("3".equals(status) || "9".equals(status)) {//付款成功
            buyPaySuccess();
        } else if ("4".equals(status) || "7".equals(status)) {//付款失败
            buyPayFail();
        } else if ("5".equals(status)) {//待确认
            buyPcocessing();
        } else if ("6".equals(status)) {//已撤单
            buyCancelDeal();
        } else if ("8".equals(status)) {//付款中
            buyPaying();
        } else {
            timeLineContainerTitle.setVisibility(View.GONE);
        }

    }

    /**
     * 设置基金卖出的时间轴状态
     * @param status
     */
    private void switchShowSellTimeLine(String status) {
        // Sell status mapping. Unlike the buy mapping, status 9 is grouped with 5 (waiting for
        // confirmation) rather than with 3, and 8 is not handled, so it hides the title.
        if ("1".equals(status)) {//交易成功，确认成功
            sellConfirmSuccess();
        } else if ("2".equals(status)) {//确认失败
            sellConfirmFail();
        } else if ("3".equals(status)) {//付款成功
            sellPaySuccess();
        } else if ("4".equals(status) || "7".equals(status)) {//交易失败
            sellFail();
        } else if ("5".equals(status) || "9".equals(status)) {//确认中
            sellWaitConfirm();
        } else if ("6".equals(status)) {//已撤单
            sellCancelDeal();
        } else {
            timeLineContainerTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Completed-buy timeline with four rows: order placed, processing, shares confirmed on the
     * confirm date, and done with no date and no connector line. wr and wrf kinds skip the
     * processing row, giving three rows. The confirmed-share row is filled only when
     * applicationVol is above zero, and the fee row only when a charge is present.
     */
    private void buySuccess() {

        String operTime = "";
        if (transInfo.getOperTime() != null && transInfo.getOperTime().length() > 8) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getOperTime() != null) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            operTime = TimeUtils.changeTimeFormat(transInfo.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd");
        }
        // A null confirm date shows the default_confirm_date text instead of a formatted date.
        String confirmDate = transInfo.getTransactionCfmDate() != null ? TimeUtils.changeTimeFormat(transInfo.getTransactionCfmDate(), "yyyyMMdd", "yyyy-MM-dd") : getString(R.string.default_confirm_date);
        // Status text rule shared by every renderer: a non-empty server displayResult is shown as
        // is; otherwise getTransState derives it from business code, status and confirm date.
        mDealStateTextView.setText(StringUtils.isEmpty(transInfo.getDisplayResult()) ? PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()) : transInfo.getDisplayResult());
        if (MathUtils.isGreaterThan(transInfo.getApplicationVol(), "0")) {
            mConfirmFenTextView.setText(getString(R.string.unit_fen, MathUtils.getDecimalString(transInfo.getApplicationVol())));
        } else {
            mConfirmFenLayout.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(transInfo.getCharge())) {
            mDealPoundageTextView.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(transInfo.getCharge())));
        } else {
            mDealPoundageLayout.setVisibility(View.GONE);
        }
        // The customer-service row is hidden on success timelines and shown only by the failure
        // renderers.
        mPhoneLayout.setVisibility(View.GONE);

        // Each DealResultItem is added with MATCH_PARENT params, then configured. Icon, text and
        // date are set after addView, and the order does not affect the result.
        DealResultItem itemSuc = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemA = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemSuc, paramsItemA);
        itemSuc.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemSuc.setStateText(getString(R.string.order_success));
        itemSuc.setDate(operTime);

        // Wallet redeem kinds wr and wrf have no intermediate processing step.
        if(!"wr".equals(transInfo.getBusinessKind()) && !"wrf".equals(transInfo.getBusinessKind())){
            DealResultItem itemTrade = new DealResultItem(this);
            LinearLayout.LayoutParams paramsItemTrade = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mLayoutContener.addView(itemTrade, paramsItemTrade);
            itemTrade.setImgStateRes(R.drawable.deal_icon_progress_suc);
            itemTrade.setStateText(getString(R.string.transaction_processing));
            itemTrade.setDate(operTime);
        }

        DealResultItem itemFen = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemFen = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemFen, paramsItemFen);
        itemFen.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemFen.setStateText(getString(R.string.confirm_fen_begin_profile));
        itemFen.setDate(confirmDate);

        DealResultItem itemDeal = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemDeal = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemDeal, paramsItemDeal);
        itemDeal.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemDeal.setStateText(getString(R.string.deal_success));
        itemDeal.setDate("");
        // The last row turns off its vertical line so the timeline ends at that row.
        itemDeal.showVerticalLine(false);

    }

    /**
     * Cancelled-buy timeline with two rows, order placed and cancelled, both dated with the oper
     * time. The confirmed-share, fee and phone rows are hidden.
     */
    private void buyCancelDeal() {
        String operTime = "";
        if (transInfo.getOperTime() != null && transInfo.getOperTime().length() > 8) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getOperTime() != null) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            operTime = TimeUtils.changeTimeFormat(transInfo.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd");
        }
        mDealStateTextView.setText(StringUtils.isEmpty(transInfo.getDisplayResult()) ? PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()) : transInfo.getDisplayResult());
        mConfirmFenLayout.setVisibility(View.GONE);
        mDealPoundageLayout.setVisibility(View.GONE);
        mPhoneLayout.setVisibility(View.GONE);

        DealResultItem itemSuc = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemA = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemSuc, paramsItemA);
        itemSuc.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemSuc.setStateText(getString(R.string.order_success));
        itemSuc.setDate(operTime);

        DealResultItem itemCancle = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemB = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemCancle, paramsItemB);
        itemCancle.setStateText(getString(R.string.cancel_deal));
        itemCancle.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemCancle.setDate(operTime);
        // The cancelled row's date gets a suffix, tested in order. Wallet records (except fund
        // code 001386 and kind wr) and one-key-buy kinds get the wallet text. Channel 8901 gets
        // the yeb text. A payment date that is non-empty and not "0" gets cancel_finish_time with
        // that date. Otherwise only the oper time is shown.
        if (((TradeInfoManager.isWalletTransInfo(transInfo) && !"001386".equals(transInfo.getFundCode()) && !"wr".equals(transInfo.getBusinessKind()))) || PropertyInfoManager.getInstance().isOneKeyBuyByBusinessKind(transInfo.getBusinessKind())) {
            itemCancle.setDate(operTime + "，" + getString(R.string.wallet_cancle_state));
            itemCancle.showVerticalLine(false);
        } else if ("8901".equals(transInfo.getChannelId())) {
            itemCancle.setDate(operTime + "，" + getString(R.string.yeb_cancle_state));
            itemCancle.showVerticalLine(false);
        } else if (!StringUtils.isEmpty(transInfo.getPaymentDate()) && !"0".equals(transInfo.paymentDate)) {
            itemCancle.setDate(operTime + "，" + getString(R.string.cancel_finish_time, TimeUtils.changeTimeFormat(transInfo.getPaymentDate(), "yyyyMMdd", "yyyy-MM-dd")));
            itemCancle.showVerticalLine(false);
        } else {
            // Every branch above hides the connector, so the cancelled row always ends the
            // timeline.
            itemCancle.showVerticalLine(false);
        }
    }

    /**
     * Pending-buy timeline. The order and processing rows (processing skipped for wr and wrf) use
     * the success icon. The confirm and check rows use the wait icon and the secondary text color
     * to mark steps not yet reached.
     */
    private void buyPcocessing() {
        String operTime = "";
        if (transInfo.getOperTime() != null && transInfo.getOperTime().length() > 8) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getOperTime() != null) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            operTime = TimeUtils.changeTimeFormat(transInfo.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd");
        }
        String confirmDate = transInfo.getTransactionCfmDate() != null ? TimeUtils.changeTimeFormat(transInfo.getTransactionCfmDate(), "yyyyMMdd", "yyyy-MM-dd") : getString(R.string.default_confirm_date);
        mDealStateTextView.setText(StringUtils.isEmpty(transInfo.getDisplayResult()) ? PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()) : transInfo.getDisplayResult());
        mConfirmFenLayout.setVisibility(View.GONE);
        mDealPoundageLayout.setVisibility(View.GONE);
        mPhoneLayout.setVisibility(View.GONE);

        DealResultItem itemSuc = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemA = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemSuc, paramsItemA);
        itemSuc.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemSuc.setStateText(getString(R.string.order_success));
        itemSuc.setDate(operTime);

        if(!"wr".equals(transInfo.getBusinessKind()) && !"wrf".equals(transInfo.getBusinessKind())){
            DealResultItem itemTrade = new DealResultItem(this);
            LinearLayout.LayoutParams paramsItemTrade = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mLayoutContener.addView(itemTrade, paramsItemTrade);
            itemTrade.setImgStateRes(R.drawable.deal_icon_progress_suc);
            itemTrade.setStateText(getString(R.string.transaction_processing));
            itemTrade.setDate(operTime);
        }

        DealResultItem itemFen = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemFen = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemFen, paramsItemFen);
        itemFen.setImgStateRes(R.drawable.deal_icon_progress_wait);
        itemFen.setStateText(getString(R.string.confirm_fen_begin_profile));
        itemFen.setTitleColor(mResources.getColor(R.color.text_secondary));
        itemFen.setDate(confirmDate);

        DealResultItem itemDeal = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemDeal = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemDeal, paramsItemDeal);
        itemDeal.setImgStateRes(R.drawable.deal_icon_progress_wait);
        itemDeal.setStateText(getString(R.string.check_profile));
        itemDeal.setTitleColor(mResources.getColor(R.color.text_secondary));
        // Without a payment date the last row shows the transaction_success_date text instead of a
        // formatted date.
        if (StringUtils.isEmpty(transInfo.getPaymentDate())) {
            itemDeal.setDate(mResources.getString(R.string.transaction_success_date));
        } else {
            itemDeal.setDate(TimeUtils.changeTimeFormat(transInfo.getPaymentDate(), "yyyyMMdd", "yyyy-MM-dd"));
        }
        itemDeal.showVerticalLine(false);

    }

    /**
     * Confirmed-buy timeline. Order placed, paid-awaiting-confirmation (skipped for wr and wrf)
     * and shares confirmed on the confirm date are shown as done. The final check row stays
     * pending and is dated by payment date or placeholder text.
     */
    private void buyConfirmSuccess() {
        String operTime = "";
        if (transInfo.getOperTime() != null && transInfo.getOperTime().length() > 8) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getOperTime() != null) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            operTime = TimeUtils.changeTimeFormat(transInfo.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd");
        }
        String confirmDate = transInfo.getTransactionCfmDate() != null ? TimeUtils.changeTimeFormat(transInfo.getTransactionCfmDate(), "yyyyMMdd", "yyyy-MM-dd") : getString(R.string.default_confirm_date);
        mDealStateTextView.setText(StringUtils.isEmpty(transInfo.getDisplayResult()) ? PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()) : transInfo.getDisplayResult());
        if (MathUtils.isGreaterThan(transInfo.getApplicationVol(), "0")) {
            mConfirmFenTextView.setText(getString(R.string.unit_fen, MathUtils.getDecimalString(transInfo.getApplicationVol())));
        } else {
            mConfirmFenLayout.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(transInfo.getCharge())) {
            mDealPoundageTextView.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(transInfo.getCharge())));
        } else {
            mDealPoundageLayout.setVisibility(View.GONE);
        }
        mPhoneLayout.setVisibility(View.GONE);

        DealResultItem itemSuc = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemA = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemSuc, paramsItemA);
        itemSuc.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemSuc.setStateText(getString(R.string.order_success));
        itemSuc.setDate(operTime);

        if(!"wr".equals(transInfo.getBusinessKind()) && !"wrf".equals(transInfo.getBusinessKind())){
            DealResultItem itemPay = new DealResultItem(this);
            LinearLayout.LayoutParams paramsItemPay = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mLayoutContener.addView(itemPay, paramsItemPay);
            itemPay.setImgStateRes(R.drawable.deal_icon_progress_suc);
            itemPay.setStateText(getString(R.string.pay_succes_wait_confirm));
            itemPay.setDate(operTime);
        }

        DealResultItem itemTrade = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemTrade = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemTrade, paramsItemTrade);
        itemTrade.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemTrade.setStateText(getString(R.string.confirm_fen_begin_profile));
        itemTrade.setDate(confirmDate);

        DealResultItem itemRemit = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemRemit = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemRemit, paramsItemRemit);
        itemRemit.setImgStateRes(R.drawable.deal_icon_progress_wait);
        itemRemit.setStateText(getString(R.string.check_profile));
        itemRemit.setTitleColor(mResources.getColor(R.color.text_secondary));
        if (StringUtils.isEmpty(transInfo.getPaymentDate())) {
            itemRemit.setDate(mResources.getString(R.string.transaction_success_date));
        } else {
            itemRemit.setDate(TimeUtils.changeTimeFormat(transInfo.getPaymentDate(), "yyyyMMdd", "yyyy-MM-dd"));
        }
        itemRemit.showVerticalLine(false);

    }

    /**
     * Failed-confirmation buy timeline: order placed, paid, then a failed row dated with the
     * confirm date. The phone row is shown so the user can call support.
     */
    private void buyConfirmFail() {
        String operTime = "";
        if (transInfo.getOperTime() != null && transInfo.getOperTime().length() > 8) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getOperTime() != null) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            operTime = TimeUtils.changeTimeFormat(transInfo.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd");
        }
        String confirmDate = transInfo.getTransactionCfmDate() != null ? TimeUtils.changeTimeFormat(transInfo.getTransactionCfmDate(), "yyyyMMdd", "yyyy-MM-dd") : getString(R.string.default_confirm_date);
        mDealStateTextView.setText(StringUtils.isEmpty(transInfo.getDisplayResult()) ? PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()) : transInfo.getDisplayResult());
        mConfirmFenLayout.setVisibility(View.GONE);
        mDealPoundageLayout.setVisibility(View.GONE);

        DealResultItem itemSuc = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemA = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemSuc, paramsItemA);
        itemSuc.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemSuc.setStateText(getString(R.string.order_success));
        itemSuc.setDate(operTime);

        DealResultItem itemPay = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemB = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemPay, paramsItemB);
        itemPay.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemPay.setStateText(getString(R.string.pay_succes_wait_confirm));
        itemPay.setDate(operTime);

        DealResultItem titemConfirmFail = new DealResultItem(this);
        LinearLayout.LayoutParams paramsConfirmFail = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(titemConfirmFail, paramsConfirmFail);
        titemConfirmFail.setImgStateRes(R.drawable.deal_icon_progress_fail);
        // The error detail is joined with a full-width comma when present; for example, detail "E"
        // gives the redemption_failed text followed by "，E". With no detail only the base text
        // appears.
        titemConfirmFail.setStateText(getString(R.string.redemption_failed) + (!StringUtils.isEmpty(transInfo.getErrorDetail()) ? "，" + transInfo.getErrorDetail() : ""));
        titemConfirmFail.setTitleColor(mResources.getColor(R.color.text_secondary));
        titemConfirmFail.setTitleBg(R.color.divider);
        titemConfirmFail.setDate(confirmDate);
        titemConfirmFail.showVerticalLine(false);
        mPhoneLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Failure timeline for one-key directed buys, without a paid step. Oper time follows the same
     * fallback written as nested conditionals. A null confirm date shows an empty date here
     * instead of the default text.
     */
    private void directedInvestOkbFail() {
        String operTime = (((transInfo.getOperTime() != null && transInfo.getOperTime().length() > 8))) ? TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss") : ((transInfo.getOperTime() != null) ? TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMdd", "yyyy-MM-dd") : TimeUtils.changeTimeFormat(transInfo.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd"));
        String confirmDate = transInfo.getTransactionCfmDate() != null ? TimeUtils.changeTimeFormat(transInfo.getTransactionCfmDate(), "yyyyMMdd", "yyyy-MM-dd") : "";
        mDealStateTextView.setText(StringUtils.isEmpty(transInfo.getDisplayResult()) ? PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()) : transInfo.getDisplayResult());
        mConfirmFenLayout.setVisibility(View.GONE);
        mDealPoundageLayout.setVisibility(View.GONE);

        DealResultItem itemSuc = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemA = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemSuc, paramsItemA);
        itemSuc.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemSuc.setStateText(getString(R.string.order_success));
        itemSuc.setDate(operTime);

        DealResultItem titemOkbFail = new DealResultItem(this);
        LinearLayout.LayoutParams paramsOkb = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(titemOkbFail, paramsOkb);
        titemOkbFail.setImgStateRes(R.drawable.deal_icon_progress_fail);
        titemOkbFail.setStateText(getString(R.string.deal_state_failed) + (!StringUtils.isEmpty(transInfo.getErrorDetail()) ? "，" + transInfo.getErrorDetail() : ""));
        titemOkbFail.setTitleColor(mResources.getColor(R.color.text_secondary));
        titemOkbFail.setTitleBg(R.color.divider);
        titemOkbFail.setDate(confirmDate);
        titemOkbFail.showVerticalLine(false);
        mPhoneLayout.setVisibility(View.VISIBLE);
    }

    /**
     * In-payment buy timeline: order placed and paying rows with success icons, then confirm and
     * check rows pending. With no payment date the last row uses transaction_paying_date text
     * rather than the success-date text.
     */
    private void buyPaying() {
        String operTime = "";
        if (transInfo.getOperTime() != null && transInfo.getOperTime().length() > 8) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getOperTime() != null) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            operTime = TimeUtils.changeTimeFormat(transInfo.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd");
        }
        String confirmDate = transInfo.getTransactionCfmDate() != null ? TimeUtils.changeTimeFormat(transInfo.getTransactionCfmDate(), "yyyyMMdd", "yyyy-MM-dd") : getString(R.string.default_confirm_date);
        mDealStateTextView.setText(StringUtils.isEmpty(transInfo.getDisplayResult()) ? PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()) : transInfo.getDisplayResult());
        mConfirmFenLayout.setVisibility(View.GONE);
        mDealPoundageLayout.setVisibility(View.GONE);
        mPhoneLayout.setVisibility(View.GONE);

        DealResultItem itemSuc = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemA = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemSuc, paramsItemA);
        itemSuc.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemSuc.setStateText(getString(R.string.order_success));
        itemSuc.setDate(operTime);

        DealResultItem itemPay = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemB = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemPay, paramsItemB);
        itemPay.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemPay.setStateText(getString(R.string.paying));
        itemPay.setDate(operTime);

        DealResultItem titemPayFail = new DealResultItem(this);
        LinearLayout.LayoutParams paramsOkb = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(titemPayFail, paramsOkb);
        titemPayFail.setImgStateRes(R.drawable.deal_icon_progress_wait);
        titemPayFail.setStateText(getString(R.string.confirm_fen_begin_profile));
        titemPayFail.setTitleColor(mResources.getColor(R.color.text_secondary));
        titemPayFail.setDate(confirmDate);


        DealResultItem titemConfirmed = new DealResultItem(this);
        LinearLayout.LayoutParams paramsConfirmed = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(titemConfirmed, paramsConfirmed);
        titemConfirmed.setImgStateRes(R.drawable.deal_icon_progress_wait);
        titemConfirmed.setStateText(getString(R.string.check_profile));
        titemConfirmed.setTitleColor(mResources.getColor(R.color.text_secondary));

        if (StringUtils.isEmpty(transInfo.getPaymentDate())) {
            titemConfirmed.setDate(mResources.getString(R.string.transaction_paying_date));
        } else {
            titemConfirmed.setDate(TimeUtils.changeTimeFormat(transInfo.getPaymentDate(), "yyyyMMdd", "yyyy-MM-dd"));
        }
        titemConfirmed.showVerticalLine(false);
    }

    /**
     * 基金购买，付款成功
     */
    private void buyPaySuccess() {
        // Paid-buy timeline with four rows. For status 9, which switchShowBuyTimeLine groups with
        // 3, the paid row is restyled as pending (wait icon, secondary color). The icon is set
        // twice: success first, then overridden.
        String operTime = "";
        if (transInfo.getOperTime() != null && transInfo.getOperTime().length() > 8) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getOperTime() != null) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            operTime = TimeUtils.changeTimeFormat(transInfo.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd");
        }
        String confirmDate = transInfo.getTransactionCfmDate() != null ? TimeUtils.changeTimeFormat(transInfo.getTransactionCfmDate(), "yyyyMMdd", "yyyy-MM-dd") : getString(R.string.default_confirm_date);
        mDealStateTextView.setText(StringUtils.isEmpty(transInfo.getDisplayResult()) ? PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()) : transInfo.getDisplayResult());
        mConfirmFenLayout.setVisibility(View.GONE);
        mDealPoundageLayout.setVisibility(View.GONE);
        mPhoneLayout.setVisibility(View.GONE);

        DealResultItem itemSuc = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemA = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemSuc, paramsItemA);
        itemSuc.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemSuc.setStateText(getString(R.string.order_success));
        itemSuc.setDate(operTime);

        DealResultItem itemPay = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemB = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemPay, paramsItemB);
        itemPay.setStateText(getString(R.string.pay_succes_wait_confirm));
        itemPay.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemPay.setDate(operTime);
        if ("9".equals(transInfo.getStatus())) {//状态为9时显示待确认样式
            itemPay.setImgStateRes(R.drawable.deal_icon_progress_wait);
            itemPay.setTitleColor(mResources.getColor(R.color.text_secondary));
        }
        DealResultItem itemConfirm = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemConfirm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemConfirm, paramsItemConfirm);
        itemConfirm.setImgStateRes(R.drawable.deal_icon_progress_wait);
        itemConfirm.setStateText(getString(R.string.confirm_fen_begin_profile));
        itemConfirm.setTitleColor(mResources.getColor(R.color.text_secondary));
        itemConfirm.setDate(confirmDate);

        DealResultItem itemRemit = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemRemit = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemRemit, paramsItemRemit);
        itemRemit.setImgStateRes(R.drawable.deal_icon_progress_wait);
        itemRemit.setStateText(getString(R.string.check_profile));
        itemRemit.setTitleColor(mResources.getColor(R.color.text_secondary));

        if (StringUtils.isEmpty(transInfo.getPaymentDate())) {
            itemRemit.setDate(mResources.getString(R.string.transaction_success_date));
        } else {
            itemRemit.setDate(TimeUtils.changeTimeFormat(transInfo.getPaymentDate(), "yyyyMMdd", "yyyy-MM-dd"));
        }
        itemRemit.showVerticalLine(false);

    }

    /**
     * 基金购买，付款失败
     */
    private void buyPayFail() {
        // Failed-payment timeline. It is also used by switchShowSubscribeState for statuses 4 and
        // 7, so subscriptions share this layout. The failed row is dated with the oper time, not a
        // confirm date.
        String operTime = "";
        if (transInfo.getOperTime() != null && transInfo.getOperTime().length() > 8) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getOperTime() != null) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            operTime = TimeUtils.changeTimeFormat(transInfo.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd");
        }
        mDealStateTextView.setText(StringUtils.isEmpty(transInfo.getDisplayResult()) ? PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()) : transInfo.getDisplayResult());
        mConfirmFenLayout.setVisibility(View.GONE);
        mDealPoundageLayout.setVisibility(View.GONE);

        DealResultItem itemSuc = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemA = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemSuc, paramsItemA);
        itemSuc.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemSuc.setStateText(getString(R.string.order_success));
        itemSuc.setDate(operTime);

        DealResultItem itemPayFail = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemPayFail = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemPayFail, paramsItemPayFail);
        itemPayFail.setImgStateRes(R.drawable.deal_icon_progress_fail);
        itemPayFail.setStateText(getString(R.string.pay_failed) + (!StringUtils.isEmpty(transInfo.getErrorDetail()) ? "，" + transInfo.getErrorDetail() : ""));
        itemPayFail.setTitleColor(mResources.getColor(R.color.text_secondary));
        itemPayFail.setTitleBg(R.color.divider);
        itemPayFail.setDate(operTime);
        itemPayFail.showVerticalLine(false);
        mPhoneLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Sell view. It hides the buy-side rows, sets kind, name, time, amount and serial, then sends
     * fast redemptions to their own timeline and other sells to switchShowSellTimeLine.
     */
    private void showSellStateDetails() {

        mDealFenLayout.setVisibility(View.GONE);
        mDealJinLayout.setVisibility(View.GONE);
        mConfirmFenLayout.setVisibility(View.GONE);
        mDealOrFundLayout.setVisibility(View.GONE);
        mDealTarFundLayout.setVisibility(View.GONE);
        mConfirmDateLayout.setVisibility(View.GONE);
        mProfitLayout.setVisibility(View.GONE);
        deaCfmDateLayout.setVisibility(View.GONE);

        if (!StringUtils.isEmpty(transInfo.getDetailDisplayType())) {
            mDealKindTextView.setText(transInfo.getDetailDisplayType());
        } else if (PropertyInfoManager.getInstance().isHuobi(transInfo.getFundCode())) {
            if (PropertyInfoManager.getInstance().isFastRedeem(transInfo.businessCode)) {
                mDealKindTextView.setText(getString(R.string.fast_takeout));
            } else {
                mDealKindTextView.setText(getString(R.string.redeem));
            }
        } else {
            mDealKindTextView.setText(PropertyInfoManager.getInstance().getDealState(transInfo.getFundCode(), transInfo.getBusinessCode(), isPortfolio));
        }

        String fundCode = transInfo.getFundCode();
        String fundName = transInfo.fundName;
        if (StringUtils.isEmpty(fundName)) {
            fundName = PropertyInfoManager.getInstance().getFundNameByFundCode(fundCode);
            // Like the buy header, but the love-fund code gets its own prefix as well as the
            // parent fund.
            if (TradeInfoManager.getLoveFundCode().equals(fundCode)) {
                fundName = getString(R.string.lovefund) + "(" + fundName + ")";
            } else if (TradeInfoManager.getParentfundCode().equals(fundCode)) {
                fundName = getString(R.string.parentfund) + "(" + fundName + ")";
            }
        }

        if ((TradeInfoManager.isProfitInvestByProductCode(transInfo.getProductCode()) || TradeInfoManager.isSmartDirectInvestByProductCode(transInfo.getProductCode())) && !TradeInfoManager.isThWallet(fundCode) && !StringUtils.isEmpty(transInfo.getDisplayName())) {
            mFundCode.setText(transInfo.getDisplayName() + "(" + transInfo.getFundCode() + ")");
        } else if (isPortfolio && !TradeInfoManager.isThWallet(fundCode)) {
            mFundCode.setText(PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(transInfo.getPortfolioCode()) + "(" + fundName + ")");
        } else {
            mFundCode.setText(fundName + "(" + transInfo.getFundCode() + ")");
        }

        mDealDataTitleTextView.setText("交易时间");
        String operTime = "";
        if (transInfo.getOperTime() != null && transInfo.getOperTime().length() > 8) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getOperTime() != null) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            operTime = TimeUtils.changeTimeFormat(transInfo.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd");
        }
        mDealDataTextView.setText(operTime);

        // Money-market funds outside a portfolio show applicationVol as a cash amount in yuan,
        // titled as payment for kinds w6 and w6f and as withdrawal otherwise. All other sells show
        // applicationVol as shares.
        if (FundInfo.FUNDTYPECODE_HUOBI.equals(PropertyInfoManager.getInstance().getFundTypeByFundCode(fundCode)) && !isPortfolio) {
            if("w6".equals(transInfo.getBusinessKind())|| "w6f".equals(transInfo.getBusinessKind())){
                mDealCountTitleTextView.setText("支付金额");
                mDealCountTextView.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(transInfo.getApplicationVol())));
            }else{
                mDealCountTitleTextView.setText("取出金额");
                mDealCountTextView.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(transInfo.getApplicationVol())));
            }
        } else {
            mDealCountTitleTextView.setText("卖出份额");
            mDealCountTextView.setText(getString(R.string.unit_fen, MathUtils.getDecimalString(transInfo.getApplicationVol())));
        }
        if (!StringUtils.isEmpty(transInfo.getAppsheetSerialNo())) {
            mDealNumTextView.setText(transInfo.getAppsheetSerialNo());
        } else {
            mDealNumLayout.setVisibility(View.GONE);
        }
        // Fast redemption has its own status mapping and row texts; the business code, not the
        // status, picks the switch.
        if(PropertyInfoManager.getInstance().isFastRedeem(transInfo.businessCode)){
            switchShowFastRedeemTimeLine(transInfo.getStatus());
        }else {
            switchShowSellTimeLine(transInfo.getStatus());
        }
    }


    /**
     * Sell timeline after payment: order placed done, result-confirm pending on the confirm date,
     * and redemption-finish pending. Confirmed cash is shown only when applicationAmt is above
     * zero.
     */
    private void sellPaySuccess() {
        String operTime = "";
        if (transInfo.getOperTime() != null && transInfo.getOperTime().length() > 8) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getOperTime() != null) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            operTime = TimeUtils.changeTimeFormat(transInfo.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd");
        }
        String confirmDate = transInfo.getTransactionCfmDate() != null ? TimeUtils.changeTimeFormat(transInfo.getTransactionCfmDate(), "yyyyMMdd", "yyyy-MM-dd") : getString(R.string.default_confirm_date);

        mDealStateTextView.setText(StringUtils.isEmpty(transInfo.getDisplayResult()) ? PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()) : transInfo.getDisplayResult());
        if (MathUtils.isGreaterThan(transInfo.getApplicationAmt(), "0")) {
            mConfirmJinTextView.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(transInfo.getApplicationAmt())));
        } else {
            mConfirmJinLayout.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(transInfo.getCharge())) {
            mDealPoundageTextView.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(transInfo.getCharge())));
        } else {
            mDealPoundageLayout.setVisibility(View.GONE);
        }
        mPhoneLayout.setVisibility(View.GONE);
        DealResultItem itemSuc = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemA = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemSuc, paramsItemA);
        itemSuc.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemSuc.setStateText(getString(R.string.order_success));
        itemSuc.setDate(operTime);


        DealResultItem itemTrade = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemFen = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemTrade, paramsItemFen);
        itemTrade.setImgStateRes(R.drawable.deal_icon_progress_wait);
        itemTrade.setStateText(getString(R.string.deal_result_confirm));
        itemTrade.setTitleColor(ContextCompat.getColor(this, R.color.text_secondary));
        itemTrade.setDate(confirmDate);


        DealResultItem itemRemit = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemRemit = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemRemit, paramsItemRemit);
        itemRemit.setStateText(getString(R.string.redemption_finish));
        itemRemit.setTitleColor(ContextCompat.getColor(this, R.color.text_secondary));
        itemRemit.setImgStateRes(R.drawable.deal_icon_progress_wait);
        // Without a payment date the placeholder text is used. Channels 8901 and 8899 get the
        // redemption_finish_time wording, and other channels get the redemption_finish_time_huobi
        // wording; both wrap the formatted payment date.
        if (StringUtils.isEmpty(transInfo.getPaymentDate())) {
            itemRemit.setDate(mResources.getString(R.string.transaction_success_date));
        } else if ("8901".equals(transInfo.getChannelId()) || "8899".equals(transInfo.getChannelId())) {
            itemRemit.setDate(getString(R.string.redemption_finish_time, TimeUtils.changeTimeFormat(transInfo.getPaymentDate(), "yyyyMMdd", "yyyy-MM-dd")));
        } else {
            itemRemit.setDate(getString(R.string.redemption_finish_time_huobi, TimeUtils.changeTimeFormat(transInfo.getPaymentDate(), "yyyyMMdd", "yyyy-MM-dd")));
        }
        itemRemit.showVerticalLine(false);
    }

    /**
     * Sell timeline while waiting for confirmation. The fee row is always hidden here, even when a
     * charge exists.
     */
    private void sellWaitConfirm() {
        String operTime = "";
        if (transInfo.getOperTime() != null && transInfo.getOperTime().length() > 8) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getOperTime() != null) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            operTime = TimeUtils.changeTimeFormat(transInfo.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd");
        }
        String confirmDate = transInfo.getTransactionCfmDate() != null ? TimeUtils.changeTimeFormat(transInfo.getTransactionCfmDate(), "yyyyMMdd", "yyyy-MM-dd") : getString(R.string.default_confirm_date);

        mDealStateTextView.setText(StringUtils.isEmpty(transInfo.getDisplayResult()) ? PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()) : transInfo.getDisplayResult());//交易成功确认中
        if (MathUtils.isGreaterThan(transInfo.getApplicationAmt(), "0")) {
            mConfirmJinTextView.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(transInfo.getApplicationAmt())));
        } else {
            mConfirmJinLayout.setVisibility(View.GONE);
        }
        mDealPoundageLayout.setVisibility(View.GONE);

        mPhoneLayout.setVisibility(View.GONE);

        DealResultItem itemA = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemA = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemA, paramsItemA);
        itemA.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemA.setStateText(getString(R.string.order_success));
        itemA.setDate(operTime);

        DealResultItem itemB = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemB = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemB, paramsItemB);
        itemB.setImgStateRes(R.drawable.deal_icon_progress_wait);
        itemB.setStateText(getString(R.string.deal_result_confirm));
        itemB.setTitleColor(mResources.getColor(R.color.text_secondary));
        itemB.setDate(confirmDate);

        // Wallet funds end after the confirm row. Fund code 001386 ends there only when the record
        // is also a wallet transaction; otherwise it gets the third redemption-finish row, like
        // non-wallet funds.
        if (TradeInfoManager.isThWallet(transInfo.getFundCode()) && (!"001386".equals(transInfo.getFundCode()) || TradeInfoManager.isWalletTransInfo(transInfo))) {
            itemB.showVerticalLine(false);
        } else {
            DealResultItem itemRemit = new DealResultItem(this);
            LinearLayout.LayoutParams paramsItemRemit = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mLayoutContener.addView(itemRemit, paramsItemRemit);
            itemRemit.setStateText(getString(R.string.redemption_finish));
            itemRemit.setTitleColor(ContextCompat.getColor(this, R.color.text_secondary));
            itemRemit.setImgStateRes(R.drawable.deal_icon_progress_wait);
            if (StringUtils.isEmpty(transInfo.getPaymentDate())) {
                itemRemit.setDate(mResources.getString(R.string.transaction_success_date));
            } else if ("8901".equals(transInfo.getChannelId()) || "8899".equals(transInfo.getChannelId())) {
                itemRemit.setDate(getString(R.string.redemption_finish_time, TimeUtils.changeTimeFormat(transInfo.getPaymentDate(), "yyyyMMdd", "yyyy-MM-dd")));
            } else {
                itemRemit.setDate(getString(R.string.redemption_finish_time_huobi, TimeUtils.changeTimeFormat(transInfo.getPaymentDate(), "yyyyMMdd", "yyyy-MM-dd")));
            }
            itemRemit.showVerticalLine(false);
        }
    }

    /**
     * Failed-sell timeline: order placed, then a failed row with error detail on the oper time,
     * with the phone row shown.
     */
    private void sellFail() {
        String operTime = "";
        if (transInfo.getOperTime() != null && transInfo.getOperTime().length() > 8) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getOperTime() != null) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            operTime = TimeUtils.changeTimeFormat(transInfo.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd");
        }

        mDealStateTextView.setText(StringUtils.isEmpty(transInfo.getDisplayResult()) ? PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()) : transInfo.getDisplayResult());
        mConfirmJinLayout.setVisibility(View.GONE);
        mDealPoundageLayout.setVisibility(View.GONE);


        DealResultItem itemA = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemA = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemA, paramsItemA);
        itemA.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemA.setStateText(getString(R.string.order_success));
        itemA.setDate(operTime);


        DealResultItem itemB = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemB = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemB, paramsItemB);
        itemB.setStateText(getString(R.string.trade_fail) + (!StringUtils.isEmpty(transInfo.getErrorDetail()) ? "，" + transInfo.getErrorDetail() : ""));
        itemB.setImgStateRes(R.drawable.deal_icon_progress_fail);
        itemB.setTitleColor(mResources.getColor(R.color.text_secondary));
        itemB.setTitleBg(R.color.divider);
        itemB.setDate(operTime);
        itemB.showVerticalLine(false);
        mPhoneLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Cancelled-sell timeline: order placed and cancelled, both done and dated with the oper time.
     * No payment-date suffix is added, unlike buyCancelDeal.
     */
    private void sellCancelDeal() {
        String operTime = "";
        if (transInfo.getOperTime() != null && transInfo.getOperTime().length() > 8) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getOperTime() != null) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            operTime = TimeUtils.changeTimeFormat(transInfo.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd");
        }
        mDealStateTextView.setText(StringUtils.isEmpty(transInfo.getDisplayResult()) ? PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()) : transInfo.getDisplayResult());
        mConfirmJinLayout.setVisibility(View.GONE);
        mDealPoundageLayout.setVisibility(View.GONE);
        mPhoneLayout.setVisibility(View.GONE);


        DealResultItem itemA = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemA = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemA, paramsItemA);
        itemA.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemA.setStateText(getString(R.string.order_success));
        itemA.setDate(operTime);


        DealResultItem itemB = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemB = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemB, paramsItemB);
        itemB.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemB.setStateText(getString(R.string.cancel_deal));
        itemB.setDate(operTime);
        itemB.showVerticalLine(false);

    }

    //确认成功的时间轴
    private void sellConfirmSuccess() {
        // Confirmed-sell timeline with two done rows: order placed on the oper time, and result
        // confirmed on the confirm date, which ends the timeline.
        String operTime = "";
        if (transInfo.getOperTime() != null && transInfo.getOperTime().length() > 8) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getOperTime() != null) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            operTime = TimeUtils.changeTimeFormat(transInfo.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd");
        }
        String confirmDate = transInfo.getTransactionCfmDate() != null ? TimeUtils.changeTimeFormat(transInfo.getTransactionCfmDate(), "yyyyMMdd", "yyyy-MM-dd") : getString(R.string.default_confirm_date);

        mDealStateTextView.setText(StringUtils.isEmpty(transInfo.getDisplayResult()) ? PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()) : transInfo.getDisplayResult());

        //钱包通交易不显示卖出金额
        if ("001386".equals(transInfo.getFundCode()) && TradeInfoManager.isWalletTransInfo(transInfo) && !"w0".equals(transInfo.getBusinessKind())) {
            // Hidden for fund 001386 wallet transactions except kind w0.
            mConfirmJinLayout.setVisibility(View.GONE);
        } else {
            // Prefers applicationAmt and falls back to applicationCfmAmt; if neither is above zero
            // the row is hidden. VISIBLE is set explicitly because a previous render of this
            // activity may have hidden the row.
            if (MathUtils.isGreaterThan(transInfo.getApplicationAmt(), "0") ) {
                mConfirmJinTextView.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(transInfo.getApplicationAmt())));
                mConfirmJinLayout.setVisibility(View.VISIBLE);
            } else if(MathUtils.isGreaterThan(transInfo.getApplicationCfmAmt(),"0")){
                mConfirmJinTextView.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(transInfo.getApplicationCfmAmt())));
                mConfirmJinLayout.setVisibility(View.VISIBLE);
            }else {
                mConfirmJinLayout.setVisibility(View.GONE);
            }
        }

        if (!StringUtils.isEmpty(transInfo.getCharge())) {
            mDealPoundageTextView.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(transInfo.getCharge())));
        } else {
            mDealPoundageLayout.setVisibility(View.GONE);
        }
        mPhoneLayout.setVisibility(View.GONE);

        DealResultItem itemSuc = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemA = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemSuc, paramsItemA);
        itemSuc.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemSuc.setStateText(getString(R.string.order_success));
        itemSuc.setDate(operTime);

        DealResultItem itemPay = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemB = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemPay, paramsItemB);
        itemPay.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemPay.setStateText(getString(R.string.deal_result_confirm_success));
        itemPay.setDate(confirmDate);

        itemPay.showVerticalLine(false);
    }

    /**
     * Failed sell confirmation: order placed, then a failed row with error detail dated with the
     * oper time, and the phone row shown.
     */
    private void sellConfirmFail() {
        String operTime = "";
        if (transInfo.getOperTime() != null && transInfo.getOperTime().length() > 8) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getOperTime() != null) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            operTime = TimeUtils.changeTimeFormat(transInfo.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd");
        }
        mDealStateTextView.setText(StringUtils.isEmpty(transInfo.getDisplayResult()) ? PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()) : transInfo.getDisplayResult());
        mConfirmJinLayout.setVisibility(View.GONE);
        mDealPoundageLayout.setVisibility(View.GONE);

        DealResultItem itemSuc = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemA = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemSuc, paramsItemA);
        itemSuc.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemSuc.setStateText(getString(R.string.order_success));
        itemSuc.setDate(operTime);

        DealResultItem itemPay = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemB = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemPay, paramsItemB);
        itemPay.setStateText(getString(R.string.redemption_failed) + (!StringUtils.isEmpty(transInfo.getErrorDetail()) ? "，" + transInfo.getErrorDetail() : ""));
        itemPay.setImgStateRes(R.drawable.deal_icon_progress_fail);
        itemPay.setTitleColor(mResources.getColor(R.color.text_secondary));
        itemPay.setTitleBg(R.color.divider);
        itemPay.setDate(operTime);
        itemPay.showVerticalLine(false);
        mPhoneLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Smart-invest portfolio view. It shows the product row with the portfolio name instead of the
     * fund row, and hides the share, cash and confirmation rows. It picks the amount row by buy or
     * sell, then draws the timeline through showPortfolioTimeLine.
     */
    private void showSmartInvestStateDetail() {
        mProductLayout.setVisibility(View.VISIBLE);
        mFundLayout.setVisibility(View.GONE);
        mDealOrFundLayout.setVisibility(View.GONE);
        mDealTarFundLayout.setVisibility(View.GONE);

        mDealJinLayout.setVisibility(View.GONE);
        mDealFenLayout.setVisibility(View.GONE);
        mPhoneLayout.setVisibility(View.GONE);
        mConfirmFenLayout.setVisibility(View.GONE);
        mConfirmJinLayout.setVisibility(View.GONE);

        mConfirmDateLayout.setVisibility(View.GONE);
        mProfitLayout.setVisibility(View.GONE);
        deaCfmDateLayout.setVisibility(View.GONE);

        mProductName.setText(PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(transInfo.getPortfolioCode()));
        String display = StringUtils.isEmpty(transInfo.getDisplayResult()) ? PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()) : transInfo.getDisplayResult();
        mDealStateTextView.setText(display);
        if (!StringUtils.isEmpty(transInfo.getDetailDisplayType())) {
            mDealKindTextView.setText(transInfo.getDetailDisplayType());
        } else {
            mDealKindTextView.setText(PropertyInfoManager.getInstance().getDealState(transInfo.getFundCode(), transInfo.getBusinessCode(), isPortfolio));
        }
        mDealDataTitleTextView.setText(R.string.trade_date);
        String operTime = "";
        if (transInfo.getOperTime() != null && transInfo.getOperTime().length() > 8) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getOperTime() != null) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            operTime = TimeUtils.changeTimeFormat(transInfo.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd");
        }
        mDealDataTextView.setText(operTime);
        // Buys show the amount row only when applicationAmt is above zero. Dividend business codes
        // retitle it and show the amount in the share unit; other buys keep the layout title and
        // use yuan.
        if (PropertyInfoManager.getInstance().isBuyState(transInfo.getBusinessCode()) && MathUtils.isGreaterThan(transInfo.getApplicationAmt(), "0")) {
            mDealCountLayout.setVisibility(View.VISIBLE);
            if (PropertyInfoManager.getInstance().isDividend(transInfo.getBusinessCode())) {
                mDealCountTitleTextView.setText(R.string.dividend_vote_money);
                mDealCountTextView.setText(getString(R.string.unit_fen, MathUtils.getDecimalString(transInfo.getApplicationAmt())));
            } else {
                mDealCountTextView.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(transInfo.getApplicationAmt())));
            }
        } else if (PropertyInfoManager.getInstance().isSellState(transInfo.getBusinessCode()) && MathUtils.isGreaterThan(transInfo.getApplicationCfmAmt(), "0") && !transInfo.getStatus().equals("1")) {
            //智投交易如果卖出交易申请数如果为0 不显示卖出交易金额项
            mDealCountLayout.setVisibility(View.VISIBLE);
            // For sells the row uses the confirmed amount, and only when it is above zero and the
            // status is not "1".
            mDealCountTitleTextView.setText(R.string.sell_jin);
            mDealCountTextView.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(transInfo.getApplicationCfmAmt())));
        } else {
            mDealCountLayout.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(transInfo.getCharge())) {
            mDealPoundageTextView.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(transInfo.getCharge())));
        } else {
            mDealPoundageLayout.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(transInfo.getAppsheetSerialNo())) {
            mDealNumTextView.setText(transInfo.getAppsheetSerialNo());
        } else {
            mDealNumLayout.setVisibility(View.GONE);
        }

        // Unlike the fund branches, the timeline is chosen by business code here, so a record that
        // is neither buy nor sell gets no rows and keeps its title.
        showPortfolioTimeLine(transInfo.getStatus());
        if(PropertyInfoManager.getInstance().isSmartDirectInvestTrans(transInfo)){
            setSmartDirectTipVisible(View.VISIBLE);
        }
    }

    /**
     * View for records that are not buy, sell or subscribe, such as dividends and wallet bonuses.
     * It draws no timeline and hides the timeline title at the end.
     */
    private void showOtherStateDetails() {
        mConfirmFenLayout.setVisibility(View.GONE);
        mConfirmJinLayout.setVisibility(View.GONE);
        mDealCountLayout.setVisibility(View.GONE);
        mPhoneLayout.setVisibility(View.GONE);
        mDealOrFundLayout.setVisibility(View.GONE);
        mDealTarFundLayout.setVisibility(View.GONE);
        mConfirmDateLayout.setVisibility(View.GONE);
        mProfitLayout.setVisibility(View.GONE);
        String fundCode = transInfo.getFundCode();

        String fundName = transInfo.fundName;
        if (StringUtils.isEmpty(fundName)) {
            fundName = PropertyInfoManager.getInstance().getFundNameByFundCode(fundCode);
            if (TradeInfoManager.getLoveFundCode().equals(fundCode)) {
                fundName = getString(R.string.lovefund) + "(" + fundName + ")";
            } else if (TradeInfoManager.getParentfundCode().equals(fundCode)) {
                fundName = getString(R.string.parentfund) + "(" + fundName + ")";
            }
        }

        if ((TradeInfoManager.isProfitInvestByProductCode(transInfo.getProductCode()) || TradeInfoManager.isSmartDirectInvestByProductCode(transInfo.getProductCode())) && !TradeInfoManager.isThWallet(fundCode) && !StringUtils.isEmpty(transInfo.getDisplayName())) {
            mFundCode.setText(transInfo.getDisplayName() + "(" + transInfo.getFundCode() + ")");
        } else if (isPortfolio && !TradeInfoManager.isThWallet(fundCode)) {
            mFundCode.setText(PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(transInfo.getPortfolioCode()) + "(" + fundName + ")");
        } else {
            mFundCode.setText(fundName + "(" + transInfo.getFundCode() + ")");
        }


        if (!StringUtils.isEmpty(transInfo.getDetailDisplayType())) {
            mDealKindTextView.setText(transInfo.getDetailDisplayType());
        } else {
            mDealKindTextView.setText(PropertyInfoManager.getInstance().getDealState(transInfo.getFundCode(), transInfo.getBusinessCode(), isPortfolio));
        }
        // The dividend method row is only made visible, never hidden, by this method.
        if (!StringUtils.isEmpty(transInfo.getDividendMethodText())) {
            tvDividendMethod.setText(transInfo.getDividendMethodText());
            dividendMethedLayout.setVisibility(View.VISIBLE);
        }


        // Uses a hard-coded title string, unlike the buy and smart-invest branches, which use
        // R.string.trade_date.
        mDealDataTitleTextView.setText("交易时间");
        String operTime = "";
        if (transInfo.getOperTime() != null && transInfo.getOperTime().length() > 8) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getOperTime() != null) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            operTime = TimeUtils.changeTimeFormat(transInfo.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd");
        }
        mDealDataTextView.setText(operTime);

        if (!StringUtils.isEmpty(transInfo.getAppsheetSerialNo())) {
            mDealNumTextView.setText(transInfo.getAppsheetSerialNo());
        } else {
            mDealNumLayout.setVisibility(View.GONE);
        }
        // Same status text rule as elsewhere, written out with an if instead of a conditional
        // expression.
        String displayResult = transInfo.getDisplayResult();
        if (StringUtils.isEmpty(displayResult)) {
            mDealStateTextView.setText(PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()));
        } else {
            mDealStateTextView.setText(displayResult);
        }

        // Dividend display has four cases. Non-money-market dividends use the dividend method.
        // Money-market dividends fill the cash value. Wallet bonuses fill the bonus title and
        // value. All others show whichever of cash and shares is above zero.
        if(PropertyInfoManager.getInstance().isDividend(transInfo.getBusinessCode()) && !PropertyInfoManager.getInstance().isHuobi(transInfo.getFundCode())){
            //分红
            if ("0".equals(transInfo.getDividendMethod())) {
                // Method "0" shows the value in the share row, method "1" in the cash row, and any
                // other method hides both. The value comes from getDividendValueByDividendMethed
                // in both cases.
                mDealFenTitleTextView.setText(R.string.dividend_fen);
                mDealFenTextView.setText(PropertyInfoManager.getInstance().getDividendValueByDividendMethed(transInfo));
                mDealJinLayout.setVisibility(View.GONE);
            } else if ("1".equals(transInfo.getDividendMethod())) {
                mDealJinTitleTextView.setText(R.string.dividend_jin);
                mDealJinTextView.setText(PropertyInfoManager.getInstance().getDividendValueByDividendMethed(transInfo));
                mDealFenLayout.setVisibility(View.GONE);
            } else {
                mDealFenLayout.setVisibility(View.GONE);
                mDealJinLayout.setVisibility(View.GONE);
            }
        }else if(PropertyInfoManager.getInstance().isDividend(transInfo.getBusinessCode()) && PropertyInfoManager.getInstance().isHuobi(transInfo.getFundCode())){
            //钱包分红
            mDealJinTextView.setText(PropertyInfoManager.getInstance().getDividendValueByDividendMethed(transInfo));
            // Only the cash value is set here; the cash row keeps whatever title it already has.
            mDealFenLayout.setVisibility(View.GONE);
        }else if(PropertyInfoManager.getInstance().isWalletBonus(fundCode,transInfo.getBusinessCode())){
            //钱包收益发放
            mDealJinTitleTextView.setText(R.string.bonus_jin);
            // The bonus amount is shown only when above zero, with the yuan suffix from
            // DataConvertUtils.
            if (MathUtils.isGreaterThan(transInfo.getApplicationAmt(), "0")) {
                mDealJinTextView.setText(DataConvertUtils.withYuanSuffix(MathUtils.getDecimalString(transInfo.getApplicationAmt())));
            } else {
                mDealJinLayout.setVisibility(View.GONE);
            }
            mDealFenLayout.setVisibility(View.GONE);
        }else {
            // Cash and share rows are tested separately, so a record can show both, one, or
            // neither. For example, amt "0" and vol "10" leaves only the share row.
            if (MathUtils.isGreaterThan(transInfo.getApplicationAmt(), "0")) {
                mDealJinTextView.setText(DataConvertUtils.withYuanSuffix(MathUtils.getDecimalString(transInfo.getApplicationAmt())));
            } else {
                mDealJinLayout.setVisibility(View.GONE);
            }
            if (MathUtils.isGreaterThan(transInfo.getApplicationVol(), "0")) {
                mDealFenTextView.setText(DataConvertUtils.withFenSuffix(MathUtils.getDecimalString(transInfo.getApplicationVol())));
            } else {
                mDealFenLayout.setVisibility(View.GONE);
            }
        }

        // Modify-dividend records never show a fee, even when a charge is present.
        if (!StringUtils.isEmpty(transInfo.getCharge()) && !PropertyInfoManager.getInstance().isModifyDividend(transInfo.getBusinessCode())) {
            mDealPoundageTextView.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(transInfo.getCharge())));
        } else {
            mDealPoundageLayout.setVisibility(View.GONE);
        }

        // The confirm-date row is filled only for wallet bonuses with status "1". An empty confirm
        // date shows the noData string; any other case hides the row.
        if(PropertyInfoManager.getInstance().isWalletBonus(fundCode,transInfo.getBusinessCode()) && "1".equals(transInfo.getStatus())){
            String transactionCfmDate = transInfo.getTransactionCfmDate();
            tvCfmDate.setText(StringUtils.isEmpty(transactionCfmDate)?noData: TimeUtils.changeTimeFormat(transactionCfmDate,"yyyyMMdd","yyyy-MM-dd"));
        }else{
            deaCfmDateLayout.setVisibility(View.GONE);
        }

        timeLineContainerTitle.setVisibility(View.GONE);
    }

    @Override
    public void setTransInfoData(TransInfo data) {
    }

    /**
     * Serial-number path: stores the fetched record and computes isPortfolio, then issues the same
     * two queries as initViewData. Rendering waits for showData.
     */
    @Override
    public void setTransInfoDataAfterOrderDetail(TransInfo data) {
        transInfo = data;
        isPortfolio = TradeInfoManager.isProtfolioByProductCode(transInfo.getPortfolioCode());
        mPresenter.queryTransDetail(transInfo.getAppsheetSerialNo(), transInfo.getChannelId(), isPortfolio ? transInfo.getPortfolioCode() : "");
        mPresenter.isShowCancelBtn(transInfo.getAppsheetSerialNo());
    }

    /**
     * Shows the account row. An empty bankCardNo from the callback falls back to the record's own
     * bank card, and the text is built by BankCardInfoManager from fund code, bank name, business
     * kind and channel.
     */
    @Override
    public void setBankName(String bankName,String bankCardNo) {
        if (mDealAccountTextView.getVisibility() != View.VISIBLE) {
            mDealAccountTextView.setVisibility(View.VISIBLE);
        }
        String card = StringUtils.isEmpty(bankCardNo) ? transInfo.getBankCard() : bankCardNo;
        mDealAccountTextView.setText(BankCardInfoManager.getInstance().appendBankName(this, transInfo.getFundCode(), bankName,transInfo.getBusinessKind(),transInfo.getChannelId(),card));
    }

    @Override
    public void dismissBankName() {
        mDealAccountTextView.setVisibility(View.GONE);
    }

    @Override
    public void showCancelBtn() {
        mCancelDealTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissCancelBtn() {
        mCancelDealTextView.setVisibility(View.GONE);
    }

    /**
     * A non-empty payment date from the detail query overwrites the record's value before
     * rendering; an empty one keeps the old value. This is the normal trigger for initItem after
     * loading.
     */
    @Override
    public void showData(String paymentDate) {
        if (!StringUtils.isEmpty(paymentDate)) {
            transInfo.paymentDate = paymentDate;
        }
        initItem();
    }

    /**
     * @param list 交易的组合基金
     */
    @Override
    public void showPortfolio(List<TransInfo> list) {
        // Wallet funds never show the portfolio section. Otherwise the section is rebuilt from the
        // list, skipping null entries.
        if (!TradeInfoManager.isThWallet(transInfo.getFundCode())) {
            mPortfolioLayout.setVisibility(View.VISIBLE);
            mPortfolioContainer.removeAllViews();
            for (TransInfo data : list) {
                if (data != null) {
                    // Inflated with the container as parent but attachToRoot false, so the layout
                    // params apply and addView below attaches the row.
                    View view = LayoutInflater.from(this).inflate(R.layout.item_transaction_record_detail_portfolio, mPortfolioContainer, false);
                    MiratiaTextView tvPortfolioName = (MiratiaTextView) view.findViewById(R.id.portfolioTitle);
                    MiratiaTextView tvPortfolioValue = (MiratiaTextView) view.findViewById(R.id.portfolioValue);
                    // The record's own fundName takes priority over the name looked up by fund
                    // code; with neither, the title is empty.
                    String fundName = "";
                    if (!StringUtils.isEmpty(data.fundCode)) {
                        fundName = PropertyInfoManager.getInstance().getFundNameByFundCode(data.fundCode);
                    }

                    if (!StringUtils.isEmpty(data.fundName)) {
                        fundName = data.fundName;
                    }

                    tvPortfolioName.setText(fundName);
                    String status = data.getStatus();
                    // The default text stays unless a rule below replaces it. Sells with
                    // applicationVol above zero show the confirmed-sell text with the volume. Buys
                    // with status "1" and volume above zero show the confirmed text. Buys with
                    // status "3" or "5" show the confirming text.
                    String portfolioVlue = getString(R.string.portfolio_value_null);

                    if (PropertyInfoManager.getInstance().isSellState(data.getBusinessCode())) {//卖出状态
                        if (MathUtils.isGreaterThan(data.getApplicationVol(), "0")) {
                            portfolioVlue = getString(R.string.portfolio_value_sell_confirm, MathUtils.getDecimalString(data.getApplicationVol()));
                        }
                    } else if (PropertyInfoManager.getInstance().isBuyState(data.getBusinessCode())) {//买入状态
                        if (status.equals("1")) {
                            if (MathUtils.isGreaterThan(data.getApplicationVol(), "0")) {
                                portfolioVlue = getString(R.string.portfolio_value_confirm, MathUtils.getDecimalString(data.getApplicationVol()));
                            }
                        } else if (status.equals("3") || status.equals("5")) {
                            portfolioVlue = getString(R.string.portfolio_value_confirming);
                        }
                    }

                    tvPortfolioValue.setText(portfolioVlue);
                    mPortfolioContainer.addView(view);
                }

            }
        }
    }

    /**
     * @param msg 显示的错误提示
     */
    @Override
    public void showToast(String msg) {
        // Empty messages are dropped, so callers can pass a missing error text without a blank
        // toast.
        if (!StringUtils.isEmpty(msg)) {
            ToastUtil.showMsg(msg);
        }
    }

    @Override
    public void setCancelButtonEnable(boolean enable) {
        // After onDestroy clears unbinder, a late presenter callback no longer touches the button.
        if (unbinder != null)
            mCancelDealTextView.setEnabled(enable);
    }

    /**
     * Toast服务器请求失败信息
     */
    @Override
    public void showToastServerError() {
        // Shows the generic server-error text from ResUtils.
        ToastUtil.showMsg(ResUtils.getServerErrorString(this));
    }

    private void showPortfolioTimeLine(String status) {
        // Sell is tested before buy, so a code that satisfies both gets the sell timeline.
        if (PropertyInfoManager.getInstance().isSellState(transInfo.getBusinessCode())) {
            //基金卖出
            switchShowSellTimeLine(status);
        } else if (PropertyInfoManager.getInstance().isBuyState(transInfo.getBusinessCode())) {
            //基金购买
            switchShowBuyTimeLine(status);
        }
    }

    /**
     * Subscription view. Its header mirrors the buy header, with no parent or love fund prefixes
     * and a hard-coded amount title showing applicationAmt in yuan. The timeline is chosen from
     * both status and business code.
     */
    private void showSubscribeDetails() {
        mDealFenLayout.setVisibility(View.GONE);
        mDealJinLayout.setVisibility(View.GONE);
        mConfirmJinLayout.setVisibility(View.GONE);
        mConfirmDateLayout.setVisibility(View.GONE);
        mDealOrFundLayout.setVisibility(View.GONE);
        mDealTarFundLayout.setVisibility(View.GONE);
        mProfitLayout.setVisibility(View.GONE);
        deaCfmDateLayout.setVisibility(View.GONE);

        if (!StringUtils.isEmpty(transInfo.getDetailDisplayType())) {
            mDealKindTextView.setText(transInfo.getDetailDisplayType());
        } else {
            mDealKindTextView.setText(PropertyInfoManager.getInstance().getDealState(transInfo.getFundCode(), transInfo.getBusinessCode(), isPortfolio));
        }

        String fundCode = transInfo.getFundCode();
        String fundName = transInfo.fundName;
        if (StringUtils.isEmpty(fundName)) {
            fundName = PropertyInfoManager.getInstance().getFundNameByFundCode(fundCode);
        }

        if ((TradeInfoManager.isProfitInvestByProductCode(transInfo.getProductCode()) || TradeInfoManager.isSmartDirectInvestByProductCode(transInfo.getProductCode())) && !TradeInfoManager.isThWallet(fundCode) && !StringUtils.isEmpty(transInfo.getDisplayName())) {
            mFundCode.setText(transInfo.getDisplayName() + "(" + transInfo.getFundCode() + ")");
        } else if (isPortfolio && !TradeInfoManager.isThWallet(fundCode)) {
            mFundCode.setText(PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(transInfo.getPortfolioCode()) + "(" + fundName + ")");
        } else {
            mFundCode.setText(fundName + "(" + transInfo.getFundCode() + ")");
        }

        mDealDataTitleTextView.setText("交易时间");
        String operTime = "";
        if (transInfo.getOperTime() != null && transInfo.getOperTime().length() > 8) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getOperTime() != null) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            operTime = TimeUtils.changeTimeFormat(transInfo.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd");
        }

        mDealDataTextView.setText(operTime);
        mDealCountTitleTextView.setText("认购金额");
        mDealCountTextView.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(transInfo.getApplicationAmt())));

        if (!StringUtils.isEmpty(transInfo.getAppsheetSerialNo())) {
            mDealNumTextView.setText(transInfo.getAppsheetSerialNo());
        } else {
            mDealNumLayout.setVisibility(View.GONE);
        }
        switchShowSubscribeState(transInfo.getStatus(),transInfo.getBusinessCode());
    }


    private void switchShowSubscribeState(String status,String businessCode){
        // Checks run in order, and the first match wins. Code 49 always gives subscribeFail.
        // Statuses 4 and 7 give buyPayFail for any other code. Code 30 gives subscribeSuccess for
        // any remaining status. Code 20 pairs statuses 5, 1, 3, 9 and 2 with the subscription
        // renderers. Other codes fall back to the buy renderers. For example, code 30 with status
        // 4 gives buyPayFail, and code 20 with status 6 gives buyCancelDeal.
        if(String.valueOf(49).equals(businessCode)){
            subscribeFail();
        }else if ("4".equals(status) || "7".equals(status)) {//付款失败
            buyPayFail();
        } else if (String.valueOf(30).equals(businessCode)) {
            subscribeSuccess();
        } else if (String.valueOf(20).equals(businessCode) && "5".equals(status)) {
            subscribeConfirming();
        } else if (String.valueOf(20).equals(businessCode) && "1".equals(status)) {
            subscribeConfirmSuccess();
        } else if (String.valueOf(20).equals(businessCode) && "3".equals(status)) {
            subscribePaySuccess();
        } else if (String.valueOf(20).equals(businessCode) && "9".equals(status)) {
            subscribeNewOrderSuccess();
        } else if (String.valueOf(20).equals(businessCode) && "2".equals(status)) {
            subscribeConfirmFail();
        } else if ("2".equals(status)) {//确认失败
            buyConfirmFail();
        } else if ("3".equals(status)) {//付款成功
            buyPaySuccess();
        } else if ("5".equals(status)) {//待确认
            buyPcocessing();
        } else if ("6".equals(status)) {//已撤单
            buyCancelDeal();
        } else if ("8".equals(status)) {//付款中
            buyPaying();
        } else {
            // Status "1" is handled only for code 20 above, so status "1" with any other code
            // (other than 49 and 30) ends here with no timeline.
            timeLineContainerTitle.setVisibility(View.GONE);
        }


    }

    /**
     * 申请失败
     */
    private void subscribeFail() {
        // The interest row is shown only when interest is non-empty and above zero.
        if (!StringUtils.isEmpty(transInfo.interest) && MathUtils.isGreaterThan(transInfo.interest, "0")) {
            mProfitLayout.setVisibility(View.VISIBLE);
            mProfitTextView.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(transInfo.interest)));
        } else {
            mProfitLayout.setVisibility(View.GONE);
        }

        mDealCountTextView.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(transInfo.getApplicationAmt())));
        mDealStateTextView.setText(StringUtils.isEmpty(transInfo.getDisplayResult()) ? PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()) : transInfo.getDisplayResult());
        mConfirmDateLayout.setVisibility(View.GONE);
        mConfirmFenLayout.setVisibility(View.GONE);
        // The fee row is relabelled as refund and shows the application amount. The label change
        // stays for the life of the activity, since no branch resets it.
        mDealPoundageTagTextView.setText(R.string.refund_money);
        mDealPoundageTextView.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(transInfo.getApplicationAmt())));
        dealTipLayout.setVisibility(View.VISIBLE);
        mPhoneLayout.setVisibility(View.GONE);
        timeLineContainerTitle.setVisibility(View.GONE);
    }

    /**
     * Shows no timeline; the result is carried by the header rows. The confirm date uses the same
     * rule as oper time, reading values longer than 8 characters as yyyyMMddHHmmss, and shows the
     * default text when null.
     */
    private void subscribeSuccess() {
        String operTime = "";
        if (transInfo.getOperTime() != null && transInfo.getOperTime().length() > 8) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getOperTime() != null) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            operTime = TimeUtils.changeTimeFormat(transInfo.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd");
        }
        String transationCfmDate = "";
        if (transInfo.getTransactionCfmDate() != null && transInfo.getTransactionCfmDate().length() > 8) {
            transationCfmDate = TimeUtils.changeTimeFormat(transInfo.getTransactionCfmDate(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getTransactionCfmDate() != null) {
            transationCfmDate = TimeUtils.changeTimeFormat(transInfo.getTransactionCfmDate(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            transationCfmDate = getString(R.string.default_confirm_date);
        }

        if (MathUtils.isGreaterThan(transInfo.getApplicationVol(), "0")) {
            mConfirmFenLayout.setVisibility(View.VISIBLE);
            mConfirmFenTextView.setText(getString(R.string.unit_fen, MathUtils.getDecimalString(transInfo.getApplicationVol())));
        } else {
            mConfirmFenLayout.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(transInfo.getCharge())) {
            mDealPoundageTextView.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(transInfo.getCharge())));
        } else {
            mDealPoundageLayout.setVisibility(View.GONE);
        }
        mPhoneLayout.setVisibility(View.GONE);

        mDealStateTextView.setText(StringUtils.isEmpty(transInfo.getDisplayResult()) ? PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()) : transInfo.getDisplayResult());

        // Made visible here after showSubscribeDetails hid it, and labelled with the confirm_time
        // text.
        mConfirmDateLayout.setVisibility(View.VISIBLE);
        mConfirmDateTagTextView.setText(getString(R.string.confirm_time));
        mConfirmDateTextView.setText(transationCfmDate);

        timeLineContainerTitle.setVisibility(View.GONE);
    }

    /**
     * Subscription-paid timeline: order placed and paid rows done, then a pending
     * subscription-confirm row on the confirm date that ends the timeline.
     */
    private void subscribePaySuccess() {
        String operTime = "";
        if (transInfo.getOperTime() != null && transInfo.getOperTime().length() > 8) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getOperTime() != null) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            operTime = TimeUtils.changeTimeFormat(transInfo.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd");
        }
        String transationCfmDate = "";
        if (transInfo.getTransactionCfmDate() != null && transInfo.getTransactionCfmDate().length() > 8) {
            transationCfmDate = TimeUtils.changeTimeFormat(transInfo.getTransactionCfmDate(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getTransactionCfmDate() != null) {
            transationCfmDate = TimeUtils.changeTimeFormat(transInfo.getTransactionCfmDate(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            transationCfmDate = getString(R.string.default_confirm_date);
        }

        if (MathUtils.isGreaterThan(transInfo.getApplicationVol(), "0")) {
            mConfirmFenLayout.setVisibility(View.VISIBLE);
            mConfirmFenTextView.setText(getString(R.string.unit_fen, MathUtils.getDecimalString(transInfo.getApplicationVol())));
        } else {
            mConfirmFenLayout.setVisibility(View.GONE);
        }
        mDealStateTextView.setText(StringUtils.isEmpty(transInfo.getDisplayResult()) ? PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()) : transInfo.getDisplayResult());

        if (!StringUtils.isEmpty(transInfo.getCharge())) {
            mDealPoundageTextView.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(transInfo.getCharge())));
        } else {
            mDealPoundageLayout.setVisibility(View.GONE);
        }
        mPhoneLayout.setVisibility(View.GONE);


        DealResultItem itemSuc = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemA = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemSuc, paramsItemA);
        itemSuc.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemSuc.setStateText(getString(R.string.order_success));
        itemSuc.setDate(operTime);


        DealResultItem itemPayA = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemPayA = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemPayA, paramsItemPayA);
        itemPayA.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemPayA.setStateText(getString(R.string.pay_succes_wait_confirm));
        itemPayA.setDate(operTime);

        mConfirmDateLayout.setVisibility(View.GONE);

        DealResultItem itemTrade = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemFen = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemTrade, paramsItemFen);
        itemTrade.setStateText(getString(R.string.subscribe_confirm));
        itemTrade.setImgStateRes(R.drawable.deal_icon_progress_wait);
        itemTrade.setTitleColor(mResources.getColor(R.color.text_secondary));
        itemTrade.setDate(transationCfmDate);

        itemTrade.showVerticalLine(false);


    }


    /**
     * Subscription order just placed: one done row, then four pending rows with empty dates (paid,
     * subscription confirm, shares confirmed, finished). The last row has no connector line.
     */
    private void subscribeNewOrderSuccess() {
        String operTime = "";
        if (transInfo.getOperTime() != null && transInfo.getOperTime().length() > 8) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getOperTime() != null) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            operTime = TimeUtils.changeTimeFormat(transInfo.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd");
        }

        if (MathUtils.isGreaterThan(transInfo.getApplicationVol(), "0")) {
            mConfirmFenLayout.setVisibility(View.VISIBLE);
            mConfirmFenTextView.setText(getString(R.string.unit_fen, MathUtils.getDecimalString(transInfo.getApplicationVol())));
        } else {
            mConfirmFenLayout.setVisibility(View.GONE);
        }
        mDealStateTextView.setText(StringUtils.isEmpty(transInfo.getDisplayResult()) ? PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()) : transInfo.getDisplayResult());

        if (!StringUtils.isEmpty(transInfo.getCharge())) {
            mDealPoundageTextView.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(transInfo.getCharge())));
        } else {
            mDealPoundageLayout.setVisibility(View.GONE);
        }
        mPhoneLayout.setVisibility(View.GONE);


        DealResultItem itemSuc = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemA = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemSuc, paramsItemA);
        itemSuc.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemSuc.setStateText(getString(R.string.order_success));
        itemSuc.setDate(operTime);


        DealResultItem itemPayA = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemPayA = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemPayA, paramsItemPayA);
        itemPayA.setImgStateRes(R.drawable.deal_icon_progress_wait);
        itemPayA.setStateText(getString(R.string.pay_succes_wait_confirm));
        itemPayA.setTitleColor(mResources.getColor(R.color.text_secondary));
        itemPayA.setDate("");

        mConfirmDateLayout.setVisibility(View.GONE);

        DealResultItem itemTrade = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemFen = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemTrade, paramsItemFen);
        itemTrade.setStateText(getString(R.string.subscribe_confirm));
        itemTrade.setImgStateRes(R.drawable.deal_icon_progress_wait);
        itemTrade.setTitleColor(mResources.getColor(R.color.text_secondary));
        itemTrade.setDate("");

        DealResultItem itemTradeFen = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemFenFen = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemTradeFen, paramsItemFenFen);
        itemTradeFen.setImgStateRes(R.drawable.deal_icon_progress_wait);
        itemTradeFen.setStateText(getString(R.string.confirm_fen_begin_profile));
        itemTradeFen.setTitleColor(mResources.getColor(R.color.text_secondary));
        itemTradeFen.setDate("");

        DealResultItem itemFinished = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemFinished = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemFinished, paramsItemFinished);
        itemFinished.setImgStateRes(R.drawable.deal_icon_progress_wait);
        itemFinished.setStateText(getString(R.string.deal_state_finished));
        itemFinished.setTitleColor(mResources.getColor(R.color.text_secondary));
        itemFinished.setDate("");
        itemFinished.showVerticalLine(false);
    }


    /**
     * Subscription confirming: the same rows and styling as subscribePaySuccess. The confirm row
     * is dated with the formatted confirm date or the default text.
     */
    private void subscribeConfirming() {
        String operTime = "";
        if (transInfo.getOperTime() != null && transInfo.getOperTime().length() > 8) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getOperTime() != null) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            operTime = TimeUtils.changeTimeFormat(transInfo.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd");
        }
        String transationCfmDate = "";
        if (transInfo.getTransactionCfmDate() != null && transInfo.getTransactionCfmDate().length() > 8) {
            transationCfmDate = TimeUtils.changeTimeFormat(transInfo.getTransactionCfmDate(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getTransactionCfmDate() != null) {
            transationCfmDate = TimeUtils.changeTimeFormat(transInfo.getTransactionCfmDate(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            transationCfmDate = getString(R.string.default_confirm_date);
        }

        if (MathUtils.isGreaterThan(transInfo.getApplicationVol(), "0")) {
            mConfirmFenLayout.setVisibility(View.VISIBLE);
            mConfirmFenTextView.setText(getString(R.string.unit_fen, MathUtils.getDecimalString(transInfo.getApplicationVol())));
        } else {
            mConfirmFenLayout.setVisibility(View.GONE);
        }
        mDealStateTextView.setText(StringUtils.isEmpty(transInfo.getDisplayResult()) ? PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()) : transInfo.getDisplayResult());

        if (!StringUtils.isEmpty(transInfo.getCharge())) {
            mDealPoundageTextView.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(transInfo.getCharge())));
        } else {
            mDealPoundageLayout.setVisibility(View.GONE);
        }
        mPhoneLayout.setVisibility(View.GONE);


        DealResultItem itemSuc = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemA = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemSuc, paramsItemA);
        itemSuc.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemSuc.setStateText(getString(R.string.order_success));
        itemSuc.setDate(operTime);


        DealResultItem itemPayA = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemPayA = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemPayA, paramsItemPayA);
        itemPayA.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemPayA.setStateText(getString(R.string.pay_succes_wait_confirm));
        itemPayA.setDate(operTime);

        mConfirmDateLayout.setVisibility(View.GONE);

        DealResultItem itemTrade = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemFen = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemTrade, paramsItemFen);
        itemTrade.setStateText(getString(R.string.subscribe_confirm));
        itemTrade.setTitleColor(mResources.getColor(R.color.text_secondary));
        itemTrade.setImgStateRes(R.drawable.deal_icon_progress_wait);
        itemTrade.setDate(transationCfmDate);

        itemTrade.showVerticalLine(false);


    }

    /**
     * Subscription confirmed: shows the confirm-date row without setting its label, so the label
     * is whatever the layout or an earlier render left. All three timeline rows are done, ending
     * with subscription confirm.
     */
    private void subscribeConfirmSuccess() {
        String operTime = "";
        if (transInfo.getOperTime() != null && transInfo.getOperTime().length() > 8) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getOperTime() != null) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            operTime = TimeUtils.changeTimeFormat(transInfo.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd");
        }
        String transationCfmDate = "";
        if (transInfo.getTransactionCfmDate() != null && transInfo.getTransactionCfmDate().length() > 8) {
            transationCfmDate = TimeUtils.changeTimeFormat(transInfo.getTransactionCfmDate(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getTransactionCfmDate() != null) {
            transationCfmDate = TimeUtils.changeTimeFormat(transInfo.getTransactionCfmDate(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            transationCfmDate = getString(R.string.default_confirm_date);
        }

        mConfirmDateLayout.setVisibility(View.VISIBLE);
        mConfirmDateTextView.setText(transationCfmDate);

        mConfirmFenLayout.setVisibility(View.GONE);
        mDealStateTextView.setText(StringUtils.isEmpty(transInfo.getDisplayResult()) ? PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()) : transInfo.getDisplayResult());

        if (!StringUtils.isEmpty(transInfo.getCharge())) {
            mDealPoundageTextView.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(transInfo.getCharge())));
        } else {
            mDealPoundageLayout.setVisibility(View.GONE);
        }
        mPhoneLayout.setVisibility(View.GONE);


        DealResultItem itemSuc = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemA = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemSuc, paramsItemA);
        itemSuc.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemSuc.setStateText(getString(R.string.order_success));
        itemSuc.setDate(operTime);


        DealResultItem itemPayA = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemPayA = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemPayA, paramsItemPayA);
        itemPayA.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemPayA.setStateText(getString(R.string.pay_succes_wait_confirm));
        itemPayA.setDate(operTime);

        DealResultItem itemTrade = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemFen = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemTrade, paramsItemFen);
        itemTrade.setStateText(getString(R.string.subscribe_confirm));
        itemTrade.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemTrade.setDate(transationCfmDate);

        itemTrade.showVerticalLine(false);
    }

    /**
     * Failed subscription confirmation. It shows interest above zero, the confirm-date row and the
     * fee when present. The timeline has two done rows and a failed row with error detail on the
     * confirm date, and the phone row is shown.
     */
    private void subscribeConfirmFail() {
        if (!StringUtils.isEmpty(transInfo.interest) && MathUtils.isGreaterThan(transInfo.interest, "0")) {
            mProfitLayout.setVisibility(View.VISIBLE);
            mProfitTextView.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(transInfo.interest)));
        } else {
            mProfitLayout.setVisibility(View.GONE);
        }

        mDealCountTextView.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(transInfo.getApplicationAmt())));
        String operTime = "";
        if (transInfo.getOperTime() != null && transInfo.getOperTime().length() > 8) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getOperTime() != null) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            operTime = TimeUtils.changeTimeFormat(transInfo.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd");
        }
        String transationCfmDate = "";
        if (transInfo.getTransactionCfmDate() != null && transInfo.getTransactionCfmDate().length() > 8) {
            transationCfmDate = TimeUtils.changeTimeFormat(transInfo.getTransactionCfmDate(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getTransactionCfmDate() != null) {
            transationCfmDate = TimeUtils.changeTimeFormat(transInfo.getTransactionCfmDate(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            transationCfmDate = getString(R.string.default_confirm_date);
        }

        mConfirmDateLayout.setVisibility(View.VISIBLE);
        mConfirmDateTagTextView.setText(getString(R.string.confirm_time));
        mConfirmDateTextView.setText(transationCfmDate);

        if (!StringUtils.isEmpty(transInfo.getCharge())) {
            mDealPoundageTextView.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(transInfo.getCharge())));
        } else {
            mDealPoundageLayout.setVisibility(View.GONE);
        }
        mConfirmFenLayout.setVisibility(View.GONE);
        mDealStateTextView.setText(StringUtils.isEmpty(transInfo.getDisplayResult()) ? PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()) : transInfo.getDisplayResult());
        mPhoneLayout.setVisibility(View.GONE);


        DealResultItem itemSuc = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemA = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemSuc, paramsItemA);
        itemSuc.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemSuc.setStateText(getString(R.string.order_success));
        itemSuc.setDate(operTime);


        DealResultItem itemPayA = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemPayA = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemPayA, paramsItemPayA);
        itemPayA.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemPayA.setStateText(getString(R.string.pay_succes_wait_confirm));
        itemPayA.setDate(operTime);

        DealResultItem itemTrade = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemFen = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemTrade, paramsItemFen);
        itemTrade.setStateText(getString(R.string.deal_state_confirm_fail) + (!StringUtils.isEmpty(transInfo.getErrorDetail()) ? "，" + transInfo.getErrorDetail() : ""));
        itemTrade.setTitleColor(mResources.getColor(R.color.text_secondary));
        itemTrade.setImgStateRes(R.drawable.deal_icon_progress_fail);
        itemTrade.setTitleBg(R.color.divider);
        itemTrade.setDate(transationCfmDate);
        itemTrade.showVerticalLine(false);
        mPhoneLayout.setVisibility(View.VISIBLE);

    }

    private void switchShowFastRedeemTimeLine(String status) {
        // Fast redemption groups statuses more coarsely: "1" succeeds; "2", "4" and "7" fail; "5",
        // "8" and "3" share the confirming view. Anything else, including cancelled "6", hides the
        // timeline title.
        if ("1".equals(status)) {//1.交易成功，确认成功
            fastRedeemConfirmSuccess();
        }else if("2".equals(status) || "4".equals(status) || "7".equals(status)){
            fastRedeemFail();
        }else if("5".equals(status) || "8".equals(status) || "3".equals(status)){
            //这几种状态的显示样式一致
            fastRedeemConfirming();
        }else{
            timeLineContainerTitle.setVisibility(View.GONE);
        }
    }

    //确认成功的时间轴
    private void fastRedeemConfirmSuccess() {
        // Fast redemption finished: two done rows, order placed on the oper time and redemption
        // finished on the confirm date, with confirmed cash shown when applicationAmt is above
        // zero.
        String operTime = "";
        if (transInfo.getOperTime() != null && transInfo.getOperTime().length() > 8) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getOperTime() != null) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            operTime = TimeUtils.changeTimeFormat(transInfo.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd");
        }
        String confirmDate = transInfo.getTransactionCfmDate() != null ? TimeUtils.changeTimeFormat(transInfo.getTransactionCfmDate(), "yyyyMMdd", "yyyy-MM-dd") : getString(R.string.default_confirm_date);

        mDealStateTextView.setText(StringUtils.isEmpty(transInfo.getDisplayResult()) ? PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()) : transInfo.getDisplayResult());

        if (MathUtils.isGreaterThan(transInfo.getApplicationAmt(), "0")) {
            mConfirmJinTextView.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(transInfo.getApplicationAmt())));
        } else {
            mConfirmJinLayout.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(transInfo.getCharge())) {
            mDealPoundageTextView.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(transInfo.getCharge())));
        } else {
            mDealPoundageLayout.setVisibility(View.GONE);
        }
        mPhoneLayout.setVisibility(View.GONE);

        DealResultItem itemSuc = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemA = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemSuc, paramsItemA);
        itemSuc.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemSuc.setStateText(getString(R.string.order_success));
        itemSuc.setDate(operTime);

        DealResultItem itemPay = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemB = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemPay, paramsItemB);
        itemPay.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemPay.setStateText(getString(R.string.finish_redeem));
        itemPay.setDate(confirmDate);

        itemPay.showVerticalLine(false);
    }

    /**
     * Fast redemption failed: order placed, then a failed row with error detail on the oper time.
     * The phone row is shown and confirmed cash is hidden.
     */
    private void fastRedeemFail() {
        String operTime = "";
        if (transInfo.getOperTime() != null && transInfo.getOperTime().length() > 8) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getOperTime() != null) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            operTime = TimeUtils.changeTimeFormat(transInfo.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd");
        }
        mDealStateTextView.setText(StringUtils.isEmpty(transInfo.getDisplayResult()) ? PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()) : transInfo.getDisplayResult());
        mConfirmJinLayout.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(transInfo.getCharge())) {
            mDealPoundageTextView.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(transInfo.getCharge())));
        } else {
            mDealPoundageLayout.setVisibility(View.GONE);
        }

        DealResultItem itemSuc = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemA = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemSuc, paramsItemA);
        itemSuc.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemSuc.setStateText(getString(R.string.order_success));
        itemSuc.setDate(operTime);

        DealResultItem itemPayFail = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemPayFail = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemPayFail, paramsItemPayFail);
        itemPayFail.setStateText(getString(R.string.deal_state_failed) + (!StringUtils.isEmpty(transInfo.getErrorDetail()) ? "，" + transInfo.getErrorDetail() : ""));
        itemPayFail.setImgStateRes(R.drawable.deal_icon_progress_fail);
        itemPayFail.setTitleColor(mResources.getColor(R.color.text_secondary));
        itemPayFail.setTitleBg(R.color.divider);
        itemPayFail.setDate(operTime);
        itemPayFail.showVerticalLine(false);
        mPhoneLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Fast redemption in progress. The second row is pending but dated with the oper time, not a
     * confirm date, and ends the timeline.
     */
    private void fastRedeemConfirming() {
        String operTime = "";
        if (transInfo.getOperTime() != null && transInfo.getOperTime().length() > 8) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (transInfo.getOperTime() != null) {
            operTime = TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMdd", "yyyy-MM-dd");
        } else {
            operTime = TimeUtils.changeTimeFormat(transInfo.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd");
        }

        mDealStateTextView.setText(StringUtils.isEmpty(transInfo.getDisplayResult()) ? PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()) : transInfo.getDisplayResult());//交易成功确认中
        mConfirmJinLayout.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(transInfo.getCharge())) {
            mDealPoundageTextView.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(transInfo.getCharge())));
        } else {
            mDealPoundageLayout.setVisibility(View.GONE);
        }

        DealResultItem itemA = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemA = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemA, paramsItemA);
        itemA.setImgStateRes(R.drawable.deal_icon_progress_suc);
        itemA.setStateText(getString(R.string.order_success));
        itemA.setDate(operTime);

        DealResultItem itemB = new DealResultItem(this);
        LinearLayout.LayoutParams paramsItemB = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutContener.addView(itemB, paramsItemB);
        itemB.setImgStateRes(R.drawable.deal_icon_progress_wait);
        itemB.setStateText(getString(R.string.fast_redeem_confirming));
        itemB.setTitleColor(mResources.getColor(R.color.text_secondary));
        itemB.setDate(operTime);
        itemB.showVerticalLine(false);
    }

    /**
     * Public toggle for the smart-direct tip row. Within this class it is only called with
     * VISIBLE.
     */
    public void setSmartDirectTipVisible(int visible){
        smartDirectLayout.setVisibility(visible);
    }
    /**
     * Fields injected by ButterKnife.bind in onCreate. ButterKnife annotations take R2 ids, while
     * the lookups in initViews use R ids.
     */
    @BindView(R2.id.dividendMethedLayout)
    RelativeLayout dividendMethedLayout;
    @BindView(R2.id.tvDividendMethod)
    MiratiaTextView tvDividendMethod;
    @BindView(R2.id.tvPromt)
    MiratiaTextView tvPromt;
    @BindView(R2.id.scrollView)
    ScrollView scrollView;
    @BindView(R2.id.smartDirectLayout)
    RelativeLayout smartDirectLayout;

    @BindView(R2.id.deaCfmDateLayout)
    RelativeLayout deaCfmDateLayout;
    @BindView(R2.id.tvCfmDate)
    MiratiaTextView tvCfmDate;
    /**
     * Written into the record's display result after a successful cancel, so the status text comes
     * from this string rather than from getTransState.
     */
    @BindString(R2.string.deal_state_cancel)
    String dealCancle;
    /**
     * Placeholder for an empty confirm date in the wallet-bonus row.
     */
    @BindString(R2.string.text_nodata)
    String noData;


    /**
     * Opens the smart-direct rate page in an H5 view, appending fund and product codes from the
     * record as query parameters. Nothing happens before a record exists.
     */
    @OnClick(R2.id.smartDirectLayout)
    public void onClickSmartDirecTip(){
        if(transInfo != null){
            H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(),SLBUrl.SMARTDIRECTINVEST_RATE_INTRO_URL+"?fund="+transInfo.getFundCode()+"&product="+transInfo.getProductCode());
        }
    }

    /**
     * 监听撤单成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event) {
        // Only event id 1025 is handled; its bundle carries the CancelResult under
        // "event_trade_order_cancle_extra". The page is updated at once from the result, then
        // re-queried so that later detail callbacks refresh it from the server.
        switch (event.id) {
            case 1025:
                if (event.data != null) {
                    CancelResult result = (CancelResult)event.data.getSerializable("event_trade_order_cancle_extra");
                    showCancelDealState(result);
                    mPresenter.queryTransDetail(transInfo.getAppsheetSerialNo(), transInfo.getChannelId(), isPortfolio ? transInfo.getPortfolioCode() : "");
                }
                break;
        }
    }

    @Override
    public void showCancelDealState(CancelResult result) {
        // Sets RESULT_OK so the launching screen can tell that the order changed, and hides the
        // cancel button.
        ToastUtil.showMsg(getString(R.string.cancel_success));
        setResult(RESULT_OK);
        mCancelDealTextView.setVisibility(View.GONE);
        if(transInfo != null){
            // Forcing status "6" makes the buy and sell switches render their cancelled timelines.
            // The fast-redeem switch has no case for "6" and hides its title, and subscriptions
            // with code 49 or 30 keep their code-based view.
            transInfo.setStatus("6");
            transInfo.setDisplayResult(dealCancle);
            if(result != null){
                // The result's times replace the record's only when a result is present, so the
                // cancelled row is dated with the cancel time. initItem then rebuilds the page
                // from the changed record.
                transInfo.operTime = result.operTime;
                transInfo.operDate = result.operDate;
                transInfo.paymentDate = result.paymentDate;
            }
        }
        initItem();
    }

    @Override
    public void showNotice(String message) {
    }

    @Override
    public void showLoading() {
        // Delegates to the base class's loading dialog; dismissLoading below closes it the same
        // way.
        super.showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        super.dismissLoadingDialog();
    }


}
