/*
 * Maps a float value to a horizontal pixel offset and back, with offset = (value − minValue) /
 * intervalValue × tickSpacing, so tick index i sits at offset i × tickSpacing and the centre of
 * the view marks the current position. A drag changes offset directly. A fast release hands offset
 * to a Scroller, whose positions computeScroll copies back. A slow release, or the end of a fling,
 * calls settle, which snaps offset to the nearest tick, sets selectedValue and notifies the
 * listener. The range setters recompute offset from selectedValue without notifying, while
 * setSelectedValue also settles. onDraw reads only offset, so the large number follows the finger
 * before any value is reported.
 */
package com.miratia.client.trade.periodinvest.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.math.BigDecimal;

/**
 * Horizontal ruler for picking a value between a minimum and a maximum in steps of the interval
 * value. The selected value sits in the middle, drawn large over an optional background; the
 * ticks and labels fade out towards both edges. Dragging or flinging moves the scale, and when it
 * comes to rest on a tick the value is reported to the OnRulerListener.
 */
public class GradientRulerView extends View {

    public interface OnRulerListener {
        void onSelected(float value);
    }

    /**
     * Every fifth tick is long and labelled.
     */
    private static final int LABEL_STEP = 5;

    private float minValue = 0;
    private float maxValue = 100;
    private float intervalValue = 1;
    /**
     * Decimal places used by format; the setter keeps it at 0 or more.
     */
    private int dataScale = 0;
    /**
     * Last settled value. It changes only in settle and when a range setter clamps it, never while
     * dragging.
     */
    private float selectedValue = 0;

    private int textSize;
    private int selectedTextSize;
    private int textColor = Color.BLACK;
    private int lineColor = Color.GRAY;
    private int lineWidth;
    private int lineHeight;
    private int bottomLineWidth;
    private int selectedTextBg;
    /**
     * Pixels between neighbouring ticks (10dp by default); every conversion between offset and
     * tick index divides or multiplies by it.
     */
    private int tickSpacing;

    /**
     * Scroll position of the scale in pixels: 0 puts minValue in the middle.
     */
    private float offset;
    /**
     * X of the previous touch event, so each move applies only the distance since then.
     */
    private float lastX;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Runs flings; computeScroll copies its current x into offset.
     */
    private final Scroller scroller;
    /**
     * Obtained on the first event of a gesture, then recycled and nulled on up or cancel so the
     * next gesture starts a fresh one.
     */
    private VelocityTracker velocityTracker;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private OnRulerListener onRulerListener;

    public GradientRulerView(Context context) {
        this(context, null);
    }

    public GradientRulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        textSize = (int) (14 * density);
        selectedTextSize = (int) (24 * density);
        // Kept at least one pixel: at density 0.75 the cast gives 0, which Math.max raises to 1.
        lineWidth = Math.max(1, (int) density);
        lineHeight = (int) (12 * density);
        bottomLineWidth = (int) (3 * density);
        tickSpacing = (int) (10 * density);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnRulerListener(OnRulerListener listener) {
        this.onRulerListener = listener;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
        updateOffset();
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        updateOffset();
    }

    public void setIntervalValue(float intervalValue) {
        // A zero or negative interval is ignored, because tickCount and updateOffset divide by it.
        if (intervalValue > 0) {
            this.intervalValue = intervalValue;
            updateOffset();
        }
    }

    /**
     * Number of decimal places of the labels.
     */
    public void setDataScale(int dataScale) {
        // Negative counts become 0, so BigDecimal.setScale never rounds labels to tens or more.
        this.dataScale = Math.max(0, dataScale);
        invalidate();
    }

    /**
     * Moves the scale to the tick nearest the value (kept within min and max) and reports it.
     */
    public void setSelectedValue(float value) {
        // Stops a running fling first; otherwise computeScroll would overwrite the new offset and
        // settle on the fling's tick.
        scroller.forceFinished(true);
        selectedValue = clamp(value);
        updateOffset();
        // Snaps to a tick, for example min 0, interval 10, spacing 20px, value 37: offset 74,
        // index round(3.7) = 4, offset 80, reported value 40.
        settle();
    }

    public float getSelectedValue() {
        // During a drag or fling this still returns the last settled value.
        return selectedValue;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        invalidate();
    }

