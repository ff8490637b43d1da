/*
 * Callback contract for fetching a target fund code: success hands over the code string, failure
 * carries no data.
 */
package com.miratia.client.thrpcservice.api.dataManager.interfaces;

import com.alipay.android.hackbyte.ClassVerifier;

public interface OnGetTargetFundCodeListner {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    void onGetTargetFundCodeSuccessListner(String fundCode);
    void onGetTargetFundCodeFailListner();
}
