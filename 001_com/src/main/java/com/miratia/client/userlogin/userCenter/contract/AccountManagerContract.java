/*
 * Pairs the callback for the CRS query, which reports start, success with a CRSResp or failure
 * with no detail, with view hooks for a loading dialog and for receiving the query result.
 */
package com.miratia.client.userlogin.userCenter.contract;

import com.miratia.app.ifinance.share.resp.crs.CRSResp;

public class AccountManagerContract {

    public interface CRSCallback {
        void onRpcStart();

        void onSuccess(CRSResp response);

        void onRpcFail();
    }

    public interface View {
        void showLoadingDialog();

        void dismissLoadingDialog();

        void onQueryPersonalTaxInfoSuccess(CRSResp response);
    }
}
