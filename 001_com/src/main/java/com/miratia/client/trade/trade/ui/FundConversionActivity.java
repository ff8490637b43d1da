/*
 * Runs the screen that converts holdings of one fund into another. newIntent packs the source
 * fund, target fund and hold return rate into extras. onCreate inflates and binds the views, then
 * reads those extras before configuring the views, because the setup methods read the fund fields.
 * The channel selector, amount input and contract checkbox each report changes back here, and each
 * change re-runs onValidate to tint the next button blue or disabled. onNext runs the same checks
 * one by one and shows a message for the first check that fails.
 */
package com.miratia.client.trade.trade.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.trade.R;
import com.miratia.client.trade.app.BaseTradeActivity;
import com.miratia.client.trade.trade.widget.ChannelSelectionView;
import com.miratia.client.trade.trade.widget.FundConversionView;
import com.miratia.client.trade.trade.widget.InputView;
import com.miratia.client.trade.trade.widget.OnValidateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 基金转换
 */

public class FundConversionActivity extends BaseTradeActivity implements ChannelSelectionView.OnChannelSelectedListener,
        InputView.OnValueChangeListener, OnValidateListener {

    /**
     * Bundle keys shared by newIntent and initExtraData. Both sides must use these same constants.
     */
    private final static String EXTRA_KEY_FROM_FUND_INFO = "extra_key_from_fund_info";
    private final static String EXTRA_KEY_TO_FUND_INFO = "extra_key_to_fund_info";
    private final static String EXTRA_KEY_HOLD_RETURN_RATE = "extra_key_hold_return_rate";

    /**
     * The application context only names the package for the explicit component. The caller is
     * responsible for starting the returned intent.
     */
    public static Intent newIntent(FundInfo fromFundInfo, FundInfo toFundInfo, String holdReturnRate) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), FundConversionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_KEY_FROM_FUND_INFO, fromFundInfo);
        bundle.putSerializable(EXTRA_KEY_TO_FUND_INFO, toFundInfo);
        bundle.putString(EXTRA_KEY_HOLD_RETURN_RATE, holdReturnRate);
        intent.putExtras(bundle);
        return intent;
    }

    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.fund_conversion_view)
    FundConversionView fundConversionView;
    @BindView(R.id.channel_view)
    ChannelSelectionView channelSelectionView;
    @BindView(R.id.input_view)
    InputView inputView;
    //契约
    @BindView(R.id.contract_layout)
    RelativeLayout contractLayout;
    @BindView(R.id.contract_tv)
    MiratiaTextView contractTv;
    @BindView(R.id.contract_iv)
    MiratiaImageView contractIv;
    @BindView(R.id.next_btn)
    MiratiaButton nextBtn;
    @BindString(R.string.agree)
    String mAgreeString;
    @BindString(R.string.highriskfund_agreenment)
    String mHighRiskAgreement;

    /**
     * Read from the intent in initExtraData. Either one can be null when its extra is absent, so
     * the methods below check for null before use.
     */
    private FundInfo mFromFundInfo;
    private FundInfo mToFundInfo;
    /**
     * Source fund code, sent as the parameter of every analytics event in this screen. It stays
     * null when no source fund was passed.
     */
    private String mFundCode;
    private String mHoldReturnRate;
    /**
     * Whether the contract counts as accepted. setContractView sets it, onContract toggles it, and
     * both onValidate and onNext require it to be true.
     */
    private boolean mContractChecked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_conversion);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // setContentView must come before bind so the annotated views exist. initExtraData must
        // then run before initViews and initViewData, which read the fund fields it fills.
        ButterKnife.bind(this);
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        // Without extras every fund field stays null, and initViews falls back to an empty fund
        // code and name.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            mFromFundInfo = (FundInfo) bundle.getSerializable(EXTRA_KEY_FROM_FUND_INFO);
            mToFundInfo = (FundInfo) bundle.getSerializable(EXTRA_KEY_TO_FUND_INFO);
            mHoldReturnRate = bundle.getString(EXTRA_KEY_HOLD_RETURN_RATE);
            if (null != mFromFundInfo) {
                mFundCode = mFromFundInfo.getFundCode();
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Touching the scroll area drops focus from the amount input. Returning false leaves the
        // event unconsumed, so scrolling still works.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                inputView.clearFocus();
                return false;
            }
        });
        channelSelectionView.setTitle(getString(R.string.turn_out_channel));
        channelSelectionView.setOnChannelSelectedListener(this);
        inputView.setDefaultTip(getString(R.string.fund_conversion_input_tip));
        inputView.setFundCode(null == mFromFundInfo ? "" : mFromFundInfo.getFundCode());
        inputView.setFundName(null == mFromFundInfo ? "" : mFromFundInfo.getFundName());
        inputView.setOnValueChangeListener(this);
        // First rule: the amount must be greater than zero, otherwise the input tip is shown as
        // the error.
        inputView.addOnValidateRuleListener(new InputView.OnValidateRuleListener() {
            @Override
            public boolean onValidate(double value) {
                return MathUtils.isGreaterThan(value, 0);
            }

            @Override
            public String onErrorMsg(double value) {
                return getString(R.string.fund_conversion_input_tip);
            }
        });
        // Second rule, checked against the selected channel's available volume. With 100
        // available, 100 and 0.5 pass, while 100.01 and 0 fail. With no channel selected the rule
        // passes, leaving that case to channelSelectionView.onValidate.
        inputView.addOnValidateRuleListener(new InputView.OnValidateRuleListener() {
            @Override
            public boolean onValidate(double value) {
                boolean validate = true;
                if (null != channelSelectionView.getSelectedChannel()) {
                    Double avaliableVol = DataConvertUtils.stringToDouble(channelSelectionView.getSelectedChannel().getAvaliableVol());
                    validate = MathUtils.isGreaterThan(value, 0) && (MathUtils.isEqualTo(value, avaliableVol) || MathUtils.isLessThan(value, avaliableVol));
                }
                return validate;
            }

            @Override
            public String onErrorMsg(double value) {
                return getString(R.string.commonfund_sell_amount_more_than_available, getString(R.string.fen_e));
            }
        });
        // Only button ids 1 and 2 send an analytics event, each with its own event name. Any other
        // id is ignored.
        inputView.setClickListener(new InputView.OnClickListener() {
            @Override
            public void onClickButton(int buttonId) {
                if (buttonId == 1) {
                    UserEventAnalysis.onCommenEvent(FundConversionActivity.this, "click", "clk_adjust_rules", "fundcode", mFundCode);
                } else if (buttonId == 2) {
                    UserEventAnalysis.onCommenEvent(FundConversionActivity.this, "click", "clk_adjust_all", "fundcode", mFundCode);
                }
            }
        });
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_adjust", "fundcode", mFundCode);
        fundConversionView.setFromFund(mFromFundInfo, mHoldReturnRate);
        fundConversionView.setToFund(mToFundInfo, "3");
        // Must run before the user can press next, because it sets mContractChecked from the
        // target fund's risk level.
        setContractView(mToFundInfo);
        // Loading channels needs the source fund's code and portfolio code, so without a source
        // fund no channel list is loaded.
        if (null != mFromFundInfo)
            channelSelectionView.init(mFromFundInfo.getFundCode(), mFromFundInfo.getPortfolioCode());
    }

    @Override
    public void onChannelSelected(AssetsInfo assetsInfo) {
        // A new channel changes the amount cap and the outcome of the second input rule, so
        // validity is recomputed for the button tint.
        inputView.setMaxAvailableAmount(DataConvertUtils.stringToDouble(assetsInfo.getAvaliableVol()));
        nextBtn.setBackgroundResource(onValidate() ? R.color.primary_blue : R.color.btn_disable);
    }

    @Override
    public void onValueChange(String value) {
        // Every edit can flip either input rule, so the button tint is recomputed on each change.
        nextBtn.setBackgroundResource(onValidate() ? R.color.primary_blue : R.color.btn_disable);
    }

    /**
     * Only a target fund whose risk level string is "5" needs the agreement: the row is shown and
     * mContractChecked starts false until the user ticks the box. For any other level, or a null
     * fund, the row is hidden and the contract counts as accepted, so it never blocks validation.
     */
    private void setContractView(FundInfo fundInfo) {
        if (null != fundInfo) {
            if ("5".equals(fundInfo.getFundRiskLevel())) {
                contractLayout.setVisibility(View.VISIBLE);
                List<String> highRiskAgreement = new ArrayList<>();
                highRiskAgreement.add(mHighRiskAgreement);
                // Builds the agree text with mHighRiskAgreement as its only clickable item. A
                // click whose span text equals it opens the high-risk agreement page.
                StringUtils.buildClickedSpanText(contractTv, mAgreeString, ContextCompat.getColor(this, R.color.primary_blue), new StringUtils.ClickableSpanListener() {
                    @Override
                    public void onSpanClicked(int position, String spanValue) {
                        if (mHighRiskAgreement.equals(spanValue)) {
                            H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), SLBUrl.HIGHRISK_FUND_AGREENMENT_URL);
                        }
                    }
                }, highRiskAgreement);
                mContractChecked = false;
                contractIv.setImageResource(R.drawable.icon_check_square_unchecked);
            } else {
                mContractChecked = true;
                contractLayout.setVisibility(View.GONE);
            }
        } else {
            mContractChecked = true;
            contractLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.back_iv)
    public void onBack(View view){
        onBackPressed();
    }

    @OnClick(R.id.contract_iv)
    public void onContract() {
        // The icon and the button tint are updated together with the flag, so neither can disagree
        // with mContractChecked.
        mContractChecked = !mContractChecked;
        contractIv.setImageResource(mContractChecked ? R.drawable.icon_check_square_checked : R.drawable.icon_check_square_unchecked);
        nextBtn.setBackgroundResource(onValidate() ? R.color.primary_blue : R.color.btn_disable);
    }

    @OnClick(R.id.next_btn)
    public void onNext(View view) {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_adjust_next", "fundcode", mFundCode);

        // Checks run in a fixed order and stop at the first failure, so one tap shows at most one
        // message.
        if (!fundConversionView.onValidate()) {
            ToastUtil.showMsg(R.string.please_choose_turn_in_fund);
        } else if (!fundConversionView.checkRisk()){

        } else if (!channelSelectionView.onValidate()) {
            ToastUtil.showMsg(R.string.please_choose_conversion_channel);
        } else if (!inputView.onValidate()) {

        } else if (!mContractChecked) {
            ToastUtil.showMsg(R.string.please_check_contract);
        }  else if (null == mFromFundInfo || null == mToFundInfo || null == channelSelectionView.getSelectedChannel() ||
                StringUtils.isEmpty(inputView.getInputValue())) {

        }
    }

    @Override
    public boolean onValidate() {
        // Same conditions as onNext, joined with short-circuit &&, so later views are not asked
        // once one fails. In this screen the result picks the next button's tint.
        return fundConversionView.onValidate() && channelSelectionView.onValidate()
                && inputView.onValidate() && mContractChecked;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
