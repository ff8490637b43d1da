/*
 * Handles parent fund plan pushes for TimingRemind and UnfinishedRemind. On receipt, these events
 * are sent as an in-app event with a home-class intent when the top activity is visible and the
 * app id is 18706013. Every other combination goes to the parent onReceiver. A tap on either
 * event, after checkUserId passes, opens the parent fund bundle at the plan page.
 */
package com.miratia.client.thpush.api.handlerInstantiate;

import android.content.Context;
import android.content.Intent;

import com.miratia.client.bundleskip.api.ParentFundSkipInterface;
import com.miratia.client.thbase.api.MiratiaBaseActivityApplication;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.thpush.api.handler.AbParentFundPlanHandler;

/**
 * <p>Title:ParentFundPlanHandler.java</p>
 * <p>Description:计划处理类</p>
 */
public class ParentFundPlanHandler extends AbParentFundPlanHandler {
	private static ParentFundPlanHandler instance;
	
	public static ParentFundPlanHandler getInstance() {
		if (instance == null) {
			instance = new ParentFundPlanHandler();
		}
		
		return instance;
	}
	
	@Override
	public boolean onReceiver(MiratiaBaseActivityApplication app, Context ctx, PushMessage message) {
		String moudleEvent = message.getMoudleEvent();
		boolean ret = false;
		boolean sendEvent = false;
		if ("TimingRemind".equals(moudleEvent) || "UnfinishedRemind".equals(moudleEvent)) {
			if (app != null && isTopActivityVisiable(app)) {
				sendEvent = true;
			}
		}
		// getAppId is reached only with sendEvent set, which implies app passed its null check.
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
		boolean ret = false;
		
		if ("TimingRemind".equals(moudleEvent)
				|| "UnfinishedRemind".equals(moudleEvent)) {
			// A rejected user id leaves ret false and skips navigation.
			if (checkUserId(message)) {
				ParentFundSkipInterface.toParentFundBundle("100000001", "plan", message);
				ret = true;
			}
		}
		
		return ret;
	}

}
