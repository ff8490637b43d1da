/*
 * Draws a donut-style pie chart into an offscreen bitmap and handles taps on its slices. setData
 * turns the values into sweep angles, with a minimum size per slice and a gap between slices.
 * preMeasure then fixes the chart rectangle, the centre and the view size, and draw requests
 * layout and can start a one-second sweep animation. onDraw walks the slices in order, passes each
 * one to the pie, highlight, value, legend and centre-text renderers, and records each slice's end
 * angle. PieChartTouchListener uses those end angles, with the centre and radius, to turn a tap
 * into a selected index.
 */
package com.miratia.client.thlaunchercomui.api.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.miratia.client.thlaunchercomui.api.chart.render.CenterTextRender;
import com.miratia.client.thlaunchercomui.api.chart.render.HighlightRender;
import com.miratia.client.thlaunchercomui.api.chart.render.LegendRender;
import com.miratia.client.thlaunchercomui.api.chart.render.PieRender;
import com.miratia.client.thlaunchercomui.api.chart.render.TestRender;
import com.miratia.client.thlaunchercomui.api.chart.render.ValueRender;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.log.THLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 1、饼图数据
 * 2、饼图中心文本
 * 3、指标文本
 * 4、文字说明文本
 * 5、饼图高亮显示
 */

public class PieChartView extends View {

    /**
     * Margins around the chart, added to the padding in preMeasure; a change has no effect until
     * preMeasure runs again.
     */
    private float mOffsetLeft;
    private float mOffsetTop;
    private float mOffsetRight;
    private float mOffsetBottom;

    /**画笔相关*/
    private WeakReference<Bitmap> mDrawBitmap;
    /**
     * Canvas that every renderer draws into; it wraps the bitmap in mDrawBitmap and is replaced
     * whenever initBitmap makes a new one.
     */
    private Canvas mBitmapCanvas;

    /**饼图数据*/
    private List<PieChartData> mPieData;

    /**饼起始点到0点位置偏移角度*/
    private float mRotationAngle = 0f;
    /**分隔线角度*/
    private float mSliceAngle = 3f;
    /**饼图分片角度*/
    private float[] mDrawSweepAngles = new float[1];
    /**饼图动画显示角度*/
    private float mAnimAngle = 360f;
    /**饼图区域半径*/
    private float mPieRadius;
    /**饼图孔洞半径*/
    private float mHoldRadius;
    /**饼图每一片终点角度*/
    private float[] mEndAngles;

    /**是否显示百分比*/
    private boolean mDrawValueEnable = true;
    /**是否显示图标以及说明文字*/
    private boolean mDrawLegendEnable = true;
    /**饼图动画*/
    private ValueAnimator mAnimator;
    /**是否显示高亮区域*/
    private boolean mHighlightedEnable = true;

    /**饼图选中项*/
    private int mSelectedIndex = -1;

    /**饼图分片的最小角度*/
    private float mMinAngle = 1f;

    /**
     * Pie centre in view coordinates, set by preMeasure and used for the distance and angle of
     * touches.
     */
    private float mCenterX;
    private float mCenterY;

    /**
     * Square around the pie, plus the highlight ring when highlight is enabled; half its width is
     * the touch radius returned by getRadius.
     */
    private RectF mChartRect;

    private CenterTextRender mCenterTextRender;
    private PieRender mPieRender;
    private HighlightRender mHighlightRender;

    private ValueRender mValueRender;
    private LegendRender mLegendRender;

    private OnPieChartListener mListener;
    private PieChartTouchListener mTouchListener;

    private TestRender mTestRender;

    /**
     * Size chosen by preMeasure and reported unchanged by onMeasure; both stay 0 until preMeasure
     * runs, and onDraw draws nothing while either is 0.
     */
    private int mWidth;
    private int mHeight;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Utils.init(context);

        mChartRect = new RectF();

        // Default radii are 86dp for the pie and 52dp for the hole, stored in pixels; setPieRadius
        // and setHoleRadius replace them.
        mPieRadius = Utils.convertDpToPixel(86f);
        mHoldRadius = Utils.convertDpToPixel(52f);

        mTouchListener = new PieChartTouchListener(PieChartView.this);
        mCenterTextRender = new CenterTextRender(PieChartView.this);
        mPieRender = new PieRender(PieChartView.this);
        mHighlightRender = new HighlightRender(PieChartView.this);
        mValueRender = new ValueRender(PieChartView.this);
        mLegendRender = new LegendRender(PieChartView.this);

        //////////test
        mTestRender = new TestRender(this);

