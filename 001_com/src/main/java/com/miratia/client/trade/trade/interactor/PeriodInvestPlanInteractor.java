/*
 * Talks to the fixed-period investment service for a plan setup screen. preSavePlan fetches the
 * allowed investment dates and the minimum amount for a fund, and loadNextInvestDate asks when the
 * next investment falls for a chosen period and date. Both pass their results back through the
 * contract callbacks as plain values taken from each response. preSavePlan reads the customer
 * token from UserManager's current user info at the moment of the call.
 */
package com.miratia.client.trade.trade.interactor;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.fund.MarkRate;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.MarkRateResp;
import com.miratia.app.ifinance.share.salary.InvestDateResp;
import com.miratia.app.ifinance.share.salary.PrePlanResp;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.directedInvestRpcService.DirectedInvestRpcService;
import com.miratia.client.userlogin.utils.OnRpcListnerCallback;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.trade.trade.contract.PeriodInvestPlanContract;

public class PeriodInvestPlanInteractor {

    public PeriodInvestPlanInteractor() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * The token is looked up each time the method runs rather than kept in a field, so a change of
     * user or token takes effect on the next request.
     */
    public void preSavePlan(String fundCode, final PeriodInvestPlanContract.PrePlanCallback callback) {
        DirectedInvestRpcService.preSavePlan(UserManager.getInstance()
                .getUserInfo().getCustToken(), fundCode, new RpcCallbackAdapter<PrePlanResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart() {
                callback.onPrePlanStart();
            }

            @Override
            public void onRpcSuccess(PrePlanResp result, boolean cachedData) {
                // Splits the response into its date list and minimum amount, so the callback takes
                // them as two separate arguments.
                callback.onPrePlanSuccess(result.investDateList, result.investMinAmt);
            }

            @Override
            public void onRpcFail(String desc) {
                callback.onPrePlanFail();
            }
        });
    }

    public void loadNextInvestDate(String investPeriodsValue, String investDateValue, final PeriodInvestPlanContract.NextInvestDateCallback callback) {
        // The third argument is always sent as an empty string; only the period and date values
        // chosen by the caller change from one request to the next.
        DirectedInvestRpcService.loadNextInvestDate(investPeriodsValue, investDateValue, "", new RpcCallbackAdapter<InvestDateResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            // No start event is overridden, so the caller gets no loading notice for this lookup,
            // only its result or its failure.
            @Override
            public void onRpcSuccess(InvestDateResp result, boolean cachedData) {
                callback.onNextInvestDateSuccess(result.nextInvestDate);
            }

            @Override
            public void onRpcFail(String desc) {
                callback.onNextInvestDateFail();
            }

            // Returning false takes this request out of the adapter's default toast, so a failed
            // date lookup is reported only through onNextInvestDateFail.
            @Override
            public boolean useDefaultToast() {
                return false;
            }
        });
    }

    public void queryFundInfo(String fundCode) {
        ConfigManagerRpcService.queryFundInfo(fundCode, new RpcCallbackAdapter<FundInfoResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart() {

            }

            @Override
            public void onRpcSuccess(FundInfoResp result, boolean cachedData) {
            }

            @Override
            public void onRpcFail(String desc) {
            }
        });
    }

    public void requestAndCalculatFundRate(MarkRate markRate) {
        ConfigManagerRpcService.queryMarkRates(new OnRpcListnerCallback<MarkRateResp>(new OnRpcListner<MarkRateResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onExecuteStart() {

            }

            @Override
            public void onExecuteFinish(MarkRateResp markRateResp) {

            }

            @Override
            public void onNetErrorListner() {

            }
        }), markRate);
    }
}
