package com.miratia.client.thcommonui.api.bubble;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The bubble of BubbleView: a rounded body with a triangular arrow on one side, filled with the
 * bubble colour and, for a stroke width above 0, edged in the stroke colour.
 * For LEFT and RIGHT the arrow sticks out arrowWidth and its base runs arrowHeight down from
 * arrowPosition; for TOP and BOTTOM it sticks out arrowHeight and its base runs arrowWidth along
 * from arrowPosition.
 */
public class BubbleDrawable extends Drawable {

    private final RectF mRect;
    private final float mArrowWidth;
    private final float mCornersRadius;
    private final float mArrowHeight;
    private final float mArrowPosition;
    private final float mStrokeWidth;
    private final BubbleView.ArrowDirection mArrowDirection;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final Path mStrokePath = new Path();

    public BubbleDrawable(RectF rect, float arrowWidth, float cornersRadius, float arrowHeight,
                          float arrowPosition, float strokeWidth, int strokeColor, int bubbleColor,
                          BubbleView.ArrowDirection arrowDirection) {
        mRect = rect;
        mArrowWidth = arrowWidth;
        mCornersRadius = cornersRadius;
        mArrowHeight = arrowHeight;
        mArrowPosition = arrowPosition;
        mStrokeWidth = strokeWidth;
        mArrowDirection = arrowDirection == null ? BubbleView.ArrowDirection.LEFT : arrowDirection;
        mPaint.setColor(bubbleColor);
        mStrokePaint.setColor(strokeColor);
        // The stroke is the full shape in the stroke colour; the body drawn over it is the same
        // shape pulled in by the stroke width, so the stroke shows as an edge.
        if (mStrokeWidth > 0) {
            buildPath(mStrokePath, 0);
        }
        buildPath(mPath, Math.max(0, mStrokeWidth));
    }

    private void buildPath(Path path, float inset) {
        RectF body = new RectF(mRect.left + inset, mRect.top + inset, mRect.right - inset, mRect.bottom - inset);
        switch (mArrowDirection) {
            case LEFT:
                body.left += mArrowWidth;
                break;
            case RIGHT:
                body.right -= mArrowWidth;
                break;
            case TOP:
                body.top += mArrowHeight;
                break;
            case BOTTOM:
                body.bottom -= mArrowHeight;
                break;
        }
        float radius = Math.max(0, Math.min(mCornersRadius - inset, Math.min(body.width(), body.height()) / 2));
        path.addRoundRect(body, radius, radius, Path.Direction.CW);

        // The arrow's base lies on the body edge; its tip stays inside the rect by the inset.
        switch (mArrowDirection) {
            case LEFT:
                path.moveTo(body.left, mRect.top + mArrowPosition);
                path.lineTo(mRect.left + inset, mRect.top + mArrowPosition + mArrowHeight / 2);
                path.lineTo(body.left, mRect.top + mArrowPosition + mArrowHeight);
                break;
            case RIGHT:
                path.moveTo(body.right, mRect.top + mArrowPosition);
                path.lineTo(mRect.right - inset, mRect.top + mArrowPosition + mArrowHeight / 2);
                path.lineTo(body.right, mRect.top + mArrowPosition + mArrowHeight);
                break;
            case TOP:
                path.moveTo(mRect.left + mArrowPosition, body.top);
                path.lineTo(mRect.left + mArrowPosition + mArrowWidth / 2, mRect.top + inset);
                path.lineTo(mRect.left + mArrowPosition + mArrowWidth, body.top);
                break;
            case BOTTOM:
                path.moveTo(mRect.left + mArrowPosition, body.bottom);
                path.lineTo(mRect.left + mArrowPosition + mArrowWidth / 2, mRect.bottom - inset);
                path.lineTo(mRect.left + mArrowPosition + mArrowWidth, body.bottom);
                break;
        }
        path.close();
    }

    @Override
    public void draw(Canvas canvas) {
        if (mStrokeWidth > 0) {
            canvas.drawPath(mStrokePath, mStrokePaint);
        }
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        mStrokePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        mStrokePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) mRect.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) mRect.height();
    }
}
