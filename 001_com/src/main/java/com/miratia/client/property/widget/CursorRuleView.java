/*
 * Draws a horizontal percentage rule with a draggable cursor that snaps to the interval between
 * two scale marks. Above the rule sits a rounded mark box, flanked by profit and loss icons, whose
 * text describes the selected range and its probability. Layout runs in calculation() whenever the
 * size or scales change. It stacks the mark box, its pointer triangle and the rule from the top
 * padding down, then places the cursor. Touches go through onTouchEvent into a GestureDetector:
 * drags move the cursor directly, while taps, releases and fling ends animate the cursorX property
 * to an interval centre through adjustPosition. Every cursor placement refreshes the pointer
 * triangle and rebuilds the mark text from fitScale and setMarkText.
 */
package com.miratia.client.property.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.miratia.client.property.app.R;
import com.miratia.client.thutils.api.ArrayUtils;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

public class CursorRuleView extends View {

    /**
     * Shared fill paint for shapes and bitmaps; RoundRect.drawRoundRect resets and recolours it,
     * so whatever is drawn next inherits the last shape's colour or shader.
     */
    private Paint paint;
    /**
     * Text paint, also used during layout to measure labels, so its text size changes with every
     * measurement.
     */
    private Paint pText;
    private CursorRect cursor;
    /**
     * Current cursor centre in view pixels, driven by ObjectAnimator through setCursorX; the value
     * 0 lets calculationCursor choose the start interval from avgIncomePercent.
     */
    private float cursorX;
    /**
     * Y of the pointer triangle's downward tip; its base lies markTriangleHeight above, on the
     * mark box's lower edge.
     */
    private float markTriangleY;
    private float markTriangleHeight;
    private Path markTrianglePath;
    private RuleRect rule;
    private MarkText markRect;

    /**
     * Last horizontal scroll step (positive to the right), cleared when a fling ends.
     */
    private float changing;
    private float downX;
    private float downY;
    /**
     * Set on ACTION_DOWN and ACTION_UP before the gesture detector runs, so onFling can compare
     * the release point with downX.
     */
    private float upX;
    /**
     * True between the fling animator's start and end; while it is set, any new touch event
     * cancels the fling.
     */
    private boolean mFling;
    private int width;
    private ObjectAnimator mAdjustPositionAnimator;
    private ImageWithTextRect smileImagerRectF;
    private ImageWithTextRect dismayImageRectF;
    private GestureDetector mGestureDetectorCompat;
    private ObjectAnimator mFlingAnimator;
    /**
     * Average return in percent (the parsed fraction times 100); when positive it picks the
     * cursor's starting interval.
     */
    private double avgIncomePercent;
    /**
     * Marks run from high to low; calculationCursor relies on that order, and the interval left of
     * index 2 becomes the default cursor spot.
     */
    private int[] defaultScales = {10, 5, 0, -5, -10};

    public CursorRuleView(Context context) {
        super(context);
        init(context);
    }

    public CursorRuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CursorRuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CursorRuleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * 设置刻度线的值，刻度线默认值为：[10,5,0,-5,-10]
     *
     * @param percentValues 长度必须是scales的长度+1
     */
    public void setScales(int[] scales, float[] percentValues, String percent) {

        // The string is treated as a fraction, so 0.03 becomes 3 to compare with marks given in
        // percent; an empty string keeps the previous average.
        if (!StringUtils.isEmpty(percent)) {
            avgIncomePercent = DataConvertUtils.stringToDouble(percent) * 100;
        }
        if (rule != null) {
            rule.setPercentValues(scales, percentValues);
        }
        // Clearing cursorX makes calculationCursor re-pick the start interval; before the first
        // onSizeChanged width is 0, so calculationRule skips the rule layout.
        cursorX = 0;
        calculation(width);
        // postInvalidate may be called off the UI thread.
        postInvalidate();
    }

    /**
     * change cursor position,Caution:the method only work when the view has measure and layout.
     */
    public void setCursorX(float x) {
        // Positions that would push any part of the cursor past the rule bar are ignored, which
        // also drops animator frames beyond either end; the cursor then stays at its last accepted
        // spot.
        if (rule != null && rule.isCursorMatchPostion(x, cursor.widthHalf)) {
            cursor.setCenterX(x);
            cursorX = x;
            resetMarkTrianglePosition();
            // The cursor's interval, as [start, end] mark values, decides the mark text.
            int[] result = rule.fitScale(cursorX);
            rule.setMarkText(result[0], result[1], markRect, paint);
            invalidate();
        }
    }

