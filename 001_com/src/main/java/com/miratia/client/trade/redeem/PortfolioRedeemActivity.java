/*
 * A portfolio redemption screen. It reads the portfolio code from the intent, looks up the
 * portfolio type and asks the presenter for portfolio info; when that arrives in
 * showPortfolioView, the channel query follows. Type "h" shows a percentage input filled from
 * per-channel percent info, and every other type, including a null type, shows an amount input.
 * The channel, tax, redeem-to and input widgets report back through listener callbacks, and most
 * changes re-run setSureBtnEnable. The confirm button repeats the same checks with toasts, then
 * builds SellInfoParams and opens the trade-password fragment.
 */
package com.miratia.client.trade.redeem;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.trans.RedeemPercentInfo;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.client.trade.R2;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.button.THButton;
import com.miratia.client.thcommonui.api.edittext.numberinput.OnAmountInputChangeListener;
import com.miratia.client.thcommonui.api.password.model.SellInfoParams;
import com.miratia.client.thcommonui.api.password.ui.fragment.SellInputTradePswFragment;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.beans.CheckAmountResult;
import com.miratia.client.thusereventanalysis.api.impl.UserEventAnalysisManager;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.trade.app.BaseTradeActivity;
import com.miratia.client.trade.redeem.contract.PortfolioRedeemContract;
import com.miratia.client.trade.redeem.presenter.PortfolioRedeemPresenter;
import com.miratia.client.trade.redeem.widget.PortfolioInfoView;
import com.miratia.client.trade.redeem.widget.PortfolioRedeemInputView;
import com.miratia.client.trade.redeem.widget.RedeemChannelSelectorView;
import com.miratia.client.trade.redeem.widget.RedeemInputView;
import com.miratia.client.trade.redeem.widget.RedeemTaxView;
import com.miratia.client.trade.redeem.widget.RedeemToSelectorView;

import java.util.List;

/**
 * 组合赎回
 */

