/*
 * Runs the countdown display of an APCheckCodeTextView's send button on this handler's looper.
 * Message 1 carries the remaining seconds and relabels the button; message 2 ends the countdown
 * and restores it. The handler reads and writes the view's sendButton, countdownText and
 * timerStopped fields directly.
 */
package com.alipay.mobile.commonui.widget;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alipay.mobile.ui.R;

class APCheckCodeTextView$TimerHanlder extends Handler {
    final APCheckCodeTextView checkCodeView;

    APCheckCodeTextView$TimerHanlder(APCheckCodeTextView view) {
        this.checkCodeView = view;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch(message.what) {
            case 1:
                // obj must be an Integer. Values under 10 get two leading spaces, for example 7
                // becomes "  7".
                Integer seconds = (Integer)message.obj;
                String secondsText;
                if(seconds.intValue() < 10) {
                    secondsText = "  " + seconds;
                } else {
                    secondsText = String.valueOf(seconds);
                }

                this.checkCodeView.sendButton.setTextColor(this.checkCodeView.getResources().getColor(R.color.colorLightGray));
                // Every "$s$" marker in countdownText is replaced by the padded seconds.
                this.checkCodeView.sendButton.setText(this.checkCodeView.countdownText.replace("$s$", secondsText));
            // Case 1 falls through into default, which only breaks.
            default:
                break;
            case 2:
                Log.w("APCheckCodeHorizontalView", "STOPMESSAGE");
                // The stopped flag is set first, so the enable-status update that follows already
                // sees the countdown as over.
                this.checkCodeView.timerStopped = true;
                this.checkCodeView.sendButton.setTextAppearance(this.checkCodeView.getContext(), R.style.check_code_button_style);
                this.checkCodeView.updateSendButtonEnableStatus();
                this.checkCodeView.sendButton.setText(this.checkCodeView.getContext().getText(R.string.requireCheckCode));
                // The view's static hook runs last, after the button text and style have been
                // reset.
                APCheckCodeTextView.onTimerStopped(this.checkCodeView);
        }

    }
}
