/*
 * Wraps a view's click listener so that clicks arriving within a set interval of the last accepted
 * click are logged and dropped instead of forwarded. Each agentClickListener overload stores the
 * real listener and installs this monitor in its place. onClick then checks the current time
 * against the last accepted click.
 */
package com.miratia.client.thcommonui.api.button;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * View 点击监听，过滤短时间内的重复点击
 */

public class MiratiaViewClickMonitor implements View.OnClickListener, RepeatClickAgent{
    public interface SupportRepeatClickCheck {
        void setOnClickListener(View.OnClickListener l);
        View.OnClickListener getClickListener();
    }

    private long lastClickTimestemp;

    private long timeInterval = 1000L;//默认1s内的连续点击事件取消掉

    private View.OnClickListener clickListener;

    public void setTimeInterval(long timeInterval){
        this.timeInterval = timeInterval;
    }

    public void agentClickListener(SupportRepeatClickCheck view){
        // Listeners that already implement RepeatClickAgent, including another monitor, are left
        // alone so wrappers don't nest. Each successful call replaces the one stored listener.
        if (view!=null && view.getClickListener()!=null && !(view.getClickListener() instanceof RepeatClickAgent)){
            clickListener = view.getClickListener();
            view.setOnClickListener(this);
        }
    }

    public void agentClickListener(SupportRepeatClickCheck view, View.OnClickListener callback) {
        if (view!=null && callback!=null && !(callback instanceof RepeatClickAgent)) {
            clickListener = callback;
            view.setOnClickListener(this);
        }
    }

    public void agentClickListener(View view, View.OnClickListener callback) {
        if (view!=null && callback!=null && !(callback instanceof RepeatClickAgent)) {
            clickListener = callback;
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener!=null) {
            long timeCurr = System.currentTimeMillis();

            // Zero turns filtering off, and abs covers a clock moved backwards. With 1000 ms,
            // clicks at 5000, 5600 and 6100 are accepted, dropped and accepted, because a dropped
            // click leaves the timestamp unchanged.
            if (timeInterval!=0 &&Math.abs(timeCurr-lastClickTimestemp)<timeInterval){
                LoggerFactory.getTraceLogger().info("MiratiaViewClickMonitor", "短时间内按钮多次触发");
            } else {
                lastClickTimestemp = timeCurr;
                clickListener.onClick(v);
            }
        }
    }



}
