// Stand-in for the mPaaS interface com.alipay.mobile.common.lbs.LBSLocationListener: location
// results.
package com.alipay.mobile.common.lbs;

public interface LBSLocationListener {
    void onLocationFailed(int errorCode);

    void onLocationUpdate(LBSLocation location);
}
