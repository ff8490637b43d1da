/*
 * Decides whether a fund or portfolio purchase may go ahead, based on the user's risk test status
 * and risk level. When it may not, it shows a dialog and returns false. Every public checkRisk
 * overload ends in checkRisk(CheckRiskParams), which reads UserInfo from UserManager, checks the
 * test status first and then compares the fund and user risk levels. Before a dialog is shown, the
 * caller's abandon listener, and for a level mismatch also the continue listener, are stored on
 * the shared PropertyRiskAlertContinueBuyLisnterContainer singleton, overwriting what an earlier
 * check stored. Two further helpers reuse the same status codes: a status-only check and a
 * coloured label.
 */
package com.miratia.client.thcommonui.api.check;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.risk.PropertyRiskAlertContinueBuyLisnterContainer;
import com.miratia.client.thcommonui.api.risk.RiskTestOverDueDialog;
import com.miratia.client.thcommonui.api.risk.RiskTypeNotMatchDialog;
import com.miratia.client.thcommonui.api.risk.MiratiaFirstRiskWarningDialog;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.user.UserManager;

/**
 * 需求1: 判断用户是否进行风险测试
 * A 已进行风险测试，继续校验风险等级;
 * B 没进行风险测试，弹风险测试提示的窗口;
 * a 过期，提示风险测试过期;
 * 需求2: 判断基金风险等级与用户的风险承受能力是否匹配
 * A 匹配，进行交易;
 * B 不匹配，提示风险等级不匹配，允许继续购买
 */

public class CheckRiskHelper {
    /**
     * One shared helper, handed out by getInstance; it keeps no per-check state of its own.
     */
    private static CheckRiskHelper instance;

    /**
     * Creates the helper when none is stored yet, then returns the stored one.
     */
    public static CheckRiskHelper getInstance() {
        if (instance == null) {
            synchronized (CheckRiskHelper.class) {
                instance = new CheckRiskHelper();
            }
        }
        return instance;
    }

    /**
     * Forwards to the six-argument form, so the abandon listener is null and needCheckC0Risk stays
     * null.
     */
    public boolean checkRisk(TradeParams tradeParams, FragmentManager fragmentManager, PropertyRiskAlertContinueBuyLisnterContainer.ContinueBuyLisnter continueBuyLisnter) {
        return checkRisk(tradeParams.fundCode, tradeParams.fundName, tradeParams.portfolioFundCode, tradeParams.fundRisk, fragmentManager, continueBuyLisnter);
    }

    /**
     * Unlike the form above, forwards tradeParams.getNeedCheckC0Risk() so that it can reach the
     * mismatch dialog.
     */
    public boolean checkRisk(TradeParams tradeParams, FragmentManager fragmentManager, PropertyRiskAlertContinueBuyLisnterContainer.ContinueBuyLisnter continueBuyLisnter
            , PropertyRiskAlertContinueBuyLisnterContainer.AbondonBuyLisnter abondonBuyLisnter) {
        return checkRisk(tradeParams.fundCode, tradeParams.fundName, tradeParams.portfolioFundCode, tradeParams.fundRisk, fragmentManager, continueBuyLisnter, abondonBuyLisnter, tradeParams.getNeedCheckC0Risk());
    }

    /**
     * Passes a null abandon listener, so any dialog shown through this form stores null as the
     * container's abandon listener.
     */
    public boolean checkRisk(String fundCode, String fundName, String portFolioCode, String fundRisk, FragmentManager fragmentManager, PropertyRiskAlertContinueBuyLisnterContainer.ContinueBuyLisnter continueBuyLisnter) {
        return checkRisk(fundCode, fundName, portFolioCode, fundRisk, fragmentManager, continueBuyLisnter, null);
    }

    /**
     * fundTypeCode and both button texts stay null here, so the isHuobi lookup goes by fund code
     * and the mismatch dialog gets null button texts.
     */
    public boolean checkRisk(String fundCode, String fundName, String portFolioCode, String fundRisk, FragmentManager fragmentManager, PropertyRiskAlertContinueBuyLisnterContainer.ContinueBuyLisnter continueBuyLisnter
            , PropertyRiskAlertContinueBuyLisnterContainer.AbondonBuyLisnter abondonBuyLisnter) {
        CheckRiskParams params = new CheckRiskParams();
        params.fundCode = fundCode;
        params.fundName = fundName;
        params.portfolioCode = portFolioCode;
        params.fundRisk = fundRisk;
        params.fragmentManager = fragmentManager;
        params.continueBuyLisnter = continueBuyLisnter;
        params.abondonBuyLisnter = abondonBuyLisnter;
        return checkRisk(params);
    }

