/*
 * Warns that a product's risk level does not match the user's risk level, for single funds, fixed
 * investment, portfolios and fixed-investment portfolios. newInstance packs the product details
 * into the fragment arguments. initViews reads them back, loads the current user, picks one of two
 * button layouts and records the choice in currentBtnState. The click handlers read that state to
 * decide whether each button opens the risk test, resumes the trade through the continue-buy
 * listener or reports abandonment. Both layouts make the dialog non-cancelable, but only the
 * can't-buy layout also blocks back press.
 */
package com.miratia.client.thcommonui.api.risk;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialog;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.risk.TradeDoubleConfirm.TradeDoubleConfirmDataProvider;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;

/**
 * 单产品、定投、组合、定投组合风险等级不符合对话框
 * 如果needCheckC0Risk=1，风险等级为0的用户只能选择重新测评或放弃购买，否则可以选择继续购买
 */

public class RiskTypeNotMatchDialog extends ThAlertDialog {
    /**
     * This key is absent from the arguments when newInstance gets a null needCheckC0Risk, so
     * initExtraData falls back to 1.
     */
    private static final String KEY_CHECKC0RISK="needCheckC0Risk";
    //是否需要检查风险等级为0的用户，1为需要，默认为1
    private int needCheckC0Risk;

    /**
     * Set by showBtnCanBuy or showBtnCanNotBuy during initViews and read by both click handlers;
     * it stays 0 before initViews, which matches neither state.
     */
    private int currentBtnState;
    private int BTNSTATE_BUY = 1;
    private int BTNSTATE_CANT_BUY = 2;

    //用户
    private UserInfo mUserInfo;
    //需要交易的基金代码
    private String mFundCode = "";
    //需要交易的基金名称
    private String mFundName = "";
    //组合的代码
    private String mPortfolioCode = "";
    //确认按钮的文字
    private String mConfirmBtnTxt = "";
    //取消按钮的文字
    private String mCancleBtnTxt = "";

    //基金风险等级
    private int mFundRiskLevel;

