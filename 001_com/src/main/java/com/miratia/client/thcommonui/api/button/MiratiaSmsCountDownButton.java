/*
 * Shows an SMS resend button that, once started, disables itself and counts down in whole seconds
 * before becoming clickable again. A single CountDownTimer field is rebuilt on each start so it
 * picks up the current interval. Its ticks write the remaining seconds, and its finish restores
 * the enabled look and text.
 */
package com.miratia.client.thcommonui.api.button;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class MiratiaSmsCountDownButton extends MiratiaTextView {

    /**
     * Countdown length in seconds. It is read only when a timer is built, so a change takes effect
     * at the next startValCountDown.
     */
    private int countDownInterval = 90;

    /**
     * Built during field initialisation after countDownInterval is set, so this first timer runs
     * for 90 seconds.
     */
    private CountDownTimer countDownTimer = createCountDownTimer();

    public MiratiaSmsCountDownButton(Context context) {
        super(context);
        init();
    }

    public MiratiaSmsCountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MiratiaSmsCountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // 按当前倒计时时间（秒）创建计时器
    private CountDownTimer createCountDownTimer() {
        return new CountDownTimer(countDownInterval * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast binds to millisUntilFinished before the division, so 45300 ms remaining
                // displays 45.
                setText((int)millisUntilFinished/1000+"秒后重新发送");
            }

            @Override
            public void onFinish() {
                changeEnableState();
            }
        };
    }

    private void init(){
        changeEnableState();
    }

    private void changeEnableState(){
        setBackgroundResource(R.drawable.button_bg_primary_with_radius);
        setText("重新发送");
        setEnabled(true);
    }

    private void changeDisableState(){
        setBackgroundResource(R.drawable.button_bg_disable_with_radius);
        setText("重新发送");
        setEnabled(false);
    }

    public void startValCountDown(){
        // Cancelling the old timer first stops a second running timer from also writing text and
        // re-enabling the button. Cancel does not trigger onFinish.
        countDownTimer.cancel();
        countDownTimer = createCountDownTimer();
        countDownTimer.start();
        changeDisableState();
    }

    public void stopValCountDown(){
        countDownTimer.cancel();
    }

    /**
     * 设置倒计时时间
     * @param countDownInterval S
     */
    public void setCountDownInterval(int countDownInterval){
        this.countDownInterval = countDownInterval;
    }
}
