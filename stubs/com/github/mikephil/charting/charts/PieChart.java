// Stand-in for MPAndroidChart 3.0.0-beta1 com.github.mikephil.charting.charts.PieChart: a pie (or
// ring, with the hole on) chart view that keeps its PieData and draws it simply with Canvas: one arc
// per entry in the data set's colours, the gap between slices, the hole, slice values (in percent
// when asked) and the centre text. A drag turns the pie when rotation is on; a tap selects a slice,
// which moves out by the selection shift, and tells the listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

public class PieChart extends Chart<PieData> {

    private boolean mUsePercentValues = false;
    private boolean mDrawSliceText = true;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private final TextPaint mCenterTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mCenterX;
    private float mCenterY;
    private float mRadius;

    private float mTouchStartAngle;
    private float mStartRotation;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(12f));
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Slice values are shown as their percentage of the total. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawSliceText(boolean enabled) {
        mDrawSliceText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    /** The hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /** The radius (percent of the pie radius) of the half-transparent ring around the hole. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    /** The centre text size in dp. */
    public void setCenterTextSize(float sizeDp) {
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(sizeDp));
    }

    /** The angle (degrees, clockwise from 3 o'clock) where the first slice starts. */
    public void setRotationAngle(float angle) {
        // This stub stores the angle as given, and drags can push it past 360. The library keeps
        // the raw angle but normalizes the value that getRotationAngle returns into 0 to 360.
        mRotationAngle = angle;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /**
     * This stub does nothing when the data changes, because the angles are recomputed at each
     * draw; the library instead recomputes the data's min and max, the legend and the offsets
     * here.
     */
    @Override
    public void notifyDataSetChanged() {
        // The slice angles follow from the values at each draw.
    }

    private PieDataSet dataSet() {
        return mData == null ? null : mData.getDataSet();
    }

    private void computeGeometry() {
        PieDataSet set = dataSet();
        float shift = set == null ? 0f : set.getSelectionShift();
        float left = mExtraLeftOffset + getPaddingLeft();
        float top = mExtraTopOffset + getPaddingTop();
        float right = getWidth() - mExtraRightOffset - getPaddingRight();
        float bottom = getHeight() - mExtraBottomOffset - getPaddingBottom();
        mCenterX = (left + right) / 2f;
        mCenterY = (top + bottom) / 2f;
        mRadius = Math.max(0f, Math.min(right - left, bottom - top) / 2f - shift);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        computeGeometry();
        PieDataSet set = dataSet();
        float total = set.getValueSum();
        if (mRadius <= 0f || total <= 0f) {
            drawCenterText(canvas);
            return;
        }
        int count = set.getEntryCount();
        float holeRadius = mDrawHole ? mRadius * mHoleRadiusPercent / 100f : 0f;
        float ringWidth = mRadius - holeRadius;
        float spaceAngle = count > 1 ? (float) Math.toDegrees(set.getSliceSpace() / mRadius) : 0f;

        float angle = mRotationAngle;
        for (int i = 0; i < count; i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getValue() / total * 360f * mPhaseY;
            if (sweep > 0f) {
                float cx = mCenterX;
                float cy = mCenterY;
                if (mHighlight != null && (int) mHighlight.getX() == i) {
                    double mid = Math.toRadians(angle + sweep / 2f);
                    cx += (float) Math.cos(mid) * set.getSelectionShift();
                    cy += (float) Math.sin(mid) * set.getSelectionShift();
                }
                float drawSweep = sweep > spaceAngle ? sweep - spaceAngle : sweep;
                float start = angle + (sweep - drawSweep) / 2f;
                mPaint.setColor(set.getColor(i));
                if (mDrawHole) {
                    float r = holeRadius + ringWidth / 2f;
                    mOval.set(cx - r, cy - r, cx + r, cy + r);
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(ringWidth);
                    canvas.drawArc(mOval, start, drawSweep, false, mPaint);
                } else {
                    mOval.set(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius);
                    mPaint.setStyle(Paint.Style.FILL);
                    canvas.drawArc(mOval, start, drawSweep, true, mPaint);
                }
            }
            angle += sweep;
        }

        if (mDrawHole) {
            mPaint.setStyle(Paint.Style.FILL);
            if (mTransparentCircleRadiusPercent > mHoleRadiusPercent && Color.alpha(mTransparentCircleColor) > 0) {
                float r = mRadius * mTransparentCircleRadiusPercent / 100f;
                float ring = r - holeRadius;
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(ring);
                mPaint.setColor((100 << 24) | (mTransparentCircleColor & 0xffffff));
                canvas.drawCircle(mCenterX, mCenterY, holeRadius + ring / 2f, mPaint);
            }
            if (Color.alpha(mHoleColor) > 0) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mHoleColor);
                canvas.drawCircle(mCenterX, mCenterY, holeRadius, mPaint);
            }
        }
        drawValues(canvas, set, total, holeRadius);
        drawCenterText(canvas);
    }

    private void drawValues(Canvas canvas, PieDataSet set, float total, float holeRadius) {
        boolean drawValues = set.isDrawValuesEnabled();
        if (!drawValues && !mDrawSliceText) {
            return;
        }
        mValuePaint.setColor(mData.getValueTextColor());
        mValuePaint.setTextSize(mData.getValueTextSize());
        float r = mDrawHole ? holeRadius + (mRadius - holeRadius) / 2f : mRadius * 0.66f;
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getValue() / total * 360f * mPhaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = mCenterX + (float) Math.cos(mid) * r;
            float y = mCenterY + (float) Math.sin(mid) * r;
            float lineHeight = mValuePaint.getTextSize();
            if (drawValues) {
                float value = mUsePercentValues ? e.getValue() / total * 100f : e.getValue();
                canvas.drawText(mData.formatValue(value, e, 0), x, y, mValuePaint);
            }
            if (mDrawSliceText && e.getLabel() != null) {
                canvas.drawText(e.getLabel(), x, drawValues ? y + lineHeight : y, mValuePaint);
            }
            angle += sweep;
        }
    }

    private void drawCenterText(Canvas canvas) {
        if (!mDrawCenterText || mCenterText.length() == 0) {
            return;
        }
        float holeRadius = mDrawHole ? mRadius * mHoleRadiusPercent / 100f : mRadius;
        int width = Math.max(1, (int) (holeRadius * 2f * 0.9f));
        StaticLayout layout = new StaticLayout(mCenterText, mCenterTextPaint, width,
                Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        int save = canvas.save();
        canvas.translate(mCenterX - width / 2f, mCenterY - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restoreToCount(save);
    }

    private float angleOf(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(y - mCenterY, x - mCenterX));
        return (float) (angle < 0 ? angle + 360 : angle);
    }

    /** The slice under (x, y) as a selection (x is the entry index), or null off the ring. */
    private Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = dataSet();
        float distance = (float) Math.hypot(x - mCenterX, y - mCenterY);
        float holeRadius = mDrawHole ? mRadius * mHoleRadiusPercent / 100f : 0f;
        float total = set.getValueSum();
        if (distance > mRadius || distance < holeRadius || total <= 0f) {
            return null;
        }
        float angle = ((angleOf(x, y) - mRotationAngle) % 360f + 360f) % 360f;
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getValue() / total * 360f;
            if (angle >= start && angle < start + sweep) {
                return new Highlight(i, e.getValue(), 0);
            }
            start += sweep;
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        PieDataSet set = dataSet();
        int index = (int) h.getX();
        if (set == null || index < 0 || index >= set.getEntryCount()) {
            return null;
        }
        return set.getEntryForIndex(index);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasData()) {
            return super.onTouchEvent(event);
        }
        computeGeometry();
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mDragging = false;
                mTouchStartAngle = angleOf(x, y);
                mStartRotation = mRotationAngle;
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.hypot(x - mDownX, y - mDownY) > slop) {
                    mDragging = true;
                }
                if (mDragging && mRotationEnabled) {
                    // Rotation stops as soon as the finger lifts in this stub. By default, the
                    // library's touch listener keeps the pie turning after a fling and slows it
                    // down over time.
                    mRotationAngle = mStartRotation + angleOf(x, y) - mTouchStartAngle;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mDragging && mHighLightPerTapEnabled) {
                    Highlight h = getHighlightByTouchPoint(x, y);
                    if (h != null && mHighlight != null && (int) mHighlight.getX() == (int) h.getX()) {
                        h = null;
                    }
                    highlightValue(h, true);
                }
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
