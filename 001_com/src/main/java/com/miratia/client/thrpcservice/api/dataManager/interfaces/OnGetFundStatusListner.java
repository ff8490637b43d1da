/*
 * Callback pair for a fund-status lookup: success carries one boolean, failure carries nothing.
 */
package com.miratia.client.thrpcservice.api.dataManager.interfaces;

public interface OnGetFundStatusListner {
    void onGetFundStatusSuccess(boolean isInvestoryFund);

    void onGetFundStatusFail();
}
