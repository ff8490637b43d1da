/*
 * Callback pair signalling only whether initialising all fund info succeeded or failed.
 */
package com.miratia.client.thrpcservice.api.dataManager.interfaces;

public interface OnInitAllFundInfoListner {
    void onInitAllFundInfoSuccess();

    void onInitAllFundInfoFail();
}
