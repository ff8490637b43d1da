/*
 * Opens the fund conversion flow only when both funds are present and the user passes the profile
 * check and then the completed-risk-test check. Either check may show its own dialog and stop the
 * flow, and the return value says whether navigation happened.
 */
package com.miratia.client.thcommonui.api.risk;

import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.bundleskip.api.TradeSkipInterface;

public class ConvertProcessSkipHelper {

    /**
     * Private, so the class is used only through its static method.
     */
    private ConvertProcessSkipHelper() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public static boolean enterConvertProcess(String currentBundleId, FundInfo fromFundInfo, FundInfo toFundInfo, String holdReturnRate, FragmentManager fragmentManager) {
        boolean canEnterConvertProcess = false;
        if (fromFundInfo != null && toFundInfo != null) {
            // A null return rate is passed on as an empty string.
            holdReturnRate = holdReturnRate == null ? "" : holdReturnRate;
            boolean canContinue = CheckPersonInfoAndTaxInfoHelper.getInstance().checkPersonInfoAndTaxInfo(fragmentManager);
            if (canContinue) {
                boolean hasRiskTest = CheckRiskHelper.getInstance().checkHasRiskTest(fragmentManager);
                if (hasRiskTest) {
                    TradeSkipInterface.toFundConversion(currentBundleId, fromFundInfo, toFundInfo, holdReturnRate);
                    canEnterConvertProcess = true;
                }
            }
        } else {
            // A missing fund is only logged; no dialog appears and false is returned.
            LoggerFactory.getTraceLogger().error("ConvertProcessSkipHelper", "enterConvertProcess : fromFundInfo or toFundInfo  is null!");
        }
        return canEnterConvertProcess;
    }


}
