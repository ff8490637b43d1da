/*
 * Compares the user's risk-assessment state and level with a product's risk level before a
 * purchase, and builds the text that describes the user's assessment. The stored risk-test code
 * drives every method: 2 counts as a completed test, and any other code triggers the
 * first-risk-test warning dialog in the methods that check it. Level checks take the product level
 * from an explicit value, a portfolio lookup or a fund lookup. They exempt single money-market
 * funds, then either launch an alert screen or just return a boolean.
 */
package com.miratia.client.thcommonui.api.risk;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.user.UserManager;

public class CheckRiskHelper {
    private static CheckRiskHelper instance;

    public CheckRiskHelper() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Creates the shared instance on the first call and returns it afterward.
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
     * Returns true only when the user has a completed test and the product risk does not exceed
     * the client level. Otherwise it shows the warning dialog or starts the risk alert screen, and
     * returns false.
     */
    public boolean checkRisk(String fundCode, String fundName, String portfolioCode, int businessType, String fundRisk, FragmentManager fragmentManager, PropertyRiskAlertContinueBuyLisnterContainer.ContinueBuyLisnter continueBuyLisnter) {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        boolean hasRiskTest = userInfo.getRiskTest() == 2 ? true : false;
        if (!hasRiskTest) {
            MiratiaFirstRiskWarningDialog warningDialog = MiratiaFirstRiskWarningDialog.newInstance();
            warningDialog.show(fragmentManager, "Miratia_first_risk_test_dialog");
            return false;
        }


        // The money-market exemption applies only to a non-empty fund code with no portfolio code;
        // a fund inside a portfolio is still checked.
        if(!StringUtils.isEmpty(fundCode)&&StringUtils.isEmpty(portfolioCode)&&PropertyInfoManager.getInstance().isHuobi(fundCode)){
            //货币基金不做风险校验
            return true;
        }else {
            int clientRiskLevel = userInfo.clientRiskLevel;

            boolean isPortfolio = !TextUtils.isEmpty(portfolioCode);
            // Precedence: a non-empty fundRisk string wins, then the portfolio's level when a
            // portfolio code is given, then the fund's stored risk looked up by code. For example,
            // fundRisk "" with portfolioCode "P1" uses the portfolio lookup.
            int fundOrPortRiskLevel = !StringUtils.isEmpty(fundRisk) ? DataConvertUtils.stringToInt(fundRisk) : isPortfolio ? PortFolioInfoManager.getInstance().getPortfolioRiskLevelByPortfolioCode(portfolioCode) : DataConvertUtils.stringToInt(PropertyInfoManager.getInstance().getFundRiskByFundCode(fundCode));


            // Equal levels pass. For example, product level 4 against client level 3 fails, while
            // 3 against 3 returns true.
            if (fundOrPortRiskLevel > clientRiskLevel) {
                // The caller's continue listener is stored in the shared container before the
                // alert activity starts. The activity's intent carries the codes, name, resolved
                // level and business type.
                PropertyRiskAlertContinueBuyLisnterContainer.getInstance().setContinueBuyLisnter(continueBuyLisnter);
                MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                microApplicationContext.startActivity(microApplicationContext.getTopApplication(), PropertyRiskAlertActivity.newIntent(fundCode, fundName, portfolioCode, fundOrPortRiskLevel, businessType));
                return false;

            }
            return true;

        }


    }

    /**
     * Only the completed-test check runs here; no product level is compared.
     */
    public boolean checkRiskPrivateFundList(FragmentManager fragmentManager) {
        boolean hasRiskTest = UserManager.getInstance().getUserInfo().getRiskTest() == 2 ? true : false;
        if (!hasRiskTest) {
            MiratiaFirstRiskWarningDialog warningDialog = MiratiaFirstRiskWarningDialog.newInstance();
            warningDialog.show(fragmentManager, "Miratia_first_risk_test_dialog");
            return false;
        }
        return true;
    }


