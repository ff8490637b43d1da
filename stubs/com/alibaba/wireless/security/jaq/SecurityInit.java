// Stand-in for the Alibaba security (JAQ) class com.alibaba.wireless.security.jaq.SecurityInit: starts
// the security component. Plain stand-in: there is no native security component, so there is
// nothing to start; the other JAQ stand-ins pass no check.
package com.alibaba.wireless.security.jaq;

import android.content.Context;
import android.util.Log;

public final class SecurityInit {

    private SecurityInit() {
    }

    public static void Initialize(Context context) throws JAQException {
        Log.w("SecurityInit", "no security component: storage is in memory only, verification fails");
    }
}
