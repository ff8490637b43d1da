/*
 * A square custom view with two states. While loading, it draws one arc that grows, shrinks and
 * rotates, and it redraws itself every frame by invalidating from onDraw. On success, it plays a
 * sequenced animation that sweeps a full circle, draws a check mark and then holds before
 * notifying an optional listener. onLayout computes the circle and hook geometry from the width
 * and stroke width, and onDraw combines it with the animated fields mSweepAngle and mHookOffset.
 * Only the status survives instance-state save and restore.
 */
package com.miratia.client.thcommonui.api;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import butterknife.BindColor;
import butterknife.ButterKnife;

public class LoadingCheckView extends View {
    public static final int STATUS_LOADING = 1001;
    public static final int STATUS_SUCCESS = 1002;

    /**
     * Each drawing phase of the success sequence lasts this long and the hold lasts twice as long,
     * so the listener fires after 2000 ms.
     */
    private final int mDuration = 500;
    @BindColor(R.color.text_primary)
    int mStrokeColor;
    private Paint mPaint;
    private RectF mRectF;
    private RectF mInnerRectF;
    private Path mPath;
    private int mStrokeWidth;
    private int mStatus;

    /**
     * These three fields change on every loading frame in onDraw; minAngle marks where the current
     * grow phase began.
     */
    private int startAngle = -90;//开始角度
    private int minAngle = -90;//圆心角最小值
    private int sweepAngle = 120;//圆心角起始值
    private int curAngle = 0;//当前旋转角度
    private int size;
    private int radius;

    private float mHookStartY;//对勾起始点y轴坐标
    private float mHookOffset;//对勾变换中起始点偏移量
    private float mBaseLeftHookOffset;//对勾左边初始坐标
    private float mBaseRightHookOffset;//对勾右边初始坐标
    private float mEndLeftHookOffset;//对勾左边的终点
    private float mEndRightHookOffset;//对勾右边的终点
    private float mHookSize;// 对勾大小

    /**
     * 27 and 63 degrees are complementary, so mSin63 equals cos 27; onLayout uses both to place
     * the hook relative to the circle's radius.
     */
    private final double mSin27 = Math.sin(Math.toRadians(27));//利用sin27的长度画对勾
    private final double mSin63 = Math.sin(Math.toRadians(63));

    private float mSweepAngle;//空心圆弧扫过的角度
    private final int defaultSize = 40;

    public LoadingCheckView(Context context) {
        this(context, null);
    }