public class PortfolioRedeemActivity extends BaseTradeActivity implements
        OnAmountInputChangeListener,
        PortfolioRedeemContract.View,
        PortfolioRedeemInputView.OnPercentChangeListener,
        RedeemChannelSelectorView.OnRedeemChannelSelectorListener,
        RedeemTaxView.OnRedeemTaxListener,
        RedeemToSelectorView.OnRedeemToListener {
    @BindView(R2.id.content_view)
    LinearLayout mContentView;
    @BindView(R2.id.portfolio_info_view)
    PortfolioInfoView mPortfolioInfoView;
    @BindView(R2.id.title_tv)
    MiratiaTextView mTitleTv;
    @BindView(R2.id.portfolio_redeem_input_view)
    PortfolioRedeemInputView mPortfolioInputView;


    @BindView(R2.id.redeem_input_view)
    RedeemInputView mInputView;
    @BindView(R2.id.redeem_channel_selector_view)
    RedeemChannelSelectorView mChannelView;
    @BindView(R2.id.redeem_tax_view)
    RedeemTaxView mTaxView;
    @BindView(R2.id.redeem_to_selector_view)
    RedeemToSelectorView mRedeemToView;
    @BindView(R2.id.rule_tv)
    MiratiaTextView mRuleTv;
    @BindView(R2.id.redeem_date_time_tv)
    MiratiaTextView mRedeemDateTimeTv;
    @BindView(R2.id.sure_btn)
    THButton mSureBtn;
    @BindView(R2.id.state_layout)
    THDataStateLayout mStateLayout;

    private PortfolioRedeemPresenter mPresenter;
    /**
     * Set in showPortfolioView and sent as fundCode only for amount-type sells.
     */
    private String mTargetFundCode;
    private LoadingHelper mLoading;
    private String mPortfolioCode;
    /**
     * Kept from the portfolio info for the fee-rule page link.
     */
    private String fundName;
    /**
     * Stays null when the intent has no extras, and a null type takes the amount-input path.
     */
    private String mPortfolioType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before the init steps because they use the bound views.
        // initExtraData comes before initViews because the channel view needs mPortfolioCode.
        super.onCreate(savedInstanceState);
        setContentView(com.miratia.client.trade.R.layout.activity_redeem_portfolio);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, com.miratia.client.trade.R.color.trade_background));
        ButterKnife.bind(this);
        initExtraData();
        initViews();
        initViewData();
        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(this,
                "openpage", "page_fund_sell_zhitoubao");
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Bundle b = getIntent().getExtras();
        if (b != null) {
            mPortfolioCode = b.getString("extra_key_portfolio_code");
            //配置类型:现金选择 百分比选择
            mPortfolioType = PortFolioInfoManager.getInstance().getPortfolioTypeByPortfolioCode(mPortfolioCode);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews() {
        super.initViews();
        // Retries only when a code and a presenter exist, and shows the content view first so the
        // error view is replaced while the query runs.
        mStateLayout.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(mPortfolioCode) && mPresenter != null) {
                    mStateLayout.showContentView();
                    mPresenter.queryPortfolioInfo(mPortfolioCode);
                }
            }
        });
        // Any touch on the content clears focus from the amount input; returning false lets the
        // touch continue to other handlers.
        mContentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mInputView.clearFocus();
                return false;
            }
        });
        mTitleTv.getPaint().setFakeBoldText(true);
        mRuleTv.getPaint().setFakeBoldText(true);
        mChannelView.setPortfolioCode(mPortfolioCode);
        mChannelView.setOnRedeemChannelSelectorListener(this);
        mTaxView.setPortfolio(true);
        mTaxView.setOnRedeemTaxListener(this);
        mRedeemToView.setOnRedeemToListener(this);
        mSureBtn.setRound();
        // The button stays disabled until setSureBtnEnable finds every condition met.
        mSureBtn.setTHEnabled(false);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // The presenter is created only here, so the retry action set in initViews does nothing
        // before this point.
        mPresenter = new PortfolioRedeemPresenter(this);
        mPresenter.queryPortfolioInfo(mPortfolioCode);
        // Exactly one of the two inputs becomes visible and gets a listener, and the other stays
        // hidden and unwired.
        if ("h".equals(mPortfolioType)) {
            mPortfolioInputView.setVisibility(View.VISIBLE);
            mPortfolioInputView.setOnPercentChangeListener(this);
        } else {
            mInputView.setVisibility(View.VISIBLE);
            mInputView.setBusinessType(1008);
            mInputView.setOnAmountInputChangeListener(this);
        }
    }

    @Override
    public void showLoading() {
        // One LoadingHelper is created the first time and reused after that; hideLoading ignores
        // calls made before it exists.
        if (mLoading == null) {
            mLoading = LoadingHelper.newInstance(this);
        }
        mLoading.show();
    }

    @Override
    public void hideLoading() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    @Override
    public void showErrorView() {
        mStateLayout.showNetErrorView();
    }

    @Override
    public void showPortfolioView(TransPreInfo vo) {
        fundName = vo.getPortfolioName();
        mPortfolioInfoView.setData(mPortfolioCode, vo.getRedeemPreFunds());
        mTargetFundCode = vo.getTargetFundCode();
        // Only the amount input needs the portfolio info; after this, the channel query runs for
        // the target fund.
        if (!"h".equals(mPortfolioType)) {
            mInputView.setPortfolioInfo(vo);
        }
        //获取支付方式
        mPresenter.queryChanel(vo.getTargetFundCode(), mPortfolioCode);
    }

    @Override
    public void showChannelView(AssetsChannel assetsChannel, AssetsInfo assetsInfo) {
        mChannelView.setData(assetsChannel, assetsInfo);
    }

    @Override
    public void setPercentInputView(List<RedeemPercentInfo> list) {
        mPortfolioInputView.setData(list);
    }

    @Override
    public void showTaxView(TransactionConfigResp resp) {
        //获取交易配置
        mTaxView.setData(resp);
    }

    @Override
    public void setRedeemToDate(String currentDay, String finalDay, String redeemDay) {
        // A null or empty redeemDay clears the text instead of showing "null".
        mRedeemDateTimeTv.setText(StringUtils.isEmpty(redeemDay) ? "" : redeemDay);
        mRedeemToView.setRedeemPaymentDate(currentDay, finalDay, redeemDay);
    }

    @Override
    public void onAmountInputChange(String amount, CheckAmountResult result) {
        //输入金额监听
        mTaxView.setInputVol(amount);
        mTaxView.setError(result.error);
        setSureBtnEnable();
    }

    @Override
    public void onPercentChanged(RedeemPercentInfo info) {
        //输入比例监听
        if (info == null) {
            mTaxView.setError("");
        } else if (!info.flag) {
            mTaxView.setError(info.msg);
        } else {
            mTaxView.setError("");
        }
        setSureBtnEnable();
    }

    @Override
    public boolean onRedeemChannelClick(View view) {
        mInputView.clearFocus();
        return false;
    }

    @Override
    public void onRedeemChangeSelected(AssetsInfo info) {

        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(this,
                "click", "clk_fund_sell_zhitoubao_change");
        if (info != null) {
            mRedeemToView.setData(info);
            if ("h".equals(mPortfolioType)) {
                mPresenter.queryPercentInfo(mPortfolioCode, info.avaliableAmt);
            } else {
                mInputView.setSelectedChannel(info);
            }
            mTaxView.setAvailableVol(info.getAvaliableVol());
            mPresenter.getTransactionConfig(mPortfolioCode, info.getChannelId(), info.productCode);
            setSureBtnEnable();
        }
    }

    @Override
    public void onRedeemToEnable(boolean enable) {
        // INVISIBLE hides the date text but keeps its space while redeem-to is enabled.
        mRedeemDateTimeTv.setVisibility(enable ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onTradeRuleClick() {
        H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(),
                SLBUrl.getFundRateExplanUrl(true, mPortfolioCode, fundName, 1));
    }

    @Override
    public void onRejectClick(String reason) {
        //拒绝说明
    }

    @Override
    public void onModifyClick(String reason) {
        //修改说明
    }

    @Override
    public void onRedeemTaxVisible(boolean visible) {
        // The input background is shown only while the tax view is hidden.
        mInputView.setInputBackground(!visible);
    }

    @Override
    public void onRedeemToSelected(String redeemKind) {
        mChannelView.setBusinessKind(redeemKind);
    }

    /**
     * Checks the tax view, then the input, then the channel, and the first failure disables the
     * button. For example, an amount of "0" fails the greater-than-zero check; the percent input
     * only has to be non-empty.
     */
    private void setSureBtnEnable() {
        if (!mTaxView.enable()) {
            mSureBtn.setTHEnabled(false);
            return;
        }
        if ("h".equals(mPortfolioType)) {
            if (StringUtils.isEmpty(mPortfolioInputView.getText())) {
                mSureBtn.setTHEnabled(false);
                return;
            }
        } else {
            if (StringUtils.isEmpty(mInputView.getText()) || !MathUtils.isGreaterThan(MathUtils.getDecimalString(mInputView.getText()), "0")) {
                mSureBtn.setTHEnabled(false);
                return;
            }
        }
        if (mChannelView.getSelectedChannel() == null) {
            mSureBtn.setTHEnabled(false);
        } else {
            mSureBtn.setTHEnabled(true);
        }
    }

    @OnClick(R2.id.sure_btn)
    public void onSure() {
        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(this,
                "click", "clk_fund_sell_zhitoubao_ok");
        if (!mTaxView.enable()) {
            ToastUtil.showMsg(mTaxView.getError());
            return;
        }

        if ("h".equals(mPortfolioType)) {
            if (StringUtils.isEmpty(mPortfolioInputView.getText())) {
                ToastUtil.showMsg(getString(com.miratia.client.trade.R.string.please_input_sell_percent));
                return;
            }
        } else {
            if (StringUtils.isEmpty(mInputView.getText()) || !MathUtils.isGreaterThan(MathUtils.getDecimalString(mInputView.getText()), "0")) {
                ToastUtil.showMsg(getString(com.miratia.client.trade.R.string.please_input_sell_amount));
                return;
            }
        }
        if (mChannelView.getSelectedChannel() == null) {
            ToastUtil.showMsg(com.miratia.client.trade.R.string.please_select_channel);
            return;
        }
        // Focus is cleared before the password dialog opens.
        mInputView.clearFocus();
        SellInfoParams infoParams = new SellInfoParams();
        infoParams.portfolioCode = mPortfolioCode;
        if ("h".equals(mPortfolioType)) {
            // The percent is sent as a fraction: div("50","100") gives 0.5, which is then
            // formatted by getDecimalString. Percent sells carry no fundCode or sellAmount, and
            // amount sells carry no sellPercent.
            infoParams.sellPercent = MathUtils.getDecimalString(MathUtils.div(mPortfolioInputView.getText(), "100"));
        } else {
            infoParams.fundCode = mTargetFundCode;
            infoParams.sellAmount = mInputView.getText();
        }
        infoParams.channel = mChannelView.getSelectedChannel();
        SellInputTradePswFragment
                .newInstance(infoParams)
                .show(getSupportFragmentManager());
    }

    @OnClick(R2.id.back_iv)
    public void onBack() {
        this.finish();
    }

    @OnClick(R2.id.rule_tv)
    public void onRule() {
        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(this,
                "click", "clk_fund_sell_zhitoubao_rule");
        H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(),
                SLBUrl.getFundRateExplanUrl(true, mPortfolioCode, fundName, 1));
    }
}
