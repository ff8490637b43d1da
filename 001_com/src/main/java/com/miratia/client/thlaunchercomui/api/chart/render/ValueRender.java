/*
 * Places and draws the value labels around a pie chart. Each slice gets a two-part leader line,
 * first radial from the pie edge and then horizontal, with its formatted text above the horizontal
 * part. initData runs the label layout in a frame centred at (radius, radius) to find how far
 * labels overrun the pie, and passes those margins to the chart as offsets. drawValue repeats the
 * same layout at the chart's real centre and draws it. Both passes share mPreY and mPreDirection
 * to stack labels on one side, and take their styling from the Value in mPieValue.
 */
package com.miratia.client.thlaunchercomui.api.chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import com.miratia.client.thlaunchercomui.api.chart.Formatter;
import com.miratia.client.thlaunchercomui.api.chart.PieChartData;
import com.miratia.client.thlaunchercomui.api.chart.PieChartView;
import com.miratia.client.thlaunchercomui.api.chart.Utils;

import java.util.List;

public class ValueRender {

    /**
     * Side of the previous label; 0 in mPreDirection means no label has been placed yet in the
     * current pass.
     */
    private static final int DIRECTION_LEFT = 1;
    private static final int DIRECTION_RIGHT = 2;

    private PieChartView mChart;
    private Paint mLinePaint;
    private TextPaint mTextPaint;
    /**
     * Y of the last placed bend point and its side, reset at the start of each pass and used to
     * push the next label on the same side clear of it.
     */
    private float mPreY;
    private int mPreDirection;

    /**
     * Margins by which labels overrun the square enclosing the pie, rebuilt on each initData call
     * and handed to the chart as offsets.
     */
    private float mBoundaryTop;
    private float mBoundaryBottom;
    private float mBoundaryLeft;
    private float mBoundaryRight;
    /**
     * Label style; it starts with no formatter, so initData does nothing until one is set.
     */
    private Value mPieValue;

