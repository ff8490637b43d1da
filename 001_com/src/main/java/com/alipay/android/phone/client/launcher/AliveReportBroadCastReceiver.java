/*
 * Turns two framework broadcasts into paired background and foreground client events. The
 * mWillReportActive flag pairs them: a leave hint reports gotoBackground only while the flag is
 * clear and then sets it. The next resume reports ClientEvent_GotoForeground only while the flag
 * is set and then clears it, so a repeated broadcast of the same kind reports nothing.
 */
package com.alipay.android.phone.client.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class AliveReportBroadCastReceiver extends BroadcastReceiver{

	private static final String TAG	 = "AliveReportBroadCastReceiver";

	/**
	 * 是否有标致位发送Active上报
	 */
	private boolean mWillReportActive = false;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("com.alipay.mobile.framework.ACTIVITY_RESUME".equalsIgnoreCase(action)) {
			if (mWillReportActive) {
				LoggerFactory.getTraceLogger().info(TAG, "收到用户回到应用的广播");
				LoggerFactory.getTraceLogger().info(TAG, "receive send reportActive broadcast ,send reportActive to server");
				mWillReportActive = false;
				LoggerFactory.getLogContext().notifyClientEvent("ClientEvent_GotoForeground", null);
			}
		} else if ("com.alipay.mobile.framework.USERLEAVEHINT".equalsIgnoreCase(action)) {
			if (!mWillReportActive) {
				LoggerFactory.getTraceLogger().info(TAG, "收到了用户离开应用的广播类型");
				LoggerFactory.getLogContext().notifyClientEvent("gotoBackground", null);
			}
			// Set even when it is already true, so a second leave hint before any resume sends
			// nothing.
			mWillReportActive = true;
		}
	}

}
