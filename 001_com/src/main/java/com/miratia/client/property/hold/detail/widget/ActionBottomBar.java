/*
 * Builds a bottom action bar for a holding detail page. It shows customer-service, price-reminder,
 * plan, buy and sell buttons, and routes taps to the trade flow for one of five product kinds.
 * Callers store the fund type, codes and flags through the setters, which forward them into an
 * ActionBottomBarPresenter created with this bar as its ActionBottomBarContract.View. Callers then
 * call init to request the starting state. Each button tap first passes checkUserState and then
 * hands a state key to the presenter, while the contract methods implemented here restyle buttons,
 * show toasts or dialogs, and open buy or sell flows chosen by fund type.
 */
package com.miratia.client.property.hold.detail.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.app.ifinance.share.common.RetAlert;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.property.app.R2;
import com.miratia.client.property.property.ui.PromptDialog;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thcommonui.api.button.MiratiaRepeatClickProtectButton;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.customerview.ContactCustomerServiceView;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.risk.BuyProcessSkipHelper;
import com.miratia.client.thcommonui.api.risk.SellProcessSkipHelper;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.user.UserManager;

/**
 * <p>文件描述：持有、市值、集合、长赢底部操作bar<p>
 */
public class ActionBottomBar extends LinearLayout implements ActionBottomBarContract.View {
    //产品类型
    public static final int FUND_TYPE_COMMON = 1;   //普通基金
    public static final int FUND_TYPE_MONETARY = 2; //货币基金
    public static final int FUND_TYPE_PRIVATE = 3;  //私募基金
    public static final int FUND_TYPE_DIRECTED = 4; //智能定投
    public static final int FUND_TYPE_PORTFOLIO = 5;//长赢计划

    /**
     * Lets the host page receive the fund and trade-limit data that reach onStateChanged; nothing
     * is sent while no listener is set.
     */
    public interface OnActionBottomListener {
        //操作状态变化
        public void onActionBottomStateChanged(FundInfo fundInfo, TransPreInfo transLimitInfo);
    }

    /**
     * These views are filled by ButterKnife in the constructor, so they are null until the layout
     * has been inflated and bound.
     */
    @BindView(R2.id.customer_btn)
    ContactCustomerServiceView mCustomerBtn;
    @BindView(R2.id.directed_btn)
    MiratiaRepeatClickProtectButton mDirectedBtn;
    @BindView(R2.id.apply_btn)
    MiratiaRepeatClickProtectButton mApplyBtn;
    @BindView(R2.id.price_remind_container)
    RelativeLayout mPriceRemindBtn;
    @BindView(R2.id.redeem_btn)
    MiratiaRepeatClickProtectButton mRedeemBtn;

    /**
     * The first color pair tints the plan and sell buttons by enabled state.
     */
    @BindColor(R2.color.text_primary)
    int enabledTextColor;
    @BindColor(R2.color.text_secondary_light)
    int disabledTextColor;

    /**
     * The second color pair tints only the buy button, which also uses its own pair of
     * backgrounds.
     */
    @BindColor(R2.color.white)
    int enabledTextColor2;
    @BindColor(R2.color.text_secondary)
    int disabledTextColor2;

    /**
     * Holds the fund type, codes and flags for this bar; the getters used in apply, redeem and
     * onCustomer read back what the setters stored.
     */
    private ActionBottomBarPresenter mPresenter;
    private LoadingHelper mLoading;
    /**
     * Set only when the context is a FragmentActivity; while it is null, apply opens nothing.
     */
    private FragmentManager mFragmentManager;

    private OnActionBottomListener mListener;

    public ActionBottomBar(Context context) {
        this(context, null);
    }

