// Stand-in for the mPaaS scan class com.alipay.mobile.bqcscanservice.BQCScanResult: base of what a
// scan engine finds in a frame.
package com.alipay.mobile.bqcscanservice;

public class BQCScanResult {
}
