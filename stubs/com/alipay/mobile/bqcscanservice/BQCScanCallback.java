// Stand-in for the mPaaS scan interface com.alipay.mobile.bqcscanservice.BQCScanCallback: camera
// events of the scan service.
package com.alipay.mobile.bqcscanservice;

public interface BQCScanCallback {
    void onCameraOpened();

    void onError(BQCScanError error);

    void onCameraAutoFocus(boolean focused);
}
