// Stand-in for the mPaaS push SDK class com.alipay.pushsdk.thirdparty.huawei.HuaweiPushInitializer: sets up
// the Huawei push channel. The Huawei push SDK is not part of this build: there are no channel
// components and no channel to create (HuaweiDeviceChecker never matches, so this is not reached).
package com.alipay.pushsdk.thirdparty.huawei;

import com.alipay.pushsdk.thirdparty.PushImpl;
import com.alipay.pushsdk.thirdparty.PushInitializer;

import java.util.Collections;
import java.util.List;

public class HuaweiPushInitializer implements PushInitializer {

    @Override
    public List<String> getComponentClassNames() {
        return Collections.emptyList();
    }

    @Override
    public PushImpl createPushImpl() {
        return null;
    }
}
