/*
 * Declares loading hooks shared by a personal info query screen and an add-or-modify screen. It
 * also declares RPC callbacks for loading the vocation config, querying personal info and saving
 * it.
 */
package com.miratia.client.userlogin.userAuth.contract;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.auth.PersonalInfo;
import com.miratia.app.ifinance.share.resp.crs.CRSResp;

public interface UserPersonalInfoContract {

    interface BaseView {

        void showLoading();

        void dismissLoading();
    }

    interface LoadVocationConfigCallback extends BaseRpcCallback {
        /**
         * isFromNet tells whether the Response came from the network; the view's config success
         * method takes no arguments.
         */
        void onSuccess(Response response, boolean isFromNet);
    }

    interface QueryPersonalInfoCallback extends BaseRpcCallback {
        /**
         * Returns a CRSResp, the same type the CRS info query uses, whereas the view receives a
         * PersonalInfo.
         */
        void onSuccess(CRSResp crsResp);
    }

    interface QueryPersonalInfoView extends BaseView {
        void onQueryPersonalInfoSuccess(PersonalInfo info);

        void onQueryPersonalInfoFail();

        void onLoadVocationConfigSuccess();

        void onLoadVocationConfigFail();
    }

    interface AddOrModifyPersonalInfoView extends BaseView {
        void onAddOrModifyPersonalInfoSuccess(Response response, boolean isModifyRequest);

        void onAddOrModifyPersonalInfoFail();
    }

    /**
     * Unlike the separate CRS add and modify callbacks, one callback covers both requests and
     * passes isModifyRequest along with the Response.
     */
    interface AddOrModifyPersonalInfoCallback extends BaseRpcCallback {
        void onSuccess(Response response, boolean isModifyRequest);
    }
}
