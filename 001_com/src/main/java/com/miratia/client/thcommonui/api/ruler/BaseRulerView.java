/*
 * Draws a horizontal scale and turns touches into a value. A float offset in pixels is the single
 * record of position; valueToOffset and offsetToValue convert between it and values, and scrollTo
 * is the one place where drags and animations move it and report a new gradation to the listener.
 * A drag moves the offset directly; on release a Scroller either flings to a gradation or snaps to
 * the nearest one in 200 ms, and computeScroll feeds each animation frame back into scrollTo.
 * onDraw paints only the gradations that fall within the view's width.
 */
package com.miratia.client.thcommonui.api.ruler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.miratia.client.thcommonui.api.R;

import java.math.BigDecimal;

/**
 * Horizontal ruler from a minimum to a maximum value, one gradation per unit and a longer,
 * numbered gradation every numberPerCount units. The value under the fixed middle indicator is
 * the current value: dragging or flinging the scale changes it and the ruler comes to rest on a
 * gradation. Every change, also one made by setCurrentValue, is reported to the listener.
 * Sizes, colours and the range come from the BaseRulerView attributes.
 */
public class BaseRulerView extends View {

    public interface OnValueChangedListener {
        /**
         * Called with the value under the indicator each time a drag or animation changes it, and
         * on every setCurrentValue.
         */
        void onValueChanged(float value);
    }

    /** Turns the number of a numbered gradation into its label. */
    public interface TextFormatter {
        /**
         * Receives the plain decimal string, such as 2.5 or 10, and returns the label drawn in its
         * place.
         */
        String formatText(String text);
    }

    private int bgColor;
    private int gradationColor;
    private float shortLineWidth;
    private float longLineWidth;
    private float shortGradationLen;
    private float longGradationLen;
    private int textColor;
    private float textSize;
    protected int indicatorLineColor;
    private float indicatorLineWidth;
    private float indicatorLineLen;
    private float minValue;
    private float maxValue;
    private float currentValue;
    /**
     * Value step between neighbouring gradations; checkRange keeps it above zero because it is
     * used as a divisor.
     */
    private float gradationUnit;
    /**
     * Gradations from one numbered gradation to the next, counted from the minimum; kept at least
     * 1 because it is used as a modulus.
     */
    private int numberPerCount;
    /**
     * Pixel distance between neighbouring gradations, the factor between values and offset.
     */
    private float gradationGap;
    private float gradationNumberGap;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Scroll position in px: 0 puts the minimum under the indicator. */
    private float offset;
    /**
     * X of the previous touch event, so each move scrolls by the finger's step.
     */
    private float lastX;
    private final Scroller scroller;
    /**
     * Created on the first touch event and recycled on up or cancel.
     */
    private VelocityTracker velocityTracker;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private OnValueChangedListener onValueChangedListener;
    private TextFormatter textFormatter;

    public BaseRulerView(Context context) {
        this(context, null);
    }

