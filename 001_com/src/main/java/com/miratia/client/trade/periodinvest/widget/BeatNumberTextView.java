/*
 * Animates a TextView from a start number to an end number, drawing each step as a grouped decimal
 * between a prefix and a postfix that are passed to SpanBuilder with a relative size.
 * setNumberString cancels any running animation, stores both strings and validates them; valid
 * pairs go to start, and anything else is shown as given. checkNumString sets isInt, which format
 * reads, so validation must run before any formatting. Prefix, postfix, scale, duration and the
 * animation flag are only read when text is next drawn or an animation starts, so set them before
 * setNumberString.
 */
package com.miratia.client.trade.periodinvest.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.miratia.client.thutils.api.SpanBuilder;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class BeatNumberTextView extends TextView {
    /**
     * Default start value, so the one-argument setNumberString always counts up from zero.
     */
    private String mNumStart = "0";
    private String mNumEnd;
    private long mDuration = 2000;
    private String mPrefixString = "";
    private String mPostfixString = "";
    private boolean mIsEnableAnim = true;
    /**
     * Set only by checkNumString; selects the integer pattern in format.
     */
    private boolean isInt;
    /**
     * Relative size passed to SpanBuilder for the prefix and postfix.
     */
    private float mFixStringScale = 0.8f;
    private ValueAnimator animator;

    public BeatNumberTextView(Context context) {
        super(context);
    }

    public BeatNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BeatNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNumberString(String numEnd) {
        setNumberString("0", numEnd);

    }

    public void setNumberString(String numStart, String numEnd) {
        // A cancelled ValueAnimator still reports onAnimationEnd, so the old run first snaps to
        // its own end value before the fields below change.
        if (animator != null)
            animator.cancel();
        mNumStart = numStart;
        mNumEnd = numEnd;
        if (checkNumString(numStart, numEnd)) {
            start();
        } else {
            // This resolves to the private String overload, so an unparsed value still gets the
            // prefix and postfix.
            setText(numEnd);
        }
    }

    public void setEnableAnim(boolean enable) {
        mIsEnableAnim = enable;
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public void setPrefixString(String prefix) {
        mPrefixString = prefix;
    }

    public void setPostfixString(String postfix) {
        mPostfixString = postfix;
    }

    public void setFixStringScale(float fixStringScale) {
        mFixStringScale = fixStringScale;
    }


    private boolean checkNumString(String numStart, String numEnd) {
        // Both strings must be plain optionally signed integers; for example, "12" and "-3" pass
        // but "12.0" does not.
        isInt = numEnd.matches("-?\\d+") && numStart.matches("-?\\d+");
        // Otherwise a decimal end is accepted if the start is exactly "0" or is itself a decimal;
        // for example "0" to "12.50" is accepted, while "0.00" fails both decimal patterns because
        // it has no nonzero digit.
        return isInt || ("0".equals(numStart) && numEnd.matches("-?[1-9]\\d*.\\d*|-?0.\\d*[1-9]\\d*")) || (numEnd.matches("-?[1-9]\\d*.\\d*|-?0.\\d*[1-9]\\d*") && numStart.matches("-?[1-9]\\d*.\\d*|-?0.\\d*[1-9]\\d*"));
    }


    private void start() {
        if (!mIsEnableAnim) {
            setText(format(new BigDecimal(mNumEnd)));
        } else {
            // Both strings already passed checkNumString, so the BigDecimal constructors are given
            // numbers of the accepted forms.
            animator = ValueAnimator.ofObject(new BigDecimalEvaluator(), new BigDecimal(mNumStart), new BigDecimal(mNumEnd));
            animator.setDuration(mDuration);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    BigDecimal animatedValue = (BigDecimal) animation.getAnimatedValue();
                    setText(format(animatedValue));
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Redraws from the exact end string, because the last interpolated frame goes
                    // through a float fraction and need not equal it.
                    setText(format(new BigDecimal(mNumEnd)));
                }
            });
            animator.start();
        }
    }

    /**
     * Overloads TextView.setText with a String parameter, so String calls in this class land here
     * instead of on the framework method.
     */
    private void setText(String text) {
        String s = mPrefixString + text + mPostfixString;
        setText(new SpanBuilder(s).setRelativeSize(mFixStringScale, mPrefixString)
                .setRelativeSize(mFixStringScale, mPostfixString).build());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animation from updating text after the view leaves the window.
        if (animator != null)
            animator.cancel();
    }


    private String format(BigDecimal value) {
        StringBuilder pattern = new StringBuilder();
        if (isInt) {
            pattern.append("#,###");
        } else {
            // The number of decimals comes from whichever string has a fractional part; when both
            // do, the end's wins, so "1.25" to "3.5" shows one decimal.
            String[] splitStart = mNumStart.split("\\.");
            String[] splitEnd = mNumEnd.split("\\.");
            String[] split = splitStart.length > splitEnd.length ? splitStart : splitEnd;
            int decimal = 0;
            if (split.length > 1) {
                String s = split[1];
                if (s != null) {
                    decimal = s.length();
                }
            }
            // For example, an end of "1234.5" gives "#,##0.0" and shows 1234.5 as "1,234.5".
            pattern.append("#,##0");
            if (decimal > 0) {
                pattern.append(".");
                for (int i = 0; i < decimal; i++) {
                    pattern.append("0");
                }
            }
        }
        DecimalFormat df = new DecimalFormat(pattern.toString());
        return df.format(value);
    }

    private static class BigDecimalEvaluator implements TypeEvaluator {

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            BigDecimal startBD = (BigDecimal) startValue;
            BigDecimal endBD = (BigDecimal) endValue;
            // Linear interpolation start + (end - start) × fraction; with 0, 100 and fraction 0.25
            // this gives 25, and format rounds the result to the display precision.
            return endBD.subtract(startBD).multiply(BigDecimal.valueOf(fraction)).add(startBD);
        }
    }
}
