/*
 * Shows the result screen after one of three kinds of trade: a plain fund trade identified by an
 * int trade type, a condition order, or a direct-invest plan. Each of the three newIntent
 * overloads packs one kind of extra. initExtraData picks the mode by checking for a condition
 * order first, then an invest plan, and falls back to the plain trade. initViewData then fills the
 * state, step and expand widgets for that mode. Only the plain-trade mode creates a
 * TradeResultPresenter, whose answers return through the TradeResultContract.View methods. A
 * cancel success can also arrive as an EventBus event, which is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.miratia.client.trade.traderesult.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.homepage.common.Banner;
import com.miratia.app.ifinance.share.resp.ApplyInfoResp;
import com.miratia.app.ifinance.share.resp.condition.ConditionOrderInfo;
import com.miratia.app.ifinance.share.salary.InvestPlanResp;
import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.app.ifinance.share.trans.CancelResult;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.R;
import com.miratia.client.trade.R2;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.thcommonui.api.button.THButton;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.password.ui.fragment.CancleOrderInputTradePswFragment;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thshare.api.ShareUtil;
import com.miratia.client.thshare.api.share.interfaces.OnShareSelectListener;
import com.miratia.client.thusereventanalysis.api.impl.UserEventAnalysisManager;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.trade.app.BaseTradeActivity;
import com.miratia.client.trade.traderesult.contract.TradeResultContract;
import com.miratia.client.trade.traderesult.presenter.TradeResultPresenter;
import com.miratia.client.trade.traderesult.widget.TradeResultExpandView;
import com.miratia.client.trade.traderesult.widget.TradeResultOperPositionView;
import com.miratia.client.trade.traderesult.widget.TradeResultStateView;
import com.miratia.client.trade.traderesult.widget.TradeResultStepView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The mode fields below are set once in initExtraData and read by every later click handler and
 * callback, so they must not change after onCreate.
 */
public class TradeResultActivity extends BaseTradeActivity implements TradeResultContract.View {
    @BindView(R2.id.btnFinish)
    THButton btnFinish;
    /**
     * Acts as a share button in plain-trade mode but is relabelled as "one more order" for
     * condition orders. It is hidden for invest plans, for condition orders with action "M" and
     * for trade type 14.
     */
    @BindView(R2.id.btnShare)
    Button btnShare;

    @BindView(R.id.tvTitle)
    MiratiaTextView tvTitle;
    @BindView(R.id.tvTip)
    MiratiaTextView tvTip;
    @BindView(R.id.tradeResultStateView)
    TradeResultStateView tradeResultStateView;
    /**
     * Made visible only when the trade type is 14.
     */
    @BindView(R.id.tvOutTime)
    MiratiaTextView tvOutTime;
    /**
     * Disabled while a cancel query is pending. It is re-enabled on any reply except success,
     * which hides it instead.
     */
    @BindView(R.id.tvCancle)
    MiratiaTextView tvCancle;
    @BindView(R.id.tradeResultStepView)
    TradeResultStepView tradeResultStepView;
    @BindView(R.id.tradeResultExpandView)
    TradeResultExpandView tradeResultExpandView;
    /**
     * Receives the recommended funds and banners that the presenter returns.
     */
    @BindView(R.id.tradeResultOperPositionView)
    TradeResultOperPositionView tradeResultOperPositionView;
    /**
     * Created only in setCommonTradeViewData, so it is null in condition and invest modes. Every
     * use below runs only after a mode check, or after a check on mApplyInfo, which is set only in
     * plain-trade mode.
     */
    private TradeResultPresenter mPresenter;
    //trade type
    private int mTradeType;
    //fund name
    private String mFundName;
    //activity return info
    private String mActivityMsg;
    /**
     * Null unless the plain-trade extra "data" was present. While it is null, the presenter's
     * cancel and recommendation requests are skipped.
     */
    private ApplyInfo mApplyInfo;
    /**
     * A non-null value selects condition-order mode and takes priority over every other extra.
     */
    private ConditionOrderInfo mConditionOrderInfo;
    /**
     * A non-null value selects invest-plan mode when no condition order is present.
     */
    private InvestPlanResp mInvestPlanResp;
    /**
     * Fetched only in plain-trade mode, where it supplies the customer token for presenter
     * requests.
     */
    private UserInfo mUserInfo;
    /**
     * Created in initViews, so the loading callbacks work only after onCreate has run.
     */
    private LoadingHelper loadingHelper;
    //Whether it is a exponent wheeled
    private boolean isExponentWheeled;
    //Whether it is a portfolio
    private boolean isPortFolio;