    private void init(Context context) {
        // Runs once: each constructor calls init, and the paint check skips a repeat.
        if (paint == null) {
            float witHeight = ViewCalculateUtils.getInstance().dip2px(context, 36f);
            float imageSize = ViewCalculateUtils.getInstance().dip2px(context, 20f);
            float padding = ViewCalculateUtils.getInstance().dip2px(context, 4f);
            smileImagerRectF = new ImageWithTextRect();
            smileImagerRectF.value = context.getString(R.string.profit_label);
            smileImagerRectF.valueColor = ContextCompat.getColor(context, R.color.text_orange);
            smileImagerRectF.valueSize = ViewCalculateUtils.getInstance().dip2px(context, 10f);
            smileImagerRectF.height = witHeight;
            smileImagerRectF.width = witHeight;
            smileImagerRectF.paddingTop = padding;
            smileImagerRectF.paddingBottom = padding * 0.5f;
            // setBitmap scales the icon so its width becomes imageSize (20dp) inside a 36dp
            // square.
            smileImagerRectF.setBitmap(imageSize, BitmapFactory.decodeResource(getResources(), R.drawable.icon_smile));

            dismayImageRectF = new ImageWithTextRect();
            dismayImageRectF.value = context.getString(R.string.loss_label);
            dismayImageRectF.valueColor = ContextCompat.getColor(context, R.color.text_fall);
            dismayImageRectF.valueSize = ViewCalculateUtils.getInstance().dip2px(context, 10f);
            dismayImageRectF.height = witHeight;
            dismayImageRectF.width = witHeight;
            dismayImageRectF.paddingTop = padding;
            dismayImageRectF.paddingBottom = padding * 0.5f;
            dismayImageRectF.setBitmap(imageSize, BitmapFactory.decodeResource(getResources(), R.drawable.icon_dismay));

            float markHeightHalf = ViewCalculateUtils.getInstance().dip2px(context, 18f);
            float markTextSize = ViewCalculateUtils.getInstance().dip2px(context, 12f);
            // Mark box: its width is set later from the gap between the icons, with half height
            // 18dp, radius 6dp and six text slots, which is the most pieces setMarkText adds.
            markRect = new MarkText(0, markHeightHalf, ViewCalculateUtils.getInstance().dip2px(context, 6f), 6, markTextSize);
            markRect.paddingTop = ViewCalculateUtils.getInstance().dip2px(context, 6f);
            markRect.bgColor = ContextCompat.getColor(context, R.color.background);
            markTriangleHeight = ViewCalculateUtils.getInstance().dip2px(context, 6f);
            markTrianglePath = new Path();
            rule = new RuleRect(context, this, defaultScales);
            float radius = ViewCalculateUtils.getInstance().dip2px(context, 5f);
            // The bar's half height and corner radius are both 5dp; its width is filled in by
            // calculateBG once the view width is known.
            rule.setRuleBGSize(0, radius, ViewCalculateUtils.getInstance().dip2px(context, 6f), ViewCalculateUtils.getInstance().dip2px(context, 8f));
            float scaleWidth = ViewCalculateUtils.getInstance().dip2px(context, 1f);
            float scaleTextSize = ViewCalculateUtils.getInstance().dip2px(context, 12f);
            float scaleTextPaddingBottom = ViewCalculateUtils.getInstance().dip2px(context, 8f);
            // The 1dp value is used as half the width of each division mark.
            rule.setScale(scaleWidth, scaleTextSize, scaleTextPaddingBottom);
            float widthHalf = ViewCalculateUtils.getInstance().dip2px(context, 20f);
            float heightHalf = ViewCalculateUtils.getInstance().dip2px(context, 10f);
            // The cursor bitmap box is 40dp by 20dp; its touch area is three times that in each
            // direction (see updateCursorTouchRectf).
            cursor = new CursorRect(widthHalf, heightHalf);
            // Index 0 is shown when the cursor centre is left of the rule's centre, and index 1
            // otherwise.
            cursor.cursorBG = new Bitmap[]{BitmapFactory.decodeResource(getResources(), R.drawable.rule_slide_red)
                    , BitmapFactory.decodeResource(getResources(), R.drawable.rule_slide_blue)};

            paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);

            pText = new Paint();
            paint.setStyle(Paint.Style.FILL);
            pText.setAntiAlias(true);

            mGestureDetectorCompat = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                // Animation length in ms for snapping to a tapped interval.
                long singleTapUpDuration = 100;
                // Set on every down, so taps and drags are told apart by whether the gesture began
                // on the cursor's enlarged touch area.
                boolean isTouchCursor = false;

                @Override
                public boolean onDown(MotionEvent e) {
                    isTouchCursor = cursor.isTouchCursor(e);
                    // Returning true keeps the detector tracking the rest of the gesture.
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    boolean result = false;
                    if (!isTouchCursor) {
                        // A tap away from the cursor snaps it to the centre of the interval
                        // holding the tap, or to the default interval if the tap lies in none.
                        adjustPosition(0, e.getX(), singleTapUpDuration);
                        result = true;
                    }
                    return result;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    boolean result = false;
                    if (isTouchCursor) {
                        // distanceX is the previous x minus the current x, so its negation is the
                        // rightward movement since the last scroll event.
                        changing = -distanceX;
                        setCursorX(changing + cursorX);
                        result = true;
                    }
                    return result;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    boolean result = false;
                    if (isTouchCursor) {
                        velocityX = velocityX / 1000;//把单位从px/s转化为px/ms
                        float duration = 0;
                        // The value serves as both a pixel distance and a time in ms. It follows
                        // the velocity when the velocity's sign agrees with the drag direction,
                        // and the reversed velocity otherwise. For example, -2000 px/s on a
                        // leftward drag gives -2, a 2 px move over 2 ms; the same velocity on a
                        // rightward drag gives +2.
                        if ((velocityX > 0 && upX > downX) || (velocityX < 0 && upX < downX) ) {
                            duration = velocityX;
                        } else if (velocityX == 0) {
                            // With zero velocity the drag distance over 1000 is used, e.g. a 300
                            // px rightward drag gives 0.3.
                            duration = (upX - downX)/1000;
                        } else {
                            duration = -1 * velocityX;
                        }
                        fling(duration);
                        result = true;
                    }
                    return result;
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This call is replaced below; the height finally set ignores the height spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        float top = getPaddingTop();
        float markHeight = markRect.getDrawHeight();
        float ruleHeight = rule.getDrawHeight();
        top += markHeight + markTriangleHeight;
        top += ruleHeight;

        // The height is the top padding, the mark box with its padding, the triangle, the bar with
        // its paddings, the scale label size with its bottom padding, and then the bottom padding.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (top + getPaddingBottom()));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The width is kept so setScales can recalculate the layout without a size change.
        width = w;
        calculation(width);
    }

    /**
     * Order matters: each step starts at the top returned by the step before, and the cursor is
     * placed last because it reads the rule's mark positions and centre.
     */
    private void calculation(int width) {
        float top = getPaddingTop();

        top = calculationMark(width, top);
        top = calculationMarkPath(width, top);
        top = calculationRule(width, top);

        calculationCursor();
    }

    private float calculationMarkPath(int width, float top) {
        // The tip sits one triangle height below the mark box, leaving room for the triangle
        // between the box and the rule.
        markTriangleY = top + markTriangleHeight;
        return markTriangleY;
    }

    private float calculationMark(int width, float top) {
        //evaluate grey rect
        if (markRect != null && width >= 0 && smileImagerRectF != null
                && dismayImageRectF != null) {
            // The smile icon is pinned to the left padding and the dismay icon to the right; the
            // mark box fills the gap between them. Its text baseline centres the glyph height of a
            // sample string on the box's middle.
            top += markRect.paddingTop;
            smileImagerRectF.setPosition(getPaddingLeft(), top, pText);
            dismayImageRectF.setPosition(width - getPaddingRight() - dismayImageRectF.width, top, pText);
            markRect.left = smileImagerRectF.right;
            markRect.top = top;
            markRect.right = dismayImageRectF.left;
            markRect.bottom = markRect.top + markRect.heightHalf * 2;
            markRect.widthHalf = markRect.width() * 0.5f;
            pText.setTextSize(markRect.textSize);
            markRect.textY = markRect.top + markRect.heightHalf + getTextHeight("text", pText) * 0.5f;
            top = markRect.bottom + markRect.paddingBottom;
        }
        return top;
    }

    private float calculationRule(int width, float top) {
        // The rule spans the width inside the horizontal padding; the returned top is unchanged
        // because nothing is laid out below the rule.
        if (rule != null && width > 0) {
            //规则
            float ruleWidth = width - getPaddingLeft() - getPaddingRight();
            rule.calculate(ruleWidth, getPaddingLeft(), top, pText);
        }
        return top;
    }

    /**
     * Static so the nested classes can call it; it allocates a new Rect on every call, while
     * getTextHeight reuses the rectText field.
     */
    private static float getTextWidth(String text, Paint pText) {
        float textWidth = 0;
        if (pText != null) {
            Rect rectText = new Rect();
            pText.getTextBounds(text, 0, text.length(), rectText);
            textWidth = Math.abs(rectText.right - rectText.left);
        }
        return textWidth;
    }

    Rect rectText = new Rect();

    private float getTextHeight(String text, Paint pText) {
        float textHeight = 0;
        if (pText != null) {
            pText.getTextBounds(text, 0, text.length(), rectText);
            textHeight = rectText.height();
        }
        return textHeight;
    }

    private void calculationCursor() {
        if (rule != null) {
            // The cursor goes to the default interval unless the check below applies, so a
            // position the user dragged to is not kept across a recalculation.
            float destX = rule.defaultCursorX;
            //计算游标的起点，默认在当前的刻度
            if (cursorX == 0
                    && avgIncomePercent > 0 && !ArrayUtils.isEmpty(rule.scaleInfos)) {
                // Because marks run high to low, the first mark not above the average selects its
                // interval, the one just left of that mark. With the default marks and an average
                // of 3, marks 10 and 5 fail and 0 matches, so the cursor starts between 5 and 0.
                for (ScaleInfo curr : rule.scaleInfos) {
                    if (avgIncomePercent >= curr.scale) {
                        destX = curr.cursorPosition;
                        break;
                    }
                }
            }

            // The rule centre decides which cursor bitmap is shown, and the first interval's
            // centre decides when that bitmap is mirrored.
            cursor.zeroX = rule.getRuleCenterX();
            if (!ArrayUtils.isEmpty(rule.scaleInfos)) {
                cursor.firstScaleX = rule.scaleInfos[0].cursorPosition;
            } else {
                cursor.firstScaleX = destX;
            }
            cursor.setCenter(
                    destX,
                    rule.getRuleCenterY());

            // The cursor is moved directly here rather than through setCursorX, so the in-bounds
            // check does not apply.
            cursorX = destX;
            resetMarkTrianglePosition();
            int[] result = rule.fitScale(cursorX);
            rule.setMarkText(result[0], result[1], markRect, paint);
        }
    }

    private void resetMarkTrianglePosition() {
        if (markTrianglePath == null) {
            markTrianglePath = new Path();
        }
        // The tip follows the cursor but is clamped two triangle heights inside the mark box's
        // ends, keeping it off the rounded corners; a 6dp triangle stays at least 12dp from either
        // end.
        float endX = cursorX;
        if (cursorX < markRect.left + markTriangleHeight * 2) {
            endX = markRect.left + markTriangleHeight * 2;
        } else if (cursorX > markRect.right - markTriangleHeight * 2) {
            endX = markRect.right - markTriangleHeight * 2;
        }

        markTrianglePath.reset();
        markTrianglePath.moveTo(endX, markTriangleY);
        markTrianglePath.lineTo(endX - markTriangleHeight, markTriangleY - markTriangleHeight);
        markTrianglePath.lineTo(endX + markTriangleHeight, markTriangleY - markTriangleHeight);
        markTrianglePath.close();
        if (cursorX < markRect.left + markTriangleHeight * 2) {
        } else if (cursorX > markRect.right - markTriangleHeight * 2) {
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //dismay and smile
        smileImagerRectF.draw(canvas, paint, pText);
        dismayImageRectF.draw(canvas, paint, pText);

        // drawRoundRect leaves paint set to the mark's background colour, and the triangle drawn
        // after the mark takes that colour, so it reads as part of the box.
        markRect.drawRoundRect(canvas, paint);
        markRect.draw(canvas, paint, pText);

        //draw mark bottom triangle
        canvas.drawPath(markTrianglePath, paint);

        if (rule != null) {
            rule.draw(canvas, paint, pText);
        }

        // A reset paint keeps the rule's last shape colour or shader off the cursor bitmap.
        paint.reset();
        cursor.draw(canvas, paint);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch stops a running fling; Animator.cancel also fires onAnimationEnd, so the
        // cursor still snaps to an interval.
        if (mFling) {
            mFlingAnimator.cancel();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                upX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float distanceX = Math.abs(event.getX() - downX);
                float distanceY = Math.abs(event.getY() - downY);
                // Once the finger has moved more horizontally than vertically, the parent is asked
                // not to intercept, so a scrolling container does not take over the drag.
                if (distanceX > 0 && distanceX > distanceY) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                break;
        }
        // The detector runs after downX and upX are updated, because onFling reads both.
        boolean gestureResult = mGestureDetectorCompat.onTouchEvent(event);
        boolean flingResult = false;
        // On release with no fling marked as running, a drag of more than 10 px snaps the cursor
        // to the interval holding its current position; the release counts as handled either way.
        if (!mFling && MotionEvent.ACTION_UP == event.getAction()) {
            if (Math.abs(upX - downX) > 10) {
                adjustPosition(upX - downX, cursorX, 0);
            }
            flingResult = true;
        }
        // View's default handling decides only when neither the detector nor the release path used
        // the event.
        if (!gestureResult && !flingResult) {
            if (!super.onTouchEvent(event)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Because duration is both the pixel distance and the length in ms, a faster flick travels
     * further for longer; setCursorX ignores frames that would leave the rule.
     */
    private void fling(final float duration) {
        float destX = cursorX + duration;
        mFlingAnimator = ObjectAnimator.ofFloat(this, "cursorX", new float[]{cursorX, destX});
        mFlingAnimator.setDuration(Math.abs((long) duration));
        mFlingAnimator.setInterpolator(new DecelerateInterpolator());
        mFlingAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                mFling = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mFling = false;
                // After the fling the cursor snaps to the centre of the interval it ended in; the
                // first argument does not change where.
                changing = 0;
                adjustPosition(duration, cursorX, 0);
            }
        });
        mFlingAnimator.start();
    }

    /**
     * 调整游标在矫正刻度值，调整后的结果：游标在刻度区间内，刻度到刻度的距离游标往下一刻度滑动。
     * 具体架构查看：{@link RuleRect#targetCursorPosition(float, float)}
     *
     * @param cursorDeltaPosition 游标位移位置
     * @param currentXPostion     当前游标位置
     * @param duration            调整过程的持续时间
     */
    private void adjustPosition(float cursorDeltaPosition, float currentXPostion, long duration) {
        // A new snap replaces a running one, so two animators never drive cursorX at once.
        if (mAdjustPositionAnimator != null && mAdjustPositionAnimator.isRunning()) {
            mAdjustPositionAnimator.cancel();
        }

        // The target depends only on currentXPostion: the centre of the interval containing it, or
        // else the default interval centre.
        float destX = rule.targetCursorPosition(cursorDeltaPosition, currentXPostion);
        // The animation starts from cursorX, not from currentXPostion; after a tap these differ,
        // and the cursor slides from where it is.
        mAdjustPositionAnimator = ObjectAnimator.ofFloat(this, "cursorX", new float[]{cursorX, destX});
        // Without a given duration the speed is one pixel per ms, e.g. a target 45 px away takes
        // 45 ms.
        mAdjustPositionAnimator.setDuration(duration == 0 ? (long) Math.abs(destX - cursorX) : duration);
        mAdjustPositionAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        mAdjustPositionAnimator.start();
    }

    public void setPercents(float[] percents, String percent) {
        // Keeps the default marks and replaces only the probabilities and the average; percents
        // needs one more entry than the marks for a probability to be shown.
        setScales(defaultScales, percents, percent);
    }

    /**
     * Cursor bounds plus its bitmap choice, mirroring and an enlarged touch area; cursorBG must be
     * set before the first setCenterX, which indexes it.
     */
    static class CursorRect extends RectF {
        float widthHalf;
        float heightHalf;
        /**
         * The fraction of each half size added on every side of the touch area; at 1 the area is
         * three times the cursor's width and height.
         */
        private float cursorTouchModulus = 1f;

        public void setCenter(float centerX, float centerY) {
            top = centerY - heightHalf;
            bottom = centerY + heightHalf;
            setCenterX(centerX);
        }

        void setCenterX(float centerX) {
            left = centerX - widthHalf;
            right = centerX + widthHalf;
            // Left of the rule centre the cursor uses bitmap 0; at or right of it, bitmap 1.
            if (centerX < zeroX) {
                bgBitmap = cursorBG[0];
            } else {
                bgBitmap = cursorBG[1];
            }
            //calculate property and mirror
            if (bgBitmap != null && bgBitmap.getWidth() > 0) {
                // A scale that makes the bitmap exactly as wide as the cursor, e.g. widthHalf 40
                // px and a 100 px bitmap give 0.8.
                property = widthHalf * 2 / bgBitmap.getWidth();
            } else {
                property = 1f;
            }
            // At or left of the first interval's centre the bitmap is drawn flipped.
            needMirror = centerX <= this.firstScaleX;
            // The touch area must follow every move, or drags would be tested against the old
            // position.
            updateCursorTouchRectf();
        }

        float zeroX;
        float firstScaleX;
        private Bitmap[] cursorBG;
        Matrix matrix = new Matrix();
        public Bitmap bgBitmap;
        private float property;
        private boolean needMirror;
        RectF cursorTouchRectf;

        boolean isTouchCursor(MotionEvent event) {
            // Returns false until the first setCenterX builds the touch rect; points on the edges
            // do not count.
            return event != null && cursorTouchRectf != null && event.getX() > cursorTouchRectf.left
                    && event.getX() < cursorTouchRectf.right && event.getY() > cursorTouchRectf.top
                    && event.getY() < cursorTouchRectf.bottom;
        }

        void updateCursorTouchRectf() {
            if (cursorTouchRectf == null) {
                cursorTouchRectf = new RectF();
            }
            cursorTouchRectf.left = left - widthHalf * cursorTouchModulus;
            cursorTouchRectf.right = right + widthHalf * cursorTouchModulus;
            cursorTouchRectf.top = top - heightHalf * cursorTouchModulus;
            cursorTouchRectf.bottom = bottom + heightHalf * cursorTouchModulus;
        }

        public CursorRect(float widthHalf, float heightHalf) {
            this.widthHalf = widthHalf;
            this.heightHalf = heightHalf;
        }

        public void draw(Canvas canvas, Paint paint) {
            canvas.save();
            canvas.translate(left, top);
            if (bgBitmap != null) {
                matrix.reset();
                if (needMirror) {
                    // A negative x scale draws the bitmap left of the origin, and translating by
                    // the full cursor width brings it back inside the cursor box.
                    matrix.setScale(-property, property);
                    matrix.postTranslate(widthHalf * 2, 0);
                } else {
                    matrix.setScale(property, property);
                }
                canvas.drawBitmap(bgBitmap, matrix, paint);
            }
            canvas.restore();
        }
    }

    /**
     * 矩形:上padding，图片，下padding，文字
     * ImagerWithTextRect
     */
    static class ImageWithTextRect extends RectF {
        float height;
        float width;
        Bitmap bitmap;
        /**
         * The icon's drawn width; property is bitmapSize over the bitmap's width and applies to
         * both axes, so the aspect ratio holds.
         */
        float bitmapSize;
        float property;
        float bitmapX;
        float paddingTop;
        float paddingBottom;

        float valueX;
        String value;
        int valueSize;
        int valueColor;

        public void setPosition(float l, float t, Paint paint) {
            left = l;
            top = t;
            right = l + width;
            bottom = t + height;

            paint.setTextSize(valueSize);
            float textWidth = getTextWidth(value, paint);

            // The text and the icon are each centred horizontally in the square.
            valueX = (width - textWidth) * 0.5f + l;
            bitmapX = (width - bitmapSize) * 0.5f + l;
        }

        public void setBitmap(float bitmapSize, Bitmap bitmap) {
            // A null bitmap leaves the previous one and its scale unchanged; a zero-width bitmap
            // keeps the old scale.
            if (bitmap != null) {
                this.bitmap = bitmap;
                this.bitmapSize = bitmapSize;
                float bitmapWidth = bitmap.getWidth();
                if (bitmapWidth > 0) {
                    property = bitmapSize / bitmapWidth;
                }
            }
        }

        public void draw(Canvas canvas, Paint paint, Paint pText) {
            if (canvas != null && paint != null) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    canvas.save();
                    // The icon sits paddingTop below the top, and the text baseline sits
                    // paddingBottom above the bottom.
                    canvas.translate(bitmapX, top + paddingTop);
                    Matrix matrix = new Matrix();
                    matrix.setScale(property, property);
                    canvas.drawBitmap(bitmap, matrix, paint);
                    canvas.restore();
                }

                if (value != null) {
                    pText.setColor(valueColor);
                    pText.setTextSize(valueSize);
                    canvas.drawText(value, valueX, bottom - paddingBottom, pText);
                }
            }
        }
    }

