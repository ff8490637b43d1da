/*
 * Handles parent fund share pushes for five like events: LikeDeposit, LikePhoto, LikeTips,
 * LikeOnePlan and LikePlanList. On receipt, the message becomes an in-app event carrying a
 * home-class intent only when the app's top activity is visible and the app id is 18706013;
 * otherwise the parent onReceiver takes over. A tap on any of the five opens parent_info in the
 * parent fund bundle once checkUserId passes.
 */
package com.miratia.client.thpush.api.handlerInstantiate;

import android.content.Context;
import android.content.Intent;

import com.miratia.client.bundleskip.api.ParentFundSkipInterface;
import com.miratia.client.thbase.api.MiratiaBaseActivityApplication;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.thpush.api.handler.AbParentFundShareHandler;

/**
 * <p>Title:ParentFundShareHandler.java</p>
 * <p>Description:动态处理类</p>
 */
public class ParentFundShareHandler extends AbParentFundShareHandler {
	private static ParentFundShareHandler instance;
	
	public static ParentFundShareHandler getInstance() {
		if (instance == null) {
			instance = new ParentFundShareHandler();
		}
		
		return instance;
	}
	
	@Override
	public boolean onReceiver(MiratiaBaseActivityApplication app, Context ctx, PushMessage message) {
		String moudleEvent = message.getMoudleEvent();
		boolean ret = false;
		boolean sendEvent = false;
		// The same five events are listed again in onNotificationClick, so adding an event means
		// updating both lists.
		if ("LikeDeposit".equals(moudleEvent) || "LikePhoto".equals(moudleEvent)
				|| "LikeTips".equals(moudleEvent) || "LikeOnePlan".equals(moudleEvent)
				|| "LikePlanList".equals(moudleEvent)) {
			if (app != null && isTopActivityVisiable(app)) {
				sendEvent = true;
			}
		}
		// sendEvent is set only after the app null check, so getAppId never sees a null app.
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
		
		if ("LikeDeposit".equals(moudleEvent) || "LikePhoto".equals(moudleEvent)
				|| "LikeTips".equals(moudleEvent) || "LikeOnePlan".equals(moudleEvent)
				|| "LikePlanList".equals(moudleEvent)) {
			if (checkUserId(message)) {
				ParentFundSkipInterface.toParentFundBundle("100000001", "parent_info", message); //定投首页
				ret = true;
			}
		}
		
		return ret;
	}

}
