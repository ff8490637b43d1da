/*
 * Runs a once-per-second ad countdown on a Handler. START_SHOW loads mMaxShowTime into mTimer.
 * Each SHOW_TIMER tick lowers it and reports it through setShowTimer, and STOP_SHOW calls stopShow
 * once it reaches zero. Both hooks are empty here, so a subclass supplies the visible effect.
 */
package com.valvatec.ui.utils;

import android.os.Handler;
import android.os.Message;

public class AdController extends Handler{
	/**
	 * 开启广告滚动
	 */
	public static final int START_SHOW = 11;
	/**
	 * 广告轮播
	 */
	public static final int SHOW_TIMER = 12;
	/**
	 * 停止显示广告
	 */
	public static final int STOP_SHOW = 13;
	public int mMaxShowTime;
	public int mTimer;
	/**
	 * Because dispatchMessage is replaced without calling super, only these three what codes do
	 * anything. Posted Runnables and handleMessage are not run.
	 */
	@Override
	public void dispatchMessage(Message msg) {
		if(msg.what == START_SHOW) {
			mTimer = mMaxShowTime;
			setShowTimer(mTimer);
			sendEmptyMessageDelayed(SHOW_TIMER,1000);
		} else if(msg.what == SHOW_TIMER) {
			if(mTimer > 0) {
				mTimer--;
				setShowTimer(mTimer);
				sendEmptyMessageDelayed(SHOW_TIMER,1000);
			} else if(mTimer <= 0) {
				// With mMaxShowTime 3, setShowTimer receives 3, 2, 1 and 0 a second apart, and
				// stopShow runs about four seconds after START_SHOW.
				this.sendEmptyMessage(STOP_SHOW);
			}
		} else if(msg.what == STOP_SHOW) {
			stopShow();
		}
	}
	
	/**
	 * Called with each new remaining count, including the starting value and 0.
	 */
	public void setShowTimer(int timer) {
		
	};
	
	public void stopShow() {
		
	};
	
	public void setMaxShowTime(int max) {
		mMaxShowTime = max;
	}
}