    /**
     * 刻度标记
     */
    static class MarkText extends RoundRect {
        String[] texts;
        int[] textColors;
        float textSize;
        float textX;
        float textY;
        /**
         * Next slot to fill.
         */
        int currentIndex = 0;
        private Rect rectText = new Rect();

        public MarkText(float widthHalf, float heightHalf, float radius, int textCount, float txtSize) {
            super(widthHalf, heightHalf, radius);
            texts = new String[textCount];
            textColors = new int[textCount];
            textSize = txtSize;
        }

        /**
         * Fills slots in order; once the last slot is reached the index stays there, so any
         * further text overwrites it. With six slots, a seventh call replaces the sixth piece.
         */
        public void addText(String text, int color) {
            texts[currentIndex] = text;
            textColors[currentIndex] = color;
            currentIndex++;
            if (currentIndex >= texts.length) {
                currentIndex--;
            }
        }

        /**
         * Only the texts are cleared; the colours stay but are overwritten with each new piece.
         */
        public void reset() {
            currentIndex = 0;
            for (int i = 0; i < texts.length; i++) {
                texts[i] = null;
            }
        }

        /**
         * Sums piece widths up to the first empty slot; draw stops at the same slot, so measuring
         * and drawing cover the same pieces.
         */
        float calculateTextWidth(Paint paint) {
            paint.setTextSize(textSize);
            float textWidth = 0;
            for (String text : texts) {
                if (text == null) {
                    break;
                }
                paint.getTextBounds(text, 0, text.length(), rectText);
                textWidth += Math.abs(rectText.right - rectText.left);
            }
            return textWidth;
        }