    public static RiskTypeNotMatchDialog newInstance(String fundCode, String fundName,
                                                     String portfolioCode, int fundRiskLevel,
                                                     String confirmBtnTxt, String cancleBtnTxt,Integer needCheckC0Risk) {
        RiskTypeNotMatchDialog fragment = new RiskTypeNotMatchDialog();
        Bundle args = new Bundle();
        args.putString("extra_fund_code", fundCode);
        args.putString("extra_fund_name", fundName);
        args.putString("extra_portfolio_code", portfolioCode);
        args.putInt("extra_fund_risk_level", fundRiskLevel);
        args.putString("confirmBtnTxt", confirmBtnTxt);
        args.putString("cancleBtnTxt", cancleBtnTxt);
        // Leaving the key out lets the default of 1 apply on read-back. For example, passing null
        // means a level-0 user can only re-test or give up, while passing 0 lets that user
        // continue buying.
        if(needCheckC0Risk!=null) {
            args.putInt(KEY_CHECKC0RISK, needCheckC0Risk);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(View view) {
        initExtraData();
        setTitle(getString(R.string.risktype_notmatch_title));

        // Only a user with client risk level 0, with the check switched on, gets the can't-buy
        // layout. Every other combination gets the continue-buy layout, including a level-0 user
        // with needCheckC0Risk set to 0.
        if(mUserInfo.getClientRiskLevel() == 0 && needCheckC0Risk==1){
            setMsg(String.format(getString(R.string.risktype_notmatch_consertive_content), mUserInfo.getClientRiskLevelName(),
                    mFundName, FundInfo.getRiskLeveName(mFundRiskLevel)));
            showBtnCanNotBuy();
            setCancelable(false);
            setBlockBackpress(true);
            UserEventAnalysis.onCommenEvent(getActivity(), "openpage", "page_risk_mismatch_popup");
        }else {
            setMsg(String.format(getString(R.string.risktype_notmatch_content), mUserInfo.getClientRiskLevelName(),
                    mFundName, FundInfo.getRiskLeveName(mFundRiskLevel)));
            showBtnCanBuy();
            setCancelable(false);
            setBlockBackpress(false);
            UserEventAnalysis.onCommenEvent(getActivity(), "openpage", "page_risk_high_mismatch_popup");
        }
        // The texts and button state are already set when the base initViews runs; the click
        // listener is attached after it.
        super.initViews(view);
        setThAlertDialogClickListener(new ThAlertDialogClickListener() {
            @Override
            public void onClickConfirm() {
                clickBtnConfirm();
            }

            @Override
            public void onClickCancel() {
                clickBtnCancle();
            }
        });
    }



    private void showBtnCanNotBuy() {
        // Caller-supplied labels take priority; a null or empty label falls back to the re-test
        // and give-up string resources.
        setConfirmText(StringUtils.isEmpty(mConfirmBtnTxt)?getString(R.string.review_again):mConfirmBtnTxt);
        setCancelText(StringUtils.isEmpty(mCancleBtnTxt)?getString(R.string.giveup_buy):mCancleBtnTxt);
        currentBtnState = BTNSTATE_CANT_BUY;
    }

    private void showBtnCanBuy() {
        setConfirmText(StringUtils.isEmpty(mConfirmBtnTxt)?getString(R.string.continue_buy):mConfirmBtnTxt);
        setCancelText(StringUtils.isEmpty(mCancleBtnTxt)?getString(R.string.review_again):mCancleBtnTxt);
        currentBtnState = BTNSTATE_BUY;
    }

    private void initExtraData () {
        Bundle args = getArguments();
        if (args != null) {
            needCheckC0Risk = args.getInt(KEY_CHECKC0RISK,1);
            mUserInfo = UserManager.getInstance().getUserInfo();
            mPortfolioCode = args.getString("extra_portfolio_code");
            mFundCode = args.getString("extra_fund_code");
            mFundRiskLevel = args.getInt("extra_fund_risk_level");
            mFundName = args.getString("extra_fund_name");
            // When no name is passed in, the name is looked up by portfolio code if that code is a
            // portfolio, and by fund code otherwise.
            if (StringUtils.isEmpty(mFundName)) {
                if (TradeInfoManager.isProtfolioByProductCode(mPortfolioCode)) {
                    mFundName = PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(mPortfolioCode);
                } else {
                    mFundName = PropertyInfoManager.getInstance().getFundNameByFundCode(mFundCode);
                }
            }
            mConfirmBtnTxt = args.getString("confirmBtnTxt");
            mCancleBtnTxt = args.getString("cancleBtnTxt");
        }
    }

    private void clickBtnConfirm () {
        // In the can't-buy state, confirm opens the risk test. In the buy state, it records the
        // first confirmation time for this fund and portfolio pair and then resumes the trade. The
        // dialog is dismissed either way.
        if (currentBtnState == BTNSTATE_CANT_BUY) {
            UserLoginSkipInterface.toRiskTest("18706002",20);
            UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_risk_mismatch_popup_again");
        } else if (currentBtnState == BTNSTATE_BUY) {
            //记录首次确认时间
            TradeDoubleConfirmDataProvider.getInstance().saveFirstConfirmTime(mFundCode, mPortfolioCode);
            continueTrade();
            UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_risk_high_mismatch_popup_continue");
        }
        dismiss();
    }

    private void continueTrade() {
        // The continue-buy listener is fetched and called 500 ms later on this thread's Handler,
        // after dismiss() has been requested. It therefore sees whatever listener is registered at
        // that moment, not at click time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PropertyRiskAlertContinueBuyLisnterContainer.getInstance().getContinueBuyLisnter() != null) {
                    PropertyRiskAlertContinueBuyLisnterContainer.getInstance().getContinueBuyLisnter().onRiskAlertBuyContinue();
                }
            }
        }, 500);
    }

    private void clickBtnCancle () {
        // The buttons swap roles between states. In the buy state, cancel opens the risk test; in
        // the can't-buy state, it reports abandonment to any registered abandon listener.
        if (currentBtnState == BTNSTATE_BUY) {
            UserLoginSkipInterface.toRiskTest("18706002",20);
            UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_risk_high_mismatch_popup_again");
        } else {
            PropertyRiskAlertContinueBuyLisnterContainer.AbondonBuyLisnter abandonBuyLisnter = PropertyRiskAlertContinueBuyLisnterContainer.getInstance().getAbondonBuyLisnter();
            if (abandonBuyLisnter != null) {
                abandonBuyLisnter.onRiskAlertBuyAbondon();
            }
            UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_risk_mismatch_popup_waive");
        }
        dismiss();
    }
}