    /**
     * Empty until showShare builds it. onShare treats a non-empty value as a cache and opens the
     * dialog without fetching fund info again.
     */
    private String shareContent;
    /**
     * Set in setShareData only in plain-trade mode when the trade type is not 14; otherwise it
     * stays null.
     */
    private String shareLoadUrl;

    /**
     * commonTrade
     */
    public static Intent newIntent(int tradeType, ApplyInfoResp applyInfoResp, String fundName) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
                TradeResultActivity.class);
        // These three extras are read back only when neither the condition-order nor the
        // invest-plan extra is present.
        intent.putExtra("extra_trade_type", tradeType);
        intent.putExtra("data", applyInfoResp);
        intent.putExtra("extra_key_fund_name", fundName);
        return intent;
    }

    /**
     * conditionTrade
     */
    public static Intent newIntent(ConditionOrderInfo conditionOrderInfo) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
                TradeResultActivity.class);
        // This single extra is enough to put the screen into condition-order mode.
        intent.putExtra("extra_key_traderesult_conditionorder", conditionOrderInfo);
        return intent;
    }

    /**
     * directInvest
     */
    public static Intent newIntent(String fundCode, String amount, InvestPlanResp planResp) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
                TradeResultActivity.class);
        // Only the plan response decides the mode; the fund code and amount are read later,
        // directly from the intent, in setInvestPlanData.
        intent.putExtra("extra_key_traderesult_directinvest_fundcode", fundCode);
        intent.putExtra("extra_key_traderesult_directinvest_amount", amount);
        intent.putExtra("extra_key_traderesult_directinvest_result", planResp);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.miratia.client.trade.R.layout.activity_trade_result);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, com.miratia.client.trade.R.color.white));
        // Binding must come before initViews and initViewData, which call methods on the bound
        // views.
        ButterKnife.bind(this);
        // Extras are read before the views are filled because they decide which of the three
        // filling paths runs.
        initExtraData();
        initViews();
        initViewData();
        // Registered after the views are ready, so the cancel-success event handler can update
        // them safely.
        EventBusUtils.register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event is delivered to a destroyed screen.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Intent intent = getIntent();
        if (intent != null) {
            // The order of checks here sets the mode priority: condition order, then invest plan,
            // then plain trade.
            mConditionOrderInfo = (ConditionOrderInfo) intent.getSerializableExtra("extra_key_traderesult_conditionorder");
            if (null != mConditionOrderInfo) {
                // Only the planType values "conditionApply" and "conditionRedeem" log a page
                // event; any other planType logs nothing.
                if ("conditionApply".equals(mConditionOrderInfo.planType)) {
                    UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(this, "openpage", "page_condition_till_pay_succ");
                } else if ("conditionRedeem".equals(mConditionOrderInfo.planType)) {
                    UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(this, "openpage", "page_condition_till_sell_succ");
                }
            } else {
                mInvestPlanResp = (InvestPlanResp) intent.getSerializableExtra("extra_key_traderesult_directinvest_result");
                if (null != mInvestPlanResp) {
                    // The card-use text becomes the tip shown under the title.
                    mActivityMsg = mInvestPlanResp.cardUseResultTxt;
                    UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(this, "openpage", "page_fund_till_common_pay_succ");
                } else {
                    // A missing trade type becomes -1, which matches no case in actionBarTitleText
                    // and gives the generic title.
                    mTradeType = intent.getIntExtra("extra_trade_type", -1);
                    mFundName = intent.getStringExtra("extra_key_fund_name");
                    ApplyInfoResp applyInfoResp = (ApplyInfoResp) intent.getSerializableExtra("data");
                    // If the response is missing, mApplyInfo and the tip stay null, but the page
                    // event is still sent.
                    if (applyInfoResp != null) {
                        mApplyInfo = applyInfoResp.applyInfo;
                        mActivityMsg = applyInfoResp.toastMessage;
                    }
                    UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(this, "openpage", "page_fund_till_pay_succ");
                }
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        btnFinish.setRound();
        loadingHelper = LoadingHelper.newInstance(this);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // The title is first computed with isCancel false; showCancelDealSucceed recomputes it
        // with true.
        actionBarTitleText(false);
        // In condition mode mActivityMsg is never set, so the tip stays hidden.
        setTvTipData();
        // Uses the same priority as initExtraData, so exactly one filling path runs.
        if (mConditionOrderInfo != null) {
            setConditionOrderData();
        } else if (mInvestPlanResp != null) {
            setInvestPlanData();
        } else {
            setCommonTradeViewData();
        }
    }

    private void setCommonTradeViewData() {
        // Trade type 14 also hides the share button in setShareData and makes the finish button
        // simply close the screen.
        if (mTradeType == 14) {
            tvOutTime.setVisibility(View.VISIBLE);
        }
        tradeResultStateView.setState(false, mTradeType);
        tradeResultStepView.setData(mTradeType, mApplyInfo);
        tradeResultExpandView.setData(mTradeType, mApplyInfo, mFundName);
        // Both flags come from the portfolio code, which is "" when there is none. The share and
        // finish handlers later use them to choose between the fund code and the portfolio code.
        isExponentWheeled = PortFolioInfoManager.isExponentWheeledbyPortfolioCode(getPortfolioCode());
        isPortFolio = TradeInfoManager.isProtfolioByProductCode(getPortfolioCode());
        mUserInfo = UserManager.getInstance().getUserInfo();
        // Created before any request, because the contract's View callbacks may arrive once the
        // requests below are sent.
        mPresenter = new TradeResultPresenter(this);
        setShareData();
        if (mApplyInfo != null) {
            // Both requests need the sheet serial number or fund code, so they run only when the
            // apply info exists.
            mPresenter.isShowCancelBtn(mApplyInfo.getSheetSerialNo());
            mPresenter.requestRecommendFunds(mUserInfo.getCustToken(), mApplyInfo.getFundCode(), mApplyInfo.fundStatus, mTradeType);
        }
    }

    private void setConditionOrderData() {
        tradeResultStateView.setConditionOrderState(mConditionOrderInfo);
        tradeResultStepView.setConditionOrderData(mConditionOrderInfo);
        tradeResultExpandView.setData(mConditionOrderInfo);
        // Action "M" removes the button. For other actions the button is relabelled, and onShare
        // then just closes the screen in this mode.
        if ("M".equals(mConditionOrderInfo.action)) {
            btnShare.setVisibility(View.GONE);
        } else {
            btnShare.setText(com.miratia.client.trade.R.string.one_more_order);
        }
    }

    private void setInvestPlanData() {
        Intent intent = getIntent();
        // These extras are read here rather than in initExtraData because only this path uses
        // them.
        String fundCode = intent.getStringExtra("extra_key_traderesult_directinvest_fundcode");
        String amount = intent.getStringExtra("extra_key_traderesult_directinvest_amount");
        tradeResultStateView.setInvestPlanState(mInvestPlanResp);
        tradeResultStepView.setInvestPlanData(mInvestPlanResp);
        tradeResultExpandView.setInvestPlanData(fundCode, amount, mInvestPlanResp);
        // Invest plans offer no sharing, so onShare can never run in this mode.
        btnShare.setVisibility(View.GONE);
    }

    /**
     * Returns "" instead of null, so callers can pass the result to lookups and append it to share
     * URLs.
     */
    private String getPortfolioCode() {
        return mApplyInfo != null && !StringUtils.isEmpty(mApplyInfo.getPortfolioCode()) ?
                mApplyInfo.getPortfolioCode() : "";
    }

    private String getFundCode() {
        return mApplyInfo != null && !StringUtils.isEmpty(mApplyInfo.getFundCode()) ?
                mApplyInfo.getFundCode() : "";
    }


    /**
     * The text is cleared as well as hidden, so no stale tip remains.
     */
    private void setTvTipData() {
        if (!StringUtils.isEmpty(mActivityMsg)) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(mActivityMsg);
        } else {
            tvTip.setVisibility(View.GONE);
            tvTip.setText("");
        }
    }

    /**
     * Branches are tested in order: condition order, invest plan, cancel flag, buy types (0, 5, 7,
     * 10), sell types (1, 6, 8, 11), type 13, then the rest. For example, type 7 with a fund for
     * which isHuobi is true, outside a portfolio, gives buy_result_huobi, and type 12 gives
     * trade_result.
     */
    private void actionBarTitleText(boolean isCancel) {
        if (mConditionOrderInfo != null) {
            tvTitle.setText(com.miratia.client.trade.R.string.result);
        } else if (mInvestPlanResp != null) {
            tvTitle.setText(getString(com.miratia.client.trade.R.string.investplan_result));
        } else if (isCancel) {
            tvTitle.setText(getString(com.miratia.client.trade.R.string.cancleorder_result));
        } else if (mTradeType == 0 || 5 == mTradeType
                || 7 == mTradeType || 10 == mTradeType) {
            // buy-type trades
            if (mApplyInfo != null && PropertyInfoManager.getInstance().isHuobi(mApplyInfo.getFundCode()) && !TradeInfoManager.isProtfolioByProductCode(mApplyInfo.getPortfolioCode())) {
                tvTitle.setText(getString(com.miratia.client.trade.R.string.buy_result_huobi));
            } else {
                tvTitle.setText(getString(com.miratia.client.trade.R.string.buy_result));
            }
        } else if (1 == mTradeType || 6 == mTradeType || 8 == mTradeType
                || 11 == mTradeType) {
            // sell-type trades
            if (mApplyInfo != null && PropertyInfoManager.getInstance().isHuobi(mApplyInfo.getFundCode()) && !TradeInfoManager.isProtfolioByProductCode(mApplyInfo.getPortfolioCode())) {
                // Like the buy branch, the "huobi" wording applies only when the fund passes
                // isHuobi and the portfolio code is not a portfolio product.
                tvTitle.setText(getString(com.miratia.client.trade.R.string.sell_result_huobi));
            } else {
                tvTitle.setText(getString(com.miratia.client.trade.R.string.sell_result));
            }
        } else if (13 == mTradeType) {
            tvTitle.setText(getString(com.miratia.client.trade.R.string.convert_result));
        } else {
            tvTitle.setText(getString(com.miratia.client.trade.R.string.trade_result));
        }
    }

    @OnClick(R2.id.btnFinish)
    public void onClickFinish(View view) {
        // In condition mode this logs the generic finish event as well as the condition-specific
        // one below.
        if (mInvestPlanResp != null) {
            UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(this, "click", "clk_fund_till_common_pay_succ_ok");
        } else {
            UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(this, "click", "clk_fund_till_pay_succ_finish");
        }
        if (null != mConditionOrderInfo) {
            if ("conditionApply".equals(mConditionOrderInfo.planType)) {
                UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(this, "openpage", "clk_condition_till_pay_succ_ok");
            } else if ("conditionRedeem".equals(mConditionOrderInfo.planType)) {
                UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(this, "openpage", "clk_condition_till_sell_succ_ok");
            }
        }
        // Trade type 14, condition orders and invest plans need no follow-up navigation, so the
        // button just closes the screen.
        if (mTradeType == 14 || null != mConditionOrderInfo ||
                mInvestPlanResp != null) {
            finish();
        } else if (mTradeType == 0 && TradeInfoManager.isThWallet(getFundCode())) {
            //天弘增利宝申购后点击确定跳转
            clickThWalletRechargeSure();
            // The screen closes even when clickThWalletRechargeSure posts nothing.
            finish();
        } else {
            // Exactly one of the two codes is non-empty. For example, isPortFolio true with
            // portfolio code "P1" gives fundCode "" and portFolioCode "P1".
            String fundCode = isPortFolio ? "" : getFundCode();
            String portFolioCode = isPortFolio ? getPortfolioCode() : "";
            // Jumps straight to property tab 4 through toProperty("1"), which also closes the
            // screen. The return skips the fund query.
            if (PortFolioInfoManager.isExponentWheeledbyPortfolioCode(portFolioCode)) {
                toProperty("1");
                return;
            }
            // Passes 2 here, where onShare passes 1 for the same pair of codes.
            mPresenter.queryFundInfo(2, fundCode, portFolioCode);
        }
    }

    /**
     * 天弘增利宝一键充值（确定）
     */
    private void clickThWalletRechargeSure() {
        // The event is posted only when the apply info carries an activity id.
        if (!StringUtils.isEmpty(getActivityId())) {
            EventBusUtils.post(1073);
        }
    }

    private String getActivityId() {
        return mApplyInfo == null ? "" : mApplyInfo.getActivityId();
    }

    @OnClick(R2.id.imgBack)
    public void onBack(View view) {
        finish();
    }

    @OnClick(R2.id.btnShare)
    public void onShare(View view) {
        // The share click event is logged in every mode, including condition mode, where the
        // button reads "one more order".
        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(this, "click", "clk_fund_till_pay_succ_share");
        if (mConditionOrderInfo != null) {
            if ("conditionApply".equals(mConditionOrderInfo.planType)) {
                UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(this, "openpage", "clk_condition_till_pay_succ_again");
            } else if ("conditionRedeem".equals(mConditionOrderInfo.planType)) {
                UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(this, "openpage", "clk_condition_till_sell_succ_again");
            }
            // In condition mode the button only closes the screen, so no share data is needed.
            finish();
        } else {
            String fundCode = isPortFolio ? "" : getFundCode();
            String portFolioCode = isPortFolio ? getPortfolioCode() : "";
            // If share text is already built, it is reused. Otherwise the fund info is fetched,
            // and showShare builds the text and opens the dialog.
            if (!StringUtils.isEmpty(shareContent)) {
                showShareDialog();
            } else {
                mPresenter.queryFundInfo(1, fundCode, portFolioCode);
            }
        }
    }

    @OnClick(R.id.tvCancle)
    public void onCancelDeal(View view) {
        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(this, "click", "clk_fund_till_pay_succ_kill");
        if (mApplyInfo != null) {
            // Only the serial number, the portfolio code (with empty normalised to "") and the
            // transaction account id are copied into the cancel request.
            ApplyInfo applyInfo = new ApplyInfo();
            applyInfo.setSheetSerialNo(mApplyInfo.getSheetSerialNo());
            applyInfo.setPortfolioCode(StringUtils.isEmpty(mApplyInfo.getPortfolioCode()) ? "" :
                    mApplyInfo.getPortfolioCode());
            applyInfo.setTransactionAccountId(mApplyInfo.getTransactionAccountId());
            mPresenter.requestQueryCancel(mUserInfo.getCustToken(), applyInfo);
            // Disabled to block repeat taps until a reply re-enables it or a success hides it.
            tvCancle.setEnabled(false);
        }
    }

    public void showShareDialog() {
        // Empty share text opens no dialog. This can happen in the exponent-wheeled case when
        // fundTag1 is empty; the next tap then fetches the fund info again.
        if (!StringUtils.isEmpty(shareContent)) {
            ShareUtil.showShareDialog(this, 2047, new OnShareSelectListener() {
                @Override
                public void onSelect(int type) {
                    String shareTitle = getString(com.miratia.client.trade.R.string.share_title);
                    // A fresh builder is made for each selection, so appending here never changes
                    // shareContent itself.
                    StringBuilder shareContentSb = new StringBuilder(shareContent);
                    // Text shares join the title, a newline, the content, a newline, the URL and a
                    // fixed suffix into one string.
                    if (type == 2) {// plain text share
                        ShareUtil.shareText(type, shareTitle + "\n" + shareContentSb.append("\n")
                                .append(shareLoadUrl).append("【天弘基金APP】").substring(0));
                    } else {
                        // Other share types receive the title, content and URL as separate
                        // arguments.
                        ShareUtil.shareMedia(TradeResultActivity.this, type, shareTitle,
                                shareContentSb.substring(0), shareLoadUrl);
                    }
                }
            });
        }
    }

    @Override
    public void showLoadingDialog() {
        loadingHelper.show();
    }

    @Override
    public void hideLoadingDialog() {
        loadingHelper.dismiss();
    }

    @Override
    public void showRecommendFunds(List<FundInfo> fundInfoList) {
        tradeResultOperPositionView.setRecommendFundData(fundInfoList);
    }

    @Override
    public void showBanner(List<Banner> banners) {
        tradeResultOperPositionView.setBannerData(banners);
    }

    @Override
    public void setCancelDealEnable(boolean isShow) {
        // Shows or hides the cancel option according to the presenter's answer.
        tvCancle.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCancelDealAvailable() {
        // Re-enables the cancel option, then opens the trade-password fragment for the current
        // apply info.
        tvCancle.setEnabled(true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null && mApplyInfo != null) {
            CancleOrderInputTradePswFragment.newInstance(mApplyInfo).show(fragmentManager);
        }
    }

    @Override
    public void showCancelDealUnavailable() {
        // Re-enables the cancel option and shows a one-button dialog explaining that the cancel
        // window has passed.
        tvCancle.setEnabled(true);
        if (getFragmentManager() != null) {
            ThAlertDialogHelper
                    .build(this)
                    .showCancel(false)
                    .title(getString(com.miratia.client.trade.R.string.cancel_deal_out_time))
                    .content(getString(com.miratia.client.trade.R.string.cancel_deal_out_time_info))
                    .create()
                    .show();
        }
    }

    @Override
    public void showCancelDealSucceed(CancelResult cancelResult) {
        // After a successful cancel, the cancel option and tip are removed, the title switches to
        // the cancel result, and the state and step views show the cancelled order.
        tvCancle.setVisibility(View.GONE);
        tvTip.setVisibility(View.GONE);
        actionBarTitleText(true);
        tradeResultStateView.setState(true, mTradeType);
        tradeResultStepView.setOrderCancleData(mTradeType, cancelResult,
                mApplyInfo);
    }

    @Override
    public void showCancelDealFailed() {
        // Only re-enables the cancel option, so the user can try again.
        tvCancle.setEnabled(true);
    }

    @Override
    public void showShare(FundInfo fundInfo) {
        // A null fund info leaves shareContent empty and opens no dialog.
        if (fundInfo != null) {
            if (isExponentWheeled) {
                // For exponent-wheeled products, the fund's fundTag1 text is shared as-is, and
                // null becomes "".
                shareContent = fundInfo.fundTag1;
                if (StringUtils.isEmpty(shareContent)) {
                    shareContent = "";
                }
                showShareDialog();
            } else {
                String fundCode = fundInfo.getFundCode();
                if (isPortFolio) {
                    // The setup increase is multiplied by 100 and formatted to 2 decimals, with
                    // "%" appended. For example, "0.1234" becomes 12.34 before formatting.
                    String setupPercent = MathUtils.getDecimalString(DataConvertUtils.stringToDouble(fundInfo.getSetupInc()) * 100.0, 2);
                    String portfolioName = PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(getPortfolioCode());
                    shareContent = getString(com.miratia.client.trade.R.string.share_content_portFolio, portfolioName, setupPercent) + "%";
                } else {
                    if (PropertyInfoManager.getInstance().isHuobi(fundCode)) {
                        // For funds that pass isHuobi, the income ratio is formatted to 4 decimals
                        // and "%" is appended.
                        String incomValue = MathUtils.getDecimalString(fundInfo.getFundIncomeRatio(), 4);
                        String fundName = PropertyInfoManager.getInstance().getFundNameByFundCode(fundCode);
                        shareContent = getString(com.miratia.client.trade.R.string.share_content_incomeValue, fundName, incomValue) + "%";
                    } else {
                        // A missing net value is shown as "- -" instead of a number.
                        String netValue = StringUtils.isEmpty(fundInfo.getFundNetValue()) ? "- -" :
                                MathUtils.getDecimalString(fundInfo.getFundNetValue(), 4);
                        String fundName = PropertyInfoManager.getInstance().getFundNameByFundCode(fundCode);
                        shareContent = getString(com.miratia.client.trade.R.string.share_content, fundName, netValue);
                    }
                }
                showShareDialog();
            }
        }
    }

    private void setShareData() {
        // Trade type 14 hides sharing and leaves shareLoadUrl null.
        if (mTradeType == 14) {
            btnShare.setVisibility(View.GONE);
        } else {
            String fundCode = getFundCode();
            if (isExponentWheeled) {
                // The exponent-wheeled check comes first, so such a portfolio gets the fixed URL
                // rather than one with the portfolio code appended.
                shareLoadUrl = SLBUrl.EXPONENT_WHEELED_SHARE_URL;
            } else if (isPortFolio) {
                shareLoadUrl = SLBUrl.PORTFOLIO_DETAIL_SHARE_URL + getPortfolioCode();
            } else {
                shareLoadUrl = SLBUrl.FUND_DETAIL_SHARE_URL + fundCode;
            }
        }
    }

    @Override
    public void showToastServerError() {
        ToastUtil.showMsg(ResUtils.getServerErrorString(this));
    }

    @Override
    public void toProperty(String type) {
        // maps the account type to the tab index of the property page
        int index = 0;
        // Maps "1" to tab 4, "2" to 3, "3" to 2 and "4" to 1. "5" and any other value keep index
        // 0.
        if ("1".equals(type)) {
            index = 4;
        } else if ("2".equals(type)) {
            index = 3;
        } else if ("3".equals(type)) {
            index = 2;
        } else if ("4".equals(type)) {
            index = 1;
        } else if ("5".equals(type)) {
        }
        PropertySkipInterface.toProperty("18706004", index);
        // Every path through this method closes the result screen after navigating.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent commonEvent) {
        // Only event id 1025 is handled. A missing bundle is ignored, and the CancelResult read
        // from it is passed on unchecked.
        if (commonEvent.id == 1025) {
            Bundle bundle = commonEvent.data;
            if (bundle != null) {
                showCancelDealSucceed((CancelResult) bundle.getSerializable("event_trade_order_cancle_extra"));
            }
        }
    }
}