        void draw(Canvas canvas, Paint pBg, Paint pText) {

            drawRoundRect(canvas, pBg);
            pText.setTextSize(textSize);
            float startX = textX;
            for (int i = 0; i < texts.length; i++) {
                String currText = texts[i];
                if (currText == null) {
                    break;
                }
                pText.setColor(textColors[i]);
                pText.getTextBounds(currText, 0, currText.length(), rectText);

                canvas.drawText(currText, startX, textY, pText);
                // Each piece starts where the previous one's measured bounds end, with no extra
                // gap.
                startX += Math.abs(rectText.right - rectText.left);
            }

        }
    }

    /**
     * Rounded rectangle filled with a colour or a shader; its paddings only add to layout heights.
     */
    static class RoundRect extends RectF {

        float widthHalf;
        float heightHalf;
        float radius;

        float paddingTop;
        float paddingBottom;

        Shader bgShader;
        int bgColor;

        public RoundRect(float widthHalf, float heightHalf, float radius) {
            this.widthHalf = widthHalf;
            this.heightHalf = heightHalf;
            this.radius = radius;
        }

        void drawRoundRect(Canvas canvas, Paint pBg) {
            // The paint is reset first so state from earlier shapes or text does not carry over; a
            // shader takes priority over bgColor.
            pBg.reset();
            if (bgShader != null) {
                pBg.setShader(bgShader);
            } else {
                pBg.setShader(null);
                pBg.setColor(bgColor);
            }
            canvas.drawRoundRect(this, radius, radius, pBg);
        }

