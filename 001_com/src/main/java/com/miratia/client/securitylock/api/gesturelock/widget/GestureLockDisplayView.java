/*
 * setAnswer clears the nine point flags, marks every listed point, and redraws; the List form
 * copies the values into an array and delegates. onDraw lays the pad out in the largest square
 * centred in the view, with each circle's size taken from the cell size.
 */
package com.miratia.client.securitylock.api.gesturelock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * Small 3x3 preview of a gesture: the points of the answer (0 to 8, row by row) are filled, the
 * others outlined; a null answer shows an empty pad.
 */
public class GestureLockDisplayView extends View {

    private static final int COLOR_NORMAL = 0xFFCCCCCC;
    private static final int COLOR_SELECTED = 0xFF3A7AF5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index i is point i; the flag is true when the point is part of the answer.
     */
    private final boolean[] mSelected = new boolean[9];

    public GestureLockDisplayView(Context context) {
        this(context, null);
    }

    public GestureLockDisplayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureLockDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnswer(int[] answer) {
        for (int i = 0; i < mSelected.length; i++) {
            mSelected[i] = false;
        }
        if (answer != null) {
            for (int point : answer) {
                // Values outside 0 to 8 are ignored, and a repeated point only marks the same cell
                // again.
                if (point >= 0 && point < mSelected.length) {
                    mSelected[point] = true;
                }
            }
        }
        invalidate();
    }

    public void setAnswer(List<Integer> answer) {
        int[] points = null;
        if (answer != null) {
            points = new int[answer.size()];
            for (int i = 0; i < points.length; i++) {
                points[i] = answer.get(i);
            }
        }
        // A null list becomes a null array, which leaves every point cleared.
        setAnswer(points);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, a 300×200 view gives cells of 66.7, an x offset of 50 and a y offset of 0.
        // The radius is then 22.2 and the stroke 5.6.
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        float offsetX = (getWidth() - cell * 3) / 2f;
        float offsetY = (getHeight() - cell * 3) / 2f;
        float radius = cell / 3f;
        // The stroke never drops below 1 pixel, even on a very small view.
        mPaint.setStrokeWidth(Math.max(1f, radius / 4f));
        for (int i = 0; i < 9; i++) {
            // i % 3 is the column and i / 3 is the row, so point 5 sits in column 2, row 1.
            float cx = offsetX + cell * (i % 3) + cell / 2f;
            float cy = offsetY + cell * (i / 3) + cell / 2f;
            mPaint.setColor(mSelected[i] ? COLOR_SELECTED : COLOR_NORMAL);
            mPaint.setStyle(mSelected[i] ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(cx, cy, radius, mPaint);
        }
    }
}
