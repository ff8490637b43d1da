/*
 * Declares the view for a personal tax-information page and three request callbacks: OCR status
 * query, combined personal and CRS query, and add-or-modify. The callbacks repeat onSuccess,
 * onRpcStart and onRpcFail instead of extending BaseRpcCallback, so an implementer must write all
 * three methods, and failure carries no message.
 */
package com.miratia.client.userlogin.userAuth.contract;

import com.miratia.app.ifinance.share.KeyValuePair;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.auth.OcrStatusResponse;
import com.miratia.app.ifinance.share.resp.crs.CRSResp;

public interface UserPersonalTaxInfoContract {
    interface UserPersonalTaxInfoView {
        void showError(String errorStr);

        /**
         * Takes the currently selected key/value pair so the dialog can open on that choice.
         */
        void showVocationDialog(KeyValuePair nowSelectVocationPair);

        void onLoadVocationConfigSuccess();

        void onLoadVocationConfigFail();

        void onQueryPersonalTaxInfoSuccess(CRSResp crsRespData);

        void onUpdateSuccess();

        void showLoadingDialog();

        void dismissLoadingDialog();

        void onQueryOcrStatusSuccess(OcrStatusResponse ocrStatusResponse);

        void onqQueryOcrStatusFail();
    }

    interface QueryOcrStatusCallback {
        void onSuccess(OcrStatusResponse ocrStatusResponse);
        void onRpcStart();
        void onRpcFail();
    }

    interface QueryPersonalAndCRSCallback {
        void onSuccess(CRSResp crsResp);
        void onRpcStart();
        void onRpcFail();
    }

    interface AddOrModifyPersonalTaxInfoCallback {
        void onSuccess(Response rep);
        void onRpcStart();
        void onRpcFail();
    }

}
