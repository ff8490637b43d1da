// Stand-in for the mPaaS scan class com.alipay.mobile.bqcscanservice.BQCScanType: what the camera
// scan service looks for.
package com.alipay.mobile.bqcscanservice;

public enum BQCScanType {
    SCAN_TYPE_CARD
}