        public float getDrawHeight() {
            return paddingTop + heightHalf * 2 + paddingBottom;
        }

        public void setPosition(float centerX, float centerY) {
            left = centerX - widthHalf;
            right = centerX + widthHalf;
            top = centerY - heightHalf;
            bottom = centerY + heightHalf;
        }
    }

    /**
     * The rule bar with its division marks, labels and snap intervals, plus the logic that turns
     * an interval into mark text; calculate must run before the positions it fills are read.
     */
    static class RuleRect extends RectF {

        /**
         * These eight strings are filled from resources by ButterKnife.bind in the constructor.
         */
        @BindString(R.string.percent_equal_zero)
        String percentEqualZero;
        @BindString(R.string.percent_equal_one)
        String percentEqualOne;
        @BindString(R.string.occur)
        String occur;
        @BindString(R.string.obtain)
        String obtain;
        @BindString(R.string.not_exceed)
        String notExceed;
        @BindString(R.string.exceed)
        String exceed;
        @BindString(R.string.probability_of_return)
        String probabilityOfReturn;
        @BindString(R.string.probability_of_loss)
        String probabilityOfLoss;

        private RoundRect ruleRoundRect;

        private float scaleWidthHalf;
        private float scaleTextSize;
        private float scaleTextPaddingBottom;
        private int[] scales;