    public void setSelectedTextSize(int selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        invalidate();
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    /**
     * Width of the marker line under the selected value.
     */
    public void setBottomLineWidth(int bottomLineWidth) {
        this.bottomLineWidth = bottomLineWidth;
        invalidate();
    }

    /**
     * Drawable resource drawn behind the selected value.
     */
    public void setSelectedTextBg(int selectedTextBg) {
        this.selectedTextBg = selectedTextBg;
        invalidate();
    }

    private float clamp(float value) {
        // If minValue exceeds maxValue the result is always minValue.
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private int tickCount() {
        // Index of the last tick, so ticks run from 0 to this count; min 0, max 100, interval 1
        // gives 100, or 101 ticks. It is 0 when the range is empty or inverted. The small epsilon
        // keeps a quotient that float division leaves just under a whole number, such as 9.99999
        // instead of 10, from dropping the last tick.
        return maxValue <= minValue ? 0 : (int) Math.floor((maxValue - minValue) / intervalValue + 0.0001f);
    }

    private float maxOffset() {
        // Offset of the last tick; drags and flings stay between 0 and this.
        return tickCount() * tickSpacing;
    }

    private void updateOffset() {
        // Clamps again because the range may have just changed.
        selectedValue = clamp(selectedValue);
        // Not snapped to a tick: min 0, interval 0.5, spacing 20px and value 3.2 give offset 128,
        // which is 6.4 ticks, until settle runs.
        offset = (selectedValue - minValue) / intervalValue * tickSpacing;
        invalidate();
    }

    private float valueAt(int index) {
        // Adds in BigDecimal and rounds to four places so float noise from min + interval × index
        // drops out: min 0, interval 0.1, index 3 gives 0.3000 and then 0.3f.
        return new BigDecimal(minValue).add(new BigDecimal(intervalValue).multiply(new BigDecimal(index)))
                .setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    private String format(float value) {
        // Rounds half up to dataScale places, so 2.5 with scale 0 shows "3"; toPlainString avoids
        // exponent notation.
        return new BigDecimal(value).setScale(dataScale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Snaps to the nearest tick and reports the value.
     */
    private void settle() {
        // Math.round picks the nearest tick, with a half step going up; the clamp covers offsets
        // outside the range.
        int index = Math.round(offset / tickSpacing);
        index = Math.max(0, Math.min(tickCount(), index));
        offset = index * tickSpacing;
        selectedValue = valueAt(index);
        invalidate();
        if (onRulerListener != null) {
            // Called on every settle, even when the value has not changed.
            onRulerListener.onSelected(selectedValue);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            // Nothing to draw before layout gives the view a size.
            return;
        }
        float centerX = width / 2f;
        // Baseline of the ticks, raised by bottomLineWidth so the marker's lower end stays inside
        // the view.
        float baseY = height - getPaddingBottom() - bottomLineWidth;

        // Ticks and labels; alpha falls from full in the middle to nothing at the edges.
        int count = tickCount();
        textPaint.setTextSize(textSize);
        for (int i = 0; i <= count; i++) {
            // Tick i is drawn at the centre when offset equals i × tickSpacing, and moves left as
            // offset grows.
            float x = centerX + i * tickSpacing - offset;
            // Skips ticks more than one spacing outside the view.
            if (x < -tickSpacing || x > width + tickSpacing) {
                continue;
            }
            float distance = Math.min(1f, Math.abs(x - centerX) / centerX);
            // With width 400 (centre 200), a tick at x = 300 gives distance 0.5 and alpha 127; at
            // x = 0 or beyond, alpha is 0.
            int alpha = (int) (255 * (1f - distance));
            // Counted by index from minValue, so labels fall on min, min + 5 × interval, and so
            // on, whatever those values are.
            boolean labelled = i % LABEL_STEP == 0;
            float tickHeight = labelled ? lineHeight * 1.5f : lineHeight;
            linePaint.setColor(lineColor);
            linePaint.setAlpha(alpha);
            linePaint.setStrokeWidth(lineWidth);
            canvas.drawLine(x, baseY, x, baseY - tickHeight, linePaint);
            // Labels within two spacings of the centre are left out so they do not crowd the large
            // selected value.
            if (labelled && Math.abs(x - centerX) > tickSpacing * 2) {
                textPaint.setColor(textColor);
                textPaint.setAlpha(alpha);
                canvas.drawText(format(valueAt(i)), x, baseY - tickHeight - textSize / 2f, textPaint);
            }
        }

        // Marker under the selected value.
        linePaint.setColor(lineColor);
        linePaint.setAlpha(255);
        linePaint.setStrokeWidth(bottomLineWidth);
        // Runs from half the marker width below the baseline up to twice lineHeight, above the
        // tallest tick (1.5 × lineHeight).
        canvas.drawLine(centerX, baseY + bottomLineWidth / 2f, centerX, baseY - lineHeight * 2, linePaint);

        // Selected value, over its background when one is set.
        float current = valueAt(Math.max(0, Math.min(count, Math.round(offset / tickSpacing))));
        String text = format(current);
        textPaint.setTextSize(selectedTextSize);
        textPaint.setColor(textColor);
        textPaint.setAlpha(255);
        float textWidth = textPaint.measureText(text);
        // Baseline of the large text, a third of its size above the marker top.
        float textBottom = baseY - lineHeight * 2 - selectedTextSize / 3f;
        if (selectedTextBg != 0) {
            Drawable bg = ContextCompat.getDrawable(getContext(), selectedTextBg);
            if (bg != null) {
                int padding = selectedTextSize / 3;
                // Padding is a third of the text size: with size 72, width 100 and centre 200,
                // padding 24 gives left 126 and right 274. The top leaves a full text size plus
                // half the padding above the baseline.
                bg.setBounds((int) (centerX - textWidth / 2 - padding), (int) (textBottom - selectedTextSize - padding / 2),
                        (int) (centerX + textWidth / 2 + padding), (int) (textBottom + padding));
                bg.draw(canvas);
            }
        }
        canvas.drawText(text, centerX, textBottom, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Not consuming the event lets it go to parent views while disabled.
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // Every event, including down, is recorded so the release velocity covers the whole
        // gesture.
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touching stops a running fling where it is, and resets lastX so the first move
                // has no jump.
                scroller.forceFinished(true);
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                lastX = event.getX();
                // Moving the finger right lowers offset and shows smaller values; the clamp allows
                // no overscroll.
                offset = Math.max(0, Math.min(maxOffset(), offset - dx));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Pixels per second, capped at the system maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    // Velocity is negated because offset grows opposite to finger motion; the
                    // fling is bounded to the tick range and y stays 0.
                    scroller.fling((int) offset, 0, (int) -velocity, 0, 0, (int) maxOffset(), 0, 0);
                    invalidate();
                } else {
                    // A slow release snaps at once.
                    settle();
                }
                break;
            default:
                break;
        }
        // Consuming every event keeps the later moves and the release of the gesture coming to
        // this view.
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // True while the scroller is animating, including its last step; once it is finished and
        // settled, later calls return false, so settle runs once per fling.
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrX();
            if (scroller.isFinished()) {
                settle();
            } else {
                // Requests another frame, which calls computeScroll again.
                invalidate();
            }
        }
    }
}
