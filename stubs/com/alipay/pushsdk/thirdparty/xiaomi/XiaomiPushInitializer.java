// Stand-in for the mPaaS push SDK class com.alipay.pushsdk.thirdparty.xiaomi.XiaomiPushInitializer: sets up
// the Xiaomi push channel. The Xiaomi push SDK is not part of this build: there are no channel
// components and no channel to create (XiaomiDeviceChecker never matches, so this is not reached).
package com.alipay.pushsdk.thirdparty.xiaomi;

import com.alipay.pushsdk.thirdparty.PushImpl;
import com.alipay.pushsdk.thirdparty.PushInitializer;

import java.util.Collections;
import java.util.List;

public class XiaomiPushInitializer implements PushInitializer {

    @Override
    public List<String> getComponentClassNames() {
        return Collections.emptyList();
    }

    @Override
    public PushImpl createPushImpl() {
        return null;
    }
}