        /**
         * Colours for positive, zero and negative values, in that order.
         */
        int[] textColors;
        private float[] percentValues;
        /**
         * One entry per mark, plus a closing entry for the area right of the last mark.
         */
        private ScaleInfo[] scaleInfos;
        /**
         * The centre of the interval left of the mark at index 2, used as the fallback snap
         * target.
         */
        private float defaultCursorX;
        int selectedScaleIndex;

        public RuleRect(Context context, View view, int[] sc) {
            textColors = new int[]{
                    ContextCompat.getColor(context, R.color.text_rise),
                    ContextCompat.getColor(context, R.color.text_primary),
                    ContextCompat.getColor(context, R.color.text_fall)
            };
            ButterKnife.bind(this, view);
            scales = sc;
        }

        public void setPercentValues(int[] scales, float[] percentValues) {
            this.scales = scales;
            this.percentValues = percentValues;
        }

        public void setScale(float scaleWidthHalf, float scaleTextSize, float scaleTextPaddingBottom) {
            this.scaleWidthHalf = scaleWidthHalf;
            this.scaleTextSize = scaleTextSize;
            this.scaleTextPaddingBottom = scaleTextPaddingBottom;
        }

        /**
         * Must match the vertical space that calculate uses: the bar with its paddings, then the
         * label text size and its bottom padding.
         */
        public float getDrawHeight() {
            float result = 0;
            if (ruleRoundRect != null) {
                result = ruleRoundRect.getDrawHeight();
            }
            result += (scaleTextSize + scaleTextPaddingBottom);
            return result;
        }

        public void setRuleBGSize(float ruleWidthHalf, float ruleHeightHalf, float ruleTopPadding, float ruleBottomPadding) {
            // The bar's corner radius equals its half height, which rounds its ends fully.
            ruleRoundRect = new RoundRect(ruleWidthHalf, ruleHeightHalf, ruleHeightHalf);
            ruleRoundRect.paddingTop = ruleTopPadding;
            ruleRoundRect.paddingBottom = ruleBottomPadding;
        }

        float calculate(float ruleWidth, float left, float top, Paint pText) {
            this.left = left;
            this.top = top;
            right = left + ruleWidth;
            calculateBG(ruleWidth, left, top);
            //计算刻度坐标
            top = calculationScale(top, pText);
            return top;
        }

        /**
         * 矫正游标位置：返回当前位置所在刻度区间的游标位置，不在任何区间时返回默认位置。
         *
         * @param duration 游标位移位置
         * @param startX   游标当前位置
         * @return 矫正的位置
         */
        private float targetCursorPosition(float duration, float startX) {
            // A point on a mark belongs to the interval left of it. Points in the half-mark gap
            // right of each mark, or outside all intervals, fall back to the default.
            float destX = defaultCursorX;
            for (ScaleInfo curr : scaleInfos) {
                if (startX > curr.leftPosition && startX <= curr.rightPosition) {
                    destX = curr.cursorPosition;
                    break;
                }
            }
            return destX;
        }

