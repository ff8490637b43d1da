/*
 * Turns touches on a view into either a click or a long press ("pin"), reported to a
 * PinViewListener. ACTION_DOWN schedules a callback that starts the pin after limit ms. A release
 * cancels that callback and then does one of three things: ends the pin, reports a click for a
 * short touch, or leaves the event unconsumed.
 */
package com.miratia.client.thcommonui.api;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * view按下处理逻辑类
 */
public class ViewPressHandler implements View.OnTouchListener {
	private static final String TAG = "ViewPressHandler";
	private Handler mHandler;
	private long downTimer;
	private int limit = 500;//500ms
	private boolean isPressing = false;
	private PinViewListener listener;

	/**
	 * The no-argument Handler binds to the calling thread's Looper, so construct this on a thread
	 * that has one, normally the UI thread.
	 */
	public ViewPressHandler(int pinLimit, final PinViewListener pinViewListener) {
		limit = pinLimit;
		mHandler = new Handler();
		listener = pinViewListener;
	}

	@Override
	public boolean onTouch(final View v, MotionEvent event) {
		boolean isConsumed = false;
		LoggerFactory.getTraceLogger().debug(TAG, "Action:" + event.getAction()+" event:" + event.getDownTime());

		if (listener != null) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				isConsumed = true;
				long now = event.getDownTime();
				// A down event arriving less than 50 ms after the previous one is swallowed
				// without rescheduling.
				if (now - downTimer < 50) {
					return true;
				}
				downTimer = now;
				mHandler.removeCallbacksAndMessages(null);
				if (isPressing) {
					isPressing = false;
				}
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						listener.onPinningView(v, true);
						isPressing = true;
					}
				}, limit);
			} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
				isConsumed = true;
				// With limit 500, a release at 300 ms reports a click. By 600 ms the callback has
				// already pinned the view, and this release ends the pin.
				long pressedTimer = event.getEventTime() - event.getDownTime();
				LoggerFactory.getTraceLogger().debug(TAG, "MotionEvent.ACTION_UP isPressing:"+isPressing + " pressedTimer:" + pressedTimer);
				mHandler.removeCallbacksAndMessages(null);
				if (isPressing) {
					listener.onPinningView(v, false);
					isPressing = false;
				} else if (pressedTimer < limit){
					listener.onClickView(v);
				} else {
					// 按住超过时限但未触发长按时不消费事件
					return false;
				}
			} else {
				isConsumed = true;
			}
		}
		return isConsumed;
	}

	public void release() {
		mHandler.removeCallbacksAndMessages(null);
	}

	public interface PinViewListener {
		void onPinningView(View v, boolean isPin);
		void onClickView(View v);
	}

}
