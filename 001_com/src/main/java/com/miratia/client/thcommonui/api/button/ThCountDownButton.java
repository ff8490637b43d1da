package com.miratia.client.thcommonui.api.button;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

/**
 * Text view that counts down before a resend is allowed. init has ButterKnife fill the
 * count_down_seconds format string, and startCountDown disables the view and starts a one-second
 * CountDownTimer. Each tick writes the remaining seconds through that string, and onFinish
 * restores the resend text and re-enables the view.
 */
public class ThCountDownButton extends MiratiaTextView {

    private static final long COUNT_DOWN_TIME = 90;
    private long countDownTime = COUNT_DOWN_TIME;

    @BindString(R.string.count_down_seconds)
    String countDownSecondsStr;

    /**
     * Built from countDownTime's initializer above it, so the default length is 90 seconds.
     */
    private CountDownTimer countDownTimer = createCountDownTimer();

    private CountDownTimer createCountDownTimer() {
        return new CountDownTimer(countDownTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds are passed as a string argument, e.g. 45,900 ms becomes "45".
                setText(String.format(countDownSecondsStr, "" + millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                setText(R.string.resend_sms);
                setEnabled(true);
            }
        };
    }

    public ThCountDownButton(Context context) {
        super(context);
        init();
    }

    public ThCountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThCountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Must run before any tick, since a null format string makes String.format throw.
        ButterKnife.bind(this);
        setText(R.string.resend_sms);
    }

    public void startCountDown() {
        countDownTimer.start();
        setEnabled(false);
    }

    public void stopCountDown() {
        countDownTimer.cancel();
    }

    public void setCountDownTime(int second) {
        countDownTime = second;
        // 按新的时长重建计时器
        countDownTimer.cancel();
        // The new length applies from the next start; a running countdown stops without
        // re-enabling the view.
        countDownTimer = createCountDownTimer();
    }

}
