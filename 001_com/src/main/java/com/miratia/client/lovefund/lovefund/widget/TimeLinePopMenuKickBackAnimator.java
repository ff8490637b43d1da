/*
 * Supplies a back-out easing evaluator that carries a float past its end value and then settles on
 * it; the menu's item slides use it.
 */
package com.miratia.client.lovefund.lovefund.widget;

import android.animation.TypeEvaluator;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * POP弹出效果
 *
 */
public class TimeLinePopMenuKickBackAnimator implements TypeEvaluator<Float> {

    float mDuration = 0.0f;
    private final float overshoot = 1.70158f;

    public void setDuration(final float d) {
        this.mDuration = d;
    }

    @Override
    public Float evaluate(final float t, final Float b, final Float c) {
        float x = mDuration * t;
        Float f;

        f = calculate(x, b, (c - b), mDuration);
        LoggerFactory.getTraceLogger().debug("test5", "evaluate " + f);

        return f;

    }

    /**
     * 回弹缓动曲线
     */
    public Float calculate(final float time, final float begin, final float change, final float duration) {
        // time/duration reduces back to the fraction t, so the size of the duration does not
        // matter, but with the default 0 the division gives NaN. At t=0.5 the result is 1.0877 of
        // the change, about 9% past the end; at t=1 it lands exactly on the end.
        float t = (time/duration)- 1f;
        return change * ((t * t * ((overshoot + 1) * t + overshoot)+ 1) ) + begin;

    }

}
