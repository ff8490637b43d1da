/*
 * Handles topic pushes by opening a web page on notification tap, leaving receipt to the parent
 * class. For the subject, action and atricle events, the url field of the message's JSON params is
 * opened over the current top application with a fixed title.
 */
package com.miratia.client.thpush.api.handlerInstantiate;

import android.content.Context;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.thpush.api.handler.AbTopicHandler;

import org.json.JSONObject;

/**
 * <p>Title:TopicHandler.java</p>
 * <p>Description:主题宝处理类</p>
 */
public class TopicHandler extends AbTopicHandler {
	private static TopicHandler instance;
	
	public static TopicHandler getInstance() {
		if (instance == null) {
			instance = new TopicHandler();
		}
		
		return instance;
	}
	@Override
	public boolean onNotificationClick(Context ctx, PushMessage message) {
		
		String moudleEvent = message.getMoudleEvent();
		try {
			// Params are parsed before the event is checked, so malformed JSON or a missing url
			// ends in the catch and returns false.
			JSONObject params = new JSONObject(message.getParams());
			if("subject".equals(moudleEvent)
					||"action".equals(moudleEvent)
					||"atricle".equals(moudleEvent)
					){
				H5AndNativeSkipManager.getInstance().openNormalH5Page(LauncherApplicationAgent.getInstance()
						.getMicroApplicationContext().getTopApplication(), params.getString("url"), "通知详情");
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		 
		return false;
	}

}
