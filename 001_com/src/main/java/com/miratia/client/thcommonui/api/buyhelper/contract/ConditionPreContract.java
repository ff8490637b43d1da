/*
 * Declares what a check before a condition buy order needs. One callback reports a user status
 * check, including business error codes. Another reports a fund info query. View is what the
 * presenter drives with the outcome: loading, a limit alert, a cannot-buy toast, or navigation.
 */
package com.miratia.client.thcommonui.api.buyhelper.contract;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.FundInfoResp;

public interface ConditionPreContract {
    interface ConditionPreCallback {
        void onRpcStart();

        void onRpcSuccess(Response pResultCode);

        void onRpcFail(String pErrorMSG);

        void onBusinessError(int pErrorCode);
    }

    interface FundInfoCallback {
        void onRpcStart();

        void onRpcSuccess(FundInfoResp resp);

        void onRpcFail(String pErrorMSG);
    }

    interface View {
        void showLoading();

        void dismissLoading();

        void goAfterCheckStatus();

        void showConditionLimitAlert();

        void goCreateConditionBuyOrder(FundInfo fundInfo);

        void showCanNotBuyToast(String msg);
    }
}