    public BaseRulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseRulerView, defStyleAttr, 0);
        bgColor = a.getColor(R.styleable.BaseRulerView_gv_bgColor, 0x00000000);
        gradationColor = a.getColor(R.styleable.BaseRulerView_gv_gradationColor, 0xFFCCCCCC);
        shortLineWidth = a.getDimension(R.styleable.BaseRulerView_gv_shortLineWidth, dp(1));
        longLineWidth = a.getDimension(R.styleable.BaseRulerView_gv_longLineWidth, dp(1.5f));
        shortGradationLen = a.getDimension(R.styleable.BaseRulerView_gv_shortGradationLen, dp(10));
        longGradationLen = a.getDimension(R.styleable.BaseRulerView_gv_longGradationLen, dp(18));
        textColor = a.getColor(R.styleable.BaseRulerView_gv_textColor, 0xFF999999);
        textSize = a.getDimension(R.styleable.BaseRulerView_gv_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        indicatorLineColor = a.getColor(R.styleable.BaseRulerView_gv_indicatorLineColor, 0xFF3F7BFF);
        indicatorLineWidth = a.getDimension(R.styleable.BaseRulerView_gv_indicatorLineWidth, dp(2));
        indicatorLineLen = a.getDimension(R.styleable.BaseRulerView_gv_indicatorLineLen, dp(28));
        minValue = a.getFloat(R.styleable.BaseRulerView_gv_minValue, 0f);
        maxValue = a.getFloat(R.styleable.BaseRulerView_gv_maxValue, 100f);
        // Defaults to the minimum; it is read before the range is checked, so it is clamped
        // further down.
        currentValue = a.getFloat(R.styleable.BaseRulerView_gv_currentValue, minValue);
        gradationUnit = a.getFloat(R.styleable.BaseRulerView_gv_gradationUnit, 1f);
        numberPerCount = a.getInt(R.styleable.BaseRulerView_gv_numberPerCount, 10);
        gradationGap = a.getDimension(R.styleable.BaseRulerView_gv_gradationGap, dp(8));
        gradationNumberGap = a.getDimension(R.styleable.BaseRulerView_gv_gradationNumberGap, dp(6));
        a.recycle();

        textPaint.setTextAlign(Paint.Align.CENTER);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // The range is repaired before clamping and converting, since both read maxValue and
        // divide by gradationUnit.
        checkRange();
        currentValue = clamp(currentValue);
        offset = valueToOffset(currentValue);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * A non-positive unit or count becomes 1, and a max below min shrinks the range to the single
     * value min, which makes maxOffset 0.
     */
    private void checkRange() {
        if (gradationUnit <= 0) {
            gradationUnit = 1f;
        }
        if (numberPerCount <= 0) {
            numberPerCount = 1;
        }
        if (maxValue < minValue) {
            maxValue = minValue;
        }
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.onValueChangedListener = listener;
    }

    public void setTextFormatter(TextFormatter formatter) {
        this.textFormatter = formatter;
        invalidate();
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getCurrentValue() {
        return currentValue;
    }

    /**
     * Moves the indicator to the value (held within the range) and reports it.
     */
    public void setCurrentValue(float value) {
        // Stops a running fling or snap first; otherwise computeScroll would move the offset away
        // again.
        scroller.forceFinished(true);
        // Clamped but not rounded to a gradation, so 3.3 with unit 0.5 stays 3.3 until the next
        // touch.
        currentValue = clamp(value);
        offset = valueToOffset(currentValue);
        invalidate();
        // Reported even when the value did not change.
        notifyValueChanged(currentValue);
    }

    /**
     * Replaces range and unit, repairs them and keeps the current value inside; the listener hears
     * only when clamping moved it, for example value 80 with a new range of 0 to 50 becomes 50 and
     * is reported.
     */
    protected void setRange(float min, float max, float unit) {
        float oldValue = currentValue;
        minValue = min;
        maxValue = max;
        gradationUnit = unit;
        checkRange();
        currentValue = clamp(currentValue);
        offset = valueToOffset(currentValue);
        invalidate();
        if (currentValue != oldValue) {
            notifyValueChanged(currentValue);
        }
    }

    protected void notifyValueChanged(float value) {
        if (onValueChangedListener != null) {
            onValueChangedListener.onValueChanged(value);
        }
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private float valueToOffset(float value) {
        // Example: min 0, unit 0.5, gap 8 px and value 3 give 3 / 0.5 * 8 = 48 px.
        return (value - minValue) / gradationUnit * gradationGap;
    }

    private float maxOffset() {
        // Offset that puts the maximum under the indicator; drags, flings and snaps are all held
        // between 0 and this.
        return valueToOffset(maxValue);
    }

    /** The gradation value nearest to the scroll position. */
    private float offsetToValue(float offsetPx) {
        // Example with gap 8, min 0, unit 0.5: offset 50 gives 6.25, rounded to index 6, so value
        // 0 + 0.5 * 6 = 3; the sum is done in BigDecimal and only then turned into a float.
        long index = Math.round(offsetPx / gradationGap);
        BigDecimal value = BigDecimal.valueOf(minValue).add(BigDecimal.valueOf(gradationUnit).multiply(BigDecimal.valueOf(index)));
        return clamp(value.floatValue());
    }

    private void scrollTo(float newOffset) {
        // The offset is held in range but not rounded, so the scale follows the finger smoothly;
        // only the value is rounded.
        offset = Math.max(0, Math.min(maxOffset(), newOffset));
        float value = offsetToValue(offset);
        // Reports only when the nearest gradation changes, so small moves that keep the same
        // rounded index stay silent.
        if (value != currentValue) {
            currentValue = value;
            notifyValueChanged(value);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Height is the longer of gradation and indicator, then the number gap, then one line of
        // label text from ascent to descent, plus vertical padding; width takes what the parent
        // allows.
        int height = (int) (Math.max(longGradationLen, indicatorLineLen) + gradationNumberGap + (fm.descent - fm.ascent))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(bgColor);
        // The indicator sits at the horizontal centre, so the gradation at the current offset is
        // drawn there.
        float centerX = getWidth() / 2f;
        float top = getPaddingTop();
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        Paint.FontMetrics fm = textPaint.getFontMetrics();

        // Index of the last gradation; min 0, max 100 and unit 0.5 give 200.
        long count = Math.round((maxValue - minValue) / gradationUnit);
        // Only indices within half a width of the centre are drawn; width 400, offset 48 and gap 8
        // give floor(-152 / 8) = -19, held at 0, up to ceil(248 / 8) = 31.
        long first = Math.max(0, (long) Math.floor((offset - centerX) / gradationGap));
        long last = Math.min(count, (long) Math.ceil((offset + centerX) / gradationGap));
        linePaint.setColor(gradationColor);
        for (long i = first; i <= last; i++) {
            // Gradation i sits i gaps right of the minimum, shifted left by the scroll offset.
            float x = centerX + i * gradationGap - offset;
            // Counting from the minimum, so index 0 is always a numbered gradation.
            boolean isLong = i % numberPerCount == 0;
            linePaint.setStrokeWidth(isLong ? longLineWidth : shortLineWidth);
            float len = isLong ? longGradationLen : shortGradationLen;
            canvas.drawLine(x, top, x, top + len, linePaint);
            if (isLong) {
                // Built from each float's decimal string so the label shows the written digits:
                // unit 0.1 at index 30 gives 3.0, printed as 3 after stripTrailingZeros.
                BigDecimal value = new BigDecimal(Float.toString(minValue)).add(new BigDecimal(Float.toString(gradationUnit)).multiply(BigDecimal.valueOf(i)));
                String text = value.stripTrailingZeros().toPlainString();
                if (textFormatter != null) {
                    text = textFormatter.formatText(text);
                }
                // Ascent is negative, so subtracting it places the top of the text
                // gradationNumberGap below the long gradation.
                canvas.drawText(text, x, top + longGradationLen + gradationNumberGap - fm.ascent, textPaint);
            }
        }

        // The indicator is drawn last so it stays on top of the gradation beneath it.
        linePaint.setColor(indicatorLineColor);
        linePaint.setStrokeWidth(indicatorLineWidth);
        canvas.drawLine(centerX, top, centerX, top + indicatorLineLen, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tracker sees every event of the gesture, the down included, so the release velocity
        // covers the whole drag.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a running fling so the finger catches the scale where it is.
                scroller.forceFinished(true);
                lastX = event.getX();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the horizontal drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning true claims the gesture so the moves and the up reach this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left gives a positive dx, raising the offset and the value.
                float dx = lastX - event.getX();
                lastX = event.getX();
                scrollTo(offset + dx);
                return true;
            case MotionEvent.ACTION_UP:
                // Pixels per second, capped at the system maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = velocityTracker.getXVelocity();
                if (Math.abs(velocity) > minFlingVelocity) {
                    // Velocity is negated for the same reason as dx, and the fling is bounded by 0
                    // and maxOffset.
                    scroller.fling((int) offset, 0, (int) -velocity, 0, 0, (int) maxOffset(), 0, 0);
                    // The fling ends on a gradation.
                    int finalX = Math.round(Math.round(scroller.getFinalX() / gradationGap) * gradationGap);
                    // Example with gap 8: a planned end of 203 px gives 25.375, rounded to 25
                    // gaps, so 200 px, then held in range.
                    scroller.setFinalX(Math.max(0, Math.min((int) maxOffset(), finalX)));
                    postInvalidateOnAnimation();
                } else {
                    // Too slow to fling: settle on the nearest gradation instead.
                    snapToGradation();
                }
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture also settles on a gradation rather than resting between two.
                snapToGradation();
                recycleVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    private void snapToGradation() {
        // Example with gap 8: offset 53 rounds to 7 gaps, a target of 56, reached in 200 ms.
        float target = Math.round(offset / gradationGap) * gradationGap;
        target = Math.max(0, Math.min(maxOffset(), target));
        scroller.startScroll((int) offset, 0, Math.round(target - offset), 0, 200);
        postInvalidateOnAnimation();
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, each frame hands its position to scrollTo, which reports values
        // as gradations are passed, then requests another frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX());
            postInvalidateOnAnimation();
        }
    }
}
