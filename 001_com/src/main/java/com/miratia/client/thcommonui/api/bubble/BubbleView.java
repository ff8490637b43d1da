/*
 * Draws a speech-bubble background with an arrow behind the child views of a FrameLayout, and
 * grows the padding so the children sit inside the bubble body. Each layout pass builds a drawable
 * sized to the whole view: the custom drawable if one is set, else a BubbleDrawable made from the
 * current arrow, corner, stroke and color fields. dispatchDraw paints that drawable before the
 * children. Setters that change padding first undo the padding added for the old values, then
 * change the field, then add padding for the new ones.
 */
package com.miratia.client.thcommonui.api.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thutils.api.ViewCalculateUtils;

public class BubbleView extends FrameLayout {

    /**
     * These defaults are public and non-final. With a stroke width of 0, initPadding adds no
     * stroke padding.
     */
    public static float DEFAULT_STROKE_WIDTH = 0f;
    /**
     * Given in dp and turned into pixels in the constructor. The corner radius below is passed on
     * without that conversion.
     */
    public static float DEFAULT_ARROW_WIDTH_DP = 12;
    public static float DEFAULT_ARROW_HEIGHT_DP = 6;
    public static float DEFAULT_CORNERS_RADIUS = 20;
    /**
     * A color resource id, not a color. The constructor resolves it and overwrites the Color.WHITE
     * default of mBubbleColor.
     */
    public static int DEFAULT_COLOR = R.color.bubble_default_bg;

    /**
     * Arrow Direction.
     *
     * @see ArrowDirection#fromInt(int)
     */
    public enum ArrowDirection {
        LEFT(0),
        RIGHT(1),
        TOP(2),
        BOTTOM(3);

        private int value;

        ArrowDirection(int value) {
            this.value = value;
        }

