/*
 * Declares the CRS step's view and callback; success carries the card and showConfirm flag that
 * View.onAuthAddCardAndCRSSuccess takes, and start or failure come from BaseRpcCallback.
 */
package com.miratia.client.userlogin.userAuth.contract;

import com.miratia.app.ifinance.share.user.BankCardInfo;

public interface UserCrsContract {
    interface View {
        void showLoading();

        void dismissLoading();

        void onAuthAddCardAndCRSSuccess(BankCardInfo cardInfo, boolean showConfirm);
    }

    /**
     * user crs info call back
     */
    interface AuthAddCardAndCRSCallback extends BaseRpcCallback {
        void onSuccess(BankCardInfo cardInfo, boolean showConfirm);
    }
}