    public String getRiskText(Context context) {
        String riskText;
        // Codes 0 and 1 pick fixed strings, 99 formats the client level name into its string, and
        // any other code, including 2, shows the level name alone.
        if (0 == UserManager.getInstance().getUserInfo().getRiskTest()) {
            riskText = context.getString(R.string.has_no_risk_test);
        } else if (1 == UserManager.getInstance().getUserInfo().getRiskTest()) {
            riskText = context.getString(R.string.old_risk_test);
        } else if (99 == UserManager.getInstance().getUserInfo().getRiskTest()) {
            riskText = context.getString(R.string.overdue_risk_test, UserManager.getInstance().getUserInfo().getClientRiskLevelName());
        } else {
            riskText = UserManager.getInstance().getUserInfo().getClientRiskLevelName();
        }
        return riskText;
    }


    public CharSequence getRiskTextWithColor(Context context) {
        CharSequence charSequence;

        // Same branches as getRiskText. The first three use the red alert colour and the last uses
        // dark gray, with the same string passed as both the text and the coloured part.
        if (0 == UserManager.getInstance().getUserInfo().getRiskTest()) {
            String data = context.getString(R.string.has_no_risk_test);
            charSequence = TextStyleConvertUtils.buildPartColorSpanText(data, data, context.getResources().getColor(R.color.alert_red_291));
        } else if (1 == UserManager.getInstance().getUserInfo().getRiskTest()) {
            String data = context.getString(R.string.old_risk_test);
            charSequence = TextStyleConvertUtils.buildPartColorSpanText(data, data, context.getResources().getColor(R.color.alert_red_291));
        } else if (99 == UserManager.getInstance().getUserInfo().getRiskTest()) {
            String data = context.getString(R.string.overdue_risk_test, UserManager.getInstance().getUserInfo().getClientRiskLevelName());
            charSequence = TextStyleConvertUtils.buildPartColorSpanText(data, data, context.getResources().getColor(R.color.alert_red_291));
        } else {
            String data = UserManager.getInstance().getUserInfo().getClientRiskLevelName();
            charSequence = TextStyleConvertUtils.buildPartColorSpanText(data, data, context.getResources().getColor(R.color.black_text_gray_dark));
        }
        return charSequence;
    }

    public boolean checkHasRiskTest(FragmentManager fragmentManager) {

        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        boolean hasRiskTest = userInfo.getRiskTest() == 2 ? true : false;
        // With a null fragment manager no dialog is shown, and the result is just whether the code
        // equals 2.
        if (fragmentManager != null) {
            if (!hasRiskTest) {
                MiratiaFirstRiskWarningDialog warningDialog = MiratiaFirstRiskWarningDialog.newInstance();
                warningDialog.show(fragmentManager, "Miratia_first_risk_test_dialog");
                hasRiskTest = false;
            } else {
                hasRiskTest = true;
            }

        }
        return hasRiskTest;
    }

    //判断产品风险等级是否不高于客户风险等级
    public boolean checkFundRiskLevelWithUserRiskLevel(String fundCode, String portfolioCode, String fundRisk) {
        // Uses the same money-market exemption, level precedence and comparison as checkRisk, but
        // without the risk-test check, listener or any screen. It starts at true and flips to
        // false only when the product level is higher.
        boolean result = true;
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if(!StringUtils.isEmpty(fundCode)&&StringUtils.isEmpty(portfolioCode)&&PropertyInfoManager.getInstance().isHuobi(fundCode)){
            //货币基金不做风险校验
            result = true;
        }else {
            int clientRiskLevel = userInfo.clientRiskLevel;
            boolean isPortfolio = !TextUtils.isEmpty(portfolioCode);
            int fundOrPortRiskLevel = !StringUtils.isEmpty(fundRisk) ? DataConvertUtils.stringToInt(fundRisk) : isPortfolio ? PortFolioInfoManager.getInstance().getPortfolioRiskLevelByPortfolioCode(portfolioCode) : DataConvertUtils.stringToInt(PropertyInfoManager.getInstance().getFundRiskByFundCode(fundCode));

            if (fundOrPortRiskLevel > clientRiskLevel) {
                result = false;

            }

        }

        return result;

    }
}
