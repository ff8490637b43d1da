/*
 * Declares loading hooks shared by two CRS info screens, one for querying and one for adding or
 * modifying, along with an RPC callback for each request.
 */
package com.miratia.client.userlogin.userAuth.contract;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.auth.CRSInfo;
import com.miratia.app.ifinance.share.resp.crs.CRSResp;

public interface UserCRSInfoContract {

    interface BaseView {
        void showLoading();

        void dismissLoading();
    }

    /**
     * Success delivers the whole CRSResp, while the view's success method takes only a CRSInfo.
     */
    interface QueryCRSInfoCallback extends BaseRpcCallback {
        void onSuccess(CRSResp crsResp);
    }

    interface QueryCRSInfoView extends BaseView {
        void onQueryCRSInfoSuccess(CRSInfo info);

        void onQueryCRSInfoFail();
    }

    interface AddOrModifyCRSInfoView extends BaseView {
        /**
         * One success method serves both requests: isModifyRequest tells them apart, because the
         * add and modify callbacks pass back only the Response.
         */
        void onAddOrModifyCRSInfoSuccess(Response response, boolean isModifyRequest);

        void onAddOrModifyCRSInfoFail();
    }

    interface AddCRSInfoCallback extends BaseRpcCallback {
        void onSuccess(Response response);
    }

    interface ModifyCRSInfoCallback extends BaseRpcCallback {
        void onSuccess(Response response);
    }
}
