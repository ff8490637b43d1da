package com.miratia.client.thcommonui.api.button;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

/**
 * Text view used as a resend button. startValCountDown disables it in a secondary color and runs a
 * one-second CountDownTimer whose ticks show the remaining seconds. onFinish restores the enabled
 * look. countDownInterval is the total length in seconds, and changing it rebuilds the timer.
 */
public class THSmsCountDownButton extends MiratiaTextView {

    private String resend;
    private int colorDefault;
    private int colorDisable;
    private int countDownInterval = 90;

    /**
     * The initializer runs after countDownInterval's initializer above it, so the timer gets 90
     * seconds; if it were declared above that field it would get 0.
     */
    private CountDownTimer countDownTimer = createCountDownTimer();

    private CountDownTimer createCountDownTimer() {
        return new CountDownTimer(countDownInterval * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies before the division, so 89,500 ms shows as 89.
                setText((int) millisUntilFinished / 1000 + "秒后重新发送");
            }

            @Override
            public void onFinish() {
                changeEnableState();
            }
        };
    }

    public THSmsCountDownButton(Context context) {
        super(context);
        init();
    }

    public THSmsCountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public THSmsCountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        colorDefault = getResources().getColor(R.color.primary);
        colorDisable = getResources().getColor(R.color.text_secondary_light);
        resend = getResources().getString(R.string.resend_sms);

        changeEnableState();
    }

    private void changeEnableState() {
        setText(resend);
        setTextColor(colorDefault);
        setEnabled(true);
    }

    private void changeDisableState() {
        setText(resend);
        setTextColor(colorDisable);
        setEnabled(false);
    }

    public void startValCountDown() {
        countDownTimer.start();
        changeDisableState();
    }

    public void stopValCountDown() {
        // Only cancels; the view stays disabled with its last text until something re-enables it.
        countDownTimer.cancel();
    }

    public void setCountDownInterval(int interval){
        // The new length applies from the next start, and a running countdown is cancelled without
        // re-enabling the view.
        countDownInterval = interval;
        // 按新的时长重建计时器
        countDownTimer.cancel();
        countDownTimer = createCountDownTimer();
    }

}
