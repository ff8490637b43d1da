/*
 * Handles user-initiated wake-ups: it opens a new connection when the controller asks for a fresh
 * connect or ConnectionState reports a reset, and otherwise calls reconnect.
 */
package com.alipay.pushsdk.push.trigger;

import com.alipay.pushsdk.push.PushController;
import com.alipay.pushsdk.push.connection.ConnectionState;
import com.alipay.pushsdk.util.log.LogUtil;

public final class UserTriggerEvent extends TriggerEvent {

    public UserTriggerEvent(PushController pushManager) {
        super(pushManager);
    }

    @Override
    public final void onExecute() {
        if (this.pushManager.needsFreshConnect() || ConnectionState.isConnectionReset()) {
            this.pushManager.connect();
            LogUtil.d("usertrigger onExecute push connect pushtrack:" + trackTag);
        } else {
            this.pushManager.reconnect();
            LogUtil.d("usertrigger onExecute push reconnect pushtrack:" + trackTag);
        }
    }
}
