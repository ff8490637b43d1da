package com.miratia.client.thcommonui.api.scaleview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Scroller;

import com.miratia.client.thcommonui.api.R;

/**
 * Scrollable scale between mMin and mMax with one tick every mScaleMargin pixels. Subclasses lay
 * the scale out (initVar, onMeasure), draw it (onDrawLine, onDrawScale, onDrawPointer), keep
 * mCountScale, the value under the pointer, and report it to the OnScrollListener.
 */
public abstract class BaseScaleView extends View {

    /** Layout attributes: lf_scale_view_height, lf_scale_view_margin, lf_scale_view_max, lf_scale_view_min. */
    private static final int[] SCALE_ATTRS = {
            R.attr.lf_scale_view_height, R.attr.lf_scale_view_margin,
            R.attr.lf_scale_view_max, R.attr.lf_scale_view_min};

    public interface OnScrollListener {
        void onScaleScroll(double scale);
    }

    protected int mMin;
    protected int mMax;
    /** Distance between two ticks, in pixels. */
    protected int mScaleMargin;
    /** Length of a short tick. */
    protected int mScaleHeight;
    /** Length of a long tick. */
    protected float mScaleMaxHeight;
    protected int mRectWidth;
    protected int mRectHeight;
    /** Visible length of the view along the scale. */
    protected int mScaleScrollViewRange;

    /** Value under the pointer. */
    protected double mCountScale;
    /** Value under the pointer before any scroll. */
    protected int mMidCountScale;
    /** Value under the pointer at the last move. */
    protected double mTempScale;
    /** Ticks between the start of the view and the pointer. */
    protected int countScale;
    /** Value to show at the next draw, or -1 for none. */
    protected double defaultValue = -1;
    /** Whether the next draw reports the value to the listener. */
    protected boolean triggerCallback;
    protected int mScrollLast;

    protected float pointerWidth;
    protected float textMargin;
    protected float textSize;

    protected Scroller mScroller;
    protected Paint paint;
    protected OnScrollListener mScrollListener;

    private double pendingScale = Double.NaN;

    public BaseScaleView(Context context) {
        super(context);
        init(null);
    }

    public BaseScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BaseScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseScaleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void init(AttributeSet attrs) {
        mMin = 0;
        mMax = 100;
        mScaleMargin = (int) dp(8);
        mScaleHeight = (int) dp(8);
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, SCALE_ATTRS);
            mScaleHeight = ta.getDimensionPixelOffset(0, mScaleHeight);
            mScaleMargin = ta.getDimensionPixelOffset(1, mScaleMargin);
            mMax = ta.getInteger(2, mMax);
            mMin = ta.getInteger(3, mMin);
            ta.recycle();
        }
        if (mScaleMargin <= 0) {
            mScaleMargin = 1;
        }
        pointerWidth = dp(20);
        textMargin = dp(6);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());

        mScroller = new Scroller(getContext());
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextAlign(Paint.Align.LEFT);
        initVar();
    }

    /** Sets the sizes of the scale from mMin, mMax, mScaleMargin and mScaleHeight. */
    protected abstract void initVar();

    protected abstract void onDrawLine(Canvas canvas, Paint paint);

    protected abstract void onDrawScale(Canvas canvas, Paint paint);

    /** Updates mCountScale from the scroll position and draws the pointer. */
    protected abstract void onDrawPointer(Canvas canvas, Paint paint);

    /** Scrolls so that the given value sits under the pointer. */
    public abstract void scrollToScale(double scale, boolean animation);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mScroller.getFinalX() == 0 && mScroller.getFinalY() == 0) {
            // Nothing scrolled yet: the pointer shows the starting value.
            mCountScale = mMidCountScale;
        }
        if (!Double.isNaN(pendingScale)) {
            double scale = pendingScale;
            pendingScale = Double.NaN;
            scrollToScale(mMax - scale, false);
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(Math.max(1f, dp(1)));
        onDrawLine(canvas, paint);
        onDrawScale(canvas, paint);
        onDrawPointer(canvas, paint);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    /** Scrolls by the given distance with an animation. */
    public void smoothScrollBy(int dx, int dy) {
        mScroller.startScroll(mScroller.getFinalX(), mScroller.getFinalY(), dx, dy);
        postInvalidate();
    }

    /** Scrolls to the given position with an animation. */
    public void smoothScrollTo(int fx, int fy) {
        smoothScrollBy(fx - mScroller.getFinalX(), fy - mScroller.getFinalY());
    }

    /**
     * Moves the scale so that it shows scale (counted from mMax down); values outside mMin..mMax
     * are ignored. With callback the listener gets the value at the next draw.
     */
    public void setCurScale(double scale, boolean animation, boolean callback) {
        if (scale < mMin || scale > mMax) {
            return;
        }
        triggerCallback = callback;
        defaultValue = scale;
        if (getWidth() == 0 && getHeight() == 0) {
            // Not laid out yet: applied once the size is known.
            pendingScale = scale;
        } else {
            scrollToScale(mMax - scale, animation);
        }
        postInvalidate();
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.mScrollListener = listener;
    }

    /** Ticks between the start of the view and the pointer. */
    public int getPointerCountScale() {
        return countScale;
    }

    public int getScaleMargin() {
        return mScaleMargin;
    }
}
