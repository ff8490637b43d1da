package com.miratia.client.thpush.api.handlerInstantiate;

import android.content.Context;
import android.content.Intent;

import com.miratia.client.bundleskip.api.LoveFundSkipInterface;
import com.miratia.client.thbase.api.MiratiaBaseActivityApplication;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.thpush.api.handler.AbLoversTodoHandler;

/**
 * <p>Title:LoversTodoHandler.java</p>
 * <p>Description:待办消息处理类</p>
 */
public class LoversTodoHandler extends AbLoversTodoHandler {
	private static LoversTodoHandler instance;
	
	public static LoversTodoHandler getInstance() {
		if (instance == null) {
			instance = new LoversTodoHandler();
		}
		
		return instance;
	}
	
	@Override
	public boolean onReceiver(MiratiaBaseActivityApplication app, Context ctx, PushMessage message) {
		String moudleEvent = message.getMoudleEvent();
		boolean ret = false;
		boolean sendEvent = false;
		if ("AddTodeItem".equals(moudleEvent) || "ModifyTodeItem".equals(moudleEvent) 
				|| "CompleteTodeItem".equals(moudleEvent)) {
			if (app != null && isTopActivityVisiable(app)) {
				sendEvent = true;
			}
		}
		// The app null check above is what keeps getAppId from being called on null.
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
		
		if ("AddTodeItem".equals(moudleEvent) || "ModifyTodeItem".equals(moudleEvent) 
				|| "CompleteTodeItem".equals(moudleEvent)) {
			// Messages failing checkUserId return false, and no bundle is opened.
			if (checkUserId(message)) {
				LoveFundSkipInterface.toLoveFundBundle("100000001", message);
				ret = true;
			}
		}
		
		return ret;
	}

}