    /**
     * Same as the overload above, but also carries needCheckC0Risk, which is only handed to
     * RiskTypeNotMatchDialog.
     */
    public boolean checkRisk(String fundCode, String fundName, String portFolioCode, String fundRisk, FragmentManager fragmentManager, PropertyRiskAlertContinueBuyLisnterContainer.ContinueBuyLisnter continueBuyLisnter
            , PropertyRiskAlertContinueBuyLisnterContainer.AbondonBuyLisnter abondonBuyLisnter
            , Integer needCheckC0Risk) {
        CheckRiskParams params = new CheckRiskParams();
        params.fundCode = fundCode;
        params.fundName = fundName;
        params.portfolioCode = portFolioCode;
        params.fundRisk = fundRisk;
        params.fragmentManager = fragmentManager;
        params.continueBuyLisnter = continueBuyLisnter;
        params.abondonBuyLisnter = abondonBuyLisnter;
        params.needCheckC0Risk = needCheckC0Risk;
        return checkRisk(params);
    }

    /**
     * Returns true when the trade may proceed now and false when a dialog was shown instead. A
     * missing or overdue test blocks the trade before any risk level is looked up.
     */
    public boolean checkRisk(CheckRiskParams params) {
        String fundCode = params.fundCode;
        String fundName = params.fundName;
        String portFolioCode = params.portfolioCode;
        String fundTypeCode = params.fundTypeCode;
        String fundRisk = params.fundRisk;
        String confirmBtnTxt = params.confirmBtnTxt;
        String cancleBtnTxt = params.cancleBtnTxt;
        FragmentManager fragmentManager = params.fragmentManager;
        PropertyRiskAlertContinueBuyLisnterContainer.AbondonBuyLisnter abondonBuyLisnter = params.abondonBuyLisnter;
        PropertyRiskAlertContinueBuyLisnterContainer.ContinueBuyLisnter continueBuyLisnter = params.continueBuyLisnter;

        // When fund code, portfolio code and fund risk are all empty there is nothing to compare,
        // so the trade passes without reading the user info.
        if (StringUtils.isEmpty(fundCode) && StringUtils.isEmpty(portFolioCode) && StringUtils.isEmpty(fundRisk)) {
            return true;
        }
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Status 0 opens the first risk warning dialog, with only the abandon listener stored
        // before it.
        boolean isExpiredOrNoTest = userInfo.getRiskTest() == 0; // 未进行风险测试
        if (isExpiredOrNoTest) {// 用户未进行风险测试，弹测试提示框
            MiratiaFirstRiskWarningDialog miratiaFirstRiskWarningDialog = MiratiaFirstRiskWarningDialog.newInstance();
            PropertyRiskAlertContinueBuyLisnterContainer.getInstance().setAbondonBuyLisnter(abondonBuyLisnter);
            miratiaFirstRiskWarningDialog.show(fragmentManager, "Miratia_first_risk_test_dialog");
            return false;
        }
        // Statuses 1 and 99 both open the same overdue dialog; any other status falls through to
        // the level comparison.
        boolean isTestOverdue = userInfo.getRiskTest() == 1 || userInfo.getRiskTest() == 99;// 风险测试过期
        if (isTestOverdue) {// 风险测试已过期
            RiskTestOverDueDialog riskTestOverDueDialog = RiskTestOverDueDialog.newInstance();
            PropertyRiskAlertContinueBuyLisnterContainer.getInstance().setAbondonBuyLisnter(abondonBuyLisnter);
            riskTestOverDueDialog.show(fragmentManager, "RiskTestOverDueDialog");
            return false;
        }
        boolean isTypeHuobi;
        // A non-empty fundTypeCode, which can only be set through CheckRiskParams, takes priority
        // over looking the fund up by its code.
        if (!StringUtils.isEmpty(fundTypeCode)) {
            isTypeHuobi = PropertyInfoManager.getInstance().isHuobiByTypeCode(fundTypeCode);
        }else
            isTypeHuobi = PropertyInfoManager.getInstance().isHuobi(fundCode);
        // The level check is skipped only for a fund code with no portfolio code and an isHuobi
        // result of true; with a portfolio code the levels are always compared.
        boolean isBuySingleFund = !StringUtils.isEmpty(fundCode) && StringUtils.isEmpty(portFolioCode) && isTypeHuobi;
        if (isBuySingleFund) {// 购买一个货币基金，无需校验风险等级
            return true;
        }
        int riskLevelOfUser = userInfo.clientRiskLevel;
        int riskLevelOfFund;
        boolean hasPortfolio = !TextUtils.isEmpty(portFolioCode);
        // The fund's level comes from the explicit fundRisk string first, then from the
        // portfolio's level when a portfolio code exists, and otherwise from the fund's stored
        // risk string.
        if (!StringUtils.isEmpty(fundRisk)) {
            riskLevelOfFund = DataConvertUtils.stringToInt(fundRisk);
        } else {
            if (hasPortfolio) {
                riskLevelOfFund = PortFolioInfoManager.getInstance().getPortfolioRiskLevelByPortfolioCode(portFolioCode);
            } else
                riskLevelOfFund = DataConvertUtils.stringToInt(PropertyInfoManager.getInstance().getFundRiskByFundCode(fundCode));
        }
        // Only a strictly higher fund level blocks: with clientRiskLevel 3, a fund level of 4
        // opens the mismatch dialog and returns false, while 3 returns true. Both listeners are
        // stored first.
        if (riskLevelOfFund > riskLevelOfUser) {// 用户承受能力等级低于基金风险等级
            PropertyRiskAlertContinueBuyLisnterContainer.getInstance().setContinueBuyLisnter(continueBuyLisnter);
            PropertyRiskAlertContinueBuyLisnterContainer.getInstance().setAbondonBuyLisnter(abondonBuyLisnter);
            RiskTypeNotMatchDialog riskTypeNotMatchDialog = RiskTypeNotMatchDialog.newInstance(fundCode, fundName, portFolioCode, riskLevelOfFund, confirmBtnTxt, cancleBtnTxt, params.needCheckC0Risk);
            riskTypeNotMatchDialog.show(fragmentManager, "riskTypeNotMatchDialog");
            return false;
        }
        return true;
    }


