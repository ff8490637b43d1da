package com.miratia.client.thrpcservice.api.widget.materialProgress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.miratia.client.thrpcservice.app.R;

/**
 * Base of the progress drawables: one anti-aliased paint in the primary blue. draw moves the
 * canvas to the bounds' origin and hands subclasses the size to fill.
 */
public abstract class ProgressDrawableBase extends Drawable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mAlpha = 0xFF;

    protected ProgressDrawableBase(Context context) {
        mPaint.setColor(ContextCompat.getColor(context, R.color.primary_blue));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            return;
        }
        int saveCount = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        mPaint.setAlpha(mAlpha);
        onDraw(canvas, bounds.width(), bounds.height(), mPaint);
        canvas.restoreToCount(saveCount);
    }

    /**
     * Draws the progress into a width x height area starting at 0,0.
     */
    protected abstract void onDraw(Canvas canvas, int width, int height, Paint paint);

    @Override
    public void setAlpha(int alpha) {
        if (mAlpha != alpha) {
            mAlpha = alpha;
            invalidateSelf();
        }
    }

    @Override
    public int getAlpha() {
        return mAlpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
