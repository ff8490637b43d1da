package com.miratia.client.thcommonui.api.button;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * Button that registers itself with a click monitor so repeated clicks can be checked against a
 * time interval.
 */
public class MiratiaRepeatClickProtectButton extends MiratiaButton {

    private MiratiaViewClickMonitor clickMonitor;

    public MiratiaRepeatClickProtectButton(Context context) {
        super(context);
    }

    public MiratiaRepeatClickProtectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MiratiaRepeatClickProtectButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * set the click listener to the target view
     *
     * @param l click listener to be set on the target view
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Stores the listener first, so the monitor can read it through getClickListener.
        super.setOnClickListener(l);
        // Null and plain listeners go to the monitor. An agent listener passes straight through,
        // so it is not handed over again.
        if (l == null || !(l instanceof RepeatClickAgent)) {
            if (clickMonitor == null) {
                clickMonitor = new MiratiaViewClickMonitor();
            }
            clickMonitor.agentClickListener(this);
        }
    }

    /**
     * set the time Interval for the target view
     * @param timeIntervalMills the time Interval between two click operations
     */
    public void setClickTimeInterval(long timeIntervalMills) {
        // Creates the monitor on demand, so this may be called before any listener is set.
        if (clickMonitor == null) {
            clickMonitor = new MiratiaViewClickMonitor();
        }
        clickMonitor.setTimeInterval(timeIntervalMills);
    }


}