    /**
     * @return 风险测试是否有效
     */
    public boolean checkRiskTestValidOnly(FragmentManager fragmentManager) {
        // Repeats the two status checks of checkRisk with no fund lookup, and stores no listeners
        // on the container before showing a dialog.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        boolean isExpiredOrNoTest = userInfo.getRiskTest() == 0;
        if (isExpiredOrNoTest) {// 用户未进行风险测试，弹测试提示框
            MiratiaFirstRiskWarningDialog miratiaFirstRiskWarningDialog = MiratiaFirstRiskWarningDialog.newInstance();
            miratiaFirstRiskWarningDialog.show(fragmentManager, "Miratia_first_risk_test_dialog");
            return false;
        }
        boolean isTestOverdue = userInfo.getRiskTest() == 1 || userInfo.getRiskTest() == 99;
        if (isTestOverdue) {// 风险测试已过期
            RiskTestOverDueDialog riskTestOverDueDialog = RiskTestOverDueDialog.newInstance();
            riskTestOverDueDialog.show(fragmentManager, "RiskTestOverDueDialog");
            return false;
        }
        return true;
    }

    /**
     * 返回 含风险测试 或 风险等级的字符 带色
     */
    public CharSequence getRiskTextWithColor(Context context) {
        // Statuses 0, 1 and 99 each get their own string in the primary colour, and 99 also
        // formats in the user's risk level name. Any other status shows just the level name in the
        // secondary colour. The same text is passed as both the full string and the part to
        // colour.
        CharSequence riskText = null;
        int riskTestType = UserManager.getInstance().getUserInfo().getRiskTest();// 0 未测试
        if (riskTestType == 0) {
            String text = context.getString(R.string.go_test);
            riskText = TextStyleConvertUtils.buildPartColorSpanText(text, text, context.getResources().getColor(R.color.primary));
        } else if (1 == riskTestType) {
            String text = context.getString(R.string.old_risk_test);
            riskText = TextStyleConvertUtils.buildPartColorSpanText(text, text, context.getResources().getColor(R.color.primary));
        } else if (99 == riskTestType) {
            String text = context.getString(R.string.overdue_risk_test, UserManager.getInstance().getUserInfo().getClientRiskLevelName());
            riskText = TextStyleConvertUtils.buildPartColorSpanText(text, text, context.getResources().getColor(R.color.primary));
        } else {
            String text = UserManager.getInstance().getUserInfo().getClientRiskLevelName();
            riskText = TextStyleConvertUtils.buildPartColorSpanText(text, text, context.getResources().getColor(R.color.text_secondary));
        }
        return riskText;
    }
}
