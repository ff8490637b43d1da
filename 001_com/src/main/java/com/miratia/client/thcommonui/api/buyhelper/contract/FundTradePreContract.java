/*
 * Declares what a check before buying a single fund or a portfolio needs. A fund info query and a
 * trade status query each report start, success or failure. View receives loading state, toasts
 * and the two navigation targets.
 */
package com.miratia.client.thcommonui.api.buyhelper.contract;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.TransPreResp;
import com.miratia.app.ifinance.share.trans.TransPreInfo;

public interface FundTradePreContract {
    interface FundInfoCallback {
        void onRpcStart();

        void onRpcSuccess(FundInfoResp resp);

        void onRpcFail(String pErrorMSG);
    }

    interface PortfolioInfoCallback {
        void onRpcStart();

        void onRpcSuccess(TransPreResp resp);

        void onRpcFail(String pErrorMSG);
    }

    interface View {
        void showToast(String msg);

        void showLoading();

        void dismissLoading();

        void goBuyFund(FundInfo fundInfo);

        void goBuyPortfolio(TransPreInfo transPreInfo);

        void showCanNotBuyToast(String msg);
    }
}
