/*
 * Runs a listener at a fixed interval on the Handler's thread. start() posts a Runnable that calls
 * the listener and reposts itself, and stop() removes it. Set the interval before calling start(),
 * because a zero delay makes start() return without scheduling anything. The first tick comes one
 * interval after start().
 */
package com.miratia.client;

import android.os.Handler;

public class TimerHandler {
    private Handler mHandler = new Handler();
    private Runnable mRunnable;

    private OnTimerTrickListener mOnTimerTrickListener;

    private int timeDelay;//默认0

    public void start() {
        if (timeDelay == 0) {
            return;
        }
        if (mRunnable == null) {
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    if (mOnTimerTrickListener != null) {
                        mOnTimerTrickListener.onTimerTrick();
                    }
                    mHandler.postDelayed(this, timeDelay);//时间必须放在里面
                }
            };
        } else {
            // Drops any pending run so that calling start() twice does not double the ticks.
            mHandler.removeCallbacks(mRunnable);
        }
        mHandler.postDelayed(mRunnable, timeDelay);
    }

    public void stop() {
        if (mRunnable == null) {
            return;
        }
        mHandler.removeCallbacks(mRunnable);
    }

    public void setTimeDelaySecond(int delaySecond) {
        this.timeDelay = delaySecond * 1000;
    }

    public void setOnTimerTrickListener(OnTimerTrickListener onTimerTrickListener) {
        this.mOnTimerTrickListener = onTimerTrickListener;
    }

    public interface OnTimerTrickListener {
        void onTimerTrick();
    }
}
