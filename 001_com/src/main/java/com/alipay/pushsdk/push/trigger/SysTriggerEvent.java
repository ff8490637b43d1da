/*
 * Handles routine scheduled wake-ups by choosing one of four actions from the connection state. It
 * does a first connect when no connect attempt was ever recorded and sends a heartbeat when
 * connected. For trigger "17" it does a full reset and reconnect. Otherwise it reconnects only if
 * ReconnectCounter allows it. The branches are checked in that order, so a live connection wins
 * over trigger "17".
 */
package com.alipay.pushsdk.push.trigger;

import com.alipay.pushsdk.push.PushController;
import com.alipay.pushsdk.push.ReconnectCounter;
import com.alipay.pushsdk.push.connection.ConnectionState;
import com.alipay.pushsdk.util.TimeUtils;
import com.alipay.pushsdk.util.log.LogUtil;

/**
 * 系统 定时 例行 的唤醒
 */
public final class SysTriggerEvent extends TriggerEvent {

    public SysTriggerEvent(PushController pushManager) {
        super(pushManager);
    }

    @Override
    public final void onExecute() {
        long lastCreateConnectTime = this.pushManager.getLastCreateConnectTime(); //上次开始连接的时间
        long lastConnectedTime = ConnectionState.getLastConnectedTime(); //上次连接的时间
        long lostedTime = System.currentTimeMillis() - lastConnectedTime;
        LogUtil.d("sysTriggerEvent_onExecute isConnected=" + this.pushManager.isConnected() + ", lostedTime=" + lostedTime
                + ", lastConnectedTime=" + TimeUtils.formatTime(lastConnectedTime)
                + ", lastCreateConnectTime=" + TimeUtils.formatTime(lastCreateConnectTime));

        // A zero create time means no connect attempt was recorded, and this check comes before
        // the isConnected check.
        if (lastCreateConnectTime == 0) {   //连接未建立过
            LogUtil.d("start connect SysTriggerEvent pushtrack:" + trackTag);
            this.pushManager.connect();
        } else if (this.pushManager.isConnected()) {  //保持链接存活
            LogUtil.d("submit heartbeat SysTriggerEvent pushtrack:" + trackTag);
            this.pushManager.submitHeartbeat();
        } else if ("17".equals(getTrigger())) {   //被动复活
            LogUtil.d("start reconnect SysTriggerEvent pushtrack:" + trackTag);
            // Clears both timestamps and the counter before reconnecting; describeTrigger labels
            // "17" as TRIGER_SERVICE_PROTECT.
            this.pushManager.setLastCreateConnectTime(0);
            ConnectionState.setLastConnectedTime(0);
            ReconnectCounter.reset();
            this.pushManager.reconnect();
        } else { //当前无链接
            // With no connection, a reconnect happens while the counter is non-negative.
            // Otherwise this wake-up does nothing.
            LogUtil.d("no connect SysTriggerEvent pushtrack:" + trackTag);
            //重连次数
            if (ReconnectCounter.getCount() >= 0) {
                LogUtil.d("start reconnect SysTriggerEvent pushtrack:" + trackTag);
                this.pushManager.reconnect();
            }
        }
    }
}