        float calculationScale(float top, Paint pText) {
            if (scales != null && scales.length != 0 && ruleRoundRect != null) {
                scaleInfos = new ScaleInfo[scales.length + 1];
                float scaleDivisionHeightHalf = ruleRoundRect.heightHalf * 0.6f;
                // Spacing between marks. With five marks, scaleWidthHalf 2 and a 600 px bar
                // starting at 0, it is (600 - 2*2*3) / 6 = 98; the marks are then centred at 100,
                // 200, 300, 400 and 500, and the closing edge lands at 600.
                float scaleSpace = (ruleRoundRect.width() - scaleWidthHalf * 2 * (scales.length - 2)) / (scales.length + 1);
                float currX = ruleRoundRect.left;//标尺第一个Cursor中心点的X坐标,包括间距
                // The label baseline is one text size below the bar's bottom padding.
                float currY = ruleRoundRect.bottom + ruleRoundRect.paddingBottom;
                currY += scaleTextSize;
                pText.setTextSize(scaleTextSize);
                for (int i = 0; i < scales.length; i++) {
                    scaleInfos[i] = new ScaleInfo();
                    scaleInfos[i].scale = scales[i];
                    //负无穷大的刻度，标尺不显示其值
                    if (scales[i] > Integer.MIN_VALUE) {
                        // Only labelled marks move currX forward, so an Integer.MIN_VALUE mark
                        // shares the previous mark's position.
                        scaleInfos[i].scaleValue = scales[i] + "%";
                        float scaleTextWidth = getTextWidth(scaleInfos[i].scaleValue, pText);
                        currX += scaleWidthHalf + scaleSpace;
                        // Each label is centred on its mark.
                        scaleInfos[i].valueX = currX - scaleTextWidth * 0.5f;
                        scaleInfos[i].valueY = currY;
                    }

                    scaleInfos[i].divisionRectF = new RoundRect(scaleWidthHalf, scaleDivisionHeightHalf, scaleWidthHalf);
                    scaleInfos[i].divisionRectF.setPosition(currX, ruleRoundRect.centerY());
                    scaleInfos[i].divisionRectF.bgColor = Color.WHITE;

                    // The interval is the space left of this mark; in the example above, the first
                    // mark gives 2 to 100 with centre 51.
                    scaleInfos[i].leftPosition = currX - scaleSpace;
                    scaleInfos[i].cursorPosition = currX - scaleSpace * 0.5f;
                    scaleInfos[i].rightPosition = currX;

                    if (i == 2) {
                        defaultCursorX = scaleInfos[i].cursorPosition;
                    }

                    if (scaleInfos[i].scale < 0) {
                        scaleInfos[i].valueColor = textColors[2];
                    } else if (scaleInfos[i].scale == 0) {
                        scaleInfos[i].valueColor = textColors[1];
                    } else {
                        scaleInfos[i].valueColor = textColors[0];
                    }
                }
                // The closing entry has a zero-width division at the bar's end, repeats the last
                // mark's value and gets no label, so fitScale reports the area right of the last
                // mark as that mark alone. In the example its interval is 502 to 600 with centre
                // 551.
                float finalX = currX + scaleSpace + scaleWidthHalf;
                scaleInfos[scales.length] = new ScaleInfo();
                scaleInfos[scales.length].scale = scales[scales.length - 1];
                scaleInfos[scales.length].divisionRectF = new RoundRect(0, scaleDivisionHeightHalf, 0);
                scaleInfos[scales.length].divisionRectF.setPosition(finalX, ruleRoundRect.centerY());
                scaleInfos[scales.length].cursorPosition = finalX - scaleSpace * 0.5f;
                scaleInfos[scales.length].leftPosition = finalX - scaleSpace;
                scaleInfos[scales.length].rightPosition = finalX;

                // top moves below the labels, and calculate returns it.
                top = currY + scaleTextPaddingBottom;
            }
            return top;
        }

        /**
         * Also sets widthHalf so getRuleCenterX returns the bar's midpoint, and rebuilds the
         * three-stop horizontal gradient for the new bounds.
         */
        float calculateBG(float ruleWidth, float left, float top) {
            ruleRoundRect.left = left;
            ruleRoundRect.top = top + ruleRoundRect.paddingTop;
            ruleRoundRect.right = left + ruleWidth;
            ruleRoundRect.bottom = ruleRoundRect.top + ruleRoundRect.heightHalf * 2;
            top = ruleRoundRect.bottom + ruleRoundRect.paddingBottom;
            ruleRoundRect.widthHalf = ruleRoundRect.width() * 0.5f;
            ruleRoundRect.bgShader =
                    new LinearGradient(ruleRoundRect.left, ruleRoundRect.top,
                            ruleRoundRect.right, ruleRoundRect.top,
                            new int[]{Color.parseColor("#FFD1D1"), Color.parseColor("#C7E0FE"), Color.parseColor("#C6E0FF")},
                            new float[]{0, 0.5f, 1.0f},
                            Shader.TileMode.CLAMP);
            return top;
        }

        public float getRuleCenterX() {
            return ruleRoundRect != null ? ruleRoundRect.left + ruleRoundRect.widthHalf : left;
        }

        public float getRuleCenterY() {
            return ruleRoundRect != null ? ruleRoundRect.top + ruleRoundRect.heightHalf : top;
        }

        /**
         * The bar is drawn first, then each label and white division on top of it.
         */
        void draw(Canvas canvas, Paint pRect, Paint pText) {
            ruleRoundRect.drawRoundRect(canvas, pRect);
            if (scaleInfos != null) {
                for (ScaleInfo currInfo : scaleInfos) {
                    if (currInfo.scaleValue != null) {
                        pText.setColor(currInfo.valueColor);
                        pText.setTextSize(scaleTextSize);
                        canvas.drawText(currInfo.scaleValue, currInfo.valueX, currInfo.valueY, pText);
                    }

                    if (currInfo.divisionRectF != null) {
                        currInfo.divisionRectF.drawRoundRect(canvas, pRect);
                    }
                }
            }
        }

        private int getTextColor(int scale) {
            int color;
            if (scale < 0) {
                color = textColors[2];
            } else if (scale == 0) {
                color = textColors[1];
            } else {
                color = textColors[0];
            }
            return color;
        }

        /**
         * Returns the marks on either side of x as [start, end], stopping at the first division
         * whose left edge lies right of x. For the first entry both values are that mark;
         * otherwise they are the previous mark and this one. With the default marks and the
         * example positions, x = 150 gives [10, 5], x = 51 gives [10, 10] and x = 551 gives [-10,
         * -10]. Without scaleInfos it returns [0, 0].
         */
        private int[] fitScale(float x) {
            int[] result = {0, 0};
            if (scaleInfos != null) {
                for (int a = 0; a < scaleInfos.length; a++) {
                    ScaleInfo curr = scaleInfos[a];
                    if (x < curr.divisionRectF.left) {
                        if (a == 0) {
                            result[0] = curr.scale;
                            result[1] = curr.scale;
                        } else {
                            result[0] = scaleInfos[a - 1].scale;
                            result[1] = curr.scale;
                        }
                        break;
                    } else if (a == scaleInfos.length - 1 && x > curr.divisionRectF.right) {
                        result[0] = curr.scale;
                        result[1] = curr.scale;
                        break;
                    }
                }
                return result;
            } else {
                return result;
            }
        }

