/*
 * Handles pushed lover messages ActivityWinning and OutdatedTask with the same receive logic as
 * the other lover handlers. A visible top activity plus app id 18706008 sends the message as an
 * event with a home-class intent; otherwise the parent onReceiver decides. Tapping the
 * notification opens the love fund bundle with the fixed page argument notifications.
 */
package com.miratia.client.thpush.api.handlerInstantiate;

import android.content.Context;
import android.content.Intent;

import com.miratia.client.bundleskip.api.LoveFundSkipInterface;
import com.miratia.client.thbase.api.MiratiaBaseActivityApplication;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.thpush.api.handler.AbLoversMessageHandler;

/**
 * <p>Title:LoversMessageHandler.java</p>
 * <p>Description:情侣定消息处理类</p>
 */
public class LoversMessageHandler extends AbLoversMessageHandler {
	private static LoversMessageHandler instance;
	
	public static LoversMessageHandler getInstance() {
		if (instance == null) {
			instance = new LoversMessageHandler();
		}
		
		return instance;
	}
	
	@Override
	public boolean onReceiver(MiratiaBaseActivityApplication app, Context ctx, PushMessage message) {
		String moudleEvent = message.getMoudleEvent();
		boolean ret = false;
		boolean sendEvent = false;
		if ("ActivityWinning".equals(moudleEvent)
				|| "OutdatedTask".equals(moudleEvent)) {
			if (app != null && isTopActivityVisiable(app)) {
				sendEvent = true;
			}
		}
		// Reaching getAppId requires sendEvent, which is set only after the app null check.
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
		
		if ("ActivityWinning".equals(moudleEvent)
				|| "OutdatedTask".equals(moudleEvent)) {
			ret = true;
			LoveFundSkipInterface.toLoveFundBundle("100000001", "notifications");
		}
		
		return ret;
	}

}
