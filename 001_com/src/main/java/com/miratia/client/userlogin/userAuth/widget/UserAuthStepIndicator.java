/*
 * Draws a horizontal row of step markers joined by lines, with an optional centred label under
 * each marker. setTextArray sets the number of steps and measures the labels. From those widths it
 * derives leftExtra and rightExtra, which feed both onMeasure and drawing.
 * setCurrentStepAndDrawCheck picks which steps appear done (check hook), current (filled circle)
 * or pending (outlined circle). onDraw lays out circles and lines first and passes their centre x
 * values to the label pass.
 */
package com.miratia.client.userlogin.userAuth.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.userlogin.app.R;

/**
 * 身份认证流程指示器
 */
public class UserAuthStepIndicator extends View {
    /**
     * The step count stays at this default until setTextArray replaces it with the label count.
     */
    private static final int MIN_STEP_COUNT = 2;
    private int stepCount = MIN_STEP_COUNT;

    /**
     * Used for pending outlines and pending label text.
     */
    @ColorInt
    private int doneColor;

    /**
     * Used for the current circle, check hooks, completed connectors and labels of reached steps.
     */
    int checkColor;

    /**
     * Used for connectors that lead to steps not yet reached.
     */
    int lineColor;

    private int strokeWidth;

    private Paint paint;

    private Paint linePait;

    private Paint checkPaint;

    private Path[] mTempPaths;

    private PointF[] mCheckPoints;

    private float textSize;

    private int circleSize;

    private int lineSize;

    private int textTopMargin;

    /**
     * Both paints share the same size, so label width and height do not change with a label's
     * state.
     */
    private TextPaint textPaint, textCheckPaint;

    /**
     * Distance from a label's top to its baseline. drawText adds it so each label's top sits
     * textTopMargin below the circles.
     */
    private float textAscentHeight;

    private float textHeight;

    private float radius;

    /**
     * One-based: a value of 1 fills the first circle. A step at index i counts as reached when i
     * is at most currentStep - 1.
     */
    private int currentStep;

    private String[] textArray;

    /**
     * Half of how far the first or last label overhangs its circle, which keeps the outer labels
     * inside the view.
     */
    private float leftExtra, rightExtra;

    private float[] textWidthArray;

    public UserAuthStepIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public UserAuthStepIndicator(Context context) {
        this(context, null, 0);
    }

    public UserAuthStepIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Turns all sizes from dp into pixels through ViewCalculateUtils. The radius is derived from
     * the pixel circle size, so the two always agree.
     */
    private void init() {
        Context context = getContext();

        doneColor = ContextCompat.getColor(context, R.color.text_secondary);
        checkColor = ContextCompat.getColor(context, R.color.primary);
        lineColor = ContextCompat.getColor(context, R.color.divider);
        strokeWidth = ViewCalculateUtils.getInstance().dip2px(context, 0.5f);
        textSize = ViewCalculateUtils.getInstance().dip2px(context, 12);
        circleSize = ViewCalculateUtils.getInstance().dip2px(context, 10);
        radius = circleSize / 2.0f;
        lineSize = ViewCalculateUtils.getInstance().dip2px(context, 80);
        textTopMargin = ViewCalculateUtils.getInstance().dip2px(context, 4);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(doneColor);

        checkPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        checkPaint.setStyle(Paint.Style.FILL);
        checkPaint.setColor(checkColor);

        linePait = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        linePait.setColor(lineColor);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(doneColor);

        textCheckPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        textCheckPaint.setTextSize(textSize);
        textCheckPaint.setColor(checkColor);

        // Font metrics are read from textPaint only. This is valid because textCheckPaint gets the
        // same size.
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        textHeight = fm.descent - fm.ascent;
        textAscentHeight = -fm.ascent;
        mCheckPoints = new PointF[3];
        mCheckPoints[0] = new PointF();
        mCheckPoints[1] = new PointF();
        mCheckPoints[2] = new PointF();
    }

    /**
     * Only redraws, because the step state does not affect measured size.
     */
    public void setCurrentStepAndDrawCheck(int currentStep) {
        this.currentStep = currentStep;
        invalidate();
    }

    /**
     * Recomputes the text metrics and re-runs setTextArray so that label widths and edge extras
     * match the new size. The layout request follows because both width and height depend on these
     * values.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
        textCheckPaint.setTextSize(textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        textHeight = fm.descent - fm.ascent;
        textAscentHeight = -fm.ascent;
        if (textArray != null) {
            setTextArray(textArray);
        }
        requestLayout();
        invalidate();
    }

    /**
     * Needs at least one label, because the first and last widths are read below. The label count
     * becomes stepCount. The width array is reused when it is already long enough.
     */
    public void setTextArray(String[] textArray) {
        stepCount = textArray.length;
        this.textArray = textArray;
        mTempPaths = new Path[stepCount];
        for (int i = 0; i < stepCount; i++) {
            mTempPaths[i] = new Path();
        }
        if (textWidthArray == null || textWidthArray.length < stepCount) {
            textWidthArray = new float[stepCount];
        }
        for (int i = 0; i < textArray.length; i++) {
            textWidthArray[i] = textPaint.measureText(textArray[i]);
        }
        // Example: with a first label 40px wide and circleSize 20px, leftExtra = (40 - 20) / 2 =
        // 10. The first circle then starts 10px in, and the centred label begins at x = 0.
        leftExtra = textWidthArray[0] <= circleSize ? 0 : ((textWidthArray[0] - circleSize) / 2.0f);
        rightExtra = textWidthArray[stepCount - 1] <= circleSize ? 0 : ((textWidthArray[stepCount - 1] - circleSize) / 2.0f);
        invalidate();
    }

