/*
 * Handles pushed lover events WithdrawMoney, DepositMoney and RemindEvent through one lazily
 * created instance. On receipt, if the app's top activity is visible and its app id equals the
 * literal 18706008, the message is sent as an event with an intent for its home class and reported
 * as handled. Every other case falls back to the parent onReceiver. A notification tap on those
 * events opens the love fund bundle, but only after checkUserId accepts the message.
 */
package com.miratia.client.thpush.api.handlerInstantiate;

import android.content.Context;
import android.content.Intent;

import com.miratia.client.bundleskip.api.LoveFundSkipInterface;
import com.miratia.client.thbase.api.MiratiaBaseActivityApplication;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.thpush.api.handler.AbLoversEventHandler;

/**
 * <p>Title:LoversEventHandler.java</p>
 * <p>Description:情侣def事件处理类</p>
 */
public class LoversEventHandler extends AbLoversEventHandler {
	private static LoversEventHandler instance;
	
	public static LoversEventHandler getInstance() {
		if (instance == null) {
			instance = new LoversEventHandler();
		}
		
		return instance;
	}
	
	@Override
	public boolean onReceiver(MiratiaBaseActivityApplication app, Context ctx, PushMessage message) {
		String moudleEvent = message.getMoudleEvent();
		boolean ret = false;
		boolean sendEvent = false;
		if ("WithdrawMoney".equals(moudleEvent) || "DepositMoney".equals(moudleEvent) 
				|| "RemindEvent".equals(moudleEvent)) {
			if (app != null && isTopActivityVisiable(app)) {
				sendEvent = true;
			}
		}
        // sendEvent can only be true when app was non-null, so getAppId is never called on null
        // here.
        if (sendEvent && ("18706008").equals(app.getAppId())) {
            Intent intent = new Intent(ctx, message.getHomeClazz());
            sendPushMessageEvent(message, intent);
            ret = true;
        }else{
        	ret = super.onReceiver(app, ctx, message);
        }
		
		return ret;
		
	}
	
	@Override
	public boolean onNotificationClick(Context ctx, PushMessage message) {
		String moudleEvent = message.getMoudleEvent();
		boolean ret = false;
		if ("WithdrawMoney".equals(moudleEvent) || "DepositMoney".equals(moudleEvent) 
				|| "RemindEvent".equals(moudleEvent)) {
			if (checkUserId(message)) {
				LoveFundSkipInterface.toLoveFundBundle("100000001", message);
				ret = true;
			}
		}
		
		return ret;
	}

}