        // The animated value runs from 0 to 360 over 1000 ms with deceleration. Each frame moves
        // the visible end to rotation plus that value, so slices appear clockwise from the start
        // angle.
        mAnimator = ValueAnimator.ofFloat(0, 360f);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAnimAngle = mRotationAngle + (float)animation.getAnimatedValue();

                postInvalidate();
            }
        });
        mAnimator.setDuration(1000);
        mAnimator.setInterpolator(new DecelerateInterpolator());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored; the view takes whatever size preMeasure computed.
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (null != mListener) {
            mListener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    private void initBitmap() {
        // The bitmap is held weakly and may have been collected. A missing bitmap, or one whose
        // size differs from mWidth by mHeight, is replaced together with its canvas.
        Bitmap bitmap = mDrawBitmap == null ? null : mDrawBitmap.get();

        if (bitmap == null || bitmap.getWidth() != mWidth || bitmap.getHeight() != mHeight) {
            Bitmap drawBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);
            mDrawBitmap = new WeakReference<Bitmap>(drawBitmap);
            mBitmapCanvas = new Canvas(drawBitmap);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until setData and preMeasure have both run.
        if (mPieData == null || mWidth <= 0 || mHeight <= 0) {
            return;
        }

        // Rebuilds the bitmap if it was collected or released by onDetachedFromWindow.
        if (mDrawBitmap == null || mDrawBitmap.get() == null || mBitmapCanvas == null) {
            initBitmap();
        }

        // Clears the previous frame, because the renderers paint over the existing bitmap.
        mDrawBitmap.get().eraseColor(Color.TRANSPARENT);

        int count = mPieData.size();
        // The first slice starts half a gap after the rotation angle, so each slice is followed by
        // one full gap. Example: rotation 0, gap 3, sweeps 177 and 177 give slice 0 from 1.5 to
        // 178.5 and slice 1 from 181.5 to 358.5.
        float angle = mRotationAngle + (mSliceAngle / 2f);

        for (int i = 0; i < count; i++) {
            PieChartData item = mPieData.get(i);

            float drawSweep = mDrawSweepAngles[i];
            float drawEnd = angle + drawSweep;

            // Clips the slice at the animated edge. A slice that starts past the edge gets a zero
            // or negative sweep, and mAnimAngle is passed on so the renderer also sees the edge.
            if (drawEnd > mAnimAngle) {
                drawSweep = mAnimAngle - angle;
                drawEnd = mAnimAngle;
            }

            mPieRender.drawPieItem(mBitmapCanvas, item, angle, drawSweep, drawEnd, mAnimAngle);

            if (mHighlightedEnable && i == mSelectedIndex) {
                mHighlightRender.drawHighlightItem(mBitmapCanvas, item, angle, drawSweep, drawEnd);
            }

            // Stores the end relative to the rotation, which is the form getIndexForAngle compares
            // against; during animation it holds the clipped end.
            mEndAngles[i] = drawEnd - mRotationAngle;
            angle = angle + mSliceAngle + drawSweep;
        }

        if (mDrawValueEnable) {
            mValueRender.drawValue(mBitmapCanvas, mPieData, mRotationAngle, mSliceAngle, mDrawSweepAngles, mSelectedIndex);
        }

        if (mDrawLegendEnable) {
            mLegendRender.drawLegend(mBitmapCanvas, mPieData);
        }

        // Refreshes the centre-text area from the pie renderer's hole rectangle before each draw.
        mCenterTextRender.initData(mPieRender.getPieHoleRect());
        mCenterTextRender.drawCenterText(mBitmapCanvas);

        // Copies the finished offscreen image onto the view's canvas at the origin.
        canvas.drawBitmap(mDrawBitmap.get(), 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // mTouchListener is set in the constructor, so every touch event goes to it and the view
        // consumes it.
        if (null != mTouchListener) {
            return mTouchListener.onTouch(PieChartView.this, event);
        }

        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the offscreen bitmap and stops the animation; onDraw rebuilds the bitmap if the
        // view is drawn again.
        if (mBitmapCanvas != null) {
            mBitmapCanvas.setBitmap(null);
            mBitmapCanvas = null;
        }

        if (mDrawBitmap != null) {
            Bitmap bitmap = mDrawBitmap.get();
            if (bitmap != null)
                bitmap.recycle();
            mDrawBitmap.clear();
            mDrawBitmap = null;
        }

        if (null != mAnimator) {
            mAnimator.cancel();
        }

        super.onDetachedFromWindow();
    }

    private void startAnim() {
        // Calling draw(true) while the animation is running does not restart it.
        if (null != mAnimator && !mAnimator.isRunning()) {
            mAnimator.start();
        }
    }

    public void setData(List<PieChartData> data) {
        mPieData = data;

        // The visible end is set to 360 first because formatData shares out mAnimAngle minus the
        // gaps. It is then moved to rotation plus 360 so the whole pie shows without animation.
        mAnimAngle = 360f;
        formatData(mPieData);
        mAnimAngle = mRotationAngle + 360f;

        if (null != mPieData) {
            // One end-angle slot per slice, filled by onDraw; until the first draw all are 0, so
            // getIndexForAngle returns -1.
            mEndAngles = new float[mPieData.size()];
        }
    }

    /**
     * Turns values into sweep angles that add up to 360 minus one gap per slice, each at least
     * mMinAngle. Slices below the minimum are raised to it, and the excess is taken back evenly
     * from the larger slices.
     */
    private void formatData(List<PieChartData> data) {
        if (null == data) {
            return;
        }

        int size = data.size();

        float[] sweepAngles = new float[size];
        mDrawSweepAngles = new float[size];

        float sum = 0;
        for (PieChartData item : data) {
            sum = sum + item.getValue();
        }

        int enableCount = 0;
        float differentAngle = 0f;

        for (int i = 0; i < size; i++) {
            // Share of the total; for example, values 1 and 999 give 0.001 and 0.999.
            sweepAngles[i] = data.get(i).getValue() / sum;
            // With gap 3 and two slices, 354 degrees are shared out: 0.354 and 353.646 in the
            // example.
            float allotAngle = (mAnimAngle - size * mSliceAngle) * sweepAngles[i];

            if (allotAngle < mMinAngle) {
                // Adds up how far raising small slices overshoots the budget; in the example, 1 -
                // 0.354 = 0.646.
                differentAngle = mMinAngle - allotAngle + differentAngle;

                mDrawSweepAngles[i] = mMinAngle;
            } else {
                mDrawSweepAngles[i] = allotAngle;
                enableCount++;
            }
        }

        // Reduces the count for each slice that would drop under the minimum after giving up its
        // even share, so the excess is split among fewer slices. The divisor shrinks as the loop
        // goes.
        for (int i = 0; i < size; i++) {
            if (enableCount > 0 && mDrawSweepAngles[i] > mMinAngle) {
                float angle = mDrawSweepAngles[i] - differentAngle / enableCount;
                if (angle < mMinAngle) {
                    enableCount--;
                }
            }
        }

        // Subtracts the share only from slices that stay above the minimum. In the example the
        // large slice becomes 353.646 - 0.646 = 353, so the sweeps total 354 again.
        for (int i = 0; i < size; i++) {
            if (enableCount > 0 && (mDrawSweepAngles[i] - differentAngle / enableCount) > mMinAngle) {
                mDrawSweepAngles[i] = mDrawSweepAngles[i] - (differentAngle / enableCount);
            }
        }
    }

    /**
     * Must run after setData and before draw: it reads mPieData and mDrawSweepAngles, and
     * onMeasure uses the size set here. A layoutWidth above 0 fixes the width; otherwise the width
     * wraps the pie, the offsets and the legend.
     */
    public void preMeasure(int layoutWidth) {
        mValueRender.initData(mPieData, mDrawSweepAngles);

        // With highlight on, the radius grows by the ring's space and width, so the ring fits
        // inside the chart rectangle and counts as touchable.
        float drawRadius = mPieRadius;
        if (mHighlightedEnable) {
            drawRadius = drawRadius + mHighlightRender.getHighlight().getSpace() + mHighlightRender.getHighlight().getWidth();
        }

        mChartRect.set(mOffsetLeft + getPaddingLeft(), mOffsetTop + getPaddingTop(),
                mOffsetLeft + drawRadius * 2 + getPaddingLeft(), mOffsetTop + drawRadius * 2 + getPaddingTop());

        // With a given width, the pie stays at the left offset when the legend is shown and is
        // centred horizontally when it is not.
        if (layoutWidth > 0) {
            mCenterX = (mDrawLegendEnable ? mOffsetLeft + drawRadius : layoutWidth / 2f) + getPaddingLeft();
            mCenterY = drawRadius + mOffsetTop + getPaddingTop();
            mWidth = layoutWidth;
        } else {
            // Example: drawRadius 100, all offsets 10, no padding, legend off gives centre (110,
            // 110) and width 10 + 200 + 10 = 220.
            mCenterX = mOffsetLeft + drawRadius + getPaddingLeft();
            mCenterY = drawRadius + mOffsetTop + getPaddingTop();
            mWidth = (int)(mOffsetLeft + mChartRect.width() + mOffsetRight +
                    (mDrawLegendEnable ?  mLegendRender.getWidth() : 0)) + getPaddingLeft() + getPaddingRight();
        }

        // Height is always the offsets plus the diameter plus the padding: 220 in the same
        // example.
        mHeight = (int)(mOffsetTop + mChartRect.height() + mOffsetBottom + getPaddingTop() + getPaddingBottom());

        // The renderers take their geometry here, so a change of radius or highlight needs another
        // preMeasure.
        mPieRender.initData(mPieRadius, mHoldRadius);
        mCenterTextRender.initData(mPieRender.getPieHoleRect());
        mHighlightRender.initData();

        // Allocates the bitmap at the new size in advance.
        initBitmap();

        THLog.error(getClass().getSimpleName(), "test : mWidth : " + mWidth + " mHeight : " + mHeight);
    }

    public void draw(boolean animEnable) {
        // requestLayout makes onMeasure pick up the size computed by preMeasure.
        requestLayout();

        if (animEnable) {
            startAnim();
        }
    }

    public int getPreWidth() {
        return mWidth;
    }

    public int getPreHeight() {
        return mHeight;
    }

    ///////////////////////////////////////////public//////////////////////////////////////////////////////

    public void setPieRadius(float dpPieRadius) {
        // Takes dp and stores pixels; the new radius reaches the chart rectangle and the renderer
        // only on the next preMeasure.
        if (!MathUtils.isEqualTo(Utils.convertDpToPixel(dpPieRadius), mPieRadius)) {
            mPieRadius = Utils.convertDpToPixel(dpPieRadius);
        }
    }

    public void setHoleRadius(float dpHoleRadius) {
        if (!MathUtils.isEqualTo(Utils.convertDpToPixel(dpHoleRadius), mHoldRadius)) {
            mHoldRadius = Utils.convertDpToPixel(dpHoleRadius);
        }
    }

    public void setDrawValueEnable(boolean drawValueEnable) {
        mDrawValueEnable = drawValueEnable;
        invalidate();
    }

    public void setPieValue(ValueRender.Value value) {
        if (null != mValueRender) {
            mValueRender.setPieValue(value);
            invalidate();
        }
    }

    public ValueRender.Value getPieValue() {
        return null == mValueRender ? null : mValueRender.getPieValue();
    }

    public void setDrawLegendEnable(boolean drawLegendEnable) {
        mDrawLegendEnable = drawLegendEnable;
        invalidate();
    }

    public void setLegend(LegendRender.Legend legend) {
        if (null != mLegendRender) {
            mLegendRender.setLegend(legend);
            invalidate();
        }
    }

    public void setHighlightedEnable(boolean highlightedEnable) {
        mHighlightedEnable = highlightedEnable;
        invalidate();
    }

    public boolean isHighlightEnable() {
        return mHighlightedEnable;
    }

    public void setHighlight(HighlightRender.Highlight highlight) {
        if (null != mHighlightRender) {
            mHighlightRender.setHighlight(highlight);
        }
    }

    public HighlightRender.Highlight getHighlight() {
        return null == mHighlightRender ? null : mHighlightRender.getHighlight();
    }

    /**
     * A null array becomes an empty list; Arrays.asList gives a fixed-size list backed by the
     * array.
     */
    public void setCenterText(CenterTextRender.CenterText... centerText) {
        if (null == centerText) {
            setCenterText(new ArrayList<CenterTextRender.CenterText>());
            return;
        }

        List<CenterTextRender.CenterText> texts = Arrays.asList(centerText);
        setCenterText(texts);
    }

    public void setCenterText(List<CenterTextRender.CenterText> centerTexts) {
        if (null != mCenterTextRender) {
            mCenterTextRender.setCenterTexts(centerTexts);
        }
    }

    public void setCenterTextHoleSpace(float holeSpace) {
        if (null != mCenterTextRender) {
            mCenterTextRender.setHoleSpace(holeSpace);
            invalidate();
        }
    }

    public void setCenterTextLineSpace(float space) {
        if (null != mCenterTextRender) {
            mCenterTextRender.setLineSpace(space);
            invalidate();
        }
    }

    public void setOnPieChartListener(OnPieChartListener listener) {
        mListener = listener;
    }

    public OnPieChartListener getOnPieChartListener() {
        return mListener;
    }

    /**
     * Selecting the index that is already selected resets it to -1, so a second tap on a slice
     * deselects it.
     */
    public void setSelectedIndex(int selectedIndex) {
        if (selectedIndex == mSelectedIndex) {
            mSelectedIndex = -1;
            invalidate();
        } else {
            mSelectedIndex = selectedIndex;
            invalidate();
        }
    }

    public void setRotationAngle(float rotationAngle) {
        // Shifts the visible end by the change in rotation, so the shown span stays the same.
        // Example: with rotation 0 and end 360, setRotationAngle(90) makes the end 450 and the
        // rotation 90. Java's % keeps the sign, so a negative input stays negative.
        mAnimAngle = mAnimAngle - mRotationAngle + rotationAngle % 360f;
        mRotationAngle = rotationAngle % 360f;
        invalidate();
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public float getSliceAngle() {
        return mSliceAngle;
    }

    public void setSliceAngle(float sliceAngle) {
        // Sweeps are computed in setData with the gap in effect at that time, so change the gap
        // before setData for slices and gaps to fill the circle.
        mSliceAngle = sliceAngle;
    }

    public RectF getChartRect() {
        return mChartRect;
    }

    public float getCenterX() {
        return mCenterX;
    }

    public float getCenterY() {
        return mCenterY;
    }

    /**
     * Based on the chart rectangle, so it includes the highlight ring when enabled; touches beyond
     * it select nothing.
     */
    public float getRadius() {
        return mChartRect.width() / 2f;
    }

    public float getPieHoleRadius() {
        return mHoldRadius;
    }

    public float getHighlightRadius() {
        return mHighlightRender.getRadius();
    }

    public float getPieRadius() {
        return mPieRadius;
    }

    /**
     * distance between (x , y) and (center)
     *
     * @param x
     * @param y
     * @return
     */
    public float getDistanceToCenter(float x, float y) {
        // Takes the absolute offset on each axis, then the Euclidean distance.
        float xDiff, yDiff;

        if (x > mCenterX) {
            xDiff = x - mCenterX;
        } else {
            xDiff = mCenterX - x;
        }

        if (y > mCenterY) {
            yDiff = y - mCenterY;
        } else {
            yDiff = mCenterY - y;
        }

        return (float) Math.sqrt(Math.pow(xDiff, 2) + Math.pow(yDiff, 2));
    }

    /**
     * 通过点击位置获取当前点击的角度
     *
     * @param x
     * @param y
     * @return
     */
    public float getAngleForPoint(float x, float y) {
        // acos of the y offset over the length gives 0 to 180 degrees from the downward axis. The
        // angle is mirrored for points right of centre, then turned by 90, so it runs clockwise
        // from the right-hand axis in screen coordinates. Below the centre gives 90, left 180,
        // above 270 and right 360.
        double tx = x - mCenterX, ty = y - mCenterY;
        double length = Math.sqrt(tx * tx + ty * ty);
        double r = Math.acos(ty / length);
        float angle = (float) Math.toDegrees(r);

        if (x > mCenterX) {
            angle = 360f - angle;
        }

        angle = angle + 90f;

        if (angle > 360f) {
            angle = angle - 360f;
        }

        return angle;
    }

    /**
     * 通过角度获取点击对应的数组下标
     *
     * @param angle
     * @return -1无效
     */
    public int getIndexForAngle(float angle) {
        // Subtracts the rotation so the angle matches the stored ends. The first slice whose end
        // lies beyond the angle wins, so a tap in the gap just before a slice selects that slice;
        // an angle past the last end gives -1.
        float normalizedAngle = Utils.getNormalizedAngle(angle - mRotationAngle);

        for (int i = 0; i < mEndAngles.length; i++) {
            if (mEndAngles[i] > normalizedAngle)
                return i;
        }

        return -1;
    }

    public void setOffsetLeft(float offsetLeft) {
        mOffsetLeft = offsetLeft;
    }

    public void setOffsetTop(float offsetTop) {
        mOffsetTop = offsetTop;
    }

    public void setOffsetRight(float offsetRight) {
        mOffsetRight = offsetRight;
    }

    public void setOffsetBottom(float offsetBottom) {
        mOffsetBottom = offsetBottom;
    }

    public float getOffsetLeft() {
        return mOffsetLeft;
    }

    public float getOffsetTop() {
        return mOffsetTop;
    }

    public float getOffsetRight() {
        return mOffsetRight;
    }

    public float getOffsetBottom() {
        return mOffsetBottom;
    }
}