    /**
     * Example: 3 steps, circleSize 20, lineSize 160, strokeWidth 1 and no extras gives width = 60
     * + 320 + 0.5 + 0.5 = 381. Adding 0.5 and truncating also yields 381.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = stepCount * circleSize + (stepCount - 1) * lineSize + leftExtra + rightExtra + strokeWidth / 2.0f + 0.5f;
        float height = circleSize + textTopMargin + textHeight + strokeWidth / 2.0f + 0.5f;
        setMeasuredDimension(measureSize((int) (width + 0.5f), widthMeasureSpec),
                measureSize((int) (height + 0.5f), heightMeasureSpec));
    }

    /**
     * UNSPECIFIED falls through to AT_MOST, so both return the content size. Only EXACTLY takes
     * the parent's size.
     */
    private int measureSize(int minVal, int measureSpec) {
        int specSize = MeasureSpec.getSize(measureSpec);
        int specMode = MeasureSpec.getMode(measureSpec);
        int ret = 0;

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:

            case MeasureSpec.AT_MOST:
                ret = minVal;
                break;
            case MeasureSpec.EXACTLY:
                ret = specSize;
                break;
        }
        return ret;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mCheckPoints[0].x = Math.round(radius / 46.0f * 15.0f);
        mCheckPoints[0].y = Math.round(radius / 46.0f * 50.0f);

        mCheckPoints[1].x = Math.round(radius / 46.0f * 36.0f);
        mCheckPoints[1].y = Math.round(radius / 46.0f * 70.0f);

        mCheckPoints[2].x = Math.round(radius / 46.0f * 76.0f);
        mCheckPoints[2].y = Math.round(radius / 46.0f * 32.0f);
    }

    /**
     * Circles are drawn first because the labels need their computed centre x values.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        drawText(drawCircleAndLine(canvas), canvas);
    }

    /**
     * Returns the centre x of every step. cy is offset by half the stroke so the top of an
     * outlined circle is not clipped. Example with stepCount 3 and currentStep 2: step 0 gets a
     * hook, the first line is check-coloured, step 1 is filled, the second line is
     * divider-coloured and step 2 is outlined.
     */
    private float[] drawCircleAndLine(Canvas canvas) {
        float[] stepCenterArray = new float[stepCount];
        float left = leftExtra;
        float cx = left + radius;
        float cy = radius + strokeWidth / 2.0f;
        stepCenterArray[0] = cx;
        float endX = cx + radius + strokeWidth / 2.0f;

        // The first step is handled outside the loop. It is filled only when currentStep is 1 and
        // otherwise gets a hook, since it has no outlined case.
        if (currentStep == 1) {
            canvas.drawCircle(cx, cy, radius, checkPaint);
        } else {
            drawcHook(canvas, endX - radius, cy);
        }

        for (int i = 1; i < stepCount; i++) {
            if (i > currentStep - 1) {
                canvas.drawLine(endX, cy, endX + lineSize, cy, linePait);
            } else {
                canvas.drawLine(endX, cy, endX + lineSize, cy, checkPaint);
            }
            // The next centre is the end of the connector plus one radius. endX then moves past
            // this circle's right edge, including half the stroke.
            cx = endX + lineSize + radius;

            if (i == currentStep - 1) {    //当前走到第几步圆圈高亮
                canvas.drawCircle(cx, cy, radius, checkPaint);
            } else if (i < currentStep - 1) {
                drawcHook(canvas, cx, cy);
            } else {
                canvas.drawCircle(cx, cy, radius, paint);
            }

            stepCenterArray[i] = cx;
            endX = cx + radius + strokeWidth / 2.0f;
        }

        return stepCenterArray;
    }

    /**
     * Labels are centred on the step centres. A label is check-coloured once its index is at most
     * currentStep - 1.
     */
    private void drawText(float[] stepCenterArray, Canvas canvas) {
        if (textArray == null || textArray.length == 0) {
            return;
        }

        float startY = circleSize + textTopMargin;
        float baseY = startY + textAscentHeight;

        for (int i = 0; i < stepCount; i++) {
            float startX = stepCenterArray[i] - textWidthArray[i] / 2.0f;
            if ((currentStep - 1) < i) {
                canvas.drawText(textArray[i], startX, baseY, textPaint);
            } else {
                canvas.drawText(textArray[i], startX, baseY, textCheckPaint);
            }
        }
    }

    /**
     * Draws a check mark as two strokes in the check colour, scaled by radius. The short stroke
     * runs down to a point at (cx - r/5, cy + r/2). The long stroke rises from near that point to
     * (cx + 2r/3 - r/5, cy - r/2).
     */
    private void drawcHook(Canvas canvas, float cx, float cy) {
        canvas.drawLine(cx - radius / 5.0f - radius / 2.0f, cy - radius / 4.0f
                , cx - radius / 5.0f, cy + radius / 2.0f, checkPaint);

        canvas.drawLine(cx - checkPaint.getStrokeWidth() / 2.0f - radius / 5.0f, cy + radius / 3.0f
                , radius * 2.0f / 3.0f + cx - radius / 5.0f, cy - radius / 2.0f, checkPaint);
    }

    public int getStepCount() {
        return stepCount;
    }
}
