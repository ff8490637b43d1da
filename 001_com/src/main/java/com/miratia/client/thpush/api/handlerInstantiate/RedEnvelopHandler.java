/*
 * Handles RedEnvelop pushes, registering that module name with the base handler through the
 * constructor. Only notification taps are customised: an IncomeRemind tap that passes checkUserId
 * opens the bonus manager.
 */
package com.miratia.client.thpush.api.handlerInstantiate;

import android.content.Context;

import com.miratia.client.bundleskip.api.BonusSkipInterface;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.thpush.api.handler.BasePushMessageHandler;

/**
 * <p>Title:RedEnvelopHandler.java</p>
 * <p>Description:收益提醒类</p>
 */
public class RedEnvelopHandler extends BasePushMessageHandler {
	public static final String EVENT_INCOME_REMIND = "IncomeRemind";
	
	private static RedEnvelopHandler instance;
	
	public static BasePushMessageHandler getInstance() {
		if (instance == null) {
			instance = new RedEnvelopHandler();
		}
		
		return instance;
	}
	
	public RedEnvelopHandler() {
		super("RedEnvelop");
	}
	
	@Override
	public boolean onNotificationClick(Context ctx, PushMessage message) {
		String moduleEvent = message.getMoudleEvent();
		if (EVENT_INCOME_REMIND.equals(moduleEvent) && checkUserId(message)) {
			BonusSkipInterface.toBonusManager("100000001", 1);	
		}
		// false is returned on every path, including after the bonus manager has been opened.
		return false;
	}

}
