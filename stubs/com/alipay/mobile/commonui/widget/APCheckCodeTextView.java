// Stand-in for the mPaaS commonui widget com.alipay.mobile.commonui.widget.APCheckCodeTextView: a
// check-code (SMS code) input with a send button. A tap on the button starts a countdown: the
// widget's timer handler (APCheckCodeTextView$TimerHanlder, beside it in the app's sources) gets one
// tick message (what 1, remaining seconds in obj) per second and a stop message (what 2) at the end;
// the button stays disabled while the countdown runs.
package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class APCheckCodeTextView extends LinearLayout {

    private static final int MSG_TICK = 1;
    private static final int MSG_STOP = 2;
    private static final int COUNTDOWN_SECONDS = 60;

    /** The code input. */
    public EditText inputView;
    /** The send button; it shows the countdown while it runs. */
    public Button sendButton;
    /** The countdown label; "$s$" stands for the remaining seconds. */
    public String countdownText = "$s$s";
    /** Whether no countdown is running. */
    public boolean timerStopped = true;

    private final Handler timerHandler = new APCheckCodeTextView$TimerHanlder(this);

    public APCheckCodeTextView(Context context) {
        this(context, null);
    }

    public APCheckCodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inputView = new EditText(context);
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(inputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new Button(context);
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountdown(COUNTDOWN_SECONDS);
            }
        });
        updateSendButtonEnableStatus();
    }

    /** Starts a countdown of the given seconds, disabling the send button until it ends. */
    public void startCountdown(int seconds) {
        if (!timerStopped) {
            return;
        }
        timerStopped = false;
        updateSendButtonEnableStatus();
        for (int i = 0; i < seconds; i++) {
            timerHandler.sendMessageDelayed(Message.obtain(timerHandler, MSG_TICK, Integer.valueOf(seconds - i)), i * 1000L);
        }
        timerHandler.sendMessageDelayed(Message.obtain(timerHandler, MSG_STOP), seconds * 1000L);
    }

    /** The send button is enabled only while no countdown runs. */
    public void updateSendButtonEnableStatus() {
        sendButton.setEnabled(timerStopped);
    }

    /** Called by the timer handler when the countdown has ended: drops any pending tick. */
    public static void onTimerStopped(APCheckCodeTextView view) {
        view.timerHandler.removeMessages(MSG_TICK);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timerHandler.removeCallbacksAndMessages(null);
        timerStopped = true;
    }
}