        /**
         * Convert Value to ArrowDirection, falling back to LEFT.
         *
         * @param value to convert.
         * @return enum ArrowDirection.
         */
        public static ArrowDirection fromInt(int value) {
            // Linear scan over the four constants. For example, fromInt(3) gives BOTTOM, and
            // fromInt(7) matches none and gives LEFT.
            for (ArrowDirection direction : ArrowDirection.values())
                if (value == direction.getValue())
                    return direction;
            return LEFT;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Null until the first layout, so dispatchDraw skips it until then. It is replaced on every
     * layout pass.
     */
    private Drawable mBubble;
    private ArrowDirection mArrowDirection = ArrowDirection.BOTTOM;
    private float mArrowWidth;
    private float mCornersRadius = DEFAULT_CORNERS_RADIUS;
    private float mArrowHeight;
    private float mArrowPosition;
    private int mBubbleColor = Color.WHITE;
    private float mStrokeWidth = DEFAULT_STROKE_WIDTH;
    private int mStrokeColor = Color.GRAY;
    /**
     * When non-null, this replaces the generated BubbleDrawable. None of the arrow, color or
     * stroke fields are applied to it, but the padding still reserves room for the arrow.
     */
    private Drawable customDrawable;

    public BubbleView(Context context) {
        this(context, null);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Convert the dps to pixels, based on density scale
        mArrowWidth = ViewCalculateUtils.getInstance().dip2px(context, DEFAULT_ARROW_WIDTH_DP);
        mArrowHeight = ViewCalculateUtils.getInstance().dip2px(context, DEFAULT_ARROW_HEIGHT_DP);
        mBubbleColor = ContextCompat.getColor(context, DEFAULT_COLOR);
        // Must run after the arrow sizes are set, because it reads them. It adds to whatever
        // padding the attributes already gave.
        initPadding();

        // Consume all touches so they don't reach views below the bubble
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Uses the view's own coordinates, from 0 to its width and height. Setters that call
        // requestLayout take effect here, when the drawable is rebuilt.
        initDrawable(0, getWidth(), 0, getHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn before super.dispatchDraw, so the bubble sits behind the children.
        if (mBubble != null)
            mBubble.draw(canvas);

        super.dispatchDraw(canvas);
    }

    private void initDrawable(int left, int right, int top, int bottom) {
        // An inverted bound leaves the previous drawable in place.
        if (right < left || bottom < top)
            return;

        if (customDrawable != null) {
            mBubble = customDrawable;
            mBubble.setBounds(new Rect(left, top, right, bottom));
        } else {
            RectF rectF = new RectF(left, top, right, bottom);
            mBubble = new BubbleDrawable(rectF, mArrowWidth, mCornersRadius, mArrowHeight, mArrowPosition, mStrokeWidth, mStrokeColor, mBubbleColor, mArrowDirection);
        }
    }

    private void initPadding() {
        // Adds to the current padding, so calling it twice without resetPadding adds the arrow
        // twice. For example, bottom padding 10 with arrow height 18 px and direction BOTTOM gives
        // 28.
        int left = getPaddingLeft(), right = getPaddingRight(), top = getPaddingTop(), bottom = getPaddingBottom();

        switch (mArrowDirection) {
            case LEFT:
                // Side arrows reserve mArrowWidth, while top and bottom arrows reserve
                // mArrowHeight.
                left += (int) mArrowWidth;
                break;
            case RIGHT:
                right += (int) mArrowWidth;
                break;
            case TOP:
                top += (int) mArrowHeight;
                break;
            case BOTTOM:
                bottom += (int) mArrowHeight;
                break;
        }
        // The stroke is added on all four sides, and only when it is positive.
        if (mStrokeWidth > 0) {
            left += (int) mStrokeWidth;
            right += (int) mStrokeWidth;
            top += (int) mStrokeWidth;
            bottom += (int) mStrokeWidth;
        }
        setPadding(left, top, right, bottom);
    }

    /**
     * Exact inverse of initPadding, but only while the fields still hold the values initPadding
     * used. Both methods truncate with the same int cast, so 18.9 is taken as 18 both times and
     * the padding comes back to where it started.
     */
    private void resetPadding() {
        int left = getPaddingLeft(), right = getPaddingRight(), top = getPaddingTop(), bottom = getPaddingBottom();

        switch (mArrowDirection) {
            case LEFT:
                left -= (int) mArrowWidth;
                break;
            case RIGHT:
                right -= (int) mArrowWidth;
                break;
            case TOP:
                top -= (int) mArrowHeight;
                break;
            case BOTTOM:
                bottom -= (int) mArrowHeight;
                break;
        }
        if (mStrokeWidth > 0) {
            left -= (int) mStrokeWidth;
            right -= (int) mStrokeWidth;
            top -= (int) mStrokeWidth;
            bottom -= (int) mStrokeWidth;
        }
        setPadding(left, top, right, bottom);
    }

    public void setBubbleDrawable(Drawable drawable) {
        customDrawable = drawable;
        // The custom drawable is only picked up in initDrawable during the next layout.
        requestLayout();
    }

    /**
     * Sets Arrow Direction in BubbleView.
     *
     * @param direction to arrow.
     * @return this view to chain methods.
     */
    public BubbleView setArrowDirection(ArrowDirection direction) {
        // resetPadding must read the old direction, so it comes before the assignment. Reversing
        // the order would subtract space from the wrong side.
        resetPadding();
        mArrowDirection = direction;
        initPadding();
        return this;
    }

    public BubbleView setArrowWidth(float width) {
        resetPadding();
        mArrowWidth = width;
        initPadding();
        requestLayout();
        return this;
    }

    /**
     * The radius does not enter the padding, so it only needs a rebuild of the drawable.
     */
    public BubbleView setCornersRadius(float radius) {
        mCornersRadius = radius;
        requestLayout();
        return this;
    }

    public BubbleView setArrowHeight(float height) {
        resetPadding();
        mArrowHeight = height;
        initPadding();
        return this;
    }

    public BubbleView setArrowPosition(float position) {
        // The position does not enter the padding sums, so the reset and init calls leave the
        // padding unchanged.
        resetPadding();
        mArrowPosition = position;
        initPadding();
        requestLayout();
        return this;
    }

    public BubbleView setBubbleColor(int color) {
        mBubbleColor = color;
        requestLayout();
        return this;
    }

    public BubbleView setStrokeWidth(float width) {
        // A change between a positive width and zero also switches the four-sided stroke padding
        // on or off.
        resetPadding();
        mStrokeWidth = width;
        initPadding();
        return this;
    }

    public BubbleView setStrokeColor(int color) {
        mStrokeColor = color;
        requestLayout();
        return this;
    }

    public ArrowDirection getArrowDirection() {
        return mArrowDirection;
    }

    public float getArrowWidth() {
        return mArrowWidth;
    }

    public float getCornersRadius() {
        return mCornersRadius;
    }

    public float getArrowHeight() {
        return mArrowHeight;
    }

    public float getArrowPosition() {
        return mArrowPosition;
    }

    public int getBubbleColor() {
        return mBubbleColor;
    }

    public float getStrokeWidth() {
        return mStrokeWidth;
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }
}
