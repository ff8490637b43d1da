/*
 * Reacts to a network-change wake-up by keeping the push link alive: when the controller reports a
 * connection it sends a heartbeat, and otherwise it forces an immediate reconnect.
 */
package com.alipay.pushsdk.push.trigger;

import com.alipay.pushsdk.push.PushController;
import com.alipay.pushsdk.push.connection.ConnectionState;
import com.alipay.pushsdk.util.TimeUtils;
import com.alipay.pushsdk.util.log.LogUtil;

public final class NetTriggerEvent extends TriggerEvent {

    public NetTriggerEvent(PushController pushManager) {
        super(pushManager);
    }

    @Override
    public final void onExecute() {
        long lastConnectedTime = ConnectionState.getLastConnectedTime();
        // Milliseconds since the last successful connection; this value is only logged and does
        // not affect which branch runs.
        long lostedTime = System.currentTimeMillis() - lastConnectedTime;
        LogUtil.d("netTriggerEvent_onExecute lostedTime=" + lostedTime + ", isConnected="
                + this.pushManager.isConnected()
                + ", lastConnectedTime=" + TimeUtils.formatTime(lastConnectedTime) + " pushtrack" + trackTag);

        if (this.pushManager.isConnected()) { //保持链接存活
            LogUtil.d("submit heartbeat SysTriggerNetChange pushtrack" + trackTag);
            this.pushManager.submitHeartbeat();
        } else { //断开情况
            LogUtil.d("start reconnect SysTriggerNetChange pushtrack" + trackTag);
            // Records the reconnect time and calls resetReconnect before reconnect, so the
            // reconnect runs after both.
            this.pushManager.setLastReconnectTime(System.currentTimeMillis());
            PushController.resetReconnect();
            this.pushManager.reconnect();
        }
    }
}
