// Stand-in for mPaaS commonui's com.alipay.mobile.commonui.widget.APCheckCodeTextView: a
// verification-code field with a "send code" button that shows a countdown while a code is on its
// way (the countdown ticks arrive through the view's timer handler). The button can be pressed
// again only once the countdown has stopped.
package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class APCheckCodeTextView extends LinearLayout {
    /** The code input. */
    EditText inputView;
    /** The "send code" button; it shows the countdown while a code is on its way. */
    TextView sendButton;
    /** Countdown label; "$s$" stands for the seconds left. */
    String countdownText = "$s$";
    /** True when no countdown runs. */
    boolean timerStopped = true;

    public APCheckCodeTextView(Context context) {
        this(context, null);
    }

    public APCheckCodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inputView = new EditText(context);
        addView(inputView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new TextView(context);
        addView(sendButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The send button is enabled only while this view is enabled and no countdown runs. */
    void updateSendButtonEnableStatus() {
        sendButton.setEnabled(isEnabled() && timerStopped);
    }

    /** Called when a countdown has ended: the code field takes the focus for the code to come. */
    static void onTimerStopped(APCheckCodeTextView view) {
        view.inputView.requestFocus();
    }
}
