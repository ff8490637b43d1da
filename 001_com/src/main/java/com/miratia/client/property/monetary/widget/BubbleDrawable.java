/*
 * Draws a filled speech-bubble shape: a rounded rectangle with a triangular arrow on one side,
 * chosen by ArrowDirection. The constructor and each setter rebuild a single cached Path from the
 * stored rectangle, arrow size, arrow position and corner radii. Because of that, draw only has to
 * fill the path with the shared Paint. Every setter resets the path before rebuilding it, since
 * the init methods only append segments, and then calls invalidateSelf to request a redraw. The
 * intrinsic size comes from the stored rectangle, not from the bounds given to the drawable.
 */
package com.miratia.client.property.monetary.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class BubbleDrawable extends Drawable {

	/**
	 * Names the edge the arrow sits on. Each constant carries an int code, so a direction can be
	 * stored as a number and restored with fromInt.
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
         * Scans values() for a matching code. Any unknown code, e.g. 7, falls back to LEFT instead
         * of throwing.
         */
        public static ArrowDirection fromInt(int value) {
            for (ArrowDirection arrow : ArrowDirection.values()) {
                if (value == arrow.getValue()) {
                    return arrow;
                }
            }
            return LEFT;
        }

        public int getValue() {
            return this.value;
        }
    }

    private Path mPath = new Path();
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The whole outline, arrow included, is drawn inside this rectangle. For BOTTOM, for example,
     * the body ends mArrowHeight above rect.bottom and only the arrow tip touches rect.bottom.
     */
    private RectF mRect;
    /**
     * For LEFT and RIGHT this is the arrow's depth out of the body; for TOP and BOTTOM it is the
     * arrow's span along the edge. mArrowHeight swaps roles the same way.
     */
    private float mArrowWidth;
    private float mArrowHeight;
    private float mLeftTopRadius;
    private float mRightTopRadius;
    private float mRightBottomRadius;
    private float mLeftBottomRadius;
    /**
     * Offset of the arrow along its edge. It is measured from rect.left for TOP and BOTTOM, but
     * used as an absolute y value for LEFT and RIGHT.
     */
    private float mArrowPosition;
    private BubbleDrawable.ArrowDirection mArrowDirection;

    public BubbleDrawable(RectF rect,
                          float arrowWidth,
                          float borderWidth,
                          float arrowHeight,
                          float arrowPosition,
                          int color,
                          ArrowDirection mArrowDirection) {
        mRect = rect;
        mArrowWidth = arrowWidth;
        // The borderWidth argument sets all four corner radii; setRadius can change them
        // afterwards.
        mLeftTopRadius = mLeftBottomRadius = mRightTopRadius = mRightBottomRadius = borderWidth;
        mArrowHeight = arrowHeight;
        mArrowPosition = arrowPosition;
        this.mArrowDirection = mArrowDirection;
        mPaint.setColor(color);
        // The path is still empty here, so no reset is needed before this first build.
        initPath(mArrowDirection, mPath);
    }

    /**
     * Radii are given clockwise starting from the top-left corner.
     */
    public void setRadius(float lt, float rt, float rb, float lb) {
        mLeftTopRadius = lt;
        mRightTopRadius = rt;
        mRightBottomRadius = rb;
        mLeftBottomRadius = lb;
        // Without this reset the new outline would be added to the old one, and both would be
        // filled.
        mPath.reset();
        initPath(mArrowDirection, mPath);
        invalidateSelf();
    }

    public void setRect(RectF rect) {
        mRect = rect;
        mPath.reset();
        initPath(mArrowDirection, mPath);
        invalidateSelf();
    }

    public void setArrowWidth(int arrowWidth) {
        mArrowWidth = arrowWidth;
        mPath.reset();
        initPath(mArrowDirection, mPath);
        invalidateSelf();
    }

    /**
     * The new position is read per direction, as described for mArrowPosition.
     */
    public void setArrowPosition(int arrowPosition) {
        mArrowPosition = arrowPosition;
        mPath.reset();
        initPath(mArrowDirection, mPath);
        invalidateSelf();
    }

    /**
     * Bounds changes neither move nor resize the path; only mRect decides where the shape is
     * drawn.
     */
    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Reported as translucent because the rounded corners and the area beside the arrow leave
     * parts of the bounds unpainted.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    /**
     * Truncates the float width, so 120.7 gives 120.
     */
    @Override
    public int getIntrinsicWidth() {
        return (int) mRect.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) mRect.height();
    }

    /**
     * Dispatches on the parameter, which shadows the field. The builders themselves read mRect and
     * the other fields directly.
     */
    private void initPath(BubbleDrawable.ArrowDirection mArrowDirection, Path path) {
        switch (mArrowDirection) {
            case LEFT: {
                initLeftRoundedPath(mRect, path);
            }
            break;
            case RIGHT: {
                initRightRoundedPath(mRect, path);
            }
            break;
            case TOP: {
                initTopRoundedPath(mRect, path);
            }
            break;
            case BOTTOM: {
                initBottomRoundedPath(mRect, path);
            }
            break;
        }
    }

    /**
     * Traces clockwise from the top edge through the top-right and bottom-right arcs, then back
     * along the bottom to the body's left side at rect.left + mArrowWidth. It then goes up that
     * side with a triangle whose tip is at rect.left. With position 20 and height 10, the base
     * spans y 30 to 20 and the tip is at y 25.
     */
    private void initLeftRoundedPath(RectF rect, Path path) {
        path.moveTo(rect.left + mArrowWidth + mLeftTopRadius, rect.top);
        path.lineTo(rect.width() - mRightTopRadius, rect.top);
        // arcTo draws on the oval inscribed in this r-by-r box, so the corner curve has radius
        // r/2. The arc starts at the box's top centre, and arcTo joins it to the previous point
        // with a straight line.
        path.arcTo(new RectF(rect.right - mRightTopRadius, rect.top, rect.right, rect.top + mRightTopRadius), 270, 90);
        path.lineTo(rect.right, rect.bottom - mRightBottomRadius);
        path.arcTo(new RectF(rect.right - mRightBottomRadius, rect.bottom - mRightBottomRadius, rect.right, rect.bottom), 0, 90);
        path.lineTo(rect.left + mArrowWidth + mLeftBottomRadius, rect.bottom);
        path.arcTo(new RectF(rect.left + mArrowWidth, rect.bottom - mLeftBottomRadius, rect.left + mArrowWidth + mLeftBottomRadius, rect.bottom), 90, 90);
        //向上
        path.lineTo(rect.left + mArrowWidth, mArrowPosition + mArrowHeight);
        //向左
        path.lineTo(rect.left, mArrowPosition + mArrowHeight / 2);
        //向上
        path.lineTo(rect.left + mArrowWidth, mArrowPosition);
        path.lineTo(rect.left + mArrowWidth, rect.top + mLeftTopRadius);
        path.arcTo(new RectF(rect.left + mArrowWidth, rect.top, rect.left + mArrowWidth + mLeftTopRadius, rect.top + mLeftTopRadius), 180, 90);
        path.close();
    }

    /**
     * Starts on the body's top edge, mArrowHeight below rect.top, and runs right to the arrow
     * base. It rises to a tip at the base's centre (position 40 and width 20 put the tip at left +
     * 50), then goes clockwise around the body. The body's top arcs are lowered by mArrowHeight.
     */
    private void initTopRoundedPath(RectF rect, Path path) {
        path.moveTo(rect.left + Math.min(mArrowPosition, mLeftTopRadius), rect.top + mArrowHeight);
        //向右
        path.lineTo(rect.left + mArrowPosition, rect.top + mArrowHeight);
        //向右上
        path.lineTo(rect.left + mArrowPosition + mArrowWidth / 2, rect.top);
        //向右下
        path.lineTo(rect.left + mArrowPosition + mArrowWidth, rect.top + mArrowHeight);
        path.lineTo(rect.right - mRightTopRadius, rect.top + mArrowHeight);
        path.arcTo(new RectF(rect.right - mRightTopRadius, rect.top + mArrowHeight, rect.right, rect.top + mArrowHeight + mRightTopRadius), 270, 90);
        path.lineTo(rect.right, rect.bottom - mRightBottomRadius);
        path.arcTo(new RectF(rect.right - mRightBottomRadius, rect.bottom - mRightBottomRadius, rect.right, rect.bottom), 0, 90);
        path.lineTo(rect.left + mLeftBottomRadius, rect.bottom);
        path.arcTo(new RectF(rect.left, rect.bottom - mLeftBottomRadius, rect.left + mLeftBottomRadius, rect.bottom), 90, 90);
        path.lineTo(rect.left, rect.top + mArrowHeight + mLeftTopRadius);
        path.arcTo(new RectF(rect.left, rect.top + mArrowHeight, rect.left + mLeftTopRadius, rect.top + mArrowHeight + mLeftTopRadius), 180, 90);
        path.close();
    }

    /**
     * Mirrors the left variant. The body ends at rect.right - mArrowWidth, and the arrow tip
     * reaches rect.right at mArrowPosition + mArrowHeight / 2.
     */
    private void initRightRoundedPath(RectF rect, Path path) {
        path.moveTo(rect.left + mLeftTopRadius, rect.top);
        path.lineTo(rect.width() - mRightTopRadius - mArrowWidth, rect.top);
        path.arcTo(new RectF(rect.right - mRightTopRadius - mArrowWidth, rect.top, rect.right - mArrowWidth, rect.top + mRightTopRadius), 270, 90);
        //向下
        path.lineTo(rect.right - mArrowWidth, mArrowPosition);
        //向右
        path.lineTo(rect.right, mArrowPosition + mArrowHeight / 2);
        //向左
        path.lineTo(rect.right - mArrowWidth, mArrowPosition + mArrowHeight);
        path.lineTo(rect.right - mArrowWidth, rect.bottom - mRightBottomRadius);
        path.arcTo(new RectF(rect.right - mRightBottomRadius - mArrowWidth, rect.bottom - mRightBottomRadius, rect.right - mArrowWidth, rect.bottom), 0, 90);
        path.lineTo(rect.left + mArrowWidth, rect.bottom);
        path.arcTo(new RectF(rect.left, rect.bottom - mLeftBottomRadius, rect.left + mLeftBottomRadius, rect.bottom), 90, 90);
        // Goes straight from the bottom-left arc into the top-left arc; arcTo supplies the
        // connecting line up the left side.
        path.arcTo(new RectF(rect.left, rect.top, rect.left + mLeftTopRadius, rect.top + mLeftTopRadius), 180, 90);
        path.close();
    }

    /**
     * The body spans rect.top to rect.bottom - mArrowHeight. Along its bottom edge the path runs
     * right to left and dips to a tip on rect.bottom at left + mArrowPosition + mArrowWidth / 2.
     * With arrow width 0 all three arrow points share one x, so the dip encloses no area and no
     * arrow is filled.
     */
    private void initBottomRoundedPath(RectF rect, Path path) {
        path.moveTo(rect.left + mLeftTopRadius, rect.top);
        path.lineTo(rect.width() - mRightTopRadius, rect.top);
        path.arcTo(new RectF(rect.right - mRightTopRadius, rect.top, rect.right, rect.top + mRightTopRadius), 270, 90);
        path.lineTo(rect.right, rect.bottom - mArrowHeight - mRightBottomRadius);
        path.arcTo(new RectF(rect.right - mRightBottomRadius, rect.bottom - mRightBottomRadius - mArrowHeight, rect.right, rect.bottom - mArrowHeight), 0, 90);
        //向左
        path.lineTo(rect.left + mArrowWidth + mArrowPosition, rect.bottom - mArrowHeight);
        //向左下
        path.lineTo(rect.left + mArrowPosition + mArrowWidth / 2, rect.bottom);
        //向左上
        path.lineTo(rect.left + mArrowPosition, rect.bottom - mArrowHeight);
        // Uses the smaller of the radius and the position. With position 4 and radius 16, this
        // point coincides with the arrow base at left + 4 instead of lying to its right.
        path.lineTo(rect.left + Math.min(mLeftBottomRadius, mArrowPosition), rect.bottom - mArrowHeight);
        path.arcTo(new RectF(rect.left, rect.bottom - mLeftBottomRadius - mArrowHeight, rect.left + mLeftBottomRadius, rect.bottom - mArrowHeight), 90, 90);
        path.lineTo(rect.left, rect.top + mLeftTopRadius);
        path.arcTo(new RectF(rect.left, rect.top, rect.left + mLeftTopRadius, rect.top + mLeftTopRadius), 180, 90);
        path.close();
    }
}