        /**
         * @param start 起始刻度值
         * @param end   结束刻度值
         * @param text  存在文本构成需要填充
         */
        void setMarkText(int start, int end, MarkText text, Paint pText) {
            if (text != null) {
                text.reset();
                // The first piece depends on end: a non-negative end takes obtain, and a negative
                // end takes occur.
                if (MathUtils.isGreaterThan(end, 0) || MathUtils.isEqualTo(end, 0)) {
                    text.addText(obtain, textColors[1]);
                } else {
                    text.addText(occur, textColors[1]);
                }
                // Ranges touching zero: [0, -5] gives 0%, the joining piece, 5% and the loss text;
                // [0, 0] gives one return piece; [5, 0] gives 0%, the joining piece, 5% and the
                // return text.
                if (MathUtils.isEqualTo(start, 0) || MathUtils.isEqualTo(end, 0)) {
                    if (MathUtils.isEqualTo(start, 0) && MathUtils.isLessThan(end, 0)) {
                        text.addText(Math.abs(start) + "%", getTextColor(start));
                        text.addText("至", textColors[1]);
                        text.addText(Math.abs(end) + "%", getTextColor(end));
                        text.addText(probabilityOfLoss, getTextColor(0));
                    } else if (MathUtils.isEqualTo(start, 0) && MathUtils.isEqualTo(end, 0)) {
                        text.addText("0%" + probabilityOfReturn, getTextColor(0));
                    } else {
                        text.addText(Math.abs(end) + "%", getTextColor(end));
                        text.addText("至", textColors[1]);
                        text.addText(Math.abs(start) + "%", getTextColor(start));
                        text.addText(probabilityOfReturn, getTextColor(0));
                    }
                } else {
                    // Equal ends mean the cursor is beyond the first or last mark: [10, 10] gives
                    // exceed plus 10% and the return text, and [-10, -10] gives exceed plus 10%
                    // and the loss text.
                    if (start == end) {
                        if (!MathUtils.isEqualTo(start, 0)) {
                            text.addText(exceed + Math.abs(start) + "%", getTextColor(start));
                        } else {
                            text.addText(Math.abs(start) + "%", getTextColor(0));
                        }
                        if (MathUtils.isLessThan(start, 0)) {
                            text.addText(probabilityOfLoss, getTextColor(0));
                        } else {
                            text.addText(probabilityOfReturn, getTextColor(0));
                        }
                    } else {
                        // For ranges between two non-zero marks, positive ranges list end before
                        // start, e.g. [10, 5] gives 5%, the joining piece, 10%. Negative ranges
                        // list absolute values with start first, e.g. [-5, -10] gives 5%, the
                        // joining piece, 10%, then the loss text.
                        if (MathUtils.isGreaterThan(start, 0)) {
                            text.addText(end + "%", getTextColor(start));
                            text.addText("至", textColors[1]);
                            text.addText(start + "%", getTextColor(end));
                            text.addText(probabilityOfReturn, getTextColor(0));
                        } else {
                            text.addText(Math.abs(start) + "%", getTextColor(start));
                            text.addText("至", textColors[1]);
                            text.addText(Math.abs(end) + "%", getTextColor(end));
                            text.addText(probabilityOfLoss, getTextColor(0));
                        }
                    }
                }
                // The probability is always the last piece; no branch adds more than six pieces,
                // which matches the mark box's slots.
                text.addText(getProbability(start, end), getTextColor(0));
                pText.reset();
                float textWidth = text.calculateTextWidth(pText);
                float left = text.left;
                // Centres the pieces in the box using their measured total width; pText is reset
                // first, so only the box's text size affects the measurement.
                text.textX = (text.width() - textWidth) * 0.5f + left;
            }
        }

        private boolean isCursorMatchPostion(float currX, float widthHalf) {
            // True only when the whole cursor, its centre plus and minus widthHalf, lies inside
            // the bar.
            return ruleRoundRect != null && currX - widthHalf >= ruleRoundRect.left
                    && currX + widthHalf <= ruleRoundRect.right;
        }

        /**
         * Returns 0 when the index is outside the marks.
         */
        public int getselectedScale() {
            if (scales != null) {
                if (scales.length > selectedScaleIndex) {
                    return scales[selectedScaleIndex];
                }
            }
            return 0;
        }

        private String getProbability(int start, int end) {
            // When percentValues is unset or not longer than scales, this returns an empty string,
            // which addText still stores as a piece.
            if (scales != null && percentValues != null && scales.length < percentValues.length) {
                // Maps the range to a probability index. Equal ends on any mark but the last use
                // that mark's index, and everything else uses the next index, so entry k belongs
                // to interval k. With the defaults, [10, 10] reads entry 0, [10, 5] entry 1, [5,
                // 0] entry 2 and [-10, -10] entry 5. A start that is not among the marks gives
                // probability 0.
                int prabalitySet = -1;
                for (int i = 0; i < scales.length; i++) {
                    int curr = scales[i];
                    if (start == curr) {
                        if (i < scales.length - 1 && start == end) {
                            prabalitySet = i;
                        } else {
                            prabalitySet = i + 1;
                        }
                        break;
                    }
                }
                float prabality = prabalitySet < 0 ? 0 : percentValues[prabalitySet];
                String pabalityText;
                // Exact zero and values above the threshold get fixed texts; any other value is
                // formatted as a percentage after the prefix.
                if (MathUtils.isEqualTo(prabality, 0.0)) {
                    pabalityText = percentEqualZero;
                } else if (MathUtils.isGreaterThan(prabality, 0.9998999834060669)) {
                    pabalityText = percentEqualOne;
                } else {
                    pabalityText = "为" + DataConvertUtils.decimalToPercent(prabality, 3, 2);
                }
                return pabalityText;
            }
            return "";
        }
    }

    /**
     * 封装刻度线信息
     */
    static class ScaleInfo {
        private int scale;
        /**
         * Null for the closing entry and for Integer.MIN_VALUE marks, which leaves them without a
         * drawn label.
         */
        private String scaleValue;
        /**
         * The snap interval runs from leftPosition (exclusive) to rightPosition (inclusive), with
         * cursorPosition at its centre, all in view pixels.
         */
        private float leftPosition;
        private float cursorPosition;
        private float rightPosition;

        private RoundRect divisionRectF;

        private float valueX;
        private float valueY;
        public int valueColor;
    }


}
