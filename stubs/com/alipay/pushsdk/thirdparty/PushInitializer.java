// Stand-in for the mPaaS push SDK interface com.alipay.pushsdk.thirdparty.PushInitializer: sets up one
// vendor push channel: the app components it uses and the channel itself.
package com.alipay.pushsdk.thirdparty;

import java.util.List;

public interface PushInitializer {

    /** Class names of the app components (receivers, services) the vendor channel uses. */
    List<String> getComponentClassNames();

    /** The vendor channel, or null when it cannot be created. */
    PushImpl createPushImpl();
}