    public LoadingCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRectF = new RectF();
        mInnerRectF = new RectF();
        mPath = new Path();
        // This value is in dp and becomes pixels in init, either as the attribute default or
        // directly.
        mStrokeWidth = 3;
        mStatus = STATUS_LOADING;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        ButterKnife.bind(this, this);
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.LoadingCheckView);
            // getDimension returns pixels, and the cast truncates any fraction.
            mStrokeWidth = (int) ta.getDimension(R.styleable.LoadingCheckView_stroke_width, dp(mStrokeWidth));
            mStrokeColor = ta.getColor(R.styleable.LoadingCheckView_stroke_color, mStrokeColor);
            ta.recycle();
        } else {
            mStrokeWidth = dp(mStrokeWidth);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(mStrokeColor);
    }

    public void showLoading() {
        mStatus = STATUS_LOADING;
        invalidate();
    }

    public void showSuccess() {
        showSuccess(null);
    }

    public void showSuccess(ShowSuccessListener listener) {
        mStatus = STATUS_SUCCESS;
        this.listener = listener;
        startAnim();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        int width = parentWidth;
        int height = parentHeight;
        // Applies only when both dimensions are wrap_content; the size becomes 40 dp minus the
        // larger margin pair. For example, at density 2 with no margins it is 80. This branch
        // requires MarginLayoutParams, and other params fail the cast.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST
                && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            //wrap_content
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) getLayoutParams();
            width = Math.min(dp(defaultSize) - mlp.leftMargin - mlp.rightMargin, dp(defaultSize) - mlp.bottomMargin - mlp.topMargin);
            height = width;
        }
        // Padding is subtracted and the smaller side is used, so the view is always measured
        // square.
        int size = Math.min(width - getPaddingLeft() - getPaddingRight(),
                height - getPaddingBottom() - getPaddingTop());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        size = getWidth();
        // The radius leaves room for the stroke on both sides; for example, a width of 80 and a
        // stroke of 6 give 34.
        radius = (getWidth() - 2 * mStrokeWidth) / 2;

        // The bounds are inset by half the stroke so the stroke centered on the arc stays inside
        // the view.
        mRectF.set(mStrokeWidth / 2f, mStrokeWidth / 2f, size - mStrokeWidth / 2f, size - mStrokeWidth / 2f);
        mInnerRectF.set(mRectF);
        mInnerRectF.inset(mStrokeWidth / 2, mStrokeWidth / 2);

        // With size 80, stroke 6 and radius 34, the start Y is about 20.85 and the left base about
        // 6.71. The left end is about 17.32, the right end about 17.80, the hook size about 44.88
        // and the full offset about 55.49. Note the integer divisions in size/2, size*2/3 and
        // size/3.
        mHookStartY = (float) (size / 2 - ((radius - radius * mSin63) + radius * mSin27));//对勾起始点的Y轴坐标
        mBaseLeftHookOffset = (float) (radius * (1 - mSin63)) + mStrokeWidth / 2;//对勾左边初始坐标
        mBaseRightHookOffset = 0;
        mEndLeftHookOffset = mBaseLeftHookOffset + (size * 2 / 3 - mHookStartY) * 0.33f;//对勾左边的终点
        mEndRightHookOffset = mBaseRightHookOffset + (size / 3 + mHookStartY) * 0.38f;//对勾右边的终点
        mHookSize = size - (mEndLeftHookOffset + mEndRightHookOffset);// 对勾大小
        // This is the fully drawn hook offset, the same value startCheckedAnim animates toward, so
        // a success state drawn without the animation shows the whole hook.
        mHookOffset = mHookSize + mEndLeftHookOffset - mBaseLeftHookOffset;//对勾变换中起始点偏移量

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mStatus == STATUS_LOADING) {
            //加载多组弧度，形成不规则粗虚线效果
            if (startAngle == minAngle) {
                sweepAngle += 6;
            }
            if (sweepAngle >= 300 || startAngle > minAngle) {
                startAngle += 6;
                if (sweepAngle > 20) {
                    sweepAngle -= 6;
                }
            }
            if (startAngle > minAngle + 300) {
                startAngle = startAngle % 360;
                minAngle = startAngle;
                sweepAngle = 20;
            }
            // The whole canvas also turns 4 degrees per frame; using the width for both pivot
            // coordinates relies on the view being square.
            curAngle += 4;
            canvas.rotate(curAngle, getWidth() / 2f, getWidth() / 2f);
            canvas.drawArc(mRectF, startAngle, sweepAngle, false, mPaint);
            // Invalidating from onDraw keeps the loading animation running for as long as the
            // status stays loading.
            invalidate();
        } else {
            drawCircle(canvas);
            drawHook(canvas);
        }
    }

    /**
     * The arc starts at 203 degrees and sweeps from 0 to 360 as the circle animation runs.
     */
    private void drawCircle(Canvas canvas) {
        canvas.drawArc(mRectF, 180 + 23, mSweepAngle, false, mPaint);
    }

    /**
     * startCheckedAnim zeroes mHookOffset, so nothing is drawn until the check phase begins.
     */
    private void drawHook(Canvas canvas) {
        if (mHookOffset == 0) {
            return;
        }
        mPath.reset();
        float smallY = size * 2f / 3;//对勾最低点的y值（没有偏移）

        // First phase: only the left leg is drawn, extending at 45 degrees down-right because x
        // and y advance equally.
        if (mHookOffset <= smallY - mHookStartY - mBaseLeftHookOffset) {
            mPath.moveTo(mBaseLeftHookOffset, mHookStartY + mBaseLeftHookOffset);
            mPath.lineTo(mBaseLeftHookOffset + mHookOffset, mHookStartY + mBaseLeftHookOffset + mHookOffset);
        } else if (mHookOffset <= mHookSize) {
            mPath.moveTo(mBaseLeftHookOffset, mHookStartY + mBaseLeftHookOffset);
            mPath.lineTo(smallY - mHookStartY, smallY);
            mPath.lineTo(mHookOffset + mBaseLeftHookOffset, smallY - (mHookOffset - (smallY - mHookStartY - mBaseLeftHookOffset)));
        } else {
            float rightSize = mHookOffset - mHookSize;
            mPath.moveTo(mBaseLeftHookOffset + rightSize, mHookStartY + mBaseLeftHookOffset + rightSize);
            mPath.lineTo(smallY - mHookStartY, smallY);
            mPath.lineTo(mHookSize + mBaseLeftHookOffset + rightSize, smallY - (rightSize + (mHookSize - (smallY - mHookStartY - mBaseLeftHookOffset))));
        }
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * The circle, hook and hold phases run in sequence. The hold phase has no update listener and
     * only delays the end callback.
     */
    private void startCheckedAnim() {
        ValueAnimator circleAnim = new ValueAnimator();
        circleAnim.setFloatValues(0, 1);
        circleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = animation.getAnimatedFraction();
                mSweepAngle = value * 360;
                invalidate();//调用onDraw方法重绘
            }
        });
        circleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        circleAnim.setDuration(mDuration);
        mHookOffset = 0;
        ValueAnimator checkAnimator = new ValueAnimator();
        // Computed from the current layout values, so the target offset matches what onLayout
        // produced.
        final float max = mHookSize + mEndLeftHookOffset - mBaseLeftHookOffset;
        checkAnimator.setFloatValues(0, 1);
        checkAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = animation.getAnimatedFraction();
                mHookOffset = value * (max);
                invalidate();//调用onDraw方法重绘
            }
        });
        checkAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        checkAnimator.setDuration(mDuration);

        ValueAnimator holdAnim = new ValueAnimator();
        holdAnim.setFloatValues(0, 1);
        holdAnim.setDuration(mDuration * 2);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(circleAnim, checkAnimator, holdAnim);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (listener != null) {
                    listener.onShowSuccessFinished();
                }
            }
        });
        mAnimatorSet = animatorSet;
        animatorSet.start();
    }

    /**
     * Listeners are removed before cancelling because AnimatorSet.cancel also fires
     * onAnimationEnd, which would otherwise notify the previous listener.
     */
    private void startAnim() {
        clearAnimation();
        if (mAnimatorSet != null) {
            mAnimatorSet.removeAllListeners();
            mAnimatorSet.cancel();
        }
        startCheckedAnim();
    }

    /**
     * The result truncates; for example, density 1.5 times 3 gives 4.
     */
    private int dp(int num) {
        float desity = getContext().getResources().getDisplayMetrics().density;
        return (int) (desity * num);
    }


    private ShowSuccessListener listener;
    private AnimatorSet mAnimatorSet;

    /**
     * showSuccess() with no argument passes null and so clears a listener set here.
     */
    public void setListener(ShowSuccessListener listener) {
        this.listener = listener;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        // Only the status is saved; the animated progress fields are not.
        bundle.putInt("status", mStatus);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A non-Bundle state is handed straight to the superclass.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            mStatus = bundle.getInt("status");
            state = bundle.getParcelable("instanceState");
        }
        super.onRestoreInstanceState(state);
    }

    /**
     * Called once the whole success sequence, including the hold, has ended.
     */
    public interface ShowSuccessListener {
        void onShowSuccessFinished();
    }
}
