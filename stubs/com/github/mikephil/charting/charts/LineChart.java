// Stand-in for MPAndroidChart 3.0.0-beta1 com.github.mikephil.charting.charts.LineChart: a line chart
// view that keeps its LineData and draws it simply with Canvas: y grid lines and labels of the left
// (and right) axis, x axis line and labels, each series as a line (optionally filled below, with
// point circles and values), and the selected point with its marker. A finger on the chart selects
// the nearest point and tells the listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

public class LineChart extends Chart<LineData> {

    private static final int FILL_ALPHA = 85;

    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoomEnabled = false;
    private boolean mDrawGridBackground = false;
    private int mGridBackgroundColor = Color.rgb(240, 240, 240);
    private int mBorderColor = Color.BLACK;
    private float mBorderWidth = Utils.convertDpToPixel(1f);

    private final RectF mContent = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** Kept with the view; the stand-in draws the whole range and does not zoom. */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    /** Kept with the view; the stand-in does not zoom. */
    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** The colour of the chart border (drawn only when borders are on; they are off by default). */
    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    /** The border width in dp. */
    public void setBorderWidth(float width) {
        // Border colour and width are only stored: this stub has no way to turn borders on and
        // never draws them, while the library draws them once borders are enabled.
        mBorderWidth = Utils.convertDpToPixel(width);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null || mData.getEntryCount() == 0) {
            return;
        }
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
            yMin = Math.min(yMin, set.getYMin());
            yMax = Math.max(yMax, set.getYMax());
        }
        mXAxis.computeAxis(xMin, xMax, 1f);
        // Both axes get the range of every data set, whereas the library gives each axis only the
        // range of the sets that depend on it.
        mAxisLeft.calculate(yMin, yMax);
        mAxisRight.calculate(yMin, yMax);
    }

    private float labelWidth(YAxis axis) {
        float width = 0f;
        mTextPaint.setTextSize(axis.getTextSize());
        for (int i = 0; i < axis.mEntryCount; i++) {
            width = Math.max(width, mTextPaint.measureText(axis.getFormattedLabel(i)));
        }
        return width;
    }

    private boolean labelsOutside(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled()
                && axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
    }

    private void computeContentRect() {
        float pad = Utils.convertDpToPixel(5f);
        float left = pad + mExtraLeftOffset;
        float right = pad + mExtraRightOffset;
        float top = pad + mExtraTopOffset;
        float bottom = pad + mExtraBottomOffset;
        if (labelsOutside(mAxisLeft)) {
            left += labelWidth(mAxisLeft) + pad;
        }
        if (labelsOutside(mAxisRight)) {
            right += labelWidth(mAxisRight) + pad;
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float textHeight = mXAxis.getTextSize() + pad;
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += textHeight;
            }
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                top += textHeight;
            }
        }
        mContent.set(left, top, getWidth() - right, getHeight() - bottom);
    }

    private float xPx(float x) {
        float range = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        if (range == 0f) {
            return mContent.centerX();
        }
        return mContent.left + (x - mXAxis.mAxisMinimum) / range * mContent.width();
    }

    private float yPx(YAxis axis, float y) {
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        if (range == 0f) {
            return mContent.centerY();
        }
        return mContent.bottom - (y - axis.mAxisMinimum) / range * mContent.height();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        computeContentRect();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        drawXAxis(canvas);

        int save = canvas.save();
        canvas.clipRect(mContent);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            drawDataSet(canvas, mData.getDataSetByIndex(i));
        }
        canvas.restoreToCount(save);
        drawHighlight(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        if (axis.isDrawGridLinesEnabled()) {
            mPaint.setColor(axis.getGridColor());
            mPaint.setStrokeWidth(axis.getGridLineWidth());
            for (int i = 0; i < axis.mEntryCount; i++) {
                float y = yPx(axis, axis.mEntries[i]);
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(axis.getAxisLineColor());
            mPaint.setStrokeWidth(axis.getAxisLineWidth());
            float x = left ? mContent.left : mContent.right;
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        }
        if (axis.isDrawLabelsEnabled()) {
            float pad = Utils.convertDpToPixel(5f);
            mTextPaint.setColor(axis.getTextColor());
            mTextPaint.setTextSize(axis.getTextSize());
            boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
            float x;
            if (left) {
                mTextPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
                x = outside ? mContent.left - pad : mContent.left + pad;
            } else {
                mTextPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
                x = outside ? mContent.right + pad : mContent.right - pad;
            }
            float offset = outside ? axis.getTextSize() / 2.5f : -pad / 2f;
            for (int i = 0; i < axis.mEntryCount; i++) {
                canvas.drawText(axis.getFormattedLabel(i), x, yPx(axis, axis.mEntries[i]) + offset, mTextPaint);
            }
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        boolean bottom = pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTTOM_INSIDE
                || pos == XAxis.XAxisPosition.BOTH_SIDED;
        boolean top = pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.TOP_INSIDE
                || pos == XAxis.XAxisPosition.BOTH_SIDED;
        mPaint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            mPaint.setStrokeWidth(mXAxis.getGridLineWidth());
            for (int i = 0; i < mXAxis.mEntryCount; i++) {
                float x = xPx(mXAxis.mEntries[i]);
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            mPaint.setStrokeWidth(mXAxis.getAxisLineWidth());
            if (bottom) {
                canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
            }
            if (top) {
                canvas.drawLine(mContent.left, mContent.top, mContent.right, mContent.top, mPaint);
            }
        }
        if (mXAxis.isDrawLabelsEnabled()) {
            float pad = Utils.convertDpToPixel(5f);
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextSize(mXAxis.getTextSize());
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            for (int i = 0; i < mXAxis.mEntryCount; i++) {
                String label = mXAxis.getFormattedLabel(i);
                float width = mTextPaint.measureText(label);
                float x = xPx(mXAxis.mEntries[i]) - width / 2f;
                // Labels at the ends stay inside the view.
                x = Math.max(0f, Math.min(x, getWidth() - width));
                if (bottom) {
                    canvas.drawText(label, x, mContent.bottom + pad + mXAxis.getTextSize(), mTextPaint);
                }
                if (top) {
                    canvas.drawText(label, x, mContent.top - pad, mTextPaint);
                }
            }
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        mPath.reset();
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = xPx(e.getX());
            // Every set is placed on the left axis, whatever axis it depends on; the library maps
            // each set through the axis it depends on.
            float y = yPx(mAxisLeft, e.getY() * mPhaseY);
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(mPath);
            fill.lineTo(xPx(set.getEntryForIndex(count - 1).getX()), mContent.bottom);
            fill.lineTo(xPx(set.getEntryForIndex(0).getX()), mContent.bottom);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            // The fill alpha is fixed at 85, the library's default, instead of coming from the
            // data set.
            mPaint.setColor((FILL_ALPHA << 24) | (set.getFillColor() & 0xffffff));
            canvas.drawPath(fill, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(set.getLineWidth());
        canvas.drawPath(mPath, mPaint);

        if (set.isDrawCirclesEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            float radius = Utils.convertDpToPixel(4f);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                canvas.drawCircle(xPx(e.getX()), yPx(mAxisLeft, e.getY() * mPhaseY), radius, mPaint);
            }
        }
        if (set.isDrawValuesEnabled()) {
            mTextPaint.setColor(mData.getValueTextColor());
            mTextPaint.setTextSize(mData.getValueTextSize());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            int index = mData.getDataSets().indexOf(set);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                canvas.drawText(mData.formatValue(e.getY(), e, index), xPx(e.getX()),
                        yPx(mAxisLeft, e.getY() * mPhaseY) - Utils.convertDpToPixel(6f), mTextPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null) {
            return;
        }
        LineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        Entry e = getEntryForHighlight(mHighlight);
        if (set == null || e == null) {
            return;
        }
        float x = xPx(e.getX());
        float y = yPx(mAxisLeft, e.getY() * mPhaseY);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getHighLightColor());
        mPaint.setStrokeWidth(Utils.convertDpToPixel(0.5f));
        canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
        if (mMarkerView != null) {
            mMarkerView.refreshContent(e, mHighlight);
            mMarkerView.draw(canvas, x, y);
        }
    }

    /** The selection for a touch at (x, y): the point nearest to it, or null without data. */
    private Highlight getHighlightByTouchPoint(float touchX, float touchY) {
        Highlight nearest = null;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            LineDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float dx = xPx(e.getX()) - touchX;
                float dy = yPx(mAxisLeft, e.getY()) - touchY;
                float distance = dx * dx * 100f + dy * dy;
                if (distance < best) {
                    best = distance;
                    nearest = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return nearest;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasData()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragEnabled) {
                    break;
                }
                computeContentRect();
                Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                // Touching the point that is already selected leaves it selected; the library
                // clears the selection when the same value is tapped again.
                if (h != null && (mHighlight == null || mHighlight.getX() != h.getX()
                        || mHighlight.getDataSetIndex() != h.getDataSetIndex())) {
                    highlightValue(h, true);
                }
                break;
            case MotionEvent.ACTION_UP:
                performClick();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