    public ActionBottomBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBottomBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this bar as root attaches the layout's children to it, and this must come
        // before binding so the @BindView targets exist.
        inflate(context, com.miratia.client.property.app.R.layout.view_action_bottom_bar, this);
        ButterKnife.bind(this, this);
        setOrientation(LinearLayout.HORIZONTAL);
        // In the layout editor no caller sets a fund type, so the common layout is shown as a
        // preview.
        if (isInEditMode()) {
            initCommonView();
        }
        mCustomerBtn.setOrientation(LinearLayout.VERTICAL);
        // The presenter receives this bar as its view and must exist before any setter runs, since
        // every setter forwards to it.
        mPresenter = new ActionBottomBarPresenter(this);
        // Any other context leaves the manager null; the dialog methods check the context again on
        // their own.
        if (context instanceof FragmentActivity) {
            mFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        }
    }

    /**
     * 产品类型
     *
     * @param fundType
     */
    public void setFundType(int fundType) {
        mPresenter.setFundType(fundType);
        // The presenter gets the type first, and the switch then shows the buttons for that kind.
        // The init methods only ever set VISIBLE, so a button shown by an earlier call stays
        // shown.
        switch (fundType) {
            case FUND_TYPE_COMMON:
                initCommonView();
                break;
            case FUND_TYPE_MONETARY:
                initMonetaryView();
                break;
            case FUND_TYPE_PRIVATE:
                initPrivateView();
                break;
            case FUND_TYPE_DIRECTED:
                initDirectedView();
                break;
            case FUND_TYPE_PORTFOLIO:
                initPortfolioView();
                break;
            default:
                break;
        }
    }

    /**
     * 基金代码
     *
     * @param fundCode
     */
    public void setFundCode(String fundCode) {
        mPresenter.setFundCode(fundCode);
    }

    /**
     * 非自有渠道标识
     * 只有基金代码"001386"，才需要校验是否为自有渠道
     *
     * @param enable
     */
    public void setOtherChannel(boolean enable) {
        // Reads the fund code already held by the presenter, so setFundCode must run before this.
        // Example: enable true with code 001386 stores true, while enable true with any other
        // code, or with no code yet, stores false.
        mPresenter.setOtherChannel(enable && "001386".equals(mPresenter.getFundCode()));
    }

    /**
     * 产品类别代码
     *
     * @param productCode
     */
    public void setProductCode(String productCode) {
        mPresenter.setProductCode(productCode);
    }

    /**
     * 长赢组合代码
     *
     * @param portfolioCode
     */
    public void setPortfolioCode(String portfolioCode) {
        mPresenter.setPortfolioCode(portfolioCode);
    }

    /**
     * 货币基金赎回是否可用
     *
     * @param enable
     */
    public void setAssetsEnable(boolean enable) {
        mPresenter.setAssetsEnable(enable);
    }

    /**
     * 持仓份额是否可用
     *
     * @param enable
     */
    public void setPositionShareEnable(boolean enable) {
        mPresenter.setPositionShareEnable(enable);
    }

    /**
     * 设置loading
     *
     * @param loading
     */
    public void setLoading(LoadingHelper loading) {
        // The helper is supplied by the caller; without it, showLoading and hideLoading do
        // nothing.
        mLoading = loading;
    }

    /**
     * 底部状态变化
     *
     * @param listener
     */
    public void setOnActionBottomListener(OnActionBottomListener listener) {
        mListener = listener;
    }

    /**
     * 初始化请求数据
     */
    public void init() {
        // Only passes a key to the presenter. The fund type, codes and flags live in the
        // presenter, so the setters belong before this call.
        mPresenter.requestState("check_all_state");
    }

    /**
     * Common funds show all five controls, with the sell-or-convert label on the sell button;
     * setRedeemAndConvertEnable may later change that label.
     */
    private void initCommonView() {
        mCustomerBtn.setVisibility(VISIBLE);
        mPriceRemindBtn.setVisibility(VISIBLE);
        mDirectedBtn.setVisibility(VISIBLE);
        mRedeemBtn.setVisibility(VISIBLE);
        mApplyBtn.setVisibility(VISIBLE);
        mRedeemBtn.setText(com.miratia.client.property.app.R.string.redeem_or_conversion);
        mApplyBtn.setText(com.miratia.client.property.app.R.string.buy);
        mDirectedBtn.getPaint().setFakeBoldText(true);
        mRedeemBtn.getPaint().setFakeBoldText(true);
        mApplyBtn.getPaint().setFakeBoldText(true);
    }

    /**
     * The monetary, portfolio and private kinds show the customer, sell and buy buttons and differ
     * only in labels; the monetary kind uses its own sell and buy texts.
     */
    private void initMonetaryView() {
        mCustomerBtn.setVisibility(VISIBLE);
        mRedeemBtn.setVisibility(VISIBLE);
        mApplyBtn.setVisibility(VISIBLE);
        mRedeemBtn.setText(com.miratia.client.property.app.R.string.redeem);
        mApplyBtn.setText(com.miratia.client.property.app.R.string.yeb_save);
        mRedeemBtn.getPaint().setFakeBoldText(true);
        mApplyBtn.getPaint().setFakeBoldText(true);
    }

    private void initPortfolioView() {
        mCustomerBtn.setVisibility(VISIBLE);
        mRedeemBtn.setVisibility(VISIBLE);
        mApplyBtn.setVisibility(VISIBLE);
        mRedeemBtn.setText(com.miratia.client.property.app.R.string.sell);
        mApplyBtn.setText(com.miratia.client.property.app.R.string.buy);
        mRedeemBtn.getPaint().setFakeBoldText(true);
        mApplyBtn.getPaint().setFakeBoldText(true);
    }

    private void initPrivateView() {
        mCustomerBtn.setVisibility(VISIBLE);
        mRedeemBtn.setVisibility(VISIBLE);
        mApplyBtn.setVisibility(VISIBLE);
        mRedeemBtn.setText(com.miratia.client.property.app.R.string.sell);
        mApplyBtn.setText(com.miratia.client.property.app.R.string.buy);
        mRedeemBtn.getPaint().setFakeBoldText(true);
        mApplyBtn.getPaint().setFakeBoldText(true);
    }

    /**
     * The plan kind shows customer service, price reminder and sell only; no buy button is made
     * visible here.
     */
    private void initDirectedView() {
        mCustomerBtn.setVisibility(VISIBLE);
        mPriceRemindBtn.setVisibility(VISIBLE);
        mRedeemBtn.setVisibility(VISIBLE);
        mRedeemBtn.setText(com.miratia.client.property.app.R.string.sell);
        mRedeemBtn.getPaint().setFakeBoldText(true);
    }

    @Override
    public void showLoading() {
        if (mLoading != null) {
            mLoading.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    @Override
    public void onStateChanged(FundInfo fundInfo, TransPreInfo transLimitInfo) {
        // Forwards the fund and limit data unchanged to the host listener, if one is set.
        if (mListener != null) {
            mListener.onActionBottomStateChanged(fundInfo, transLimitInfo);
        }
    }

    @Override
    public void setPriceRemindEnable(boolean enable) {
        // Unlike the other setters, this hides the reminder entry entirely rather than restyling
        // it.
        mPriceRemindBtn.setVisibility(enable ? VISIBLE : GONE);
    }

    @Override
    public void setDirectedEnable(boolean enable) {
        // Only the background and text color change here; the button's clickable state is left as
        // it was.
        mDirectedBtn.setBackgroundResource(enable ? com.miratia.client.property.app.R.drawable.button_bg_enable_with_radius : com.miratia.client.property.app.R.drawable.button_sell_disable_without_radius);
        mDirectedBtn.setTextColor(enable ? enabledTextColor : disabledTextColor);
    }

    @Override
    public void setApplyEnable(boolean enable) {
        mApplyBtn.setBackgroundResource(enable ? com.miratia.client.property.app.R.drawable.button_buy_enable_without_radius : com.miratia.client.property.app.R.drawable.button_buy_disable_without_radius);
        mApplyBtn.setTextColor(enable ? enabledTextColor2 : disabledTextColor2);
    }

    @Override
    public void setRedeemEnable(boolean enable) {
        mRedeemBtn.setBackgroundResource(enable ? com.miratia.client.property.app.R.drawable.button_bg_enable_with_radius : com.miratia.client.property.app.R.drawable.button_sell_disable_without_radius);
        mRedeemBtn.setTextColor(enable ? enabledTextColor : disabledTextColor);
    }

    @Override
    public void setRedeemAndConvertEnable(boolean redeemEnable, boolean convertEnable) {
        //按钮style
        if (!redeemEnable && !convertEnable) {
            // The style is enabled when either action is allowed; only both flags false gives the
            // disabled look.
            mRedeemBtn.setBackgroundResource(com.miratia.client.property.app.R.drawable.button_sell_disable_without_radius);
            mRedeemBtn.setTextColor(disabledTextColor);
        } else {
            mRedeemBtn.setBackgroundResource(com.miratia.client.property.app.R.drawable.button_bg_enable_with_radius);
            mRedeemBtn.setTextColor(enabledTextColor);
        }
        //显示文案
        if (redeemEnable && convertEnable) {
            // The label follows the flags: both true gives sell-or-convert, redeem only gives
            // sell, and convert only gives convert. With both false no branch sets text, so the
            // previous label stays.
            mRedeemBtn.setText(com.miratia.client.property.app.R.string.redeem_or_conversion);
        } else {
            if (redeemEnable) {
                mRedeemBtn.setText(com.miratia.client.property.app.R.string.sell);
            } else if (convertEnable) {
                mRedeemBtn.setText(com.miratia.client.property.app.R.string.conversion);
            }
        }
    }

    @Override
    public void toastDirectedDisable(int fundType, String msg) {
        // An empty message falls back to a fixed plan-unavailable text; otherwise the given
        // message is shown.
        if (StringUtils.isEmpty(msg)) {
            ToastUtil.showMsg(com.miratia.client.property.app.R.string.directed_unavailable);
        } else {
            ToastUtil.showMsg(msg);
        }
    }

    @Override
    public void toastApplyDisable(int fundType, String msg) {
        // The default text is used only for an empty message on a non-portfolio kind; a portfolio
        // kind always shows msg as passed, even when it is empty.
        if (StringUtils.isEmpty(msg) && FUND_TYPE_PORTFOLIO != fundType) {
            ToastUtil.showMsg(com.miratia.client.property.app.R.string.fund_private_fund_buy_unavailable);
        } else {
            ToastUtil.showMsg(msg);
        }
    }

    @Override
    public void toastRedeemDisable(int fundType, String msg) {
        if (!StringUtils.isEmpty(msg)) {
            ToastUtil.showMsg(msg);
        } else {
            // With an empty message, the portfolio kind shows nothing, the common kind shows one
            // fixed text, and every other kind shows the sell-unavailable text.
            if (FUND_TYPE_PORTFOLIO != fundType) {
                if (FUND_TYPE_COMMON == fundType) {
                    ToastUtil.showMsg(com.miratia.client.property.app.R.string.directed_enable_toast);
                } else {
                    ToastUtil.showMsg(com.miratia.client.property.app.R.string.fund_private_fund_sell_unavailable);
                }
            }
        }
    }

    @Override
    public void toastConvertDisable(int fundType, String msg) {
        // Uses the same empty-message fallback pattern as the plan toast; fundType is not read.
        if (StringUtils.isEmpty(msg)) {
            ToastUtil.showMsg(com.miratia.client.property.app.R.string.directed_enable_toast);
        } else {
            ToastUtil.showMsg(msg);
        }
    }

    @Override
    public void toastAssetsDisable() {
        ToastUtil.showMsg(com.miratia.client.property.app.R.string.monetary_redeem_assets_disable);
    }

    @Override
    public void toastChannelDisable(int fundType) {
        // Shows one fixed channel text whatever fund type is passed.
        ToastUtil.showMsg(com.miratia.client.property.app.R.string.deal_channel_tips);
    }

    @Override
    public void showRedeemAlertMsg(final int fundType, final RetAlert alert) {
        // The dialog needs a FragmentActivity; otherwise nothing is shown or logged. alert must be
        // non-null, since its ads id is read at once.
        if (getContext() instanceof FragmentActivity) {
            final FragmentActivity activity = (FragmentActivity) getContext();
            UserEventAnalysis.onCommenEvent(activity, "openpage", "page_second_holddtl_marquee1", "id", alert.getAdsId());
            ThAlertDialogHelper
                    .build(activity)
                    .title(alert.getTitle())
                    .content(alert.getContent())
                    .cancelText(getContext().getString(com.miratia.client.property.app.R.string.redeem_alert_msg_dialog_cancel))
                    .confirmText(getContext().getString(com.miratia.client.property.app.R.string.redeem_alert_msg_dialog_confirm))
                    .listener(new ThAlertDialogClickListener() {

                        // Confirm only records an event; the cancel button is the one that
                        // continues to selling.
                        @Override
                        public void onClickConfirm() {
                            UserEventAnalysis.onCommenEvent(activity, "click", "clk_second_holddtl_marquee1_next", "id", alert.getAdsId());
                        }

                        @Override
                        public void onClickCancel() {
                            UserEventAnalysis.onCommenEvent(activity, "click", "clk_second_holddtl_marquee1_sell", "id", alert.getAdsId());

                            // Goes through redeem, so the login and account checks still run
                            // before any sell flow opens.
                            redeem(fundType);
                        }
                    })
                    .create()
                    .show();
        }
    }

    @Override
    public void showPromptDialog(final int fundType, String title, String content, ForwardInfo info) {
        if (getContext() instanceof FragmentActivity) {
            final FragmentActivity activity = (FragmentActivity) getContext();
            // A new dialog is built on each call, and its confirm handler redeems first and then
            // dismisses the dialog.
            final PromptDialog dialog = PromptDialog.newInstance(title, content, info);
            dialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
                @Override
                public void onConfirm() {
                    redeem(fundType);
                    dialog.dismiss();
                }
            });
            // Uses the activity's own fragment manager rather than the cached field, under a fixed
            // tag.
            dialog.show(activity.getSupportFragmentManager(), "prompt_dialog");
        }
    }

    @Override
    public void directed(int fundType) {
        if (checkUserState()) {
            // Opens the plan buy flow with the presenter's fund code and the risk level taken from
            // its fund info.
            BuyProcessSkipHelper.enterInvestPlanBuyProcess(mPresenter.getFundCode(), mPresenter.getFundInfo().getFundRiskLevel(), mFragmentManager);
        }
    }

    @Override
    public void apply(int fundType) {
        // Both a passed user check and a fragment manager are needed; otherwise the tap ends
        // silently. The directed kind has no case here and opens nothing.
        if (checkUserState() && mFragmentManager != null) {
            switch (fundType) {
                case FUND_TYPE_COMMON:
                    // A fund status of "1" routes to the subscribe flow; any other status, null
                    // included, routes to the ordinary buy flow.
                    if (!"1".equals(mPresenter.getFundInfo().getFundStatus())) {
                        BuyProcessSkipHelper.enterCommonFundBuyProcess(mPresenter.getFundCode(), "", mFragmentManager,mPresenter.getFundInfo().getFundRiskLevel());
                    } else {
                        BuyProcessSkipHelper.enterPublicFundSubcribeProcess(mPresenter.getFundCode(), "", mFragmentManager, mPresenter.getFundInfo().getFundRiskLevel());
                    }
                    break;
                case FUND_TYPE_MONETARY:
                    BuyProcessSkipHelper.enterThWalletRechargeProcess(mPresenter.getFundCode(), "", mFragmentManager, mPresenter.getFundInfo().getFundRiskLevel(), "", "");
                    break;
                case FUND_TYPE_PRIVATE:
                    FundInfo fundInfo = mPresenter.getFundInfo();
                    // Follows the same status split as the common kind, but uses the private-fund
                    // entries, which also take the fund name.
                    if (!"1".equals(fundInfo.getFundStatus())) {
                        BuyProcessSkipHelper.enterPrivateFundBuyProcess(mPresenter.getFundCode(), mPresenter.getFundInfo().getFundName(), fundInfo.getFundRiskLevel(), mFragmentManager);
                    } else {
                        // The subscribe path also carries the fund info's ID-code flag inside
                        // TradeParams.
                        TradeParams tradeParams = new TradeParams();
                        tradeParams.setIsBuyIdcode(fundInfo.getIsBuyIdcode());
                        BuyProcessSkipHelper.enterPrivateFundSubcribeProcess(mPresenter.getFundCode(), mPresenter.getFundInfo().getFundName(), fundInfo.getFundRiskLevel(), tradeParams, mFragmentManager);
                    }
                    break;
                case FUND_TYPE_PORTFOLIO:
                    // Portfolio buying uses the portfolio code, not the fund code.
                    BuyProcessSkipHelper.enterPortfolioBuyProcess(mPresenter.getPortfolioCode(), "", mFragmentManager);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void redeem(int fundType) {
        // Sell routing by kind. Unlike apply, no fragment manager is needed, and the plan kind
        // sells through the common sell helper together with the product code.
        if (checkUserState()) {
            switch (fundType) {
                case FUND_TYPE_COMMON:
                    // The same literal is passed to the login, monetary-sell and customer-service
                    // calls.
                    TradeSkipInterface.toCommonFundSell("18706002", mPresenter.getFundCode(), "");
                    break;
                case FUND_TYPE_MONETARY:
                    TradeSkipInterface.toThWlalletSell("18706002", mPresenter.getFundCode());
                    break;
                case FUND_TYPE_PRIVATE:
                    TradeParams tradeParams = new TradeParams();
                    tradeParams.setFundCode(mPresenter.getFundCode());
                    SellProcessSkipHelper.skipToPrivateFundSell(tradeParams);
                    break;
                case FUND_TYPE_DIRECTED:
                    SellProcessSkipHelper.skipToCommonFundSell(mPresenter.getFundCode(), mPresenter.getProductCode());
                    break;
                case FUND_TYPE_PORTFOLIO:
                    SellProcessSkipHelper.skipToPortfolioSell(mPresenter.getPortfolioCode());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns true only for a logged-in user whose account passes both auth checks. A logged-out
     * user is sent to login and false is returned, so the tapped action stops and has to be tapped
     * again after login.
     */
    private boolean checkUserState() {
        boolean hasAuth = false;
        if (!UserManager.getInstance().getUserInfo().isHasLogin()) {
            //登录
            UserLoginSkipInterface.toUserLoginBundle("18706002", 0);
        } else {
            //校验开户
            if (getContext() instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) getContext();
                // && skips the trade-password check when the first auth check fails. A context
                // that is not a FragmentActivity leaves the result false.
                hasAuth = CheckAuthHelper.getInstance().isAuth(activity) && CheckAuthHelper.getInstance().hasTraderPWD(activity);
            }
        }
        return hasAuth;
    }

    @OnClick(R2.id.customer_btn)
    public void onCustomer() {
        // The default name comes from held-fund data by fund code; the private kind uses the raw
        // fund code and the portfolio kind uses the portfolio name. The plan kind matches no case,
        // so it logs no event and keeps the default name.
        String fundName = PropertyInfoManager.getInstance().getFundNameByFundCode(mPresenter.getFundCode());
        switch (mPresenter.getFundType()) {
            case FUND_TYPE_COMMON:
                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_hold_fund_service", "fundcode", mPresenter.getFundCode());
                break;
            case FUND_TYPE_MONETARY:
                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_wallet_asset_profit", "fundcode", mPresenter.getFundCode());
                break;
            case FUND_TYPE_PRIVATE:
                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_private_hold_fundcode_client");
                fundName = mPresenter.getFundCode();
                break;
            case FUND_TYPE_PORTFOLIO:
                fundName = PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(mPresenter.getPortfolioCode());
                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_hold_fund_zuhe_service", "productcode", mPresenter.getPortfolioCode());
                break;
        }
        // Every kind ends in this same customer-service call, with the name chosen above.
        mCustomerBtn.skipToCustomerService("18706002", "产品持有页", fundName);
    }

    @OnClick(R2.id.price_remind_container)
    public void onPriceRemind() {
        // The page URL is the reminder base with the fund code appended directly.
        H5AndNativeSkipManager.getInstance().openNormalH5PageImmersion(SLBUrl.PRICE_REMIND + mPresenter.getFundCode());
    }

    @OnClick(R2.id.directed_btn)
    public void onDirected() {
        // Checks the user first and then asks the presenter for the plan state; directed, if it is
        // reached later, checks the user again.
        if (checkUserState()) {
            mPresenter.requestState("check_directed_state");
        }
    }

    @OnClick(R2.id.apply_btn)
    public void onApply() {
        // Same gate as the plan button, with the buy state key; apply repeats the user check
        // before opening a flow.
        if (checkUserState()) {
            mPresenter.requestState("check_apply_state");
        }
    }

    @OnClick(R2.id.redeem_btn)
    public void onRedeem() {
        // Same gate with the sell state key; the redeem path reached later checks the user once
        // more.
        if (checkUserState()) {
            mPresenter.requestState("check_redeem_state");
        }
    }
}
