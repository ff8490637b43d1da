// Stand-in for the Alibaba security (JAQ) class com.alibaba.wireless.security.jaq.SecurityVerification:
// produces the device risk token the server checks. Plain stand-in that passes no check: there is no
// security component, so every verification fails with JAQException.ERROR_NOT_AVAILABLE.
package com.alibaba.wireless.security.jaq;

import android.content.Context;

import java.util.HashMap;

public class SecurityVerification {

    public SecurityVerification(Context context) {
    }

    public String doJAQVerfificationSync(HashMap<String, String> extParams, int timeoutSeconds) throws JAQException {
        throw new JAQException("no security component", JAQException.ERROR_NOT_AVAILABLE);
    }
}
