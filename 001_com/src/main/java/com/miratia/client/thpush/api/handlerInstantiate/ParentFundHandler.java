/*
 * Handles parent fund pushes for the Remind and Bind events. Receipt uses the same
 * visible-top-activity gate as the sibling handlers, but matches the app id literal 18706013; if
 * either test fails, the parent onReceiver handles the message. Notification taps route by event
 * to a distinct page key of the parent fund bundle.
 */
package com.miratia.client.thpush.api.handlerInstantiate;

import android.content.Context;
import android.content.Intent;

import com.miratia.client.bundleskip.api.ParentFundSkipInterface;
import com.miratia.client.thbase.api.MiratiaBaseActivityApplication;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.thpush.api.handler.AbParentFundHandler;

/**
 * <p>Title:ParentFundHandler.java</p>
 * <p>Description:def处理类</p>
 */
public class ParentFundHandler extends AbParentFundHandler {
	private static ParentFundHandler instance;
	
	public static ParentFundHandler getInstance() {
		if (instance == null) {
			instance = new ParentFundHandler();
		}
		
		return instance;
	}
	
	@Override
	public boolean onReceiver(MiratiaBaseActivityApplication app, Context ctx, PushMessage message) {
		String moudleEvent = message.getMoudleEvent();
		boolean ret = false;
		boolean sendEvent = false;
		if ("Remind".equals(moudleEvent) || "Bind".equals(moudleEvent)) {
			if (app != null && isTopActivityVisiable(app)) {
				sendEvent = true;
			}
		}
		if (sendEvent && ("18706013").equals(app.getAppId())) {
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
		// ret starts true and each failing branch clears it, so true is returned only when a
		// Remind or Bind tap passed checkUserId and navigation ran.
		boolean ret = true;
		
		// Remind opens the remind page, Bind below opens parent_info, and any other event returns
		// false.
		if ("Remind".equals(moudleEvent)) {
			if (checkUserId(message)) {
				//定投全部提醒
				ParentFundSkipInterface.toParentFundBundle("100000001", "remind", message); 
			} else {
				ret = false;
			}
		} else if ("Bind".equals(moudleEvent)) {
			if (checkUserId(message)) {
				//定投首页
				ParentFundSkipInterface.toParentFundBundle("100000001", "parent_info", message);
			} else {
				ret = false;
			}
		} else {
			ret = false;
		}
		
		return ret;
	}

}
