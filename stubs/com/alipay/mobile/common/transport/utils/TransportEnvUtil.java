// Stand-in for the mPaaS transport class com.alipay.mobile.common.transport.utils.TransportEnvUtil:
// the context the transport runs in (the framework's Application).
package com.alipay.mobile.common.transport.utils;

import android.content.Context;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public class TransportEnvUtil {

    public static Context getContext() {
        LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
        return agent == null ? null : agent.getApplicationContext();
    }
}
