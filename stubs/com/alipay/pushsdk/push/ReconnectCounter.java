// Stand-in for the mPaaS push SDK class com.alipay.pushsdk.push.ReconnectCounter: how many reconnects
// were made since the last reset.
package com.alipay.pushsdk.push;

import java.util.concurrent.atomic.AtomicInteger;

public final class ReconnectCounter {

    private static final AtomicInteger COUNT = new AtomicInteger();

    private ReconnectCounter() {
    }

    public static int getCount() {
        return COUNT.get();
    }

    public static int increment() {
        return COUNT.incrementAndGet();
    }

    public static void reset() {
        COUNT.set(0);
    }
}