    public ValueRender(PieChartView chart) {
        mChart = chart;
        mPieValue = new Value();

        // The stroke width and text size set here are only defaults: drawValueItem sets both from
        // mPieValue for every label.
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));

        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(Utils.convertDpToPixel(10f));

    }

    /**
     * Works out the chart offsets needed to fit every label; sweepAngles must hold at least one
     * entry per data item. With a null list or no formatter, the earlier offsets are left as they
     * were.
     */
    public void initData(List<PieChartData> dataList, float[] sweepAngles) {
        float pieRadius = mChart.getPieRadius();

        // The layout frame uses the outer radius including the highlight ring, so the square from
        // 0 to twice this value holds the whole pie even with a slice highlighted.
        if (mChart.isHighlightEnable()) {
            pieRadius += mChart.getHighlight().getSpace() + mChart.getHighlight().getWidth();
        }

        if (dataList != null && mPieValue.getFormatter() != null) {
            mBoundaryLeft = 0f;
            // The top margin starts at 10dp, and any top overrun found later also adds 10dp.
            mBoundaryTop = Utils.convertDpToPixel(10f);
            mBoundaryBottom = 0f;
            mBoundaryRight = 0f;

            int dataSize = dataList.size();

            float rotationAngle = mChart.getRotationAngle();
            float sliceAngle = mChart.getSliceAngle();

            float drawX;

            float tempX;
            float tempY;

            float drawHighlightWidth;
            float drawHighlightHeight;

            float textWidth;
            float textHeight;

            // Slices are walked clockwise from the rotation angle, starting half a gap in, and
            // startX advances by one gap plus the sweep after each slice, the same walk drawValue
            // does.
            float startX = rotationAngle + sliceAngle / 2f;
            mPreY = 0f;
            mPreDirection = 0;

            for (int i = 0; i < dataSize; i++) {

                PieChartData data = dataList.get(i);

                float sweepAngle = sweepAngles[i];

                mTextPaint.setTextSize(mPieValue.getTextSize());

                // A label points at the middle of its slice. Adding 360 keeps the angle
                // non-negative for the % tests as long as startX + sweep/2 is above -360. Example:
                // rotation 0, no gaps and sweeps 90 and 180 give 405 (45, right side) and 540
                // (180, left side).
                float angle = startX + sweepAngle / 2f + 360f;

                // 0.0174532925 is pi/180, turning degrees into radians.
                float angleCos = (float) Math.cos(angle * 0.0174532925f);
                float angleSin = (float) Math.sin(angle * 0.0174532925f);

                float pieRadius1 = mChart.getPieRadius();

                float centerX = pieRadius;
                float centerY = pieRadius;

                // Horizontal and vertical parts of the highlight ring in the label's direction,
                // added to the overruns so the label of a highlighted slice still fits.
                if (mChart.isHighlightEnable()) {
                    drawHighlightWidth = Math.abs((mChart.getHighlight().getWidth() + mChart.getHighlight().getSpace()) * angleCos);
                } else {
                    drawHighlightWidth = 0f;
                }

                if (mChart.isHighlightEnable()) {
                    drawHighlightHeight = Math.abs((mChart.getHighlight().getWidth() + mChart.getHighlight().getSpace()) * angleSin);
                } else {
                    drawHighlightHeight = 0f;
                }

                // Bend point: line1Length beyond the plain pie radius along the middle angle,
                // measured from the frame centre.
                tempX = centerX + angleCos * (mPieValue.getLine1Length() + pieRadius1);
                tempY = centerY + angleSin * (mPieValue.getLine1Length() + pieRadius1);

                textWidth = Utils.calcTextWidth(mTextPaint, mPieValue.getFormatter().getText(data));
                textHeight = Utils.calcTextHeight(mTextPaint, mPieValue.getFormatter().getText(data));

                // lineValueInterval is the height the text needs above its line; lineLineInterval
                // is the least vertical gap between two bend points on one side.
                float lineValueInterval = mPieValue.getLineToValueSpace() + textHeight;
                float lineLineInterval = mPieValue.getLineToLineSpace() + lineValueInterval;

                // Angles from 90 to 270 (bottom through left to top, since screen y grows
                // downward) put the label on the left.
                if (angle % 360D >= 90D && angle % 360D <= 270D) {
                    //left

                    mTextPaint.setTextAlign(Paint.Align.LEFT);

                    // Left labels are met from bottom to top, so a label too close to the previous
                    // one is moved to exactly one interval above it. Example: previous bend at y
                    // 200, interval 30, a new bend at 185 becomes 170.
                    if (DIRECTION_LEFT == mPreDirection && mPreY - tempY < lineLineInterval) {
                        tempY = mPreY - lineLineInterval;
                    }

                    // If stacking has pulled the bend back inside the pie circle, it is moved out
                    // horizontally to the pie's left edge.
                    if (getDistanceToCenter(tempX, tempY, centerX, centerY) < mChart.getPieRadius()) {
                        tempX = centerX - pieRadius;
                    }

                    // With wrap on, the horizontal segment is just long enough for the text plus
                    // the offset; otherwise it runs to the left padding.
                    if (mPieValue.isLineWrapTextSize()) {
                        drawX = tempX - textWidth - mPieValue.getLineToTextOffset();
                    } else {
                        drawX = mChart.getPaddingLeft();
                    }

                    mPreY = tempY;
                    mPreDirection = DIRECTION_LEFT;
                } else {
                    //right
                    mTextPaint.setTextAlign(Paint.Align.RIGHT);

                    // Right labels are met from top to bottom, so a crowded label is pushed down
                    // below the previous one instead.
                    if (DIRECTION_RIGHT == mPreDirection && tempY - mPreY < lineLineInterval) {
                        tempY = mPreY + lineLineInterval;
                    }

                    if (getDistanceToCenter(tempX, tempY, centerX, centerY) < mChart.getPieRadius()) {
                        tempX = centerX + pieRadius;
                    }

                    if (mPieValue.isLineWrapTextSize()) {
                        drawX = tempX + textWidth + mPieValue.getLineToTextOffset();
                    } else {
                        drawX = mChart.getWidth() - mChart.getPaddingRight();
                    }

                    mPreY = tempY;
                    mPreDirection = DIRECTION_RIGHT;
                }

                // Left overrun is how far drawX, widened by the highlight part, falls left of x 0;
                // only the largest overrun is kept.
                if (drawX - drawHighlightWidth < 0 && Math.abs(drawX - drawHighlightWidth) > mBoundaryLeft) {
                    //left
                    mBoundaryLeft = Math.abs(drawX - drawHighlightWidth);
                }

                // Right overrun is how far drawX, plus the highlight part, passes the square's
                // right side at twice the radius.
                if (drawX > pieRadius * 2 && (drawX - pieRadius * 2 + drawHighlightWidth) > mBoundaryRight) {
                    //right
                    mBoundaryRight = drawHighlightWidth + (drawX - pieRadius * 2);
                }

                // The top overrun is measured at the top of the text, which sits lineValueInterval
                // above the bend.
                if (tempY - lineValueInterval - drawHighlightHeight < 0 && Math.abs(tempY - lineValueInterval - drawHighlightHeight) > mBoundaryTop) {
                    //top
                    mBoundaryTop = Math.abs(tempY - lineValueInterval - drawHighlightHeight) + Utils.convertDpToPixel(10f);
                }

                // The bottom overrun includes the line width, and the stored value is truncated to
                // a whole pixel.
                if (tempY - pieRadius * 2 + drawHighlightHeight + mPieValue.getLineWidth() > mBoundaryBottom) {
                    //bottom
                    mBoundaryBottom = (int) (tempY - pieRadius * 2 + drawHighlightHeight + mPieValue.getLineWidth());
                }

                startX += sliceAngle + sweepAngle;
            }

            // Both sides end up with the larger of the two margins, so the left and right offsets
            // are always equal.
            if (mBoundaryLeft > mBoundaryRight) {
                //all right
                mBoundaryRight = mBoundaryLeft;
            } else if (mBoundaryRight > mBoundaryLeft) {
                //all left
                mBoundaryLeft = mBoundaryRight;
            }


            mChart.setOffsetLeft(mBoundaryLeft);
            mChart.setOffsetTop(mBoundaryTop);
            mChart.setOffsetRight(mBoundaryRight);
            mChart.setOffsetBottom(mBoundaryBottom);
        }
    }

    /**
     * Draws every label around the chart's real centre; the angle walk and stacking mirror
     * initData, so labels land where the offsets made room. Only the item at highlightIndex is
     * highlighted, and an index outside the list highlights none.
     */
    public void drawValue(Canvas canvas, List<PieChartData> dataList, float rotationAngle,
                          float sliceAngle, float[] sweepAngles, int highlightIndex) {
        int dataSize = dataList.size();

        float startX = rotationAngle + sliceAngle / 2f;
        // The stacking state is cleared, so the first label of this pass is never moved.
        mPreY = 0f;
        mPreDirection = 0;

        for (int i = 0; i < dataSize; i++) {

            PieChartData data = dataList.get(i);

            float sweepAngle = sweepAngles[i];

            drawValueItem(canvas, data, highlightIndex == i, startX, sweepAngle);

            startX += sliceAngle + sweepAngle;
        }
    }

    /**
     * Lays out and draws one label. The formatter must be set, since getText is called on it
     * without a check. mPreY and mPreDirection are read and then updated, so items must be drawn
     * in slice order.
     */
    private void drawValueItem(Canvas canvas, PieChartData pieData, boolean isHighlight,
                               float angleStart, float angleSweep) {
        float drawX;

        float tempX;
        float tempY;

        float textWidth;
        float textHeight;

        // A highlighted label gets a line twice as thick and bold text, both in the slice's
        // colour.
        mLinePaint.setStrokeWidth(isHighlight ? mPieValue.getLineWidth() * 2f : mPieValue.getLineWidth());
        mLinePaint.setColor(pieData.getColor());

        mTextPaint.setTextSize(mPieValue.getTextSize());
        mTextPaint.setFakeBoldText(isHighlight);
        mTextPaint.setColor(pieData.getColor());

        float startX = angleStart;
        float sweepAngle = angleSweep;

        float angle = startX + sweepAngle / 2f + 360f;

        float angleCos = (float) Math.cos(angle * 0.0174532925f);
        float angleSin = (float) Math.sin(angle * 0.0174532925f);

        // A highlighted slice starts its line and bend from the highlight radius, while the snap
        // to the pie edge below still uses the plain pie radius.
        float pieRadius;
        if (isHighlight) {
            pieRadius = mChart.getHighlightRadius();
        } else {
            pieRadius = mChart.getPieRadius();

        }

        // line starts on the pie edge
        float lineStartX = mChart.getCenterX() + pieRadius * angleCos;
        float lineStartY = mChart.getCenterY() + pieRadius * angleSin;

        // line bends after line1 length
        tempX = mChart.getCenterX() + angleCos * (mPieValue.getLine1Length() + pieRadius);
        tempY = mChart.getCenterY() + angleSin * (mPieValue.getLine1Length() + pieRadius);

        textWidth = Utils.calcTextWidth(mTextPaint, mPieValue.getFormatter().getText(pieData));
        textHeight = Utils.calcTextHeight(mTextPaint, mPieValue.getFormatter().getText(pieData));

        float lineValueInterval = mPieValue.getLineToValueSpace() + textHeight;
        float lineLineInterval = mPieValue.getLineToLineSpace() + lineValueInterval;

        if (angle % 360D >= 90D && angle % 360D <= 270D) {
            //left

            mTextPaint.setTextAlign(Paint.Align.LEFT);

            if (DIRECTION_LEFT == mPreDirection && mPreY - tempY < lineLineInterval) {
                tempY = mPreY - lineLineInterval;
            }

            // Same snap as in initData, measured here from the chart's real centre.
            if (mChart.getDistanceToCenter(tempX, tempY) < mChart.getPieRadius()) {
                tempX = mChart.getCenterX() - mChart.getPieRadius();
            }

            if (mPieValue.isLineWrapTextSize()) {

                drawX = tempX - textWidth - mPieValue.getLineToTextOffset();
            } else {
                drawX = mChart.getPaddingLeft();
            }

            mPreY = tempY;
            mPreDirection = DIRECTION_LEFT;
        } else {
            //right

            mTextPaint.setTextAlign(Paint.Align.RIGHT);

            if (DIRECTION_RIGHT == mPreDirection && tempY - mPreY < lineLineInterval) {
                tempY = mPreY + lineLineInterval;
            }

            if (mChart.getDistanceToCenter(tempX, tempY) < mChart.getPieRadius()) {
                tempX = mChart.getCenterX() + mChart.getPieRadius();
            }

            if (mPieValue.isLineWrapTextSize()) {
                drawX = tempX + textWidth + mPieValue.getLineToTextOffset();
            } else {
                drawX = mChart.getWidth() - mChart.getPaddingRight();
            }

            mPreY = tempY;
            mPreDirection = DIRECTION_RIGHT;
        }

        // Radial segment from the pie edge to the bend point, then a horizontal segment at the
        // bend's height out to drawX.
        canvas.drawLine(lineStartX, lineStartY, tempX, tempY, mLinePaint);
        canvas.drawLine(tempX, tempY, drawX, tempY, mLinePaint);

        // The baseline sits lineToValueSpace above the horizontal segment; LEFT alignment on the
        // left and RIGHT on the right anchor the text at the line's outer end, running back toward
        // the bend.
        canvas.drawText(mPieValue.getFormatter().getText(pieData), drawX, tempY - mPieValue.getLineToValueSpace(), mTextPaint);
    }

    public void setPieValue(Value pieValue) {
        mPieValue = pieValue;
    }

    public Value getPieValue() {
        return mPieValue;
    }

    /**
     * Straight-line distance from the point to the given centre.
     */
    public float getDistanceToCenter(float pointX, float pointY, float centerX, float centerY) {
        float deltaY = pointY > centerY ? pointY - centerY : centerY - pointY;
        float deltaX = pointX > centerX ? pointX - centerX : centerX - pointX;

        return (float) Math.sqrt(Math.pow(deltaY, 2) + Math.pow(deltaX, 2));
    }

    /**
     * Every length setter takes dp and stores pixels, so each length getter returns pixels; the
     * wrap flag and the formatter are stored as given.
     */
    public static class Value {
        private float mLineWidth;
        private float mTextSize;
        private float mLine1Length;
        private float mLine2Length;
        private float mLineToTextOffset;
        private float mLineToValueSpace;
        private float mLineToLineSpace;
        private boolean mLineWrapTextSize;
        private Formatter mFormatter;

        public Value() {
        }

        public float getLine1Length() {
            return mLine1Length;
        }

        public void setLine1Length(float line1Length) {
            mLine1Length = Utils.convertDpToPixel(line1Length);
        }

        public float getLineWidth() {
            return mLineWidth;
        }

        public void setLineWidth(float lineWidth) {
            mLineWidth = Utils.convertDpToPixel(lineWidth);
        }

        public float getTextSize() {
            return mTextSize;
        }

        public void setTextSize(float textSize) {
            mTextSize = Utils.convertDpToPixel(textSize);
        }

        public float getLineToTextOffset() {
            return mLineToTextOffset;
        }

        public void setLineToTextOffset(float lineToTextOffset) {
            mLineToTextOffset = Utils.convertDpToPixel(lineToTextOffset);
        }

        public float getLineToValueSpace() {
            return mLineToValueSpace;
        }

        public void setLineToValueSpace(float lineToPieSpace) {
            mLineToValueSpace = Utils.convertDpToPixel(lineToPieSpace);
        }

        public float getLineToLineSpace() {
            return mLineToLineSpace;
        }

        public void setLineToLineSpace(float lineToLineSpace) {
            mLineToLineSpace = Utils.convertDpToPixel(lineToLineSpace);
        }

        public boolean isLineWrapTextSize() {
            return mLineWrapTextSize;
        }

        public void setLineWrapTextSize(boolean lineWrapTextSize) {
            mLineWrapTextSize = lineWrapTextSize;
        }

        public Formatter getFormatter() {
            return mFormatter;
        }

        public void setFormatter(Formatter formatter) {
            mFormatter = formatter;
        }

        public float getLine2Length() {
            return mLine2Length;
        }

        public void setLine2Length(float line2Length) {
            mLine2Length = Utils.convertDpToPixel(line2Length);
        }
    }
}
