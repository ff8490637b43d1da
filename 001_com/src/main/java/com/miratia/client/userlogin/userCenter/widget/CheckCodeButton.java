/*
 * Text button that, once started, disables itself and counts down 90 seconds, showing the
 * remaining seconds plus a localized suffix on each one-second tick. When the count ends it shows
 * the re-request text and is enabled again. All three constructors call init, so the timer exists
 * before startConut or cancelCount can run.
 */
package com.miratia.client.userlogin.userCenter.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

/**
 * 获取验证码按钮:带有倒计时
 *
 */
public class CheckCodeButton extends MiratiaTextView {
    /**
     * This is always String.class, because Boolean.TRUE is true.
     */
    public static final Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;


    private DateCountDownTimer countTimer;
    /**
     * Countdown length in seconds. init multiplies it by 1000 for the millisecond timer, which
     * ticks every 1000 ms.
     */
    private static final int INTERVAL_TIME = 90;

    public CheckCodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }


    public CheckCodeButton(Context context) {
        super(context);
        init(context);
    }

    public CheckCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void init(Context context) {
        countTimer = new DateCountDownTimer(INTERVAL_TIME * 1000, 1000);
        countTimer.setTextView(this, context.getString(R.string.second));
    }

    /**
     * Disables the view first, so no clicks reach it during the countdown; onFinish enables it
     * again.
     */
    public void startConut() {
        if (countTimer != null) {
            setEnabled(false);
            countTimer.start();
        }
    }

    /**
     * CountDownTimer.cancel stops the ticks without calling onFinish, so the button stays disabled
     * and keeps its last text.
     */
    public void cancelCount() {
        if (countTimer != null) countTimer.cancel();
    }

    public static class DateCountDownTimer extends CountDownTimer {

        private MiratiaTextView textView;

        private String second;

        private DateCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        public void setTextView(MiratiaTextView textView, String second) {
            this.textView = textView;
            this.second = second;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The cast binds before the division, so for example 89500 ms becomes 89 and the text
            // shows "89" followed by the suffix.
            textView.setText((int) millisUntilFinished / 1000 + second);
        }

        @Override
        public void onFinish() {
            // Restores the text and the enabled state that startConut changed.
            textView.setText(R.string.reget_sms_code);
            textView.setEnabled(true);
        }


    }
}
