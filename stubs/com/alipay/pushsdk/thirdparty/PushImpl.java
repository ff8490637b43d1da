// Stand-in for the mPaaS push SDK interface com.alipay.pushsdk.thirdparty.PushImpl: a vendor push
// channel created by a PushInitializer.
package com.alipay.pushsdk.thirdparty;

public interface PushImpl {
}
