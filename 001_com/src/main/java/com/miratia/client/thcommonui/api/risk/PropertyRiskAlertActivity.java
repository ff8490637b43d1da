/*
 * Shows a risk-mismatch notice before buying a fund or portfolio. onCreate reads the intent
 * extras, finds the views, then picks the alert text and a button state from the business type and
 * the user's risk level. currentBtnState decides what both buttons do. In the can't-buy state the
 * main button opens the risk test and the secondary one closes the screen. In the can-buy state
 * the main button opens a confirm dialog whose agree button calls the shared continue-buy
 * listener. The activity listens on the event bus from onCreate to onDestroy so that event 1023
 * can refetch the user's risk level.
 */
package com.miratia.client.thcommonui.api.risk;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.RiskAssessmentInfoResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.dialog.MiratiaBaseAlertDialog;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.userRpcService.UserRpcService;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropertyRiskAlertActivity extends MiratiaBaseActivity implements View.OnClickListener {
    /**
     * Replaced by the intent extra whenever extras exist, even if that extra is missing.
     */
    private String mFundCode = "";
    private String mFundName;
    private UserInfo mUserInfo;
    private String mPortfolioCode;
    /**
     * Converted to a display name with FundInfo.getRiskLeveName for the alert text.
     */
    private int mFundRiskLevel;
    private TextView mRiskResult;
    private TextView mRiskAlert;
    /**
     * Business types 1003 and 1005 always force the can't-buy state.
     */
    private int mBusinessType;

    private MiratiaButton btnBuy;

    private DoubleConfirmDialog doubleConfirmDialog;

    private MiratiaLoadingDialog loadingDialog;

    private MiratiaTextView textViewRetest;


    /**
     * Values for currentBtnState, which starts at 0 and matches neither, so both click handlers do
     * nothing until initViewData picks a state.
     */
    private int BTNSTATE_BUY = 1;
    private int BTNSTATE_CANT_BUY = 2;

    private int currentBtnState;

    private View imgBack;


    /**
     * Uses the application context, and every extra is read back under the same key in
     * initExtraData.
     */
    public static Intent newIntent(String fundCode,
                                   String fundName, String portfolioCode, int fundRiskLevel,
                                   int businessType) {
        Intent intent = new Intent(
                LauncherApplicationAgent.getInstance().getApplicationContext(),
                PropertyRiskAlertActivity.class);
        intent.putExtra("extra_fund_code", fundCode);
        intent.putExtra("extra_fund_name", fundName);
        intent.putExtra("extra_portfolio_code", portfolioCode);
        intent.putExtra("extra_fund_risk_level", fundRiskLevel);
        intent.putExtra("extra_business_type", businessType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_risk_level);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this,R.color.white));
        EventBusUtils.register(this);
        // The order matters: initExtraData fills mUserInfo and mFundName, and initViews finds the
        // views that initViewData then writes to.
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Shown and dismissed by the callbacks in requestRiskType.
        loadingDialog = new MiratiaLoadingDialog(this);

        imgBack = $(R.id.imgBack);
        imgBack.setOnClickListener(this);

        mRiskAlert = $(R.id.risk_alert);
        mRiskResult = $(R.id.risk_result);

        btnBuy = $(R.id.btnBuy);
        btnBuy.setOnClickListener(this);

        textViewRetest = $(R.id.textViewRetest);
        textViewRetest.setOnClickListener(this);

    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        // With no extras every field keeps its default and mUserInfo stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mUserInfo = UserManager.getInstance().getUserInfo();

            mPortfolioCode = bundle.getString("extra_portfolio_code");
            mFundCode = bundle.getString("extra_fund_code");
            mBusinessType = bundle.getInt("extra_business_type");
            mFundRiskLevel = bundle.getInt("extra_fund_risk_level");

            // A non-empty portfolio code marks a portfolio purchase, which only changes where a
            // missing name is looked up.
            boolean isPortfolio = TextUtils.isEmpty(mPortfolioCode) ? false : true;

            mFundName = bundle.getString("extra_fund_name");
            // The cached name lookup runs only when the caller passed no name.
            if (StringUtils.isEmpty(mFundName)) {
                if (isPortfolio) {
                    mFundName = PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(mPortfolioCode);
                } else {
                    mFundName = PropertyInfoManager.getInstance().getFundNameByFundCode(mFundCode);
                }
            }

        }
    }

    @Override
    protected void initViewData() {
        super.initViewData();

        String fundRiskAlert;

        // For example, businessType 1005 shows the private-fund text with the fund name and never
        // offers the buy path, whatever the user's level.
        if (mBusinessType == 1003 || mBusinessType == 1005) {
            UserEventAnalysis.onCommenEvent(PropertyRiskAlertActivity.this,"openpage","page_risk_notice");
            fundRiskAlert = String.format(getString(R.string.buy_private_fund_risk), mFundName);
            showBtnCanNotBuy();
        } else {
            /*不同的基金，不同的用户的提示文案*/
            if (mUserInfo.getClientRiskLevel().intValue() == 0) {
                fundRiskAlert = String.format(getString(R.string.buy_fund_risk_extremely_conservative), mFundName, mUserInfo.getClientRiskLevelName());
                showBtnCanNotBuy();
            } else {
                UserEventAnalysis.onCommenEvent(this,"openpage","page_risk_tip");
                // The getString overload with arguments formats like String.format, so this
                // matches the other branches.
                fundRiskAlert = getString(R.string.buy_fund_risk, FundInfo.getRiskLeveName(mFundRiskLevel), mUserInfo.getClientRiskLevelName());
                showBtnCanBuy();
            }
        }
        // The user's result line is built the same way whichever branch ran.
        String userRiskResult = String.format(getString(R.string.buy_user_risk), mUserInfo.getClientRiskLevelName());
        mRiskAlert.setText(fundRiskAlert);
        mRiskResult.setText(userRiskResult);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the references saved in initViews.
        if (v == imgBack) {
            onBackPressed();
        } else if (v == btnBuy) {
            clickBtnBuy();
        } else if (v == textViewRetest) {
            clickTextViewRetest();
        }
    }

    private void clickBtnBuy() {
        if (currentBtnState == BTNSTATE_CANT_BUY) {
            // Here the main button reads "review again", so it sends the user to the risk test and
            // closes this screen.
            UserLoginSkipInterface.toRiskTest("18706002", 20);
            finish();
            UserEventAnalysis.onCommenEvent(this,"click", "clk_fund_details_mismatch_test1_yes");
        } else if (currentBtnState == BTNSTATE_BUY) {
            UserEventAnalysis.onCommenEvent(this,"click", "clk_fund_details_mismatch_test2_buy");
            // The dialog is created once and reused, and its listener is attached only at
            // creation.
            if (doubleConfirmDialog == null) {
                doubleConfirmDialog = DoubleConfirmDialog.newInstance();
                doubleConfirmDialog.setListener(new DoubleConfirmDialog.OnClickListener() {
                    @Override
                    public void onContinueTrade() {
                        continueTrade();
                    }
                });
            }
            // The check prevents the same dialog fragment from being shown twice while it is
            // already up.
            if (!doubleConfirmDialog.isShowing())
                doubleConfirmDialog.show(getSupportFragmentManager(), "DoubleConfirmDialog");
        }
    }

    private void continueTrade() {
        // The listener comes from a shared container. If none is registered, agreeing only closes
        // the screen.
        if (PropertyRiskAlertContinueBuyLisnterContainer.getInstance().getContinueBuyLisnter() != null) {
            PropertyRiskAlertContinueBuyLisnterContainer.getInstance().getContinueBuyLisnter().onRiskAlertBuyContinue();
        }
        finish();
    }

    private void clickTextViewRetest() {
        // The secondary button reads "give up" in this state and "review again" in the buy state,
        // so its actions swap to match.
        if (currentBtnState == BTNSTATE_CANT_BUY) {
            UserEventAnalysis.onCommenEvent(this,"click","clk__fund_details_mismatch_test1_no");
            finish();
        } else if (currentBtnState == BTNSTATE_BUY) {
            UserLoginSkipInterface.toRiskTest("18706002", 20);
            UserEventAnalysis.onCommenEvent(this,"click","clk_fund_details_mismatch_test2_yes");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    // event 1023 reloads the user's risk level
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusEvent(EventBusUtils.CommonEvent e) {
        // Other event ids are ignored.
        if (e.id == 1023) {
            requestRiskType();
        }
    }

    private void requestRiskType() {

        // The start callback shows the loading dialog, and both the finish and network-error
        // callbacks dismiss it.
        UserRpcService.requestUserRiskLevel(new OnRpcListner() {
            @Override
            public void onExecuteStart() {
                loadingDialog.show();
            }

            @Override
            public void onExecuteFinish(Object object) {
                loadingDialog.dismiss();
                RiskAssessmentInfoResp result = (RiskAssessmentInfoResp) object;
                // Only retCode "000000" updates anything. A null result or any other code just
                // closes the loader.
                if (result != null && "000000".equals(result.retCode)) {
                    mUserInfo.setClientRiskLevel(result.getClientRiskLevel());
                    mUserInfo.setRiskTest(result.getRiskTest());
                    // The refreshed level is saved through UserManager, but here only the result
                    // line is rewritten. The alert text and currentBtnState keep their values from
                    // initViewData.
                    UserManager.getInstance().saveUserInfo(mUserInfo);
                    mRiskResult.setText(mUserInfo.getClientRiskLevelName());
                }
            }

            @Override
            public void onNetErrorListner() {
                loadingDialog.dismiss();
            }
        });
    }

    private void showBtnCanNotBuy() {

        // The labels and currentBtnState are set together so that clicks always act on what the
        // buttons say.
        btnBuy.setText(R.string.review_again);
        textViewRetest.setText(R.string.give_up);
        currentBtnState = BTNSTATE_CANT_BUY;
    }

    private void showBtnCanBuy() {
        btnBuy.setText(R.string.already_knew_buy_now);
        textViewRetest.setText(R.string.review_again);
        currentBtnState = BTNSTATE_BUY;
    }

    /**
     * Second confirmation shown before a mismatched purchase. The left button continues the trade
     * and the right one cancels, and both close the dialog first.
     */
    public static class DoubleConfirmDialog extends MiratiaBaseAlertDialog {
        private View rootView;

        @BindView(com.miratia.client.thcommonui.app.R.id.leftButton)
        MiratiaTextView leftButton;

        @BindView(com.miratia.client.thcommonui.app.R.id.rightButton)
        MiratiaTextView rightButton;

        @BindView(com.miratia.client.thcommonui.app.R.id.contentTextView)
        MiratiaTextView contentTextView;

        /**
         * May be null, and onClickView checks it before calling.
         */
        private OnClickListener listener;

        public void setListener(OnClickListener listener) {
            this.listener = listener;
        }

        public static DoubleConfirmDialog newInstance() {
            DoubleConfirmDialog dialog = new DoubleConfirmDialog();
            return dialog;
        }

        public interface OnClickListener {
            void onContinueTrade();
        }

        @Override
        protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootView = inflater.inflate(R.layout.dialog_risk_alert, container, false);
            // Binding onto the inflated root fills the three annotated fields and routes both
            // button clicks to onClickView.
            ButterKnife.bind(this, rootView);
            UserEventAnalysis.onCommenEvent(getContext(),"openpage","page_fund_buy_mismatch_popup");
            return rootView;
        }

        @OnClick({com.miratia.client.thcommonui.app.R.id.leftButton, com.miratia.client.thcommonui.app.R.id.rightButton})
        public void onClickView(View view) {
            // Dismissing first closes the dialog before continueTrade finishes the activity. The
            // state-loss variant avoids an exception if the host has already saved its state.
            dismissAllowingStateLoss();
            // Buttons are compared by identity with the bound fields, so a click from any other
            // view only dismisses the dialog.
            if (view == leftButton) {
                if (listener != null) {
                    listener.onContinueTrade();
                }
                UserEventAnalysis.onCommenEvent(getContext(),"click","clk_fund_buy_mismatch_popup_agree");
            } else if (view == rightButton) {
                UserEventAnalysis.onCommenEvent(getContext(),"click","clk_fund_buy_mismatch_popup_cancel");
            }
        }

    }


}
